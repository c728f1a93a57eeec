/*
 * Callbacks that tell the app a banner loaded, failed, was clicked, expanded or collapsed.
 * SdkEventDispatcher posts them on the main thread.
 */
package com.valvonex.sdk;

import androidx.annotation.NonNull;

/**
 * Events of a ValvonexBanner, delivered on the main thread.
 */
public interface ValvonexBannerListener {
    void onAdClicked(@NonNull ValvonexBanner banner);

    void onAdCollapsed(@NonNull ValvonexBanner banner);

    void onAdExpanded(@NonNull ValvonexBanner banner);

    void onAdFailed(@NonNull ValvonexBanner banner, @NonNull Reason reason);

    void onAdLoaded(@NonNull ValvonexBanner banner);

    /**
     * Both video callbacks have empty defaults, so an implementation may leave them out.
     */
    default void onAdVideoStarted(@NonNull ValvonexBanner banner) {
    }

    default void onAdVideoCompleted(@NonNull ValvonexBanner banner) {
    }
}
