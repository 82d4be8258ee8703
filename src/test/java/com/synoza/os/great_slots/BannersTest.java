/*
 * Follows what the Chartboost banner code tells the ad library by reading, in order, the log
 * entries under the Chartboost tag. The first test runs the real app and checks when an
 * interstitial is asked for and that activity lifecycle calls are passed on. The second builds a
 * BannersCollection of two Chartboost banners directly and counts the asks.
 */
package com.synoza.os.great_slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.synoza.os.banners.BannersCollection;
import com.synoza.os.banners.impl.ChartboostBanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Banners through the activity with the Chartboost stand-in, which has no ad and reports
 * failure; the collection's fall-through on failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {
	/** What the ad SDK stand-in was told, in order. */
	private static List<String> Told() {
		List<String> told = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Chartboost"))
			told.add(item.msg);
		return told;
	}

	private static long Asked() {
		// Counts log entries starting with showInterstitial, one for each time a banner is asked
		// to show.
		return Told().stream().filter(m -> m.startsWith("showInterstitial")).count();
	}

	private static void Seconds(RunningApp app, double s) throws Exception {
		// Each step is a 101 ms sleep plus one frame, so s = 2.5 gives 25 steps.
		for (int i = 0; i < s * 10; i++) {
			Thread.sleep(101);
			app.Frames(1);
		}
	}

	@Test
	public void BannerIsAskedAfterStartAndAfterAGameAndFollowsTheActivity() throws Exception {
		RunningApp app = new RunningApp();
		assertEquals(List.of("onCreate", "onStart"), Told());
		// Nothing is asked about 2.5 s after start, and one interstitial has been asked by about
		// 3.2 s, so the first ask falls between the two.
		Seconds(app, 2.5);
		assertEquals(0, Asked());
		Seconds(app, 0.7);
		assertEquals(1, Asked());

		// Opening a game and backing out asks once more, after a short wait and after the main
		// looper's queued tasks run.
		app.Touch(190, 123);
		app.Back();
		Thread.sleep(400);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, Asked());

		// Lifecycle calls reach the banner in order, each logged under its callback's name.
		app.activity.onBackPressed();
		assertTrue(app.activity.isFinishing());
		new Instrumentation().callActivityOnStop(app.activity);
		new Instrumentation().callActivityOnDestroy(app.activity);
		List<String> told = Told();
		assertEquals(List.of("onBackPressed", "onStop", "onDestroy"), told.subList(told.size() - 3, told.size()));
	}

	@Test
	public void FailureFallsThroughEachBannerOnce() {
		// A bare Activity and layout are enough for OnCreate; no game is started here.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BannersCollection banners = new BannersCollection();
		banners.AddBanner(new ChartboostBanner());
		banners.AddBanner(new ChartboostBanner());
		banners.SetRandomCurrentBanner();
		banners.OnCreate(activity, new RelativeLayout(activity));
		// Each ShowNextBanner asks both banners: a failure moves on to the next one, and each is
		// tried once per call, so the count goes 2 and then 4.
		banners.ShowNextBanner();
		assertEquals(2, Asked());
		banners.ShowNextBanner();
		assertEquals(4, Asked());
	}
}
