package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Chartboost ad SDK (full-screen interstitial ads), which can't be had here. It
 * has no ad to show: every interstitial asked for fails and the delegate is told so. It logs what
 * it is told under the tag "Chartboost".
 */
public class Chartboost {
	private static final String TAG = "Chartboost";

	public interface Delegate {
		void didFailToLoadInterstitial();
	}

	private Delegate delegate;

	public void onCreate(Activity activity, Delegate delegate) {
		this.delegate = delegate;
		Log.i(TAG, "onCreate");
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	/** True when it closed an ad on screen; there never is one. */
	public boolean onBackPressed() {
		Log.i(TAG, "onBackPressed");
		return false;
	}

	public void showInterstitial() {
		Log.i(TAG, "showInterstitial: no ad to show");
		delegate.didFailToLoadInterstitial();
	}
}
