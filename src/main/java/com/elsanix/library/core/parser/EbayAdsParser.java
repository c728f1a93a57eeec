/*
 * Binds BaseParser to Ads output with one fixed stylesheet, regardless of zone.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ads;

public final class EbayAdsParser extends BaseParser<Ads> {

    @Override public String xsltFileName() {
        return "ebay_listings_search.xsl";
    }
}
