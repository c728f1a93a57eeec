package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ads;

/**
 * A search results feed read into Ads.
 */
public final class AdsRssResponse extends CraigslistResponse<Ads> {
}
