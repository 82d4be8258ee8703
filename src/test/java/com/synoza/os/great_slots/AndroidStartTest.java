/*
 * Starts the Android activity under Robolectric through RunningApp and checks it from outside. The
 * checks cover the lobby on top, the splash view detached, the notification service started, the
 * exit dialog on back, the settings menu, and the preferences file. Dialogs are read back through
 * Robolectric's shadows, and Frames(1) is called after a button press before the result is
 * checked.
 */
package com.synoza.os.great_slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.games.chess.Chess;
import com.synoza.os.notif.NotifService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The Android start through the activity: to the lobby, exit, the menu key's delete
 * entry and the preferences file.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidStartTest {
	@Test
	public void StartsToTheLobbyAndAnIconStartsItsGame() throws Exception {
		RunningApp app = new RunningApp();
		assertSame(Cuc.GetLobby(), Cuc.GetScreens().GetTopScene());
		// The splash view has no parent once start finishes, so it was taken out of the layout.
		assertNull(app.activity.splashScreen.view.getParent());
		// Start also starts NotifService, which is the next started service the shadow recorded.
		assertEquals(NotifService.class.getName(), shadowOf(app.activity).getNextStartedService().getComponent().getClassName());
		// Same point as GameTest's first-row tap, which opens Chess.
		app.Touch(190, 123);
		assertTrue(Cuc.GetScreens().GetTopScene() instanceof Chess);
	}

	@Test
	public void BackInTheLobbyAsksThenExits() throws Exception {
		RunningApp app = new RunningApp();
		app.Back();
		AlertDialog dialog = (AlertDialog) app.LatestDialog();
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
		// The positive button confirms exit; one frame later the activity is finishing.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.Frames(1);
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void MenuKeyFindsNothingToDelete() throws Exception {
		RunningApp app = new RunningApp();
		app.Key(KeyEvent.KEYCODE_MENU);
		AlertDialog menu = (AlertDialog) app.LatestDialog();
		assertEquals("Settings", shadowOf(menu).getTitle());
		// Item 0 of the settings list is the delete entry; with no downloads it answers with a
		// message dialog.
		shadowOf(menu).clickOnItem(0);
		app.Frames(1);
		assertEquals("There are no downloaded games to delete.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void PreferencesAreKeptInTheAppFile() throws Exception {
		RunningApp app = new RunningApp();
		Cuc.Prefs().PutLong("bonus-time", 1234);
		Cuc.Prefs().PutString("app-path-x", "/data/x");
		assertEquals(1234, Cuc.Prefs().GetLong("bonus-time", 0));
		assertEquals("/data/x", Cuc.Prefs().GetString("app-path-x", ""));
		// The long is read back directly from the app's SharedPreferences file, great_slots, as
		// well as through Cuc.Prefs.
		assertEquals(1234, app.activity.getSharedPreferences("great_slots", 0).getLong("bonus-time", 0));
	}
}
