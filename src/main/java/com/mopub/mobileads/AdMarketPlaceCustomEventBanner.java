/*
 * Banner adapter that fetches listings from an ad marketplace service and shows one per load
 * through the shared banner core. load records the spot id and hands the request to core.
 * loadBannerInternal builds request params from the extras, then either renders a listing from the
 * shared cache or requests the service and caches the rest of the response under the given key.
 * Failed configuration is reported as ADAPTER_CONFIGURATION_ERROR; a failed or empty fetch is
 * reported as NETWORK_NO_FILL.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.AdMarketplaceUtil;
import com.mopub.common.LifecycleListener;
import com.mopub.model.AdMarketplaceResponse;
import com.mopub.model.Listing;
import com.mopub.net.AdMarketplaceNetworkService;
import com.mopub.network.TrackingRequest;

import java.util.HashMap;
import java.util.Map;

public class AdMarketPlaceCustomEventBanner extends BaseAd {
    private static final String TAG = "AdMarketPlaceCustomEventBanner";
    /**
     * Returned as the network id; stays "" until an extras "spotID" value arrives.
     */
    private String spotId = "";

    /**
     * Delegates each getter to the listing, reading it on every call.
     */
    private CustomEventBannerModel proxyModel(final Listing model) {
        return new CustomEventBannerModel() {
            @Override public String getClickUrl() {
                return model.getClickUrl();
            }

            @Override public String getDescription() {
                return model.getDescription();
            }

            @Override public String getDisplayUrl() {
                return model.getDisplayUrl();
            }

            @Override public String getImageUrl() {
                return model.getImageUrl();
            }

            @Override public String getImpressionUrl() {
                return model.getImpressionUrl();
            }

            @Override public String getTitle() {
                return model.getTitle();
            }
        };
    }

    private CustomEventBannerCore core = new CustomEventBannerCore() {
        // Shared success path for cached and freshly fetched listings; it builds the view and
        // reports it loaded.
        private void renderListing(Context context, Listing listing) {
            Log.d(TAG, "AdMarketplace request successful.");
            View view = buildAdView(context, proxyModel(listing));
            getCustomEventBannerListener().onBannerLoaded(view);
        }

        @Override public CustomEventBannerRelativeLayout buildRootAdView(Context context, CustomEventBannerModel model) {
            return new CustomEventBannerRelativeLayout(context) {
                @Override public String name() {
                    return AdMarketPlaceCustomEventBanner.class.getName();
                }

                @Override
                public void trackNativeImpression(final TrackingRequest.Listener listener) {
                    // No impression request is made when the model or its impression URL is
                    // missing or empty.
                    String impressionUrl = model != null ? model.getImpressionUrl() : null;

                    if (!TextUtils.isEmpty(impressionUrl)) {
                        AdMarketplaceUtil.NETWORK_SERVICE.executeRequest(impressionUrl, context, listener);
                    }
                }
            };
        }

        @Override
        public void loadBannerInternal(final Context context, AdData adData) {
            // Each argument gets its own copy of the extras, so changes through either leave
            // adData's map and the other copy untouched. The Runnable reports a configuration
            // error if the builder runs it.
            Map<String, String> requestParams = AdMarketplaceUtil.buildRequestParams(context, new HashMap<String, String>(adData.getExtras()),
                    new HashMap<String, String>(adData.getExtras()), new Runnable() {
                        @Override
                        public void run() {
                            getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                        }
                    });

            // Null or empty params stop here, before any cache or network access.
            if (requestParams == null || requestParams.isEmpty()) {
                getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                return;
            }

            AdMarketplaceUtil.getFromCache(context, requestParams, new AdMarketplaceUtil.CheckCacheListener() {
                @Override public void render(Context context, Listing listing, Map<String, String> requestParams) {
                    renderListing(context, listing);
                }

                // key names the cache slot for these params; the fresh response is stored under it
                // below.
                @Override public void request(final Context context, int key, final Map<String, String> requestParams) {
                    AdMarketplaceUtil.NETWORK_SERVICE.executeRequest(context, requestParams, new AdMarketplaceNetworkService.NetworkListener() {
                        @Override public void onFailure(Throwable throwable) {
                            getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.NETWORK_NO_FILL);
                        }

                        @Override public void onResponse(AdMarketplaceResponse response) {
                            if (response != null) {
                                if (response.isFailed()) {
                                    // A failed response logs its count and error before reporting
                                    // no fill.
                                    Log.e(TAG, "count: " + response.getCount() + ", error: " + response.getErrorMessage());
                                    getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.NETWORK_NO_FILL);
                                } else {
                                    AdMarketplaceUtil.AdMarketplaceResponseWithIndex resp = new AdMarketplaceUtil.AdMarketplaceResponseWithIndex(response);

                                    // A successful response with no listing is reported as no
                                    // fill.
                                    if (resp.hasNext()) {
                                        // The first listing is taken before the object is
                                        // cached, so a load that finds it in the cache meanwhile
                                        // cannot take that listing too.
                                        Listing listing = resp.next();
                                        AdMarketplaceUtil.CACHE.put(key, resp);
                                        renderListing(context, listing);
                                    } else {
                                        getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.NETWORK_NO_FILL);
                                    }
                                }
                            } else {
                                getCustomEventBannerListener().onBannerFailed((MoPubView) getAdView(), MoPubErrorCode.NETWORK_NO_FILL);
                            }
                        }
                    });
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
    public void load(@NonNull Context context, @NonNull AdData data) {
        // A missing or empty "spotID" extra keeps the previous id.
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
