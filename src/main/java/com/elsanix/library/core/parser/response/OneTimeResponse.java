package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.OneTime;

/**
 * The one-time login link page read into OneTime.
 */
public final class OneTimeResponse extends CraigslistResponse<OneTime> {
}
