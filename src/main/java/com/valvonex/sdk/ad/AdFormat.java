package com.valvonex.sdk.ad;

/**
 * Format the ad will be presented in.
 */
public enum AdFormat {
    /**
     * The banner format's string value is "inline", not "banner".
     */
    BANNER("inline"),
    INTERSTITIAL("interstitial");

    private String value;

    AdFormat(String value) { this.value = value; }

    /**
     *
     * @return string value of the format.
     */
    public String getValue() { return this.value; }
}
