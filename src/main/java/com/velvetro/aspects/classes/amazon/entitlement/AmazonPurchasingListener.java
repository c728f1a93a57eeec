/*
 * Turns Amazon IAP SDK callbacks into calls on AmazonIapManager, which holds the available SKUs,
 * the current user and the purchased SKUs. Product data responses set which SKUs can be sold, and
 * user data responses set or clear the current user. Purchase and purchase-update responses pass
 * receipts to the manager and then recompute purchased status from the stored entitlement records.
 * A failed or unsupported product-data or purchase-updates response clears availability.
 */
package com.velvetro.aspects.classes.amazon.entitlement;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * Amazon IAP PurchasingListener used to communicate with Amazon IAP SDK
 */

public final class AmazonPurchasingListener implements PurchasingListener {

    private static final String TAG = "AmazonPurchasingListener";
    private AmazonIapManager amazonIapManager;

    public AmazonPurchasingListener(AmazonIapManager amazonIapManager) {
        this.amazonIapManager = amazonIapManager;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onProductDataResponse(final ProductDataResponse response) {
        final ProductDataResponse.RequestStatus status = response.getRequestStatus();
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onProductDataResponse: RequestStatus (" + status + ")");
        }

        switch (status) {
            case SUCCESSFUL:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "onProductDataResponse: successful. The item data map in this response includes the valid SKUs");
                }

                final Set<String> unavailableSkus = response.getUnavailableSkus();
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "onProductDataResponse: " + unavailableSkus.size() + " unavailable skus");
                }
                // Order matters: enabling installs the response's map as the available map, so the
                // removals that follow act on it. Reversed, the removals would hit the old map and
                // then be replaced.
                amazonIapManager.enableAvailabilityForSkus(response.getProductData());
                amazonIapManager.disableAvailabilityForSkus(response.getUnavailableSkus());

                // In the manager this recompute does nothing until a user has been set through
                // setAmazonUserId.
                amazonIapManager.refreshSkusPurchaseStatus();

                break;

            case FAILED:
            case NOT_SUPPORTED:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "onProductDataResponse: failed, should retry request");
                }
                // An existing available map is emptied, so isInAppAvailable answers false for
                // non-empty SKUs. If no map was ever set, it stays null.
                amazonIapManager.disableAllPurchases();

                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPurchaseResponse(final PurchaseResponse response) {
        final String requestId = response.getRequestId().toString();
        final String userId = response.getUserData().getUserId();
        final PurchaseResponse.RequestStatus status = response.getRequestStatus();

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onPurchaseResponse: requestId (" + requestId + ") userId (" + userId + ") purchaseRequestStatus (" + status + ")");
        }

        switch (status) {
            case SUCCESSFUL:
                final Receipt receipt = response.getReceipt();

                // The user is set before the receipt is handled because granting reads the
                // marketplace from getUserIapData(). A failure there is swallowed by the manager's
                // catch-all, and the receipt is left unfulfilled.
                amazonIapManager.setAmazonUserId(response.getUserData().getUserId(), response.getUserData().getMarketplace());

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "onPurchaseResponse: receipt json:" + receipt.toJSON());
                }
                // Only ENTITLED receipts are acted on. Canceled ones are revoked in the data
                // source. Others are stored and reported FULFILLED if their SKU was added as a raw
                // SKU, and reported UNAVAILABLE if it was not.
                amazonIapManager.handleReceipt(response.getRequestId().toString(), receipt, response.getUserData());
                // Recomputing turns a newly stored, uncanceled record into a purchased SKU and
                // broadcasts only when the set actually changes.
                amazonIapManager.refreshSkusPurchaseStatus();

                break;

            case ALREADY_PURCHASED:
                if (VelvetroApplication.DEBUG) {
                    Logger.i(TAG, "onPurchaseResponse: already purchased, you should verify the entitlement purchase on your side and make sure the purchase was granted to customer");
                }
                break;

            case INVALID_SKU:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "onPurchaseResponse: invalid SKU!  onProductDataResponse should have disabled buy button already.");
                }
                // A one-element set reuses disableAvailabilityForSkus, which removes the SKU only
                // when an available map exists.
                final Set<String> skus = new HashSet<String>();
                skus.add(response.getReceipt().getSku());
                amazonIapManager.disableAvailabilityForSkus(skus);

                break;

            case FAILED:
            case NOT_SUPPORTED:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "onPurchaseResponse: failed so remove purchase request from local storage");
                }
                amazonIapManager.purchaseFailed(response.getReceipt().getSku());
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onPurchaseUpdatesResponse: requestId (" + response.getRequestId() + ") purchaseUpdatesResponseStatus (" + response.getRequestStatus() + ") userId (" + response.getUserData().getUserId() + ")");
        }

        final PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:

                // The user is set before the receipts for the same reason as in
                // onPurchaseResponse. A changed user id also triggers a recompute against that
                // user's records.
                amazonIapManager.setAmazonUserId(response.getUserData().getUserId(), response.getUserData().getMarketplace());

                // Receipts in this page are handled in order. A throw inside entitlement handling
                // is caught in the manager, so the loop goes on to the next receipt.
                for (final Receipt receipt : response.getReceipts()) {
                    amazonIapManager.handleReceipt(response.getRequestId().toString(), receipt, response.getUserData());
                }

                // With false the SDK continues from where the last request ended rather than
                // resetting. Later pages arrive through another call of this method.
                if (response.hasMore()) {
                    PurchasingService.getPurchaseUpdates(false);
                }

                // Status is recomputed after every page, so purchased SKUs update while later
                // pages are still pending.
                amazonIapManager.refreshSkusPurchaseStatus();

                break;

            case FAILED:
            case NOT_SUPPORTED:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "onProductDataResponse: failed, should retry request");
                }
                amazonIapManager.disableAllPurchases();

                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUserDataResponse(final UserDataResponse response) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onGetUserDataResponse: requestId (" + response.getRequestId() + ") userIdRequestStatus: " + response.getRequestStatus() + ")");
        }

        final UserDataResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "onUserDataResponse: get user id (" + response.getUserData().getUserId() + ", marketplace (" + response.getUserData().getMarketplace() + ")");
                }
                // A repeat call with the same user id keeps the stored user data, including its
                // marketplace, and skips the recompute.
                amazonIapManager.setAmazonUserId(response.getUserData().getUserId(), response.getUserData().getMarketplace());
                break;

            case FAILED:
            case NOT_SUPPORTED:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "onUserDataResponse failed, status code is " + status);
                }
                // This clears the user and then recomputes only if a user was set. Without a user
                // the recompute does nothing, so purchased SKUs keep their last state.
                amazonIapManager.setAmazonUserId(null, null);
                break;
        }
    }
}
