/*
 * Binds BaseParser to PostResultContainer output using one fixed stylesheet name.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.PostResultContainer;

public final class PostResultContainerParser extends BaseParser<PostResultContainer> {

    @Override public String xsltFileName() {
        return "post_dispatch_5.xsl";
    }
}
