package com.velvetro.aspects.classes.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play's in-app billing service (it is not rebuilt here): the helper looks for
 * the billing service and, as no device of this build has one it can talk to, reports billing as
 * unavailable, so the user is never taken for a buyer. Setup and purchases both end in that
 * result.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static final String TAG = "IabHelper";
    private static final String BILLING_SERVICE = "com.android.vending.billing.InAppBillingService.BIND";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, List<Purchase> purchases);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private final Context context;
    private boolean debugLog;

    public IabHelper(Context context, String base64PublicKey) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        boolean found = context != null && !context.getPackageManager()
                .queryIntentServices(new Intent(BILLING_SERVICE).setPackage("com.android.vending"), 0).isEmpty();
        if (debugLog) Log.d(TAG, "Billing service " + (found ? "found, but not supported" : "not found"));
        if (listener != null) {
            listener.onIabSetupFinished(unavailable());
        }
    }

    public void launchPurchaseFlow(Activity activity, String sku, Inventory inventory, int requestCode,
                                   OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
        if (listener != null) {
            listener.onIabPurchaseFinished(unavailable(), Collections.<Purchase>emptyList());
        }
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, Inventory inventory, int requestCode,
                                               OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
        launchPurchaseFlow(activity, sku, inventory, requestCode, listener);
    }

    public void dispose() throws IabAsyncInProgressException {
    }

    private IabResult unavailable() {
        return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }
}
