/*
 * Stand-in for BillingClient of Google Play's Billing Library (com.android.billingclient:billing), which no
 * registry here serves, and for the Play Store's billing service behind it, which this machine lacks.
 * The stand-in store sells nothing and answers "unpaid": it owns no purchase and refuses every purchase flow.
 * Only a test's own call makes it report owned purchases: listForTest(...) lists purchases as given (the store's
 * JSON and signature) and has a purchase flow answer with them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
    }

    /** Purchases per SKU type as a test gave them; empty unless a test set them. */
    private static final Map<String, List<Purchase>> listedForTest = new HashMap<>();

    /**
     * For tests only: the store then reports these purchases of the type as bought, and a purchase flow of the type
     * answers that they were bought; no purchase clears the type.
     */
    public static synchronized void listForTest(String skuType, Purchase... purchases) {
        listedForTest.put(skuType, new ArrayList<>(Arrays.asList(purchases)));
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null || listener == null) throw new IllegalArgumentException("Context and listener are required");
            return new BillingClient(context, listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Client is not ready"), null);
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            List<Purchase> listed = listedForTest.get(skuType);
            if (listed != null) purchases.addAll(listed);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /**
     * The stand-in store takes no payment: the flow ends at once, unpaid, and the listener hears so too, unless a
     * test listed purchases of the type, which the listener then hears were bought.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought;
        synchronized (BillingClient.class) {
            bought = listedForTest.get(params.getSkuType());
        }
        if (bought != null && !bought.isEmpty()) {
            BillingResult result = new BillingResult(BillingResponseCode.OK, "");
            listener.onPurchasesUpdated(result, new ArrayList<>(bought));
            return result;
        }
        BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE,
                "No store on this device sells " + params.getSku());
        listener.onPurchasesUpdated(result, null);
        return result;
    }
}
