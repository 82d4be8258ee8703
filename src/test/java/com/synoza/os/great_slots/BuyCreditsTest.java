/*
 * Drives credit purchases through the running activity. Buy touches the buy button and picks a
 * product from the list dialog. It then takes the purchase intent the activity started for a
 * result, feeds back a result code and runs one frame so the result is handled. Each test compares
 * the money balance before and after, and BillingService.recordPaidPurchase decides whether the
 * store answers paid.
 */
package com.synoza.os.great_slots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.android.vending.billing.BillingService;
import com.synoza.great_slots.Cuc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying credits through the activity with the billing stand-in, which answers unpaid
 * unless the test records a payment.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyCreditsTest {
	/** Buy button, a product, then the store's purchase screen closes with resultCode. */
	private AlertDialog Buy(RunningApp app, int product, int resultCode) {
		app.Touch(285, 230);
		AlertDialog list = (AlertDialog) app.LatestDialog();
		shadowOf(list).clickOnItem(product);
		// getNextStartedActivityForResult also removes that entry, so each Buy takes exactly the
		// purchase screen it opened.
		Intent buy = shadowOf(app.activity).getNextStartedActivityForResult().intent;
		shadowOf(app.activity).receiveResult(buy, resultCode, null);
		app.Frames(1);
		return list;
	}

	@Test
	public void UnpaidPurchaseShowsTheStoresAnswerAndGivesNothing() throws Exception {
		RunningApp app = new RunningApp();
		long money = Cuc.GetData().money.Get();
		AlertDialog list = Buy(app, 0, Activity.RESULT_OK);
		assertArrayEquals(new CharSequence[] {"1000 credits", "5000 credits", "20000 credits"}, shadowOf(list).getItems());
		// Product 0 is credits_1000. With no recorded payment, BillingService.buy answers
		// NOT_PAID, whose value is 6, and that code is what the message quotes.
		assertEquals("Error: Not paid: credits_1000 (response 6)", shadowOf((AlertDialog) app.LatestDialog()).getMessage());
		assertEquals(money, Cuc.GetData().money.Get());
	}

	@Test
	public void CancelledPurchaseShowsNoError() throws Exception {
		RunningApp app = new RunningApp();
		long money = Cuc.GetData().money.Get();
		AlertDialog list = Buy(app, 1, Activity.RESULT_CANCELED);
		// The product list is still the latest dialog, so a cancel opens no error dialog.
		assertSame(list, app.LatestDialog());
		assertEquals(money, Cuc.GetData().money.Get());
	}

	@Test
	public void PaidPurchaseAddsItsCreditsOnce() throws Exception {
		RunningApp app = new RunningApp();
		long money = Cuc.GetData().money.Get();
		BillingService.recordPaidPurchase("credits_5000");
		AlertDialog list = Buy(app, 1, Activity.RESULT_OK);
		assertSame(list, app.LatestDialog());
		assertEquals(money + 5000, Cuc.GetData().money.Get());
		// After this check credits_5000 is gone from BillingService's paid list, which
		// consumePurchase removes it from. The second Buy therefore gets NOT_PAID and the balance
		// stays at money + 5000.
		Cuc.Market().CheckAndConsumeProducts();
		Buy(app, 1, Activity.RESULT_OK);
		assertEquals(money + 5000, Cuc.GetData().money.Get());
	}

	@Test
	public void PaidPurchaseLeftInTheStoreIsConsumedAtStart() throws Exception {
		// Recorded before the activity is built, so the payment is already owned when the app
		// first checks the store.
		BillingService.recordPaidPurchase("credits_20000");
		RunningApp app = new RunningApp();
		app.Frames(1);
		// A fresh start holds 100 here, so one frame after start the 20000 pack has already been
		// credited.
		assertEquals(100 + 20000, Cuc.GetData().money.Get());
		// A second check finds nothing left to consume, so the balance does not grow again.
		Cuc.Market().CheckAndConsumeProducts();
		app.Frames(1);
		assertEquals(100 + 20000, Cuc.GetData().money.Get());
	}
}
