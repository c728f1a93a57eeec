/*
 * Posts a caller-supplied RequestBody to a given URL, or to the class's default URL when none is
 * given, through the shared OkHttp client with Firebase Performance tracing. A successful body is
 * parsed with HttpClientHolder.GSON_CONVERTER into an AppRelatedResponse. Results and failures
 * reach the NetworkListener on the main thread through UI_HANDLER, while a missing body or an
 * exception during request building is reported synchronously. A second overload hands a tracking
 * URL, passed through Utils.fixUrl with "https", to TrackingRequest.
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
import com.mopub.model.AppRelatedResponse;
import com.mopub.network.TrackingRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.http.client.AdsOkHttp3ClientHttpResponse;

public final class AppRelatedNetworkService {
    private static final String TAG = "AppRelatedNetworkService";
    /**
     * Used whenever the caller passes a null or empty url.
     */
    private static final String URL = "https://api.related-apps.example";
    /**
     * Callbacks from OkHttp arrive on a worker thread and are re-posted here to the main looper.
     */
    private Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public interface NetworkListener {
        void onResponse(AppRelatedResponse response);

        void onFailure(Throwable error);
    }

    public void executeRequest(final Context context, String url, RequestBody body,
                               final NetworkListener listener) {
        try {
            // The body is the only required argument, because an empty url falls back to URL.
            if (body == null) {
                listener.onFailure(new IOException(TAG + ": args are empty"));
                return;
            }
            if (TextUtils.isEmpty(url)) {
                url = URL;
            }

            // The builder adds nothing; a url that cannot be parsed yields null here, and the
            // NullPointerException is reported through the outer catch.
            HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
            Request.Builder reqBuilder = new Request.Builder()
                    .url(builder.build())
                    .post(body);

            String userAgent = Utils.extractUserAgent(context);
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

                    // Funnels transport errors, conversion errors and non-success statuses to the
                    // listener on the main thread.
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
                                // The finally block closes the response after conversion, whether
                                // or not conversion throws.
                                final AppRelatedResponse model = (AppRelatedResponse) HttpClientHolder.GSON_CONVERTER.read(
                                        AppRelatedResponse.class, new AdsOkHttp3ClientHttpResponse(response));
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
                            // The status code stays readable after the body is closed.
                            response.close();
                            onFailure(new IOException("Response code is: " + response.code()));
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Reported synchronously on the caller's thread.
            listener.onFailure(e);
            Log.e(TAG, e.getMessage());
        }
    }

    public void executeRequest(String url, Context context, TrackingRequest.Listener listener) {
        TrackingRequest.makeTrackingHttpRequest(Utils.fixUrl(url, "https"), context, listener);
    }

}
