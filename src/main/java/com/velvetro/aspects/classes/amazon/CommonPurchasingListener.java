/*
 * Fans each Amazon IAP callback out to two listeners, one built over the entitlement manager and
 * one over the subscription manager. A single PurchasingListener can then be registered with the
 * SDK while both data models see every response. Each callback passes the same response object to
 * the entitlement listener first and then to the subscription listener.
 */
package com.velvetro.aspects.classes.amazon;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.UserDataResponse;
import com.velvetro.aspects.classes.amazon.entitlement.AmazonIapManager;
import com.velvetro.aspects.classes.amazon.entitlement.AmazonPurchasingListener;
import com.velvetro.aspects.classes.amazon.subscription.AmazonSubsIapManager;
import com.velvetro.aspects.classes.amazon.subscription.AmazonSubsPurchasingListener;

/**
 * Redirects listeners calls to all needed data models
 */

public final class CommonPurchasingListener implements PurchasingListener {
    final AmazonPurchasingListener purchasingListener;
    final AmazonSubsPurchasingListener subsPurchasingListener;

    public CommonPurchasingListener() {
        // AmazonIapManager.getInstance returns the one holder-created instance, so every
        // CommonPurchasingListener updates the same entitlement state.
        purchasingListener = new AmazonPurchasingListener(AmazonIapManager.getInstance());
        subsPurchasingListener = new AmazonSubsPurchasingListener(AmazonSubsIapManager.getInstance());
    }

    @Override
    public void onProductDataResponse(ProductDataResponse response) {
        // If the entitlement listener throws, the subscription listener never sees this response;
        // the same holds in each callback below.
        purchasingListener.onProductDataResponse(response);
        subsPurchasingListener.onProductDataResponse(response);
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse response) {
        purchasingListener.onPurchaseResponse(response);
        subsPurchasingListener.onPurchaseResponse(response);
    }

    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
        purchasingListener.onPurchaseUpdatesResponse(response);
        subsPurchasingListener.onPurchaseUpdatesResponse(response);
    }

    @Override
    public void onUserDataResponse(UserDataResponse response) {
        purchasingListener.onUserDataResponse(response);
        subsPurchasingListener.onUserDataResponse(response);
    }
}
