package com.velvetro.aspects.classes.amazon.entitlement;

import android.content.Context;
import android.text.TextUtils;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.classes.utils.IABCommonUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Entitlements manager
 */

public final class AmazonIapManager {
    private static final String TAG = "AmazonIapManager";
    private final Context context;
    private final EntitlementsDataSource dataSource;
    private UserIapData userIapData;
    private Set<String> purchasedSkus;
    private Map<String, Product> availableSkus;
    private Set<String> rawSkus;

    private AmazonIapManager(Context context) {
        this.context = context;
        this.dataSource = new EntitlementsDataSource(context.getApplicationContext());
    }

    public static AmazonIapManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private Set<String> getPurchasedSkus() {
        if (isPurchasedSkusMapNull()) {
            purchasedSkus = new HashSet<String>();
        }

        return purchasedSkus;
    }

    private Set<String> getRawSkus() {
        if (rawSkus == null) {
            rawSkus = new HashSet<>();
        }

        return rawSkus;
    }

    private void grantEntitlementPurchase(Receipt receipt, final UserData userData) {
        final AmazonSku originalSku = new AmazonSku(receipt.getSku(), getUserIapData().getAmazonMarketplace());

        /*
         * If this SKU is not found in the list of configured SKUs in this app, then it may not be
         * applicable to this customer anymore.
         */
        if (!getRawSkus().contains(originalSku.getSku())) {
            if (VelvetroApplication.DEBUG) {
                Logger.w(TAG, "The SKU [" + receipt.getSku() + "] in the receipt is not valid anymore");
            }

            // Notify is with UNAVAILABLE and don't grant the entitlement to the user
            PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.UNAVAILABLE);

            return;
        }

