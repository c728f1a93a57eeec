package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Flag;

/**
 * The page that answers flagging an ad, read into Flag.
 */
public final class FlagResponse extends CraigslistResponse<Flag> {
}
