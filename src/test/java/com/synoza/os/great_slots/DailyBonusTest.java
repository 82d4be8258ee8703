/*
 * Tests the daily bonus request and the news check against local game and news servers. Their
 * addresses reach the app through system properties. PressBonus clears the stored bonus time,
 * touches the bonus button and runs the main looper until the progress dialog gives way to an
 * alert; that alert's message is the outcome. WithAccount puts a Google account with an issued
 * token into the shadowed AccountManager. The news check runs after the bonus request and is
 * awaited through AwaitTasks.
 */
package com.synoza.os.great_slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.TestApp;
import com.synoza.items.Item;
import com.synoza.stubs.GameServer;
import com.synoza.stubs.GoogleAuthenticator;
import com.synoza.stubs.NewsServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * The daily bonus and the news through the activity, with the game server, the news
 * server and the Google authenticator stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleAuthenticator.class)
public class DailyBonusTest {
	private GameServer gameServer;
	private NewsServer newsServer;

	@Before
	public void StartServers() throws Exception {
		// The game server is handed GoogleAuthenticator::AccountOf, tying its sign-in to the
		// tokens the shadowed authenticator issues.
		gameServer = new GameServer("great_slots", GoogleAuthenticator::AccountOf);
		newsServer = new NewsServer();
		// Set in @Before so that each test's RunningApp, built afterwards, points at this test's
		// servers and not at the stopped ones of the previous test.
		System.setProperty("great_slots.game_server", gameServer.Url());
		System.setProperty("great_slots.news_url", newsServer.Url());
	}

	@After
	public void StopServers() {
		gameServer.Stop();
		newsServer.Stop();
	}

	@Test
	public void BonusButtonGivesTheBonusOnceADay() throws Exception {
		RunningApp app = WithAccount(new RunningApp());
		long money = Cuc.GetData().money.Get();
		assertEquals(app.activity.getString(R.string.daily_bonus_ok), PressBonus(app));
		assertEquals(money + 500, Cuc.GetData().money.Get());
		// The next bonus is about a day away: 86400 s, with 5 s of slack for the time the request
		// took.
		assertEquals(86400, Cuc.DailyBonus().CheckBonusTime(), 5);
		Item timer = TestApp.Get(TestApp.Get(Cuc.GetLobby(), "bonusPanel"), "bonusTimer");
		assertTrue(timer.visible);
		// The lobby timer counts down from the same 86400 s.
		assertEquals(86400L, (long) TestApp.Get(timer, "time"));

		// PressBonus resets the local bonus-time preference, so this second request reaches the
		// server. The fail message shows that the refusal comes from the server side.
		assertEquals(app.activity.getString(R.string.daily_bonus_fail), PressBonus(app));
		assertEquals(money + 500, Cuc.GetData().money.Get());
	}

	@Test
	public void NoAccountAsksForOne() throws Exception {
		RunningApp app = new RunningApp();
		assertEquals(app.activity.getString(R.string.daily_bonus_auth_token), PressBonus(app));
	}

	@Test
	public void ExpiredSignInIsNotAuthorised() throws Exception {
		// A session of 0 ms has expired by the time the bonus request arrives, which the app
		// reports as not authorised.
		gameServer.sessionMillis = 0;
		RunningApp app = WithAccount(new RunningApp());
		assertEquals(app.activity.getString(R.string.daily_bonus_notauth), PressBonus(app));
	}

	@Test
	public void NoAnswerIsAnError() throws Exception {
		// Stopping the server before start leaves nothing to answer, so the request ends with the
		// generic error message.
		gameServer.Stop();
		RunningApp app = WithAccount(new RunningApp());
		assertEquals(app.activity.getString(R.string.daily_bonus_error), PressBonus(app));
	}

	@Test
	public void ALoginWithoutASessionCookieIsAnError() throws Exception {
		// With the server's cookie set to OTHER, the app finds no session cookie in the login
		// answer and reports an error.
		gameServer.cookie = "OTHER";
		RunningApp app = WithAccount(new RunningApp());
		assertEquals(app.activity.getString(R.string.daily_bonus_error), PressBonus(app));
	}

