package com.mopub.mobileads;

/**
 * The text ad that a custom banner network answered with.
 */
public interface CustomEventBannerModel {
    String getClickUrl();

    String getDescription();

    String getDisplayUrl();

    String getImageUrl();

    String getImpressionUrl();

    String getTitle();
}
