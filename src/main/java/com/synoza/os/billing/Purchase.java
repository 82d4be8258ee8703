package com.synoza.os.billing;

/**
 * A product the store holds as bought.
 */
public class Purchase {
	private final String sku;

	/**
	 * Holds only the product id.
	 */
	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
