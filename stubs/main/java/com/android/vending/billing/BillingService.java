package com.android.vending.billing;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play store's in-app billing service, which can't be had here. It answers
 * unpaid: buying ends in NOT_PAID and nothing is owned, unless a test records a paid purchase
 * with recordPaidPurchase; a paid product is owned until it is consumed, once.
 */
public final class BillingService {
	public static final int OK = 0;
	public static final int NOT_PAID = 6;
	public static final int NOT_OWNED = 8;
	/** The store's purchase screen, which the app starts for a result. */
	public static final String ACTION_BUY = "com.android.vending.billing.BUY";

	private static final List<String> paid = new ArrayList<String>();

	private BillingService() {
	}

	/** The intent of the store's purchase screen for sku. */
	public static Intent getBuyIntent(String sku) {
		return new Intent(ACTION_BUY).putExtra("sku", sku);
	}

	/** The store's answer once its purchase screen was confirmed: OK only when sku was paid. */
	public static synchronized int buy(String sku) {
		return paid.contains(sku) ? OK : NOT_PAID;
	}

	/** The products bought and not consumed yet. */
	public static synchronized List<String> getPurchases() {
		return new ArrayList<String>(paid);
	}

	public static synchronized int consumePurchase(String sku) {
		return paid.remove(sku) ? OK : NOT_OWNED;
	}

	/** Tests only: a payment the user made for sku, so the store holds it as bought. */
	public static synchronized void recordPaidPurchase(String sku) {
		paid.add(sku);
	}
}