        try {
            saveEntitlementPurchase(receipt, userData.getUserId());

            // Notify Amazon IAP that the product has been granted to the user
            PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
        } catch (final Throwable throwable) {
            // On failure the fulfillment is not reported to Amazon IAP
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, "Failed to grant entitlement purchase, with error " + throwable.getMessage());
            }
        }
    }

    private void handleEntitlementPurchase(final Receipt receipt, UserData userData) {
        try {
            if (receipt.isCanceled()) {
                // Entitlements are considered canceled if the purchase is Canceled before the term
                // ends.

                revokeEntitlement(receipt, userData.getUserId());
            } else if (verifyReceiptFromYourService(receipt.getReceiptId(), userData)) {
                grantEntitlementPurchase(receipt, userData);
            }
        } catch (final Throwable t) {
            // ignored
        }
    }

    /**
     * Returns whether the purchased SKUs set is null, i.e. no SKU has been enabled or disabled yet.
     *
     * @return Returns true if null; false if non-null
     */
    private boolean isPurchasedSkusMapNull() {
        return purchasedSkus == null;
    }

    /**
     * Marks the user entitlement as revoked in the db.
     *
     * @param receipt The receipt with information about the purchase.
     * @param userId  The Amazon IAP userId.
     */
    private void revokeEntitlement(final Receipt receipt, final String userId) {
        String receiptId = receipt.getReceiptId();
        EntitlementRecord record;
        if (receiptId == null) {
            record = dataSource.getLatestEntitlementRecordBySku(userId, receipt.getSku());
            if(record != null) {
                receiptId = record.getReceiptId();
            }
        } else {
            record = dataSource.getEntitlementRecordByReceiptId(receipt.getReceiptId());
        }
        // don't attempt to cancel entitlement that doesn't exist
        if (record == null) {
            return;
        }

        if (record.getCancelDate() != -1L && record.getCancelDate() <= System.currentTimeMillis()) { // already canceled
            return;
        }

        final long cancelDate = receipt.getCancelDate() != null ? receipt.getCancelDate().getTime() : System.currentTimeMillis();
        dataSource.cancelEntitlement(receiptId, cancelDate);
    }

    /**
     * Saves or updates an entitlement purchase in the db.
     *
     * @param receipt The receipt with information about the purchase.
     * @param userId  The Amazon IAP userId.
     */
    private void saveEntitlementPurchase(final Receipt receipt, final String userId) {
        final long purchaseDate;
        final long cancelDate;

        if (receipt != null && receipt.getPurchaseDate() != null) {
            purchaseDate = receipt.getPurchaseDate().getTime();
        } else {
            purchaseDate = EntitlementRecord.DATE_NOT_SET;
        }

        if (receipt != null && receipt.isCanceled()) {
            cancelDate = receipt.getCancelDate().getTime();
        } else {
            cancelDate = EntitlementRecord.DATE_NOT_SET;
        }

        dataSource.insertOrUpdateEntitlementRecord(receipt.getReceiptId(), userId, receipt.getSku(), purchaseDate, cancelDate);
    }

    private boolean verifyReceiptFromYourService(final String string, final UserData userData) {
        return true;
    }

    /**
     * Opens the data source so that we can read/write data in the db.
     * If we don't activate the data source, we won't be able to read/write access the db.
     */
    public void activate() {
        dataSource.open();
    }

    /**
     * Add a SKU to the raw list of SKUs defined for this app. This is
     * used when determining if a receipt mentions a valid SKU or not.
     *
     * @param sku SKU to add to the application list.
     */
    public void addRawSku(final String sku) {
        getRawSkus().add(sku);
    }

    /**
     * Closes the data source.
     */
    public void deactivate() {
        dataSource.close();
    }

    /**
     * Disable all purchases: clears the available SKUs and refreshes the purchase status.
     */
    public void disableAllPurchases() {
        if (availableSkus != null) {
            availableSkus.clear();
        }

        refreshSkusPurchaseStatus();
    }

    /**
     * Disables this SKU for purchase.
     *
     * @param sku The SKU to disable for purchase.
     */
    public void disableAvailabilityForSku(final String sku) {
        if (availableSkus != null && availableSkus.containsKey(sku)) {
            availableSkus.remove(sku);
        }
    }

    /**
     * Disables the list of SKUs for purchase.
     *
     * @param skus The SKUs to disable for purchase.
     */
    public void disableAvailabilityForSkus(final Set<String> skus) {
        if (availableSkus != null) {
            for (String sku : skus) {
                disableAvailabilityForSku(sku);
            }
        }
    }

    /**
     * Disable purchase for entitlement product
     *
     * @param sku Sku that you are disabling purchase for
     */
    public void disablePurchaseForSku(final String sku) {
        if (getPurchasedSkus().contains(sku)) {
            getPurchasedSkus().remove(sku);
            IABCommonUtils.broadcastPurchaseStatusChange();
        }
    }

    /**
     * Enables the SKUs for this list of SKUs for purchase.
     *
     * @param availableSkus A map of entitlement SKUs we wish to enable for purchase.
     */
    public void enableAvailabilityForSkus(final Map<String, Product> availableSkus) {
        this.availableSkus = availableSkus;
    }

    /**
     * Enable purchase for entitlement product
     *
     * @param sku Sku that you are enabling purchase for
     */

    public void enablePurchaseForSku(final String sku) {
        if (!getPurchasedSkus().contains(sku)) {
            getPurchasedSkus().add(sku);

            IABCommonUtils.broadcastPurchaseStatusChange();
        }
    }

    public UserIapData getUserIapData() {
        return userIapData;
    }

    public void handleReceipt(final String requestId, final Receipt receipt, final UserData userData) {
        switch (receipt.getProductType()) {
            case ENTITLED:
                handleEntitlementPurchase(receipt, userData);
                break;
        }
    }

    /**
     * Returns whether the provided SKU is available.
     *
     * @param sku The SKU to check.
     * @return A Boolean indicating if it is available for sale.
     */
    public synchronized Boolean isInAppAvailable(final String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }

        if (availableSkus != null) {
            return availableSkus.containsKey(sku);
        }

        return null;
    }

    /**
     * Returns whether the provided SKU has been purchased.
     *
     * @param sku The SKU to check.
     * @return Whether the current sku has been purchased
     */
    public synchronized Boolean isInAppPurchased(final String sku) {
        if (TextUtils.isEmpty(sku)) {
            return null;
        }

        return (!isPurchasedSkusMapNull()) ? getPurchasedSkus().contains(sku) : null;
    }

    public void purchaseFailed(final String sku) {
        if (VelvetroApplication.DEBUG) {
            Logger.e(TAG, "Purchase failed for: " + sku);
        }
    }

    // Enable/disable each raw SKU depending on the user entitlement status
    public void refreshSkusPurchaseStatus() {
        if (getUserIapData() != null) {
            for (String rawSku : getRawSkus()) {
                final EntitlementRecord record = dataSource.getLatestEntitlementRecordBySku(userIapData.getAmazonUserId(), rawSku);

                // if purchase hasn't been canceled, we are good
                final boolean isPurchased = record != null && record.getCancelDate() == EntitlementRecord.DATE_NOT_SET;

                if (isPurchased) {
                    enablePurchaseForSku(rawSku);
                } else {
                    disablePurchaseForSku(rawSku);
                }
            }
        }
    }

    public void setAmazonUserId(final String amazonUserId, final String marketplace) {
        if (amazonUserId == null) {
            if (userIapData != null) {
                userIapData = null;

                refreshSkusPurchaseStatus();
            }

            return;
        }

        final boolean b = (userIapData == null || !amazonUserId.equals(userIapData.getAmazonUserId()));
        if (b) {
            userIapData = new UserIapData(amazonUserId, marketplace);

            refreshSkusPurchaseStatus();
        }
    }

    private static class SingletonHolder {
        public static final AmazonIapManager INSTANCE = new AmazonIapManager(VelvetroApplication.getInstanceAlt());
    }
}
