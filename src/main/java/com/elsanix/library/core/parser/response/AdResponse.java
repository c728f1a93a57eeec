package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ad;

/**
 * One ad page read into an Ad.
 */
public final class AdResponse extends CraigslistResponse<Ad> {
}
