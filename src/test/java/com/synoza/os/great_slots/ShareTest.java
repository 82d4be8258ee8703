/*
 * Tests the activity's share paths. Choose clicks an entry of the latest list dialog and returns
 * the intent the activity started for it. Entry 0 leads to FacebookShareActivity, which
 * OpenFacebook builds from that intent, and entry 1 leads to the Android send chooser. The
 * Facebook class keeps the last feed post in FEED_POST and, when NEXT_ERROR is set, answers the
 * next dialog with that error.
 */
package com.synoza.os.great_slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.synoza.great_slots.Cuc;
import com.synoza.os.share.FacebookShareActivity;
import com.synoza.os.share.Params;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sharing through the activity: the like button's share window, the share list, the
 * Facebook feed stand-in and the Android send chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private Intent Choose(RunningApp app, int entry) {
		shadowOf((AlertDialog) app.LatestDialog()).clickOnItem(entry);
		// getNextStartedActivity also removes the intent from the activity's queue of started
		// intents.
		return shadowOf(app.activity).getNextStartedActivity();
	}

	private FacebookShareActivity OpenFacebook(RunningApp app) {
		return Robolectric.buildActivity(FacebookShareActivity.class, Choose(app, 0)).setup().get();
	}

	@Test
	public void LikeButtonSharesToTheFacebookFeed() throws Exception {
		RunningApp app = new RunningApp();
		app.Touch(30, 15);
		// After these two touches the latest dialog must be the share list, since OpenFacebook
		// clicks its first entry.
		app.Touch(175, 72);
		FacebookShareActivity share = OpenFacebook(app);
		Bundle post = Facebook.FEED_POST;
		assertEquals("I play Great Slots. Join me!", post.getString("description"));
		assertEquals("http://images.example/hosting/share-tell_1.png", post.getString("picture"));
		assertEquals(Params.MARKET_APP_PAGE, post.getString("link"));
		assertEquals("Great Slots", post.getString("caption"));
		// The share activity finishes on its own once the post completes.
		assertTrue(share.isFinishing());
	}

	@Test
	public void OthersSendsTheTextAndStoreLinkOnOneLine() throws Exception {
		RunningApp app = new RunningApp();
		Cuc.Dialogs().ShowShareList("Level 5\nreached", "pic");
		app.Frames(1);
		Intent chooser = Choose(app, 1);
		// The chooser carries the actual send intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Level 5 reached https://play.google.com/store/apps/details?id=com.synoza.great_slots",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void FacebookErrorShowsAnErrorUntilOk() throws Exception {
		RunningApp app = new RunningApp();
		Cuc.Dialogs().ShowShareList("Big win", "pic");
		app.Frames(1);
		// Set before the activity is built, because Facebook.dialog reads NEXT_ERROR on its next
		// call and clears it.
		Facebook.NEXT_ERROR = new FacebookError("Feed unavailable");
		FacebookShareActivity share = OpenFacebook(app);
		AlertDialog error = (AlertDialog) app.LatestDialog();
		// The dialog shows just "Error", not the text of the FacebookError.
		assertEquals("Error", shadowOf(error).getMessage());
		error.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		app.Frames(1);
		// The activity finishes only after the neutral button is pressed.
		assertTrue(share.isFinishing());
	}
}
