package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ads;

/**
 * A search results page read into Ads.
 */
public class AdsResponse extends CraigslistResponse<Ads> {
}
