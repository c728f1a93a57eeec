/*
 * Loads one interstitial for an ad zone and then shows it. loadAd fetches the zone's ad list and
 * blocks on a mediator until a custom event loads. showAd gives that custom event a listener that
 * passes its events on to the app. An AdStateTracker checks each step against the current state;
 * when it rejects a step the call ends silently, except in showAd, which reports the rejection.
 * The loaded custom event's class reservation is released on dismissal, on a show failure, or in
 * destroy.
 */
package com.valvonex.sdk;

import android.content.Context;

import com.valvonex.sdk.ad.AdFormat;
import com.valvonex.sdk.ad.AdStateTracker;
import com.valvonex.sdk.customevent.CustomEventInterstitial;
import com.valvonex.sdk.customevent.CustomEventReservations;
import com.valvonex.sdk.customevent.CustomEventShowListener;
import com.valvonex.sdk.exception.InvalidStateException;
import com.valvonex.sdk.exception.SdkException;
import com.valvonex.sdk.support.SdkEventDispatcher;
import com.valvonex.sdk.task.CustomEventConfig;
import com.valvonex.sdk.task.InterstitialAdMediatorTask;
import com.valvonex.sdk.task.TaskException;
import com.valvonex.sdk.task.TaskResult;

import java.util.HashMap;

/**
 * A full-screen ad: loadAd asks the ad server for the zone's ads and keeps the first one that
 * loads; showAd shows it.
 */
public class ValvonexInterstitial {

    private final Context context;
    private final AdStateTracker state = new AdStateTracker();
    private ValvonexInterstitialListener listener = null;
    private String requestToken = null;
    /**
     * Written only under this object's lock, after markLoaded succeeds, and cleared by destroy.
     */
    private CustomEventInterstitial customEvent = null;
    /**
     * Set once a show callback has released the reservation, so that destroy does not release it
     * again. Reservations are kept by class name, so a second release could free the reservation
     * of a later interstitial of the same class.
     */
    private boolean reservationReleased = false;

    public ValvonexInterstitial(Context context) {
        this.context = context;
    }

    public void setAdListener(ValvonexInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    /**
     * Blocks until the ad loads or fails, so it is called off the main thread.
     */
    public void loadAd(int zoneId) {
        try {
            state.markLoadAttempted();
            AdRequest request = AdRequest.fetch(context, zoneId, AdFormat.INTERSTITIAL, requestToken);

            InterstitialAdMediatorTask mediator = new InterstitialAdMediatorTask(context, request.requestId, request.ads, new HashMap<String, Object>());
            mediator.run();
            // Blocks until the mediator reports. The mediator is destroyed before the result is
            // checked, so it is freed on success and on failure.
            TaskResult<CustomEventConfig> loaded = mediator.waitForResult();
            mediator.destroy();
            if (!loaded.isOk()) {
                throw new TaskException(loaded);
            }
            CustomEventInterstitial loadedEvent = (CustomEventInterstitial) loaded.getValue().getCustomEvent();
            // The state check and the store share destroy's lock. Either destroy runs first,
            // markLoaded throws and this method releases and destroys the event, or the event is
            // stored first and destroy disposes of it. Without the lock, a destroy in between
            // would find customEvent null and leave the event and its reservation behind.
            synchronized (this) {
                try {
                    state.markLoaded();
                } catch (InvalidStateException destroyed) {
                    CustomEventReservations.release(loadedEvent);
                    loadedEvent.destroy();
                    return;
                }
                customEvent = loadedEvent;
            }
            // Posted after the lock is left, with the listener's current value; after destroy that
            // value is null and nothing is posted.
            SdkEventDispatcher.fireInterstitialLoaded(listener, this);
        } catch (SdkException e) {
            try {
                state.markFailed();
            } catch (InvalidStateException destroyed) {
                return;
            }
            SdkEventDispatcher.fireInterstitialFailedToLoad(listener, this, e.getReason());
        }
    }

    public void showAd() {
        try {
            state.markShowAttempted();
        } catch (InvalidStateException e) {
            SdkEventDispatcher.fireInterstitialFailedToShow(listener, this, e.getReason());
            return;
        }
        customEvent.showInterstitialAd(new CustomEventShowListener() {
            @Override
            public void onAdClicked() {
                // listener is read when the custom event calls back, so these events are dropped
                // once destroy has set it to null.
                SdkEventDispatcher.fireInterstitialClicked(listener, ValvonexInterstitial.this);
            }

            @Override
            public void onAdCollapsed() {
            }

            @Override
            public void onAdDismissed() {
                try {
                    state.markDismissed();
                } catch (InvalidStateException e) {
                    return;
                }
                CustomEventReservations.release(customEvent);
                reservationReleased = true;
                SdkEventDispatcher.fireInterstitialDismissed(listener, ValvonexInterstitial.this);
            }

            @Override
            public void onAdExpanded() {
            }

            @Override
            public void onAdFailedToShow(Reason reason) {
                // The reservation is released without a state change, so the tracker keeps the
                // state that showAd left it in.
                CustomEventReservations.release(customEvent);
                reservationReleased = true;
                SdkEventDispatcher.fireInterstitialFailedToShow(listener, ValvonexInterstitial.this, reason);
            }

            @Override
            public void onAdShown() {
                try {
                    // The tracker moves to showing before the app hears of it; if the tracker
                    // rejects the move, the event is not sent.
                    state.markShowing();
                } catch (InvalidStateException e) {
                    return;
                }
                SdkEventDispatcher.fireInterstitialShown(listener, ValvonexInterstitial.this);
            }

            @Override
            public void onAdVideoCompleted() {
            }

            @Override
            public void onAdVideoStarted() {
            }
        });
    }

    public synchronized void destroy() {
        // Marked first, so that a load finishing later is rejected by markLoaded and disposes of
        // its own custom event.
        state.markDestroyed();
        listener = null;
        if (customEvent != null) {
            if (!reservationReleased) {
                CustomEventReservations.release(customEvent);
            }
            customEvent.destroy();
            customEvent = null;
        }
    }
}
