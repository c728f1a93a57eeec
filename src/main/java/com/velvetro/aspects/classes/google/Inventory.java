/*
 * Holds owned purchases keyed by SKU; addPurchases fills the map, and hasPurchase and getPurchase
 * read it.
 */
package com.velvetro.aspects.classes.google;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The items the user owns, by SKU.
 */
public class Inventory {
	private final Map<String, Purchase> purchaseMap = new HashMap<>();

	public boolean hasPurchase(String sku) {
		return purchaseMap.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return purchaseMap.get(sku);
	}

	public void addPurchases(List<Purchase> purchases) {
		for (Purchase purchase : purchases) {
			// A later purchase with the same SKU replaces the earlier one, so there is one entry
			// per SKU.
			purchaseMap.put(purchase.getSku(), purchase);
		}
	}
}
