package com.synoza.os.great_slots;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.synoza.great_slots.Root;
import com.synoza.os.billing.IabHelper;
import com.synoza.os.billing.IabResult;
import com.synoza.os.notif.NotifService;
import com.synoza.os.system.AndroidBannersCollection;
import com.synoza.os.system.AndroidDailyBonus;
import com.synoza.os.system.AndroidDialogs;
import com.synoza.os.system.AndroidFileLoader;
import com.synoza.os.system.AndroidGameLoader;
import com.synoza.os.system.AndroidMarket;
import com.synoza.os.system.AndroidPreferences;
import com.synoza.os.system.AndroidPrefsMenu;
import com.synoza.os.system.AndroidPreloader;
import com.synoza.os.system.AndroidShare;

/**
 * The Android start: the game view under a splash screen, Root built with the Android services,
 * the banners told of the lifecycle, the reminder service started, and billing set up once the lobby is loaded. The back
 * and menu keys go to the game (Root); a back press the game view does not take goes to the
 * banners, which keep it, so the app is left only through the lobby's exit dialog.
 */
public class GreatSlotsActivity extends AndroidApplication {

	/**
	 * The view over the game until the lobby is loaded; Remove may be called from any thread.
	 */
	public class SplashScreen {
		private final RelativeLayout layout;
		final View view;

		SplashScreen(RelativeLayout layout, View view) {
			this.layout = layout;
			this.view = view;
		}

		/**
		 * Also sets billing up: the lobby has restored the saved money, so bought credits add to it.
		 */
		public void Remove() {
			// Posted to the UI thread, since views may only be removed there and Remove may come
			// from another thread.
			runOnUiThread(() -> {
				layout.removeView(view);
				iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					@Override
					public void onIabSetupFinished(IabResult result) {
						// When setup fails, nothing is consumed.
						if (result.isSuccess())
							market.CheckAndConsumeProducts();
					}
				});
			});
		}
	}

	public SplashScreen splashScreen;
	private AndroidBannersCollection banners;
	private IabHelper iabHelper;
	private AndroidMarket market;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		iabHelper = new IabHelper(this);
		// Built before Root, which takes the market.
		market = new AndroidMarket(this, iabHelper, new Products());
		market.SetProductsName();
		banners = new AndroidBannersCollection(this, layout);
		// The same preference name as the desktop build's.
		Root root = new Root(new AndroidDialogs(this), new AndroidPreferences(getSharedPreferences("great_slots", MODE_PRIVATE)),
				new AndroidFileLoader(this), market, new AndroidDailyBonus(this), banners, new AndroidShare(this),
				new AndroidPrefsMenu(this), new AndroidPreloader(this), new AndroidGameLoader(this));
		// under whatever the banners put in the layout
		layout.addView(initializeForView(root, new AndroidApplicationConfiguration()), 0);
		// Inflated without attaching and added last, so the splash sits above the game view.
		View splash = getLayoutInflater().inflate(R.layout.splash, layout, false);
		layout.addView(splash);
		splashScreen = new SplashScreen(layout, splash);
		setContentView(layout);

		// Started on every create.
		startService(new Intent(this, NotifService.class));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Banners start and resume after the activity, and pause, stop and are destroyed before
		// it.
		banners.OnStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		banners.OnResume();
	}

	@Override
	protected void onPause() {
		banners.OnPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		banners.OnStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		banners.OnDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The activity handles the press only when the banners do not take it.
		if (!banners.OnBackPressed())
			super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The return value is ignored; any result that is not the purchase screen's goes nowhere
		// else.
		iabHelper.handleActivityResult(requestCode, resultCode, data);
	}
}
