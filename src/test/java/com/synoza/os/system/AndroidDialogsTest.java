/*
 * Calls each AndroidDialogs entry through Cuc.Dialogs() on a running app and checks the dialog
 * that results. Every call is followed by one frame before the assertions, which read
 * ShadowDialog's latest dialog.
 */
package com.synoza.os.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.synoza.great_slots.Cuc;
import com.synoza.os.great_slots.RunningApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AndroidDialogs as the game calls them from its thread: OK, yes/no, progress and the share list.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidDialogsTest {
	@Test
	public void DialogsShowOnTheUiThread() throws Exception {
		RunningApp app = new RunningApp();
		Cuc.Dialogs().ShowOkDialog("Saved.");
		app.Frames(1);
		AlertDialog ok = (AlertDialog) app.LatestDialog();
		assertEquals("Saved.", shadowOf(ok).getMessage());
		assertEquals("Ok", ok.getButton(DialogInterface.BUTTON_NEUTRAL).getText());

		// An array holder so the lambdas can write to it: 1 means yes, 2 means no.
		long[] answer = {0};
		Cuc.Dialogs().ShowYesNoDialog("Sure?", p -> answer[0] = 1, p -> answer[0] = 2);
		app.Frames(1);
		AlertDialog yesNo = (AlertDialog) app.LatestDialog();
		assertEquals("No", yesNo.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		yesNo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		app.Frames(1);
		// Pressing No ran only the negative callback.
		assertEquals(2, answer[0]);

		Cuc.Dialogs().ShowProgressDialog("Loading", true, false);
		app.Frames(1);
		ProgressDialog progress = (ProgressDialog) app.LatestDialog();
		assertTrue(progress.isShowing());
		Cuc.Dialogs().HideProgressDialog();
		app.Frames(1);
		// Hiding also takes a frame before the dialog reports that it is no longer showing.
		assertFalse(progress.isShowing());

		Cuc.Dialogs().ShowShareList("I won 5000!", "pic");
		app.Frames(1);
		// Entry 0 is Facebook and entry 1 is Others, the indexes ShareTest chooses.
		assertArrayEquals(new CharSequence[] {"Facebook", "Others"}, shadowOf((AlertDialog) app.LatestDialog()).getItems());
	}
}
