/*
 * Loads a VALVONEX ad as a banner for a custom-event host, then displays it. loadBannerAd() parses
 * the JSON custom event data, builds a renderer through AdFactory and loads it. showBannerAd()
 * stores the container and the show listener, then starts the renderer. Renderer events are routed
 * by type: load results go to the load listener given to loadBannerAd(), while render, click,
 * expand, collapse and video events go to the show listener. The RENDERED handler and destroy()
 * both post their view work to the main looper, and destroy() clears the container, renderer and
 * show listener.
 */
package com.valvonex.sdk.customevent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ad.Ad;
import com.valvonex.sdk.ad.AdEvent;
import com.valvonex.sdk.ad.AdEventListener;
import com.valvonex.sdk.ad.AdFactory;
import com.valvonex.sdk.ad.AdFormat;
import com.valvonex.sdk.ad.AdType;
import com.valvonex.sdk.support.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValvonexCustomEventBanner implements CustomEventBanner {
    private static final String LOG_TAG = "ValvonexCustomEventBanner";

    /**
     * Set by loadBannerAd(); showBannerAd() calls start() on it without a null check, so it must
     * follow a load that created a renderer.
     */
    private Ad adRenderer = null;
    /**
     * Container that receives the rendered view; set by showBannerAd() and emptied by destroy().
     */
    private ViewGroup bannerView = null;
    /**
     * Null until showBannerAd() and again after destroy(); every show-side event checks it before
     * use.
     */
    private CustomEventShowListener customEventShowListener = null;
    private String requestId;

    /**
     * Private, so instances come only from getInstance().
     */
    private ValvonexCustomEventBanner() {}

    /**
     * serverParameter is not used; each call returns a new instance.
     */
    public static ValvonexCustomEventBanner getInstance(String serverParameter) {
        return new ValvonexCustomEventBanner();
    }

    @Override
    public void loadBannerAd(Context context,
                             final CustomEventLoadListener listener,
                             String customEventData,
                             Map<String, Object> serverExtras,
                             String broadcastIdentifier) {
        // The cast accepts a String or an absent key (null); any other type throws
        // ClassCastException.
        requestId = (String) serverExtras.get("valvonexRequestId");

        JSONObject obj;
        try {
            // Data that is not valid JSON ends the load with INTERNAL_SDK before any renderer
            // exists.
            obj = new JSONObject(customEventData);
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "Cannot parse custom event data " + customEventData);
            listener.onAdFailedToLoad(Reason.INTERNAL_SDK);
            return;
        }

        // optString yields "" for a missing key. A null result from getByValue fails the load with
        // INTERNAL_SDK.
        AdType zoneType = AdType.getByValue(obj.optString("zoneType"));
        if (zoneType == null) {
            Logger.error(LOG_TAG, "Cannot load custom event because zone type cannot be determined");
            listener.onAdFailedToLoad(Reason.INTERNAL_SDK);
            return;
        }

        AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onEvent(AdEvent event) {
                Logger.debug(LOG_TAG, "Renderer onEvent() called, with event "  + event.getType());
                // There is no default branch, so an event type not listed is only logged.
                switch (event.getType()) {
                    case LOADED:
                        listener.onAdLoaded();
                        break;
                    case FAILED_TO_LOAD:
                        listener.onAdFailedToLoad(event.getReason());
                        break;
                    case RENDERED:
                        // Adding a view must happen on the main thread, so it runs on the main
                        // looper; onAdShown fires in the same runnable, after the view is added.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (bannerView != null) {
                                    bannerView.addView(adRenderer.getView());
                                }
                                if (customEventShowListener != null) {
                                    customEventShowListener.onAdShown();
                                }
                            }
                        });
                        break;
                    case FAILED_TO_RENDER:
                        // Show-side events that arrive before showBannerAd() or after destroy()
                        // are dropped, because the listener is null then.
                        if (customEventShowListener != null) {
                            customEventShowListener.onAdFailedToShow(event.getReason());
                        }
                        break;
                    case CLICKED:
                        if (customEventShowListener != null) {
                            customEventShowListener.onAdClicked();
                        }
                        break;
                    case EXPANDED:
                        if (customEventShowListener != null) {
                            customEventShowListener.onAdExpanded();
                        }
                        break;
                    case COLLAPSED:
                        if (customEventShowListener != null) {
                            customEventShowListener.onAdCollapsed();
                        }
                        break;
                    case VIDEO_STARTED:
                        if (customEventShowListener != null) {
                            customEventShowListener.onAdVideoStarted();
                        }
                        break;
                    case VIDEO_COMPLETED:
                        if (customEventShowListener != null) {
                            customEventShowListener.onAdVideoCompleted();
                        }
                        break;
                }
            }
        };

        String vast = obj.optString("creative", "");
        // Width and height both default to 320 when absent.
        float adWidth = (float) obj.optDouble("adWidth", 320);
        float adHeight = (float) obj.optDouble("adHeight", 320);
        // Only the integer 1 enables OMID; a missing key counts as 0.
        boolean omidEnabled = obj.optInt("isOmidEnabled", 0) == 1;
        // Defaults to 0 when the key is absent.
        long timeout = obj.optLong("customJsPassbackTimeout", 0);

        adRenderer = AdFactory.create(context, requestId, zoneType, AdFormat.BANNER, vast, adWidth, adHeight, omidEnabled, adEventListener, timeout);
        // A null from the factory is reported as INVALID_AD_CONTENT, and load() is never called.
        if (adRenderer == null) {
            Logger.error(LOG_TAG, "AdRendererFactory returned null for zone type " + zoneType);
            listener.onAdFailedToLoad(Reason.INVALID_AD_CONTENT);
            return;
        }

        adRenderer.load();
    }

    @Override
    public void showBannerAd(ViewGroup bannerView,
                             CustomEventShowListener customEventShowListener)
    {
        // Container and listener are stored before start(), so the RENDERED and click handlers can
        // find them.
        this.bannerView = bannerView;
        this.customEventShowListener = customEventShowListener;
        adRenderer.start();
    }

    @Override
    public void destroy() {
        Logger.debug(LOG_TAG, "Destroying ValvonexCustomEventBanner");
        // Teardown is posted to the main looper, so it runs after any RENDERED runnable already
        // queued there. removeAllViews clears every child of the container, not only the ad's
        // view.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    bannerView.removeAllViews();
                    bannerView = null;
                }
                if (adRenderer != null) {
                    adRenderer.destroy();
                    adRenderer = null;
                }
                customEventShowListener = null;
            }
        });
    }
}
