package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.PostManageAccountData;

/**
 * The account's postings page read into PostManageAccountData.
 */
public final class PostingsResponse extends CraigslistResponse<PostManageAccountData> {
}
