package com.mopub.model;

import android.text.TextUtils;

/**
 * The ad that the related-apps server answers with (JSON). Without a click URL there is no ad.
 */
public class AppRelatedResponse {
    private String title;
    private String description;
    private String clickUrl;
    private String sponsorUrl;
    private String imprPixel;

    public boolean isFailed() {
        return TextUtils.isEmpty(clickUrl);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getSponsorUrl() {
        return sponsorUrl;
    }

    public String getImprPixel() {
        return imprPixel;
    }
}
