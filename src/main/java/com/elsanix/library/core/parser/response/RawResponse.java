package com.elsanix.library.core.parser.response;

/**
 * A page read as its text, unchanged.
 */
public final class RawResponse extends CraigslistResponse<String> {
}
