/*
 * Delivers every SDK, banner and interstitial callback by queueing it on the main looper. Each
 * fire method wraps one listener call in a Runnable and hands it, with its listener, to post. post
 * drops the event when the listener is null and catches any Exception that the app's code throws.
 * The listener is captured when fire is called, so an event already queued still reaches it even
 * if its owner clears its own listener field afterwards.
 */
package com.valvonex.sdk.support;

import android.os.Handler;
import android.os.Looper;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ValvonexBanner;
import com.valvonex.sdk.ValvonexBannerListener;
import com.valvonex.sdk.ValvonexInterstitial;
import com.valvonex.sdk.ValvonexInterstitialListener;
import com.valvonex.sdk.ValvonexSdkListener;

/**
 * Hands SDK and ad events to the app's listeners on the main thread. A null listener gets
 * nothing; an exception from a listener is logged and goes no further.
 */
public class SdkEventDispatcher {
    private static final String LOG_TAG = "SdkEventDispatcher";

    /**
     * The null check comes before queueing, so no Runnable is posted for an absent listener. A
     * Handler on the main looper is made for each call. post always queues, so even a caller on
     * the main thread gets the callback after its current work, never inline. Only Exception is
     * caught, so an Error thrown by the listener still reaches the main looper.
     */
    private static void post(final Object listener, final Runnable event) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    event.run();
                } catch (Exception e) {
                    Logger.error(LOG_TAG, "Exception in the app's listener: " + e);
                }
            }
        });
    }

    public static void fireSdkInitialized(final ValvonexSdkListener listener) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onInitialized();
            }
        });
    }

    /**
     * The reason is captured when this method is called and passed unchanged when the event runs.
     */
    public static void fireSdkFailedToInitialize(final ValvonexSdkListener listener, final Reason reason) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailed(reason);
            }
        });
    }

    /**
     * The banner is captured when this method is called; its own state may have changed by the
     * time the listener runs.
     */
    public static void fireBannerLoaded(final ValvonexBannerListener listener, final ValvonexBanner banner) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(banner);
            }
        });
    }

    public static void fireBannerFailed(final ValvonexBannerListener listener, final ValvonexBanner banner, final Reason reason) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(banner, reason);
            }
        });
    }

    public static void fireBannerClicked(final ValvonexBannerListener listener, final ValvonexBanner banner) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(banner);
            }
        });
    }

    public static void fireBannerCollapsed(final ValvonexBannerListener listener, final ValvonexBanner banner) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdCollapsed(banner);
            }
        });
    }

    public static void fireBannerExpanded(final ValvonexBannerListener listener, final ValvonexBanner banner) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdExpanded(banner);
            }
        });
    }

    /**
     * ValvonexBannerListener gives its video methods empty defaults, so this posts a call that
     * does nothing unless the app overrides it.
     */
    public static void fireBannerVideoStarted(final ValvonexBannerListener listener, final ValvonexBanner banner) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdVideoStarted(banner);
            }
        });
    }

    public static void fireBannerVideoCompleted(final ValvonexBannerListener listener, final ValvonexBanner banner) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdVideoCompleted(banner);
            }
        });
    }

    /**
     * ValvonexInterstitial calls this after storing the loaded custom event and leaving its lock,
     * so that event is already in place when the listener runs.
     */
    public static void fireInterstitialLoaded(final ValvonexInterstitialListener listener, final ValvonexInterstitial interstitial) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(interstitial);
            }
        });
    }

    public static void fireInterstitialFailedToLoad(final ValvonexInterstitialListener listener, final ValvonexInterstitial interstitial, final Reason reason) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(interstitial, reason);
            }
        });
    }

    /**
     * ValvonexInterstitial uses this in two cases: when showAd is called in a state the tracker
     * rejects, and when a custom event reports that it could not show.
     */
    public static void fireInterstitialFailedToShow(final ValvonexInterstitialListener listener, final ValvonexInterstitial interstitial, final Reason reason) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToShow(interstitial, reason);
            }
        });
    }

    /**
     * Posted only after the tracker has accepted the move to showing.
     */
    public static void fireInterstitialShown(final ValvonexInterstitialListener listener, final ValvonexInterstitial interstitial) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdShown(interstitial);
            }
        });
    }

    /**
     * Clicks pass no state check in ValvonexInterstitial, so every click the custom event reports
     * reaches the app.
     */
    public static void fireInterstitialClicked(final ValvonexInterstitialListener listener, final ValvonexInterstitial interstitial) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(interstitial);
            }
        });
    }

    /**
     * Posted after the custom event's class reservation has been released, so another interstitial
     * of that class may already be reserved by the time the app hears of the dismissal.
     */
    public static void fireInterstitialDismissed(final ValvonexInterstitialListener listener, final ValvonexInterstitial interstitial) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed(interstitial);
            }
        });
    }
}
