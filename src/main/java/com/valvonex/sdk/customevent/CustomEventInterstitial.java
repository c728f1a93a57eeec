package com.valvonex.sdk.customevent;

import android.content.Context;

import java.util.Map;

/**
 * An interstitial from one ad source. Implementations have a static getInstance(String) that
 * CustomEventFactory calls by name.
 */
public interface CustomEventInterstitial {
    void loadInterstitialAd(Context context, CustomEventLoadListener loadListener, String serverParameters,
                            Map<String, Object> localExtras, String customEventLabel);

    void showInterstitialAd(CustomEventShowListener showListener);

    void destroy();
}
