/*
 * Binds BaseParser to Ad output with one fixed stylesheet, regardless of zone.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ad;

public final class EbayAdParser extends BaseParser<Ad> {

    @Override public String xsltFileName() {
        return "ebay_listing_details.xsl";
    }
}
