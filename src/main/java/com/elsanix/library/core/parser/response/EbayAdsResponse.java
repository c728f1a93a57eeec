package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ads;

/**
 *
 * Ads list response object
 * Contains 0..* Ads objects
 *
 */
public final class EbayAdsResponse extends CraigslistResponse<Ads> {
}
