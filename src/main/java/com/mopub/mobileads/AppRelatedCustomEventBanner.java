/*
 * Banner adapter for an app-related ad service. It builds a request body from the extras, sends it
 * to the URL taken from the "url" extra, and renders the single response through the shared banner
 * core. Nothing is cached, so each load makes one network request. A failed configuration is
 * reported as ADAPTER_CONFIGURATION_ERROR, and a failed or empty response as NETWORK_NO_FILL.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.AppRelatedUtil;
import com.mopub.common.LifecycleListener;
import com.mopub.model.AppRelatedResponse;
import com.mopub.net.AppRelatedNetworkService;
import com.mopub.network.TrackingRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class AppRelatedCustomEventBanner extends BaseAd {
    private static final String TAG = "AppRelatedCustomEventBanner";
    /**
     * Returned as the network id; stays "" until an extras "spotID" value arrives.
     */
    private String spotId = "";

    /**
     * Maps the sponsor URL to the display URL and the impression pixel to the impression URL; the
     * image is always null, so these banners carry no image.
     */
    private CustomEventBannerModel proxyModel(final AppRelatedResponse model) {
        return new CustomEventBannerModel() {
            @Override public String getClickUrl() {
                return model.getClickUrl();
            }

            @Override
            public String getDescription() {
                return model.getDescription();
            }

            @Override
            public String getDisplayUrl() {
                return model.getSponsorUrl();
            }

            @Nullable @Override
            public String getImageUrl() {
                return null;
            }

            @Override public String getImpressionUrl() {
                return model.getImprPixel();
            }

            @Override
            public String getTitle() {
                return model.getTitle();
            }
        };
    }

    private CustomEventBannerCore core = new CustomEventBannerCore() {
        @Override public CustomEventBannerRelativeLayout buildRootAdView(Context context, CustomEventBannerModel model) {
            return new CustomEventBannerRelativeLayout(context) {
                @Override public String name() {
                    return AppRelatedCustomEventBanner.class.getName();
                }

                @Override
                public void trackNativeImpression(final TrackingRequest.Listener listener) {
                    // No impression request is made when the model or its impression URL is
                    // missing or empty.
                    String impressionUrl = model != null ? model.getImpressionUrl() : null;

                    if (!TextUtils.isEmpty(impressionUrl)) {
                        AppRelatedUtil.NETWORK_SERVICE.executeRequest(impressionUrl, context, listener);
                    }
                }
            };
        }

        @Override
        public void loadBannerInternal(final Context context, AdData adData) {
            Map<String, String> dataExtras = new HashMap<>(adData.getExtras());
            Map<String, String> extras = new HashMap<>(adData.getExtras());

            // The builder gets two separate copies of the extras, so adData's map is untouched.
            // The "url" lookup below reads the second copy, so it sees any change the builder
            // makes to that map.
            RequestBody body_ = AppRelatedUtil.buildRequestBody(context, dataExtras, extras, new Runnable() {
                @Override
                public void run() {
                    getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                }
            });

            // This path sends nothing to the listener itself; a failure report comes only from the
            // Runnable, if the builder runs it.
            if (body_ == null) return;

            // Null when the extras have no "url" key.
            String url = extras.containsKey("url") ? extras.get("url") : null;

            AppRelatedUtil.NETWORK_SERVICE.executeRequest(context, url, body_, new AppRelatedNetworkService.NetworkListener() {
                @Override
                public void onFailure(Throwable throwable) {
                    getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.NETWORK_NO_FILL);
                }

                @Override
                public void onResponse(AppRelatedResponse response) {
                    if (response != null) {
                        if (response.isFailed()) {
                            getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.NETWORK_NO_FILL);
                        } else {
                            // Each successful response becomes one banner, built from the proxied
                            // model.
                            final View view = buildAdView(context, proxyModel(response));
                            getCustomEventBannerListener().onBannerLoaded(view);
                        }
                    } else {
                        getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.NETWORK_NO_FILL);
                    }
                }
            });
        }
    };

    @Override
    @NonNull
    protected String getAdNetworkId() {
        return spotId;
    }

    @Override
    protected void load(@NonNull Context context, @NonNull AdData data) {
        // An empty or missing "spotID" extra keeps the previous id.
        String newSpotId = data.getExtras().get("spotID");

        if (!TextUtils.isEmpty(newSpotId)) this.spotId = newSpotId;

        core.load(this, context, data);
    }

    @Override
    protected void onInvalidate() {
        core.onInvalidate();
    }

    @Override
    protected View getAdView() {
        return core.getAdView();
    }

    /**
     * False: this adapter has no SDK to set up.
     */
    @Override protected boolean checkAndInitializeSdk(@NonNull Activity launcherActivity, @NonNull AdData adData) {
        return false;
    }

    /**
     * No lifecycle callbacks are needed.
     */
    @Nullable @Override protected LifecycleListener getLifecycleListener() {
        return null;
    }
}