	@Test
	public void NewerNewsIsShownOnceAfterTheRequest() throws Exception {
		RunningApp app = WithAccount(new RunningApp());
		// Version 17 for language en. NewsUpTo16IsNotShown shows that 16 and lower are not shown,
		// so 17 counts as newer.
		newsServer.Put("en", 17, "A new game!");
		PressBonus(app);
		Dialog news = AwaitNews(app);
		assertEquals("A new game!", ((TextView) news.findViewById(R.id.news)).getText().toString());
		// The go button opens the app's store page, checked through the data of the next started
		// activity.
		news.findViewById(R.id.go_button).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.synoza.os.great_slots",
				shadowOf(app.activity).getNextStartedActivity().getDataString());

		// Same news again: it was already shown once, so no dialog follows.
		PressBonus(app);
		assertNull(AwaitNews(app));

		newsServer.Put("en", 18, "Another game!");
		PressBonus(app);
		// Closing this one instead of pressing go still leaves its text as notification id 0.
		AwaitNews(app).findViewById(R.id.close_button).performClick();
		NotificationManager nm = (NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("Another game!", shadowOf(shadowOf(nm).getNotification(0)).getContentText());
	}

	@Test
	public void NewsUpTo16IsNotShown() throws Exception {
		RunningApp app = WithAccount(new RunningApp());
		// Version 16 is not above the threshold, so no dialog follows.
		newsServer.Put("en", 16, "Old news");
		PressBonus(app);
		assertNull(AwaitNews(app));
	}

	/** Adds a Google account with a token for the game server to the device. */
	private static RunningApp WithAccount(RunningApp app) {
		Account account = new Account("a@b", "com.google");
		// Shadow.extract returns the GoogleAuthenticator shadow that @Config registers, which
		// keeps the accounts and their tokens.
		GoogleAuthenticator authenticator = Shadow.extract(AccountManager.get(app.activity));
		authenticator.addAccount(account);
		// Without an issued token the app has nothing to sign in with, as NoAccountAsksForOne
		// shows by skipping this helper.
		authenticator.Issue(account, "ah");
		return app;
	}

	/**
	 * Shows the bonus button again (as after a reinstall, no bonus time kept), presses it and
	 * returns the message of the dialog the request ends with.
	 */
	private static String PressBonus(RunningApp app) throws Exception {
		// Without this reset, a second press in the same test would find the button hidden,
		// because the first success sets the next bonus a day ahead.
		Cuc.Prefs().PutLong("bonus-time", 0);
		Cuc.GetLobby().CheckBonusTime();
		app.Touch(240, 22);
		// The request shows a ProgressDialog, itself an AlertDialog, while it runs. Waiting until
		// the latest alert is something else means the answer has arrived. On the 10 s timeout the
		// loop simply ends, and the next line reads whichever alert is latest.
		Await(() -> !(LatestAlert() instanceof ProgressDialog));
		return shadowOf(LatestAlert()).getMessage().toString();
	}

	/** The last alert shown: the news dialog, a plain one, may come after it. */
	private static AlertDialog LatestAlert() {
		// Walks from the newest entry backwards and gives null only when no AlertDialog was shown
		// at all.
		java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i) instanceof AlertDialog)
				return (AlertDialog) shown.get(i);
		return null;
	}

	/** The news dialog the request's news check shows, or null. */
	private static Dialog AwaitNews(RunningApp app) throws Exception {
		AwaitTasks();
		Dialog dialog = app.LatestDialog();
		// A news dialog closed earlier stays the latest dialog until another one shows, hence the
		// isShowing check next to the news view lookup.
		return dialog.findViewById(R.id.news) != null && dialog.isShowing() ? dialog : null;
	}

	/** Runs the main looper until condition holds (at most 10 s). */
	private static void Await(BooleanSupplier condition) throws Exception {
		// The condition is checked after each pass, so the looper is idled at least once even when
		// it already holds.
		long end = System.currentTimeMillis() + 10000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			// The 10 ms sleep gives background threads time to post their results before the next
			// idle.
			Thread.sleep(10);
		} while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
	}

	/** Waits for the AsyncTasks started so far, then runs what they posted to the main looper. */
	static void AwaitTasks() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this countDown runs only after
		// every task queued before it has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// The finished tasks posted their results to the main looper, and idling runs that work
		// here.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
