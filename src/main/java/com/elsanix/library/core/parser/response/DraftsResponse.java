package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.PostManageAccountData;

/**
 * The account's drafts page read into PostManageAccountData.
 */
public final class DraftsResponse extends CraigslistResponse<PostManageAccountData> {
}
