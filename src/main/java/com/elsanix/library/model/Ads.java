/*
 * Gson container for one page of ads: the ad array, the link to the next page, the request URL and
 * the total count.
 */
package com.elsanix.library.model;

import com.google.gson.annotations.SerializedName;

public final class Ads {

    public Ads() {}

    /**
     * Gson fills this from either "listings" or "ads" in the JSON and writes it back as
     * "listings".
     */
    @SerializedName(value = "listings", alternate = { "ads" })
    private Ad[] ads;
    @SerializedName("link_next")
    private String nextUrl;
    @SerializedName("request_url")
    private String requestUrl;
    @SerializedName("total_count")
    private int totalCount;

    public Ad[] getAds() {
        return ads;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAds(Ad[] ads) {
        this.ads = ads;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
