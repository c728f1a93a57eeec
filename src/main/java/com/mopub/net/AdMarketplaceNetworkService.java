/*
 * Builds a GET request from a parameter map, sends it asynchronously through the shared OkHttp
 * client with Firebase Performance tracing, and parses a successful body with
 * HttpClientHolder.XML_CONVERTER into an AdMarketplaceResponse. The entry whose key equals "url"
 * in any letter case supplies the base address, and every other entry becomes a query parameter.
 * Parsed results and network, parse or status failures reach the NetworkListener on the main
 * thread through UI_HANDLER. Missing arguments and exceptions thrown while building the request
 * are reported synchronously on the caller's thread. A second overload hands a tracking URL,
 * passed through Utils.fixUrl with "http", to TrackingRequest.
 */
package com.mopub.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.mopub.common.HttpClientHolder;
import com.mopub.common.Utils;
import com.mopub.model.AdMarketplaceResponse;
import com.mopub.network.TrackingRequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.springframework.http.client.AdsOkHttp3ClientHttpResponse;

public final class AdMarketplaceNetworkService {
    private static final String TAG = "AdMarketplaceNetworkService";
    /**
     * Bound to the main looper so listener callbacks run on the main thread rather than on the
     * OkHttp worker thread that delivers results.
     */
    private Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public interface NetworkListener {
        void onResponse(AdMarketplaceResponse response);

        void onFailure(Throwable error);
    }

    public void executeRequest(final Context context, Map<String, String> params,
                               final NetworkListener listener) {
        try {
            if (params == null || params.isEmpty()) {
                listener.onFailure(new IOException(TAG + ": args are empty"));
                return;
            }
            String urlKey = null, url = null;
            // The first entry in iteration order whose key matches wins. If nothing matches, url
            // stays null and the check below reports the failure.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlKey = entry.getKey();
                if (!TextUtils.isEmpty(urlKey) && urlKey.toLowerCase().equals("url")) {
                    url = entry.getValue();
                    break;
                }
            }

            // This also rejects a matching key whose value is empty.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(urlKey)) {
                listener.onFailure(new IOException(TAG + ": url arg is not found or empty"));
                return;
            }

            // HttpUrl.parse returns null for text it cannot read as an http or https URL. The
            // resulting NullPointerException is caught by the outer catch and reported
            // synchronously.
            HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The exact comparison skips only the chosen entry. A second key differing just in
                // case, such as "url" when "URL" was chosen, is still added as a query parameter.
                if (urlKey.equals(entry.getKey())) {
                    continue;
                }
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            Request.Builder reqBuilder = new Request.Builder()
                    .url(builder.build())
                    .get();

            String userAgent = Utils.extractUserAgent(context);
            // Without an extracted value, OkHttp's default User-Agent is sent.
            if (!TextUtils.isEmpty(userAgent)) {
                reqBuilder.header("User-Agent", userAgent);
            }
            Request request = reqBuilder.build();

            {
                final OkHttpClient okHttpClient = HttpClientHolder.getOkHttpClient();
                final Call call = okHttpClient.newCall(request);
                FirebasePerfOkHttpClient.enqueue(call, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        onFailure(e);
                    }

                    // Shared by transport errors, conversion errors and non-success statuses, so
                    // every failure reaches the listener on the main thread.
                    private void onFailure(final Throwable t) {
                        UI_HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(t);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response == null) {
                            onFailure(new IOException("Response is null"));
                        } else if (response.isSuccessful()) {
                            try {
                                // The body is read through the adapter before the finally block
                                // closes the response, whether conversion succeeds or throws.
                                final AdMarketplaceResponse model = (AdMarketplaceResponse) HttpClientHolder.XML_CONVERTER.read(
                                        AdMarketplaceResponse.class, new AdsOkHttp3ClientHttpResponse(response));
                                UI_HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResponse(model);
                                    }
                                });
                            } catch (Exception e) {
                                onFailure(e);
                            } finally {
                                response.close();
                            }
                        } else {
                            // The status code is kept on the Response object, so it can still be
                            // read after the body is closed.
                            response.close();
                            onFailure(new IOException("Response code is: " + response.code()));
                        }
                    }
                });
            }
        } catch (Exception e) {
            // This path runs on the caller's thread, not through UI_HANDLER.
            listener.onFailure(e);
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * The listener receives the outcome from TrackingRequest directly, without UI_HANDLER.
     */
    public void executeRequest(String url, Context context, TrackingRequest.Listener listener) {
        TrackingRequest.makeTrackingHttpRequest(Utils.fixUrl(url, "http"), context, listener);
    }

}
