package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.AdReplyInfo;

/**
 * The reply page of an ad read into AdReplyInfo.
 */
public final class ReplyResponse extends CraigslistResponse<AdReplyInfo> {
}
