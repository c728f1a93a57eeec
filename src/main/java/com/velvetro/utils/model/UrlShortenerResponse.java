package com.velvetro.utils.model;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

/**
 * The answer to a short-link request.
 */
public class UrlShortenerResponse {

    @SerializedName("shortLink")
    private String shortLink;

    public String getShortLink() {
        return shortLink;
    }

    /**
     * Null when the text is no such JSON object.
     */
    public static UrlShortenerResponse parse(String json) {
        try {
            return GsonHelper.getInstance().fromJson(json, UrlShortenerResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
