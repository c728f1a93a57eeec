/*
 * Binds BaseParser to AdReplyInfo output using one fixed stylesheet name.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.AdReplyInfo;

public final class ReplyParser extends BaseParser<AdReplyInfo> {

    @Override public String xsltFileName() {
        return "listing_reply_3.xsl";
    }
}
