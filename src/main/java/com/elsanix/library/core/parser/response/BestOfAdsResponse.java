package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ads;

/**
 * The best-of list page read into Ads.
 */
public final class BestOfAdsResponse extends CraigslistResponse<Ads> {
}
