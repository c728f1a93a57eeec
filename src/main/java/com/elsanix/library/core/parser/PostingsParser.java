/*
 * Same stylesheet and model as DraftsParser; editing account_postings.xsl changes both.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.PostManageAccountData;

public final class PostingsParser extends BaseParser<PostManageAccountData> {

    @Override public String xsltFileName() {
        return "account_postings.xsl";
    }
}
