package com.elsanix.library.core.parser;

import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.model.Ads;

/**
 * Reads the same search results page as AdsParser, with the same stylesheets.
 */
public final class AdsLightweightParser extends BaseParser<Ads> {

    @Override public String xsltFileName() {
        switch (HidewayZoneHelper.get()) {
            case CRAIGSLIST:
                return "listings_search.xsl";
            case BACKPAGE:
            default:
                return "bp_listings_search.xsl";
        }
    }
}
