/*
 * Bridges a VALVONEX interstitial into MoPub's BaseAd life cycle in two phases. load() parses
 * zoneId and appId, builds the interstitial, attaches a listener and starts a background thread
 * that initializes the SDK and requests the ad; show() later asks the loaded interstitial to
 * display. Load success and failure go to MoPub's load listener. Show, show failure, click and
 * dismissal go to the interaction listener, and each call is wrapped so listener exceptions are
 * logged instead of thrown. The interstitial field is shared by the worker thread, show() and
 * onInvalidate(), and a one-way flag lets only the first onInvalidate() tear the ad down.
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
import com.valvonex.sdk.ValvonexInterstitial;
import com.valvonex.sdk.ValvonexInterstitialListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adapts a VALVONEX interstitial to MoPub's BaseAd. The ad loads in load() and is displayed only
 * when MoPub calls show().
 */
public class MoPubValvonexCustomEventInterstitial extends BaseAd {
    private static final String logTag = MoPubValvonexCustomEventInterstitial.class.getName();

    /**
     * Volatile because the worker thread, show() and onInvalidate() may touch it from different
     * threads; it is null before a successful load and after invalidation.
     */
    private volatile ValvonexInterstitial interstitial = null;
    /**
     * Returned by getAdNetworkId(); stays empty until both ids parse.
     */
    private String adNetworkId = "";
    /**
     * Set by the first onInvalidate() and never cleared, so each later onInvalidate() returns
     * before doing anything.
     */
    private AtomicBoolean destroyed = new AtomicBoolean(false);

    @Override
    protected void load(@NonNull final Context context, @NonNull final AdData adData) {
        Log.v(logTag, "Attempting to load VALVONEX interstitial with serverExtras=" + adData.getExtras());

        // Holders the worker thread below reads; both stay 0 unless parsing succeeds.
        final AtomicInteger zoneId = new AtomicInteger(0);
        final AtomicInteger appId = new AtomicInteger(0);
        try {
            // A missing key (null) or non-numeric text makes parseInt throw, and a failure of
            // either id lands in the catch.
            zoneId.set(Integer.parseInt(adData.getExtras().get("zoneId")));
            appId.set(Integer.parseInt(adData.getExtras().get("appId")));
        } catch (Exception e) {
            Log.i(logTag, "Error parsing zoneId: " + e.toString());
            // Reports a configuration error and returns before the interstitial exists, so show()
            // will later find null.
            mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // AtomicInteger's toString gives the decimal value, so a zoneId of 88 yields "88".
        adNetworkId = String.valueOf(zoneId);
        interstitial = new ValvonexInterstitial(context);
        interstitial.setRequestToken(adData.getExtras().get("VALVONEX_REQUEST_TOKEN"));

        // Attached before the worker thread starts, so callbacks from loadAd always find a
        // listener.
        interstitial.setAdListener(new ValvonexInterstitialListener() {
            @Override
            public void onAdClicked(@NonNull ValvonexInterstitial interstitial) {
                Log.v(logTag, "VALVONEX interstitial clicked");
                try {
                    mInteractionListener.onAdClicked();
                } catch (Exception exception) {
                    Log.w(logTag, "Exception calling onAdClicked() on MoPub listener: " + exception.getMessage());
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAdDismissed(@NonNull ValvonexInterstitial interstitial) {
                Log.v(logTag, "VALVONEX interstitial dismissed");
                // Dismissal is the only event posted to the main looper; the others, including
                // onAdLoaded, reach MoPub on the SDK's callback thread.
                Handler mainHandler = new Handler(context.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mInteractionListener.onAdDismissed();
                        } catch (Exception exception) {
                            Log.w(logTag, "Exception calling onAdDismissed() on MoPub listener: " + exception.getMessage());
                            exception.printStackTrace();
                        }
                    }
                };
                mainHandler.post(myRunnable);
            }

            @Override
            public void onAdFailedToLoad(@NonNull ValvonexInterstitial interstitial, @NonNull Reason reason) {
                Log.v(logTag, "VALVONEX interstitial failed to load: " + reason);
                MoPubErrorCode moPubErrorCode;
                // TIMED_OUT maps to NETWORK_TIMEOUT, INVALID_STATE to NETWORK_INVALID_STATE, and
                // every other reason to NETWORK_NO_FILL.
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
            public void onAdFailedToShow(@NonNull ValvonexInterstitial interstitial, @NonNull Reason reason) {
                Log.v(logTag, "VALVONEX interstitial failed to show");
                // Same reason mapping as a load failure, but the result is reported through the
                // interaction listener's onAdFailed instead of the load listener.
                MoPubErrorCode moPubErrorCode;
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
                    mInteractionListener.onAdFailed(moPubErrorCode);
                } catch (Exception exception) {
                    Log.w(logTag, "Exception calling onAdFailed() on MoPub listener: " + exception.getMessage());
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(@NonNull ValvonexInterstitial interstitial) {
                Log.v(logTag, "VALVONEX interstitial loaded");
                try {
                    // Called directly on the SDK's callback thread, unlike onAdDismissed.
                    mLoadListener.onAdLoaded();
                } catch (Exception exception) {
                    Log.w(logTag, "Exception calling onAdLoaded() on MoPub listener: " + exception.getMessage());
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAdShown(@NonNull ValvonexInterstitial interstitial) {
                Log.v(logTag, "VALVONEX interstitial shown");
                try {
                    mInteractionListener.onAdShown();
                } catch (Exception exception) {
                    Log.w(logTag, "Exception calling onAdShown() on MoPub listener: " + exception.getMessage());
                    exception.printStackTrace();
                }
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Initialization runs first on this thread, so loadAd starts only after initialize
                // returns.
                SdkInitializer.initialize(context, appId.get());
                // A single read of the volatile field, so a concurrent onInvalidate() cannot null
                // it between the check and loadAd.
                final ValvonexInterstitial currentInterstitial = interstitial;
                if (currentInterstitial != null)
                    currentInterstitial.loadAd(zoneId.get());
                else
                    Log.i(logTag, "Unable to load VALVONEX interstitial because it has already been destroyed");
            }
        }).start();
    }

    @Override
    protected void onInvalidate() {
        // Makes repeated invalidation harmless: only the first call reaches destroy().
        if (destroyed.get()) {
            return;
        }

        destroyed.set(true);

        Log.v(logTag, "Destroying VALVONEX interstitial");
        // Clearing the field makes a later show() log instead of displaying, and a worker thread
        // that has not yet read it skips loading.
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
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
        // No embedded view is given to MoPub; the interstitial is displayed through showAd() in
        // show().
        return null;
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
        // super.show() runs before the ad is asked to display. After a parse failure or
        // invalidation the field is null and only a log line results.
        super.show();

        Log.v(logTag, "Attempting to show VALVONEX interstitial");
        if (interstitial != null)
            interstitial.showAd();
        else
            Log.i(logTag, "Unable to show VALVONEX interstitial because it has not been loaded");
    }
}
