package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ad;

/**
 * The revealed contact info of an ad, read into an Ad.
 */
public final class ContactInfoResponse extends CraigslistResponse<Ad> {
}
