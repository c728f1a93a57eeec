package com.elsanix.library.core.parser.response;

/**
 * A search results page read for the saved-search worker, which needs only the ads found.
 */
public final class AdsLightweightResponse extends AdsResponse {
}
