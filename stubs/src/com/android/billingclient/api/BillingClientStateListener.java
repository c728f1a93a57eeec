/*
 * Stand-in for BillingClientStateListener of Google Play's Billing Library (not served here).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
