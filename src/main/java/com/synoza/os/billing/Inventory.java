package com.synoza.os.billing;

import java.util.HashMap;
import java.util.List;

/**
 * The purchases the store holds for the app, by product id.
 */
public class Inventory {
	private final HashMap<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Inventory(List<String> skus) {
		// A product id listed twice keeps one entry.
		for (String sku : skus)
			purchases.put(sku, new Purchase(sku));
	}

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		// Null for a product not held.
		return purchases.get(sku);
	}
}
