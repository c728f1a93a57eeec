package com.mopub.interfaces;

/**
 * A banner listener that holds resources of its own; MoPubViewEx releases it when another listener replaces it.
 */
public interface BannerAdListenerEx {
    void release();
}
