package com.synoza.os.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.BillingService;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of in-app billing over the store's billing service: a purchase starts the
 * store's purchase screen for a result, which the activity hands to handleActivityResult; the
 * inventory and consumption ask the service directly and answer at once.
 */
public class IabHelper {
	/**
	 * Must match the cancel code documented on IabResult.
	 */
	private static final int USER_CANCELLED = -1005;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	/**
	 * Only one purchase is tracked; a second launch replaces the first's request code, product and
	 * listener.
	 */
	private int purchaseRequest;
	private String purchaseSku;
	private OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context) {
	}

	/** The service is in the store on the device, so setup has nothing to wait for. */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BillingService.OK, "Billing set up"));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		purchaseRequest = requestCode;
		purchaseSku = sku;
		purchaseListener = listener;
		// The result comes back through the activity's onActivityResult into handleActivityResult.
		activity.startActivityForResult(BillingService.getBuyIntent(sku), requestCode);
	}

	/** Finishes the purchase when the result is the purchase screen's; false for other results. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		OnIabPurchaseFinishedListener listener = purchaseListener;
		// With no pending listener the result is not ours, and a repeated result is ignored.
		if (listener == null || requestCode != purchaseRequest)
			return false;
		// Cleared before calling back, so the listener may start the next purchase.
		purchaseListener = null;
		// Any result but OK, RESULT_CANCELED included, is reported as a user cancel with no
		// purchase.
		if (resultCode != Activity.RESULT_OK) {
			listener.onIabPurchaseFinished(new IabResult(USER_CANCELLED, "User cancelled"), null);
			return true;
		}
		// The buy is made only after the screen returns OK; the purchase is passed on only when
		// the response is OK.
		int response = BillingService.buy(purchaseSku);
		boolean paid = response == BillingService.OK;
		listener.onIabPurchaseFinished(new IabResult(response, (paid ? "Bought " : "Not paid: ") + purchaseSku),
				paid ? new Purchase(purchaseSku) : null);
		return true;
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		// The listener is called before this method returns.
		listener.onQueryInventoryFinished(new IabResult(BillingService.OK, "Inventory"),
				new Inventory(BillingService.getPurchases()));
	}

	public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		List<IabResult> results = new ArrayList<IabResult>();
		// Each product is consumed on its own; results are in the same order as purchases. An
		// empty list still calls back, with no results.
		for (Purchase purchase : purchases) {
			int response = BillingService.consumePurchase(purchase.getSku());
			results.add(new IabResult(response, (response == BillingService.OK ? "Consumed " : "Not owned: ")
					+ purchase.getSku()));
		}
		listener.onConsumeMultiFinished(purchases, results);
	}
}
