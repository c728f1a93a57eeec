/*
 * Loads a rewarded ad through a BravoTra Interstitial when MoPub asks, and forwards the
 * interstitial's callbacks to MoPubRewardedVideoManager. loadWithSdkInitialized reads MoPub's GDPR
 * state and requires an "invh" server extra. It then builds the Interstitial with a listener and
 * request params and starts the load. The listener sets isVideoLoaded, which showVideo and
 * hasVideoAvailable read, so a show does anything only after a load-success callback. Exceptions
 * thrown during setup are caught and logged.
 */
package com.bravotra.sdk.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotra.sdk.interstitial.Interstitial;
import com.bravotra.sdk.interstitial.InterstitialListener;
import com.bravotra.sdk.networking.BravotraRequestParams;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.CustomEventRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;

import java.util.Map;

/**
 * Adapts a BravoTra Interstitial to MoPub's rewarded-video custom event, and reports each event to
 * MoPubRewardedVideoManager under getAdNetworkId().
 */
public class MoPubRewardedAdapter extends CustomEventRewardedVideo {

    static final String TAG = "MoPubRewarded";
    static final String REWARDED_FACILITY = "MoPubInterstitialAdapter";

    Context context;
    /**
     * Value of the "invh" server extra, passed to the Interstitial constructor.
     */
    String invh;
    /**
     * Report text taken from local extras; stays empty when that extra is absent or null.
     */
    String extra = "";
    protected Interstitial interstitial;
    protected InterstitialListener interstitialListener;
    /**
     * Set only by the listener callbacks, and read by showVideo and hasVideoAvailable.
     */
    boolean isVideoLoaded = false;

    @Override
    protected boolean checkAndInitializeSdk(@NonNull final Activity activity, @NonNull final Map<String, Object> localExtras, @NonNull final Map<String, String> serverExtras) {
        // Does no initialization work and returns true on every call.
        return true;
    }

    @Override
    protected void loadWithSdkInitialized(@NonNull Activity activity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        Log.d(TAG, "BravoTra MoPub Adapter >> loadRewarded");
        // Kept for constructing the Interstitial later in this method.
        this.context = activity;

        try {

            // check android version
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Devices older than KitKat get a load failure at once, before any GDPR lookup or
                // network request.
                MoPubRewardedVideoManager.onRewardedVideoLoadFailure(this.getClass(), getAdNetworkId(), MoPubErrorCode.VIDEO_NOT_AVAILABLE);
                return;
            }

            // extract mopub gdpr
            final PersonalInfoManager mopubPersonalInfoManager =
                    MoPub.getPersonalInformationManager();

            // GDPR flag sent as a string: "1" when MoPub says GDPR applies, otherwise "0".
            String user_gdpr = "0";
            if (mopubPersonalInfoManager.gdprApplies()) {
                user_gdpr = "1";
            }

            String user_consent = mopubPersonalInfoManager.getConsentData().getConsentedVendorListIabFormat();
            // With no IAB vendor-consent string, the value falls back to whether MoPub may collect
            // personal data; for example, GDPR applying and collection not allowed sends gdpr "1"
            // and gdpr_consent "0".
            if (user_consent == null || user_consent.length() == 0) {
                if (!mopubPersonalInfoManager.canCollectPersonalInformation()) {
                    user_consent = "0";
                } else {
                    user_consent = "1";
                }
            }

            // An absent or empty "invh" ends the load here, before any Interstitial is created or
            // any manager callback is made.
            if (serverExtras == null || !serverExtras.containsKey("invh") || serverExtras.get("invh").isEmpty()) {
                return;
            }
            invh = serverExtras.get("invh");

            if (localExtras.containsKey("mopub-intent-ad-report") && localExtras.get("mopub-intent-ad-report") != null)
                extra = localExtras.get("mopub-intent-ad-report").toString();

            interstitial = new Interstitial(this.context, invh);
            interstitial.setAdapter("mopub");
            interstitialListener = new InterstitialListener() {
                @Override
                public void onInterstitialLoaded(Interstitial interstitial) {
                    // The flag is set before the success callback, so hasVideoAvailable already
                    // returns true when the manager reacts.
                    isVideoLoaded = true;
                    MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(MoPubRewardedAdapter.this.getClass(), getAdNetworkId());
                }

                @Override
                public void onInterstitialFailed(String code) {
                    isVideoLoaded = false;
                    // Any BravoTra failure code is reported to MoPub as VIDEO_NOT_AVAILABLE.
                    MoPubRewardedVideoManager.onRewardedVideoLoadFailure(MoPubRewardedAdapter.this.getClass(), getAdNetworkId(), MoPubErrorCode.VIDEO_NOT_AVAILABLE);
                }

                @Override
                public void onInterstitialShown() {
                    MoPubRewardedVideoManager.onRewardedVideoStarted(MoPubRewardedAdapter.this.getClass(), getAdNetworkId());
                }

                @Override
                public void onInterstitialFinished() {
                    // Every finish is reported as a successful reward, with no check of how much
                    // was watched.
                    MoPubReward reward = MoPubReward.success("", -123);
                    MoPubRewardedVideoManager.onRewardedVideoCompleted(MoPubRewardedAdapter.this.getClass(), getAdNetworkId(), reward);
                }

                @Override
                public void onInterstitialClicked() {
                    MoPubRewardedVideoManager.onRewardedVideoClicked(MoPubRewardedAdapter.this.getClass(), getAdNetworkId());
                }

                @Override
                public void onInterstitialClosed() {
                    MoPubRewardedVideoManager.onRewardedVideoClosed(MoPubRewardedAdapter.this.getClass(), getAdNetworkId());
                }
            };
            // The listener is attached before load() so load results reach it.
            interstitial.setListener(interstitialListener);
            BravotraRequestParams params = new BravotraRequestParams();
            params.setParam("gdpr", user_gdpr);
            params.setParam("gdpr_consent", user_consent);
            // Marks the request as rewarded alongside the two GDPR values.
            params.setParam("v_rewarded", 1);

            interstitial.setRequestParams(params);
            interstitial.load();

            // Hands the local extras to MoPubUtils under TAG once the load has been started.
            MoPubUtils.setAdReport(TAG, localExtras);

        } catch (Exception e) {
            // Setup errors are only logged; no failure callback goes to MoPub from here.
            Log.d(TAG, "BravoTra MoPub Adapter >> error " + e.getLocalizedMessage());
        }
    }

    @Override
    protected void showVideo() {
        // A show before a successful load does nothing, and nothing is reported to MoPub.
        if (isVideoLoaded) {
            interstitial.show();
        }
    }

    @Override
    protected boolean hasVideoAvailable() {
        return isVideoLoaded;
    }

    @Override
    protected void onInvalidate() {

    }

    @Nullable
    @Override
    protected LifecycleListener getLifecycleListener() {
        return null;
    }

    @NonNull
    @Override
    protected String getAdNetworkId() {
        // Network id passed with every MoPubRewardedVideoManager callback in this class.
        return "BravoTraRewarded";
    }
}
