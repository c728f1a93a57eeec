/*
 * Bridges a VALVONEX banner into MoPub's BaseAd life cycle. load() reads zoneId and appId from the
 * server extras, builds the banner and attaches a listener, then starts a background thread that
 * initializes the SDK and requests the ad. VALVONEX callbacks pass load results to MoPub's load
 * listener and clicks, expansion and collapse to its interaction listener. Each listener call is
 * wrapped so its exceptions are logged rather than thrown. The banner field is shared by that
 * thread, the callbacks and onInvalidate(), which destroys and clears it, and getAdView() hands
 * MoPub the same object as the view to display.
 */
package com.valvonex.sdk.customevent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.LifecycleListener;
import com.mopub.mobileads.AdData;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ValvonexBanner;
import com.valvonex.sdk.ValvonexBannerListener;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adapts a VALVONEX banner to MoPub's BaseAd. It loads the ad off the calling thread and passes
 * VALVONEX callbacks on to the MoPub load and interaction listeners.
 */
public class MoPubValvonexCustomEventBanner extends BaseAd {
    private static final String logTag = MoPubValvonexCustomEventBanner.class.getName();

    /**
     * Volatile because load()'s worker thread reads it while onInvalidate() may clear it on
     * another thread; it is null before a successful load and after invalidation.
     */
    private volatile ValvonexBanner banner = null;
    /**
     * Returned by getAdNetworkId(); stays empty until both ids parse.
     */
    private String adNetworkId = "";

    @Override
    protected void load(@NonNull final Context context, @NonNull final AdData adData) {
        Log.v(logTag, "Attempting to load VALVONEX banner with serverExtras=" + adData.getExtras());

        // Holders the worker thread below reads; both stay 0 unless parsing succeeds.
        final AtomicInteger zoneId = new AtomicInteger(0);
        final AtomicInteger appId = new AtomicInteger(0);
        try {
            // parseInt throws on a missing key (null) or on non-numeric text such as "12a", and a
            // failure of either id lands in the catch below.
            zoneId.set(Integer.parseInt(adData.getExtras().get("zoneId")));
            appId.set(Integer.parseInt(adData.getExtras().get("appId")));
        } catch (Exception e) {
            Log.i(logTag, "Error parsing zoneId: " + e.toString());
            // Reports a configuration error and returns before any banner is created, so no worker
            // thread starts.
            mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // AtomicInteger's toString gives the plain decimal value, so a zoneId of 4711 yields
        // "4711".
        adNetworkId = String.valueOf(zoneId);
        banner = new ValvonexBanner(context);
        // The token extra is passed through unchanged; an absent key gives null.
        banner.setRequestToken(adData.getExtras().get("VALVONEX_REQUEST_TOKEN"));

        // Attached before the worker thread starts, so the listener is in place by the time loadAd
        // runs.
        banner.setAdListener(new ValvonexBannerListener() {
            @Override
            public void onAdClicked(@NonNull ValvonexBanner banner) {
                Log.v(logTag, "VALVONEX banner clicked");
                // Listener exceptions are caught so they never propagate back into the VALVONEX SDK
                // callback.
                try {
                    mInteractionListener.onAdClicked();
                } catch (Exception exception) {
                    Log.w(logTag, "Exception calling onAdClicked() on MoPub listener: " + exception.getMessage());
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAdCollapsed(@NonNull ValvonexBanner banner) {
                Log.v(logTag, "VALVONEX banner collapsed");
                try {
                    mInteractionListener.onAdCollapsed();
                } catch (Exception exception) {
                    Log.w(logTag, "Exception calling onAdCollapsed() on MoPub listener: " + exception.getMessage());
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAdExpanded(@NonNull ValvonexBanner banner) {
                Log.v(logTag, "VALVONEX banner expanded");
                try {
                    mInteractionListener.onAdExpanded();
                } catch (Exception exception) {
                    Log.w(logTag, "Exception calling onAdExpanded() on MoPub listener: " + exception.getMessage());
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAdFailed(@NonNull ValvonexBanner banner, @NonNull Reason reason) {
                Log.v(logTag, "VALVONEX banner failed to load: " + reason);
                MoPubErrorCode moPubErrorCode;
                // Reason mapping: TIMED_OUT becomes NETWORK_TIMEOUT, INVALID_STATE becomes
                // NETWORK_INVALID_STATE, and every other reason is reported as NETWORK_NO_FILL.
                switch (reason) {
                    case TIMED_OUT:
                        moPubErrorCode = MoPubErrorCode.NETWORK_TIMEOUT;
                        break;
                    case INVALID_STATE:
                        moPubErrorCode = MoPubErrorCode.NETWORK_INVALID_STATE;
                        break;
                    default:
                        moPubErrorCode = MoPubErrorCode.NETWORK_NO_FILL;
                        break;
                }
                try {
                    mLoadListener.onAdLoadFailed(moPubErrorCode);
                } catch (Exception exception) {
                    Log.w(logTag, "Exception calling onAdLoadFailed() on MoPub listener: " + exception.getMessage());
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(@NonNull ValvonexBanner banner) {
                Log.v(logTag, "VALVONEX banner loaded");
                // Only load success is moved to the main looper; the other callbacks call MoPub on
                // whichever thread the SDK uses.
                Handler mainHandler = new Handler(context.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mLoadListener.onAdLoaded();
                        } catch (Exception exception) {
                            Log.w(logTag, "Exception calling onAdLoaded() on MoPub listener: " + exception.getMessage());
                            exception.printStackTrace();
                        }
                    }
                };
                mainHandler.post(myRunnable);
            }
        });

        // initialize runs first on this same thread, so loadAd is not called until it returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SdkInitializer.initialize(context, appId.get());
                // Reads the volatile field once, so an onInvalidate() that clears it between the
                // null check and loadAd cannot turn the call into a NullPointerException.
                final ValvonexBanner currentBanner = banner;
                if (currentBanner != null)
                    currentBanner.loadAd(zoneId.get());
                else
                    Log.i(logTag, "Unable to load VALVONEX banner because it has already been destroyed");
            }
        }).start();
    }

    @Override
    protected void onInvalidate() {
        Log.v(logTag, "Destroying VALVONEX banner");
        // Clearing the field makes a worker thread that has not yet read it skip loading, and
        // stops getAdView() from returning the destroyed view.
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }

    @NonNull
    @Override
    protected String getAdNetworkId() {
        return adNetworkId;
    }

    @Nullable
    @Override
    protected View getAdView() {
        // The banner itself is the view MoPub places; this is null before a load or after
        // invalidation.
        return banner;
    }

    @Nullable
    @Override
    protected LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected boolean checkAndInitializeSdk(@NonNull final Activity launcherActivity, @NonNull final AdData adData) {
        // SDK setup is not done here; load()'s worker thread performs it instead.
        return false;
    }

    @Override
    protected void show() {
        super.show();
    }
}
