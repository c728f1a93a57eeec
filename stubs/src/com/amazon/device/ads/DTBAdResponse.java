/*
 * Stand-in for the Amazon Publisher Services (DTB) ads SDK, which no registry here serves. It bids on nothing: no response ever comes, so there are no keywords.
 */
package com.amazon.device.ads;

public class DTBAdResponse {
    public String getMoPubKeywords() {
        return "";
    }
}
