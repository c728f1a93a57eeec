package com.mopub.common;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.net.AppRelatedNetworkService;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The request of the related-apps banner: a JSON body made of the line item's server extras and the app's
 * identity.
 */
public final class AppRelatedUtil {
    public static final AppRelatedNetworkService NETWORK_SERVICE = new AppRelatedNetworkService();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private AppRelatedUtil() {
    }

    /**
     * The body holds every extra but "url" (where to send it) and "spotID"; null, after onFailure ran, when it
     * cannot be built.
     */
    public static RequestBody buildRequestBody(Context context, Map<String, String> dataExtras,
            Map<String, String> extras, Runnable onFailure) {
        try {
            JSONObject body = new JSONObject();
            for (Map.Entry<String, String> entry : dataExtras.entrySet()) {
                if (!"url".equals(entry.getKey()) && !"spotID".equals(entry.getKey())) {
                    body.put(entry.getKey(), entry.getValue());
                }
            }
            body.put("bundle", context.getPackageName());
            String userAgent = Utils.extractUserAgent(context);
            if (!TextUtils.isEmpty(userAgent)) body.put("ua", userAgent);
            return RequestBody.create(JSON, body.toString());
        } catch (Exception e) {
            onFailure.run();
            return null;
        }
    }
}
