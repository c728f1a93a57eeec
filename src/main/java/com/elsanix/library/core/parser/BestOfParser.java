/*
 * Reads a page into Ads through the listings_best_of.xsl stylesheet.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ads;

public final class BestOfParser extends BaseParser<Ads> {

    @Override public String xsltFileName() {
        return "listings_best_of.xsl";
    }
}
