package com.valvonex.sdk.customevent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the ad list that the ad server returns: which custom event class loads it, with
 * what data, and which URLs are pinged on the attempt and on the load.
 */
public class CustomEventAd {
    private final String className;
    private final String serverParams;
    private final String adData;
    private final String directAdData;
    private final long loadTimeout;
    private final List<String> attemptPingUrls;
    private final List<String> loadedPingUrls;

    private CustomEventAd(JSONObject json) {
        className = json.optString("custom_event_class");
        serverParams = json.optString("custom_event_data");
        adData = json.optString("ad_data", null);
        // Only ads served by VALVONEX itself carry their creative.
        directAdData = json.optString("direct_ad_data", null);
        loadTimeout = json.optLong("load_timeout", 10000);
        attemptPingUrls = strings(json.optJSONArray("attempt_ping_urls"));
        loadedPingUrls = strings(json.optJSONArray("loaded_ping_urls"));
    }

    /**
     * Entries that are not JSON objects are skipped.
     */
    public static List<CustomEventAd> listFrom(JSONArray array) {
        List<CustomEventAd> ads = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                ads.add(new CustomEventAd(json));
            }
        }
        return ads;
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public String getClassName() {
        return className;
    }

    public String getServerParams() {
        return serverParams;
    }

    public String getAdData() {
        return adData;
    }

    public String getDirectAdData() {
        return directAdData;
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    public List<String> getAttemptPingUrls() {
        return attemptPingUrls;
    }

    public List<String> getLoadedPingUrls() {
        return loadedPingUrls;
    }
}
