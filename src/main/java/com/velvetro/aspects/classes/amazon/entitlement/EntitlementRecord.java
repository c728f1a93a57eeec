package com.velvetro.aspects.classes.amazon.entitlement;

/**
 * Data class for entitlement purchase records.
 * Dates are epoch milliseconds; DATE_NOT_SET marks a missing date.
 */

public final class EntitlementRecord {

    public static final long DATE_NOT_SET = -1;

    private long cancelDate; // when the entitlement is canceled

    private long purchaseDate; // date of purchase

    private String receiptId; // Amazon IAP receipt id

    private String sku; // item SKU that identifies an entitlement product

    private String userId; // Amazon IAP user id

    public long getCancelDate() {
        return cancelDate;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getSku() {
        return sku;
    }

    public String getUserId() {
        return userId;
    }

    public void setCancelDate(final long cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setPurchaseDate(final long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setReceiptId(final String receiptId) {
        this.receiptId = receiptId;
    }

    public void setSku(final String sku) {
        this.sku = sku;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }
}
