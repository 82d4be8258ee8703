package com.synoza.os.great_slots;

import com.badlogic.gdx.Gdx;
import com.synoza.great_slots.Cuc;

/**
 * What each product gives: product PurchaseList.P_IDS[i] gives CREDITS[i] credits, added on
 * the game's thread.
 */
public class Products {
	/**
	 * Same order and length as PurchaseList.P_IDS; an unknown product gives 0.
	 */
	private static final long[] CREDITS = {1000, 5000, 20000};

	public static long Credits(String sku) {
		for (int i = 0; i < PurchaseList.P_IDS.length; i++)
			if (PurchaseList.P_IDS[i].equals(sku))
				return CREDITS[i];
		return 0;
	}

	public void HandlePurchase(String sku) {
		final long credits = Credits(sku);
		// Posted to the game's thread, since purchase results arrive on the UI thread.
		Gdx.app.postRunnable(() -> Cuc.GetData().money.Add(credits));
	}
}
