/*
 * Binds BaseParser to Ad output and chooses its stylesheet from HidewayZoneHelper's zone on each
 * call. The first case gets its own file, and every other zone falls through to the default.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.model.Ad;

public final class AdParser extends BaseParser<Ad> {

    @Override public String xsltFileName() {
        switch (HidewayZoneHelper.get()) {
            case CRAIGSLIST:
                return "listing_details_3.xsl";
            case BACKPAGE:
            default:
                return "bp_listing_details.xsl";
        }
    }
}
