/*
 * Reads a page into a Flag through the flag.xsl stylesheet.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.Flag;

public final class FlagParser extends BaseParser<Flag> {

    @Override public String xsltFileName() {
        return "flag.xsl";
    }
}
