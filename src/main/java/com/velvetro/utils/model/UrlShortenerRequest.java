package com.velvetro.utils.model;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

/**
 * The body of a short-link request: the long dynamic link to shorten. toString gives its JSON.
 */
public class UrlShortenerRequest {

    @SerializedName("longDynamicLink")
    private final String longDynamicLink;

    public UrlShortenerRequest(String longDynamicLink) {
        this.longDynamicLink = longDynamicLink;
    }

    @Override
    public String toString() {
        return GsonHelper.getInstance().toJson(this);
    }
}
