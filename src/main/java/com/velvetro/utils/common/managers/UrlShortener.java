/*
 * Turns a long link into a short one by wrapping it in a dynamic link on the configured domain. It
 * posts that link to the Firebase Dynamic Links shortLinks endpoint with the configured key. init
 * must supply a non-empty key and domain before convert does any network work. convert blocks on
 * the HTTP call, so it must run off the main thread. It returns null on every failure path instead
 * of throwing IOException.
 */
package com.velvetro.utils.common.managers;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.model.UrlShortenerRequest;
import com.velvetro.utils.model.UrlShortenerResponse;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UrlShortener {

    private static final String TAG = "UrlShortener";

    private static volatile UrlShortener instance;

    /**
     * Double-checked locking: the volatile field and the second read inside the lock ensure a
     * single instance, and the local copy avoids a second volatile read on the fast path.
     */
    public static UrlShortener getInstance() {
        UrlShortener localInstance = instance;
        if (localInstance == null) {
            synchronized (UrlShortener.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new UrlShortener();
                }
            }
        }
        return localInstance;
    }

    /**
     * One client shared by all conversions.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    private String apiKey;
    private String appDomain;

    private String getApiKey() {
        return apiKey;
    }

    private String getAppDomain() {
        return appDomain;
    }


    private UrlShortener(){

    }

    /**
     * Can be called again to replace both values; nothing is validated here, and emptiness is
     * checked in convert.
     */
    public void init(String apiKey, String appDomain) {
        this.apiKey = apiKey;
        this.appDomain = appDomain;
    }


    public String convert(String link) {
        String shortLink = null;
        if (TextUtils.isEmpty(getApiKey())) {
            if (PIUtilCore.DEBUG) {
                Logger.w(TAG, "Api key wasn't set");
            }
            return shortLink;
        }
        if (TextUtils.isEmpty(getAppDomain())) {
            if (PIUtilCore.DEBUG) {
                Logger.w(TAG, "App domain wasn't set");
            }
            return shortLink;
        }

        if (TextUtils.isEmpty(link)) {
            if (PIUtilCore.DEBUG) {
                Logger.w(TAG, "Link is empty");
            }
            return shortLink;
        }
        if (PIUtilCore.DEBUG) {
            Logger.d(TAG, "Prepare to convert: " + link);
        }

        // Uri.encode percent-encodes the whole link so it survives as a single query value; for
        // example, "a b/c" becomes link=a%20b%2Fc.
        String dynamicLink = String.format("https://%s/?link=%s", getAppDomain(), Uri.encode(link));

        UrlShortenerRequest data = new UrlShortenerRequest(dynamicLink);

        // The body is the request model's toString output, sent with a JSON content type.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), data.toString());


        String endpoint = "https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=" + getApiKey();
        Request request = new Request.Builder()
                .url(endpoint)
                .post(body)
                .build();

        // The call goes through the performance-monitoring wrapper, and try-with-resources closes
        // the response on every path.
        try (Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))) {
            if (response.isSuccessful() && response.body() != null) {

                UrlShortenerResponse result = UrlShortenerResponse.parse(response.body().string());
                // A null parse result gives a null short link, which is still returned from this
                // branch.
                shortLink = result != null ? result.getShortLink() : null;

                if (PIUtilCore.DEBUG) {
                    Logger.d(TAG, "Convert result: " + shortLink);
                }

                return shortLink;
            } else if (PIUtilCore.DEBUG) {
                Logger.e(TAG, "Converting error: " + response.message());
            }
        } catch (IOException e) {
            if (PIUtilCore.DEBUG) {
                Logger.e(TAG, "Url convert error: ", e);
            }
        }
        if (PIUtilCore.DEBUG) {
            Logger.d(TAG, "Converting failed");
        }
        // Reached after a non-success status, a missing body or an IOException.
        return null;
    }

}
