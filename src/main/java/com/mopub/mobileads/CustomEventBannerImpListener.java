package com.mopub.mobileads;

import com.mopub.network.TrackingRequest;

/**
 * A banner view of a custom network that tracks its own impression when MoPubViewEx reports one.
 */
public interface CustomEventBannerImpListener {
    /**
     * @return the name of the network, reported with the impression
     */
    String name();

    void trackNativeImpression(TrackingRequest.Listener listener);
}
