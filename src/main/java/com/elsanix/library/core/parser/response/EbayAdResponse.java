package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ad;

/**
 * Single ad response object
 * Contains 0 or 1 Ad object
 */
public final class EbayAdResponse extends CraigslistResponse<Ad> {
}
