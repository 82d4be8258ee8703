package com.synoza.os.great_slots;

import android.app.Activity;
import android.app.AlertDialog;

import com.synoza.great_slots.Cuc;

/**
 * The products for sale, shown as a dialog list whose choice starts that product's purchase.
 */
public class PurchaseList {
	public static final String[] P_IDS = {"credits_1000", "credits_5000", "credits_20000"};

	/**
	 * Same order as P_IDS, so a chosen item's index is its product's index; SetProductsName must
	 * run before Show.
	 */
	private final String[] names = new String[P_IDS.length];

	public void SetProductsName() {
		for (int i = 0; i < P_IDS.length; i++)
			names[i] = Products.Credits(P_IDS[i]) + " credits";
	}

	public void Show(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("Buy credits")
				.setItems(names, (dialog, item) -> Cuc.Market().StartBilling(P_IDS[item]))
				.show();
	}
}
