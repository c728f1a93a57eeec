package com.elsanix.library.manager.extra;

/**
 * Answer of InAppPurchaseManager.purchaseStatus() for the remove-ads purchase.
 */
public enum InAppStatus {
    PURCHASED,
    NOT_PURCHASED
}
