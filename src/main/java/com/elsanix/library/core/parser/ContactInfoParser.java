/*
 * Binds BaseParser to Ad output using one fixed stylesheet name.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Ad;

public final class ContactInfoParser extends BaseParser<Ad> {

    @Override public String xsltFileName() {
        return "listing_unhiddencontactinfo_3.xsl";
    }
}
