package com.valvonex.sdk.customevent;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

/**
 * A banner from one ad source. Implementations have a static getInstance(String) that
 * CustomEventFactory calls by name.
 */
public interface CustomEventBanner {
    void loadBannerAd(Context context, CustomEventLoadListener loadListener, String serverParameters,
                      Map<String, Object> localExtras, String customEventLabel);

    void showBannerAd(ViewGroup bannerView, CustomEventShowListener showListener);

    void destroy();
}
