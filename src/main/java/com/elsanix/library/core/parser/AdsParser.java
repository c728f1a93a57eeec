/*
 * Binds BaseParser to Ads output and chooses the stylesheet by HidewayZoneHelper's current zone.
 * Any zone but the first case uses the default file.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.model.Ads;

public final class AdsParser extends BaseParser<Ads> {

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
