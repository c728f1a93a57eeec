package com.valvonex.sdk.task;

import com.valvonex.sdk.customevent.CustomEventAd;

import java.util.List;

/**
 * The outcome of a mediation: the custom event that loaded, its ad, and the ads tried until then.
 */
public class CustomEventConfig {
    private final Object customEvent;
    private final CustomEventAd ad;
    private final List<CustomEventAd> attemptedAds;

    public CustomEventConfig(Object customEvent, CustomEventAd ad, List<CustomEventAd> attemptedAds) {
        this.customEvent = customEvent;
        this.ad = ad;
        this.attemptedAds = attemptedAds;
    }

    public Object getCustomEvent() {
        return customEvent;
    }

    public CustomEventAd getAd() {
        return ad;
    }
}
