package com.synoza.os.banners.impl;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.synoza.os.banners.IBanner;

/**
 * A Chartboost interstitial as one of the collection's banners. It covers the screen, so the
 * layout is not used; when no ad loads, the collection is told to try the next banner.
 */
public class ChartboostBanner implements IBanner {
	private final Chartboost chartboost = new Chartboost();
	private Activity activity;
	private IFailCallback callback;

	@Override
	public void LoadAndShow(IFailCallback callback) {
		this.callback = callback;
		// The callback is stored before showing, so a failure reported from the UI thread reaches
		// this call's collection.
		activity.runOnUiThread(() -> chartboost.showInterstitial());
	}

	@Override
	public void OnCreate(Activity a, RelativeLayout relativeLayout) {
		activity = a;
		// The lambda reads the field when it fires, so it reports to the latest LoadAndShow's
		// callback.
		chartboost.onCreate(a, () -> callback.Fail());
	}

	@Override
	public void OnStart() {
		chartboost.onStart(activity);
	}

	/**
	 * There is nothing to do on pause or resume.
	 */
	@Override
	public void OnPause() {
	}

	@Override
	public void OnResume() {
	}

	@Override
	public void OnStop() {
		chartboost.onStop(activity);
	}

	@Override
	public void OnDestroy() {
		chartboost.onDestroy(activity);
	}

	@Override
	public boolean OnBackPressed() {
		// True when Chartboost took the back press.
		return chartboost.onBackPressed();
	}
}
