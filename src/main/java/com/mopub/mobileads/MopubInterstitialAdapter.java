/*
 * Serves a MoPub interstitial through an HTML AdView configured by the AD_DOMAIN and AD_UNIT_ID
 * server extras. loadInterstitial stores MoPub's listener, creates the AdView, attaches
 * mAdEventsListener and starts loading. The anonymous listener then logs AdView events and maps
 * them onto MoPub's listener. Configuration problems report ADAPTER_CONFIGURATION_ERROR, while
 * AdView load failures report NETWORK_NO_FILL. showInterstitial and onInvalidate act only once an
 * AdView exists.
 */
package com.mopub.mobileads;

import android.content.Context;

import com.mopub.common.logging.MoPubLog;

import sdk.ads.display.core.exceptions.AdException;
import sdk.ads.display.core.viewability.ViewabilityHandler;
import sdk.ads.display.core.ui.view.AdView;
import sdk.ads.display.core.ui.view.AdEventsListener;

import java.util.Map;

public class MopubInterstitialAdapter extends CustomEventInterstitial {
    public static final String TAG = "MopubInterstitialAdapter";

    private final String AD_DOMAIN_KEY = "AD_DOMAIN";
    private final String AD_UNIT_ID_KEY = "AD_UNIT_ID";

    /**
     * Created on each load that passes validation; null until then.
     */
    private AdView mAdView;
    private CustomEventInterstitialListener mInterstitialListener;

    @Override
    protected void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener,
                                    Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // Stored first so that both failure paths below and later AdView events can reach MoPub.
        mInterstitialListener = customEventInterstitialListener;
        if (extrasAreValid(serverExtras) == true) {
            String domain = serverExtras.get(AD_DOMAIN_KEY);
            String appKey = serverExtras.get(AD_UNIT_ID_KEY);
            try {
                // The AdView constructor can throw AdException, which is reported as a
                // configuration error.
                mAdView = new AdView(context, domain, appKey, AdView.AdType.HTML);
            } catch (AdException e) {
                MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "AdView creation failed");
                mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                return;
            }
            // The listener is attached before load() so the load result is delivered to it.
            mAdView.setListener(mAdEventsListener);
            mAdView.viewSettings.setScale(1.0f);
            mAdView.load();
        } else {
            mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }


    /*
    * Check if we got the required keys
    */
    private boolean extrasAreValid(Map<String, String> extras) {
        // Checks only that both keys are present; null or empty values still pass.
        return (extras.containsKey(AD_DOMAIN_KEY) && extras.containsKey(AD_UNIT_ID_KEY));
    }

    @Override
    protected void onInvalidate() {
        // Before any AdView is created, invalidation does nothing.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    protected void showInterstitial() {
        // Calling show before a load created the AdView is ignored without any callback to MoPub.
        if (mAdView != null) {
            mAdView.show();
        }
    }

    /**
     * Assigned when the adapter is constructed, so it is non-null by the time loadInterstitial
     * attaches it.
     */
    private AdEventsListener mAdEventsListener = new AdEventsListener() {

        @Override
        public void adClickThroughDidClose(AdView adView) {
            // Only logged; MoPub's listener has no matching callback here.
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "adClickThroughDidClose");
        }

        @Override
        public void adDidComplete(AdView adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "Display - adDidComplete");
        }

        @Override
        public void adDidDisplay(AdView adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.SHOW_SUCCESS, TAG);
            // Each event checks the listener for null before forwarding, so events arriving before
            // loadInterstitial are only logged.
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialShown();
            }
        }

        @Override
        public void adDidFailToLoad(AdView adView, AdException error) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.LOAD_FAILED, TAG);
            if (mInterstitialListener != null) {
                // Every load error is reported as NETWORK_NO_FILL, whatever the AdException holds.
                mInterstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
        }

        @Override
        public void adDidLoad(AdView adView, ViewabilityHandler viewabilityHandler) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.LOAD_SUCCESS, TAG);
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialLoaded();
            }
        }

        @Override
        public void adInterstitialDidClose(AdView adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "adInterstitialDidClose");
            if (mInterstitialListener != null) {
                // Closing the interstitial maps to MoPub's dismissed callback.
                mInterstitialListener.onInterstitialDismissed();
            }
        }

        @Override
        public void adWasClicked(AdView adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CLICKED, TAG);
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialClicked();
            }
        }
    };
}
