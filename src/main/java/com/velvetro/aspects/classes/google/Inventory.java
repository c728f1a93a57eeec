package com.velvetro.aspects.classes.google;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchases known for the user, by sku.
 */
public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public void addPurchases(List<Purchase> list) {
        if (list != null) {
            for (Purchase purchase : list) {
                purchases.put(purchase.getSku(), purchase);
            }
        }
    }
}
