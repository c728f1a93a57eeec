/*
 * Callbacks that follow an interstitial from load to dismissal, each posted on the main thread by
 * SdkEventDispatcher.
 */
package com.valvonex.sdk;

import androidx.annotation.NonNull;

/**
 * Events of a ValvonexInterstitial, delivered on the main thread.
 */
public interface ValvonexInterstitialListener {
    void onAdClicked(@NonNull ValvonexInterstitial interstitial);

    void onAdDismissed(@NonNull ValvonexInterstitial interstitial);

    void onAdFailedToLoad(@NonNull ValvonexInterstitial interstitial, @NonNull Reason reason);

    /**
     * Also fired when showAd is called in a state that cannot show.
     */
    void onAdFailedToShow(@NonNull ValvonexInterstitial interstitial, @NonNull Reason reason);

    void onAdLoaded(@NonNull ValvonexInterstitial interstitial);

    void onAdShown(@NonNull ValvonexInterstitial interstitial);
}
