/*
 * Reads a page into a OneTime model through the one_time.xsl stylesheet.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.OneTime;

public final class OneTimeParser extends BaseParser<OneTime> {

    @Override public String xsltFileName() {
        return "one_time.xsl";
    }
}
