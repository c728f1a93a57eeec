/*
 * Immutable value pairing a SKU with a marketplace, with equality and hashing over both fields so
 * instances can serve as set or map keys. Either field may be null, and a null field equals only
 * null.
 */
package com.velvetro.aspects.classes.amazon.entitlement;

/**
 * Data class for SKUs from Amazon.
 */

public final class AmazonSku {
    private final String sku;
    private final String marketplace;

    public AmazonSku(final String sku, final String marketplace) {
        this.sku = sku;
        this.marketplace = marketplace;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AmazonSku amazonSku = (AmazonSku) o;

        if (marketplace != null ? !marketplace.equals(amazonSku.marketplace) : amazonSku.marketplace != null)
            return false;
        if (sku != null ? !sku.equals(amazonSku.sku) : amazonSku.sku != null) return false;

        return true;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public int hashCode() {
        // Nulls hash as 0 and fields combine with multiplier 31; for example, both fields null
        // give 31*0+0 = 0.
        int result = sku != null ? sku.hashCode() : 0;
        result = 31 * result + (marketplace != null ? marketplace.hashCode() : 0);

        return result;
    }
}
