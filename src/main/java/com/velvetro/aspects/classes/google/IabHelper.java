package com.velvetro.aspects.classes.google;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Google in-app billing over the Play Billing client: sets the client up, reads the owned items into an
 * {@link Inventory} and launches purchase and subscription flows, whose outcome goes to the listener that
 * launched them. One asynchronous operation runs at a time.
 */
public class IabHelper implements PurchasesUpdatedListener {

	public static final int BILLING_RESPONSE_RESULT_OK = BillingClient.BillingResponseCode.OK;
	public static final int IABHELPER_BAD_RESPONSE = -1002;

	private static final String TAG = "IabHelper";

	private final Context context;
	private boolean debugLog;
	private boolean setupDone;
	private boolean disposed;
	private boolean asyncInProgress;
	private String asyncOperation = "";
	private BillingClient billingClient;
	private OnIabPurchaseFinishedListener purchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, List<Purchase> purchases);
	}

	public static class IabAsyncInProgressException extends Exception {
		public IabAsyncInProgressException(String message) {
			super(message);
		}
	}

	/**
	 * @param base64PublicKey the app's licence key from the store console; purchases are checked
	 *                        through {@code InAppAspect.verifyDeveloperPayload}, not with this key
	 */
	public IabHelper(Context context, String base64PublicKey) {
		this.context = context.getApplicationContext();
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		checkNotDisposed();
		if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
		logDebug("Starting in-app billing setup.");
		billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (disposed) return;
				setupDone = billingResult.getResponseCode() == BILLING_RESPONSE_RESULT_OK;
				if (listener != null) {
					listener.onIabSetupFinished(new IabResult(billingResult.getResponseCode(),
							setupDone ? "Setup successful." : "Billing unavailable: " + billingResult.getDebugMessage()));
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				setupDone = false;
			}
		});
	}

	/**
	 * Reads the owned in-app items and subscriptions. The inventory is null when the store could not answer.
	 */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
		checkNotDisposed();
		checkSetupDone("queryInventory");
		flagStartAsync("refresh inventory");
		Inventory inventory = new Inventory();
		IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
		for (String itemType : new String[] { BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS }) {
			com.android.billingclient.api.Purchase.PurchasesResult owned = billingClient.queryPurchases(itemType);
			if (owned.getResponseCode() != BILLING_RESPONSE_RESULT_OK) {
				result = new IabResult(owned.getResponseCode(), "Error refreshing inventory (querying owned " + itemType + " items).");
				inventory = null;
				break;
			}
			try {
				inventory.addPurchases(toPurchases(owned.getPurchasesList()));
			} catch (JSONException e) {
				result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing the owned items.");
				inventory = null;
				break;
			}
		}
		flagEndAsync();
		logDebug("Query inventory finished: " + result);
		if (listener != null) listener.onQueryInventoryFinished(result, inventory);
	}

	public void launchPurchaseFlow(Activity activity, String sku, Inventory inventory, int requestCode,
			OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
		launchFlow(activity, sku, BillingClient.SkuType.INAPP, listener);
	}

	public void launchSubscriptionPurchaseFlow(Activity activity, String sku, Inventory inventory, int requestCode,
			OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
		launchFlow(activity, sku, BillingClient.SkuType.SUBS, listener);
	}

	private void launchFlow(Activity activity, String sku, String itemType, OnIabPurchaseFinishedListener listener)
			throws IabAsyncInProgressException {
		checkNotDisposed();
		checkSetupDone("launchPurchaseFlow");
		flagStartAsync("launchPurchaseFlow");
		logDebug("Launching buy flow for " + sku + " (" + itemType + ")");
		purchaseListener = listener;
		billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku(sku).setType(itemType).build());
	}

	/**
	 * The store's answer to a purchase flow: the launching listener gets it, with the bought items.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
		flagEndAsync();
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		if (disposed || listener == null) return;
		IabResult result = new IabResult(billingResult.getResponseCode(), billingResult.getResponseCode() == BILLING_RESPONSE_RESULT_OK
				? "Success" : "Purchase failed: " + billingResult.getDebugMessage());
		List<Purchase> bought = new ArrayList<>();
		try {
			if (purchases != null) bought = toPurchases(purchases);
		} catch (JSONException e) {
			result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
		}
		listener.onIabPurchaseFinished(result, bought);
	}

	public void dispose() {
		logDebug("Disposing.");
		setupDone = false;
		if (billingClient != null) billingClient.endConnection();
		billingClient = null;
		purchaseListener = null;
		disposed = true;
	}

	private static List<Purchase> toPurchases(List<com.android.billingclient.api.Purchase> owned) throws JSONException {
		List<Purchase> purchases = new ArrayList<>();
		if (owned != null) {
			for (com.android.billingclient.api.Purchase p : owned) {
				purchases.add(new Purchase(p.getOriginalJson()));
			}
		}
		return purchases;
	}

	private void checkNotDisposed() {
		if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
	}

	private void checkSetupDone(String operation) {
		if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
	}

	private void flagStartAsync(String operation) throws IabAsyncInProgressException {
		if (asyncInProgress) {
			throw new IabAsyncInProgressException("Can't start async operation (" + operation
					+ ") because another async operation (" + asyncOperation + ") is in progress.");
		}
		asyncOperation = operation;
		asyncInProgress = true;
	}

	private void flagEndAsync() {
		asyncOperation = "";
		asyncInProgress = false;
	}

	private void logDebug(String msg) {
		if (debugLog) Log.d(TAG, msg);
	}
}
