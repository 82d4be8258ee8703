/*
 * Shows dialog menus for removing apps: Show posts to a Handler whose callback opens a one-item
 * menu. That item opens a list of removable apps built from Apps.appList, and a pick clears the
 * app's stored path and deletes its files.
 */
package com.synoza.os.system;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.synoza.great_slots.Cuc;
import com.synoza.os.great_slots.R;
import com.synoza.resource.Apps;
import com.synoza.system.IPrefsMenu;

import java.io.File;

public class AndroidPrefsMenu implements IPrefsMenu {
	private Context context;
	private Handler showMenuHandler;

	public AndroidPrefsMenu(Context context) {
		this.context = context;
		// A Handler made without a Looper binds to the constructing thread's looper, so Show may
		// be called from any thread while dialogs are built on this one.
		showMenuHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				ShowMenu();
			}
		};
	}

	@Override
	public void Show() {
		showMenuHandler.sendEmptyMessage(0);
	}

	private void ShowMenu() {
		final CharSequence[] items = { this.context.getString(R.string.pref_menu_delete) };

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.pref_menu_title));
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				switch (item) {
				case 0:
					ShowDeleteMenu();
					break;
				}
			}
		});
		AlertDialog dialog = builder.create();

		dialog.show();
	}

	private void ShowDeleteMenu() {
		// An app is listed only when it is not Local and is Installed; flags false, true, true
		// give c = 2 and items holding the titles of entries 1 and 2.
		boolean[] forDelete = new boolean[Apps.appList.length];
		int c = 0;
		for (int i = 0; i < Apps.appList.length; i++) {
			forDelete[i] = !Apps.appList[i].Local()
					&& Apps.appList[i].Installed();
			if (forDelete[i]) c++;
		}
		if (c > 0) {
			CharSequence[] items = new CharSequence[c];
			int k = 0;
			for (int i = 0; i < forDelete.length; i++)
				if (forDelete[i]) {
					items[k] = Apps.appList[i].Title();
					k++;
				}

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(context.getString(R.string.delete_menu_title));
			builder.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					// The pick is mapped back by title and the loop does not stop at a match, so
					// with duplicate titles the last app wins; no match leaves path empty and
					// nothing is deleted.
					String path = "";
					String id = "";
					for (int i = 0; i < Apps.appList.length; i++)
						if (Apps.appList[i].Title().equals(items[item])) {
							path = Apps.appList[i].Path();
							id = Apps.appList[i].Id();
						}
					if (path.length() > 0) {
						DeleteFiles(path, id);
					}
				}
			});
			AlertDialog dialog = builder.create();

			dialog.show();
		} else {
			Cuc.Dialogs().ShowOkDialog(
					context.getString(R.string.delete_menu_there_is_no_items));
		}
	}

	private void DeleteFiles(String path, String gameId) {
		// The stored path is cleared and gamesListChanged updated before any file is touched, so
		// both happen even when deletion then fails.
		Cuc.Prefs().PutString("app-path-" + gameId, "");
		Cuc.GetData().gamesListChanged.Update();
		try {
			File f;
			File dir = new File(path);
			// list is null when path is not a listable directory, and the resulting exception
			// lands in the catch and shows the error dialog; only direct entries are deleted.
			String[] list = dir.list();

			for (int i = 0; i < list.length; i++) {
				f = new File(dir, list[i]);
				f.delete();
			}
		} catch (Exception e) {
			Cuc.Dialogs().ShowOkDialog(
					context.getString(R.string.delete_game_error));
		}
	}
}
