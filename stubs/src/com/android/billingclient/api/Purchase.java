/*
 * Stand-in for Purchase of Google Play's Billing Library (not served here): the store's JSON and signature.
 */
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String originalJson;
    private final String signature;

    /**
     * The JSON is kept unparsed, so malformed JSON is accepted here, unlike the library, whose
     * constructor parses it and throws JSONException.
     */
    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
