/*
 * Stand-in for PurchasesUpdatedListener of Google Play's Billing Library (not served here).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
