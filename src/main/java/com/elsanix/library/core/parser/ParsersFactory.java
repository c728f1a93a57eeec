/*
 * Maps a response class to the parser that handles it. It tests isAssignableFrom against a fixed
 * list in order and returns a new parser for the first match, or null if nothing matches. A
 * subclass of a listed type also matches, so when one listed type extends another, whichever
 * appears first wins. Each call creates a fresh parser, so parameters set through setParams on one
 * parser are not shared with any other call. The return type is the raw Parser, so the caller's
 * use of its type argument is unchecked.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.core.parser.response.AdResponse;
import com.elsanix.library.core.parser.response.AdsLightweightResponse;
import com.elsanix.library.core.parser.response.AdsResponse;
import com.elsanix.library.core.parser.response.AdsRssResponse;
import com.elsanix.library.core.parser.response.BestOfAdsResponse;
import com.elsanix.library.core.parser.response.ContactInfoResponse;
import com.elsanix.library.core.parser.response.DraftsResponse;
import com.elsanix.library.core.parser.response.EbayAdResponse;
import com.elsanix.library.core.parser.response.EbayAdsResponse;
import com.elsanix.library.core.parser.response.FlagResponse;
import com.elsanix.library.core.parser.response.OneTimeResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.core.parser.response.PostingsResponse;
import com.elsanix.library.core.parser.response.RawResponse;
import com.elsanix.library.core.parser.response.ReplyResponse;
import com.elsanix.library.core.parser.response.VoidResponse;

public final class ParsersFactory {

    /**
     * For example, if AdsLightweightResponse extended AdsResponse, a class extending it would
     * still get AdsLightweightParser, because that test comes first. A null responseClass makes
     * isAssignableFrom throw NullPointerException.
     */
    public static Parser createParser(Class<?> responseClass) {
        if (AdResponse.class.isAssignableFrom(responseClass)) {
            return new AdParser();
        } else if (EbayAdResponse.class.isAssignableFrom(responseClass)) {
            return new EbayAdParser();
        } else if (EbayAdsResponse.class.isAssignableFrom(responseClass)) {
            return new EbayAdsParser();
        } else if (AdsLightweightResponse.class.isAssignableFrom(responseClass)) {
            return new AdsLightweightParser();
        } else if (AdsResponse.class.isAssignableFrom(responseClass)) {
            return new AdsParser();
        } else if (AdsRssResponse.class.isAssignableFrom(responseClass)) {
            return new AdsRssParser();
        } else if (ReplyResponse.class.isAssignableFrom(responseClass)) {
            return new ReplyParser();
        } else if (FlagResponse.class.isAssignableFrom(responseClass)) {
            return new FlagParser();
        } else if (BestOfAdsResponse.class.isAssignableFrom(responseClass)) {
            return new BestOfParser();
        } else if (ContactInfoResponse.class.isAssignableFrom(responseClass)) {
            return new ContactInfoParser();
        } else if (PostResultContainerResponse.class.isAssignableFrom(responseClass)) {
            return new PostResultContainerParser();
        } else if (PostingsResponse.class.isAssignableFrom(responseClass)) {
            return new PostingsParser();
        } else if (DraftsResponse.class.isAssignableFrom(responseClass)) {
            return new DraftsParser();
        } else if (VoidResponse.class.isAssignableFrom(responseClass)) {
            return new VoidParser();
        } else if (RawResponse.class.isAssignableFrom(responseClass)) {
            return new RawParser();
        } else if (OneTimeResponse.class.isAssignableFrom(responseClass)) {
            return new OneTimeParser();
        }
        // Unlisted classes yield null, so callers must handle a missing parser.
        return null;
    }
}
