/*
 * Connects a Play Billing client, then answers inventory queries and purchase flows through the
 * helper's own listener types. startSetup must report success before queryInventoryAsync or either
 * launcher will run, because they check setupDone, which a lost service connection also clears.
 * asyncInProgress lets one operation run at a time: an inventory query sets and clears it within
 * one call, while a purchase flow sets it at launch and onPurchasesUpdated clears it. After
 * dispose, setup, queries and launches throw IllegalStateException, and late setup and purchase
 * answers reach no listener.
 */
package com.velvetro.aspects.classes.google;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Google in-app billing over the Play Billing client: sets the client up, reads the owned items into an
 * {@link Inventory} and launches purchase and subscription flows, whose outcome goes to the listener that
 * launched them. One asynchronous operation runs at a time. A purchase counts only when the store's signature over
 * its JSON verifies with the app's public key.
 */
public class IabHelper implements PurchasesUpdatedListener {

	public static final int BILLING_RESPONSE_RESULT_OK = BillingClient.BillingResponseCode.OK;
	/**
	 * The helper sets these codes itself: a bad response when purchase JSON does not parse, and a
	 * failed verification when a bought item's signature does not verify.
	 */
	public static final int IABHELPER_BAD_RESPONSE = -1002;
	public static final int IABHELPER_VERIFICATION_FAILED = -1003;

	private static final String TAG = "IabHelper";

	private final Context context;
	private final String signatureBase64;
	private boolean debugLog;
	/**
	 * True only after the store answered OK to the connection; disconnection and dispose clear it,
	 * and checkSetupDone throws while it is false.
	 */
	private boolean setupDone;
	private boolean disposed;
	/**
	 * Busy flag for flagStartAsync; asyncOperation names the running operation only for the
	 * exception message.
	 */
	private boolean asyncInProgress;
	private String asyncOperation = "";
	private BillingClient billingClient;
	/**
	 * Listener of the purchase flow in progress; onPurchasesUpdated takes and clears it, so each
	 * launch's answer reaches it at most once.
	 */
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
	 * @param base64PublicKey the app's licence key from the store console (base64 of its X.509 form), which
	 *                        verifies the store's signature of each purchase
	 */
	public IabHelper(Context context, String base64PublicKey) {
		this.context = context.getApplicationContext();
		this.signatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		checkNotDisposed();
		// A second call after a successful setup is refused, but after a disconnect setupDone is
		// false, so setup may run again.
		if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
		logDebug("Starting in-app billing setup.");
		// The helper registers itself as the purchases listener, so every purchase flow's answer
		// arrives in onPurchasesUpdated.
		billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				// An answer that arrives after dispose is dropped and the listener is not called.
				if (disposed) return;
				// Any code other than OK leaves setupDone false, so later queries and launches
				// throw until a new setup succeeds.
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
		// If a purchase flow is still waiting for the store, this throws before anything is
		// queried.
		flagStartAsync("refresh inventory");
		Inventory inventory = new Inventory();
		IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
		// In-app items are queried first, then subscriptions, and the first code other than OK
		// stops the loop; with in-app OK but subscriptions failing, the listener gets the
		// subscription code and a null inventory.
		for (String itemType : new String[] { BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS }) {
			com.android.billingclient.api.Purchase.PurchasesResult owned = billingClient.queryPurchases(itemType);
			if (owned.getResponseCode() != BILLING_RESPONSE_RESULT_OK) {
				result = new IabResult(owned.getResponseCode(), "Error refreshing inventory (querying owned " + itemType + " items).");
				inventory = null;
				break;
			}
			try {
				List<Purchase> verified = new ArrayList<>();
				// Purchases that fail verification are left out, but the result stays successful
				// and only the debug log records the drop.
				if (toPurchases(owned.getPurchasesList(), verified)) {
					logDebug("Purchase signature verification failed: not adding the item.");
				}
				inventory.addPurchases(verified);
			} catch (JSONException e) {
				// A purchase whose JSON does not parse voids the whole inventory, not just that
				// item.
				result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing the owned items.");
				inventory = null;
				break;
			}
		}
		// The flag is cleared before the listener runs, so the listener may start the next
		// operation directly.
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
		// The busy flag stays set until onPurchasesUpdated runs, so a second launch or an
		// inventory query in the meantime throws IabAsyncInProgressException.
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
		// Cleared before any early return, so a disposed helper or a missing listener still frees
		// the busy flag.
		flagEndAsync();
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		if (disposed || listener == null) return;
		IabResult result = new IabResult(billingResult.getResponseCode(), billingResult.getResponseCode() == BILLING_RESPONSE_RESULT_OK
				? "Success" : "Purchase failed: " + billingResult.getDebugMessage());
		List<Purchase> bought = new ArrayList<>();
		try {
			// Verification overrides only a success: with two bought items of which one fails,
			// bought holds the other one and the result becomes IABHELPER_VERIFICATION_FAILED.
			if (toPurchases(purchases, bought) && result.isSuccess()) {
				result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
			}
		} catch (JSONException e) {
			// Conversion stops at the unparsable item, so bought keeps only the items converted
			// before it.
			result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
		}
		listener.onIabPurchaseFinished(result, bought);
	}

	public void dispose() {
		logDebug("Disposing.");
		// With setupDone false and disposed true, later setup, queries and launches throw
		// IllegalStateException.
		setupDone = false;
		if (billingClient != null) billingClient.endConnection();
		billingClient = null;
		purchaseListener = null;
		disposed = true;
	}

	/**
	 * Adds the store's purchases whose signature verifies to {@code verified}; true when one did not verify.
	 */
	private boolean toPurchases(List<com.android.billingclient.api.Purchase> owned, List<Purchase> verified) throws JSONException {
		boolean failed = false;
		if (owned != null) {
			for (com.android.billingclient.api.Purchase p : owned) {
				// The original JSON is the exact text the store signed, so it is both verified and
				// parsed unchanged.
				if (verifyPurchase(signatureBase64, p.getOriginalJson(), p.getSignature())) {
					verified.add(new Purchase(p.getOriginalJson()));
				} else {
					failed = true;
				}
			}
		}
		return failed;
	}

	/**
	 * True when {@code signature} (base64) is the RSA signature with SHA1 of {@code signedData} under the
	 * base64 X.509 public key. A key that is not one (such as a placeholder) verifies nothing.
	 */
	private static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
		// An empty key, data or signature is rejected before any cryptographic work.
		if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) return false;
		try {
			// Malformed base64 throws IllegalArgumentException and an invalid key spec throws a
			// GeneralSecurityException, and both end in false below.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return false;
		}
	}

	private void checkNotDisposed() {
		if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
	}

	private void checkSetupDone(String operation) {
		if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
	}

	private void flagStartAsync(String operation) throws IabAsyncInProgressException {
		// Throws instead of queuing, so the caller must wait for the running operation to finish
		// before starting another.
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
