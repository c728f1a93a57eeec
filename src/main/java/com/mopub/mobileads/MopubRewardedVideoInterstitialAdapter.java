/*
 * Loads a rewarded video through MoPub's custom-event rewarded API and reports its events to
 * MoPubRewardedVideoManager. loadWithSdkInitialized first has parseExtras fill the domain and id
 * fields from server extras, then initAdView checks them, builds and configures mAdView, and calls
 * c() on it. The o callbacks in mAdEventsListener forward each event under the id from
 * createNetworkId, and adDidLoad sets mHasVideoAvailable, which showVideo clears. onInvalidate and
 * the lifecycle onDestroy release mAdView the same way.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.common.logging.MoPubLog;

import g.j.b.a.a.a;
import g.j.b.a.b.j_2;
import g.j.b.a.e.h_2;
import g.j.b.a.n.g.n;
import g.j.b.a.n.g.o;

import java.util.Map;

/**
 * Rewarded video adapter that shows the video in an interstitial.
 */
public class MopubRewardedVideoInterstitialAdapter extends CustomEventRewardedVideo {

    /**
     * Keys read from the server extras; the last two are instead query parameter names read from
     * the VAST URL.
     */
    private final String VAST_URL = "VAST_URL";
    private final String DOMAIN = "AD_DOMAIN";
    private final String AD_UNIT_ID = "AD_UNIT_ID";
    private final String AD_GROUP_UNIT_ID = "AD_UNIT_GROUP_ID";
    private final String AUID_PARAMETER = "auid";
    private final String PGID_PARAMETER = "pgid";

    /**
     * These four are written only by parseExtras and are never reset, so when a later load's
     * extras fail extrasAreValid, the values from the earlier load stay in use.
     */
    private
    String mVastUrl;
    private String mDomain;
    private String mAdUnitId;
    private String mAdGroupUnitId;

    private n mAdView;
    /**
     * True only between a load callback that arrives while mAdView is set and the next show,
     * invalidate or destroy, so one load allows one show.
     */
    private boolean mHasVideoAvailable;
    public static final String TAG = "MopubRewardedVideoInterstitialAdapter";

    @Override
    protected boolean checkAndInitializeSdk(@NonNull Activity launcherActivity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        // No separate setup is done, so loading always proceeds straight away.
        return true;
    }

    @Override
    protected void loadWithSdkInitialized(@NonNull Activity activity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        // Order matters: initAdView reads the fields that parseExtras writes.
        parseExtras(serverExtras);
        initAdView(activity);
    }

    @Override
    protected boolean hasVideoAvailable() {
        return mHasVideoAvailable;
    }

    @Override
    protected void showVideo() {
        // Does nothing when initAdView never built mAdView or after onInvalidate or onDestroy
        // released it.
        if (mAdView != null) {
            mAdView.f();
            mHasVideoAvailable = false;
        }
    }

    @Override
    protected void onInvalidate() {
        if (mAdView != null) {
            mHasVideoAvailable = false;
            mAdView.a();
            // With mAdView null, adDidLoad also ignores any load callback that arrives late.
            mAdView = null;
        }
    }

    @NonNull
    @Override
    protected String getAdNetworkId() {
        // Rebuilt from the current fields on each call, so it follows whatever parseExtras last
        // stored.
        return createNetworkId();
    }

    @Nullable
    @Override
    protected LifecycleListener getLifecycleListener() {
        return mLifecycleListener;
    }

    /**
     * Only onDestroy acts, doing the same teardown as onInvalidate.
     */
    private LifecycleListener mLifecycleListener = new LifecycleListener() {
        @Override
        public void onCreate(@NonNull Activity activity) {

        }

        @Override
        public void onStart(@NonNull Activity activity) {

        }

        @Override
        public void onPause(@NonNull Activity activity) {

        }

        @Override
        public void onResume(@NonNull Activity activity) {

        }

        @Override
        public void onStop(@NonNull Activity activity) {

        }

        @Override
        public void onDestroy(@NonNull Activity activity) {
            if (mAdView != null) {
                mHasVideoAvailable = false;
                mAdView.a();
                mAdView = null;
            }
        }

        @Override
        public void onBackPressed(@NonNull Activity activity) {

        }

        @Override
        public void onRestart(@NonNull Activity activity) {

        }
    };

    private void initAdView(Activity activity){
        // Checked again because the VAST URL fallback in parseExtras can still leave the domain
        // empty or both ids empty.
        if (areParametersValid(mDomain, mAdUnitId, mAdGroupUnitId)) {
            try{
                // Any exception from the constructor is turned into a load failure instead of
                // propagating to the caller.
                mAdView = new n(activity, mDomain, mAdUnitId, mAdGroupUnitId);
            } catch (Exception e) {
                MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "AdView creation failed");
                MoPubRewardedVideoManager.onRewardedVideoLoadFailure(MopubRewardedVideoInterstitialAdapter.class, createNetworkId(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                return;
            }
            mAdView.a(mAdEventsListener);
            j_2 interstitialVideoProperties = new j_2();
            interstitialVideoProperties.a = Integer.MAX_VALUE;
            mAdView.setInterstitialVideoProperties(interstitialVideoProperties);
            mAdView.l.a(1.0F);
            mAdView.setRewardedFlag(true);
            mAdView.c();
        } else {
            // For example, a domain with neither id, or no usable extras at all, ends up here.
            MoPubRewardedVideoManager.onRewardedVideoLoadFailure(MopubRewardedVideoInterstitialAdapter.class, createNetworkId(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }

    }

    /**
     * Explicit extras win, and the VAST URL is used only when they fail areParametersValid. The
     * fallback then overwrites all three fields: a URL with authority H and query auid=12&pgid=34
     * gives domain H, unit id 12 and group id 34, while a URL with no auid leaves mAdUnitId null
     * even if AD_UNIT_ID was given.
     */
    private void parseExtras(Map<String, String> extras) {
        if (extrasAreValid(extras)) {
            mVastUrl = extras.get(VAST_URL);
            mDomain = extras.get(DOMAIN);
            mAdUnitId = extras.get(AD_UNIT_ID);
            mAdGroupUnitId = extras.get(AD_GROUP_UNIT_ID);
            if (!areParametersValid(mDomain, mAdUnitId, mAdGroupUnitId) && !TextUtils.isEmpty(mVastUrl)) {
                Uri vastUri = Uri.parse(mVastUrl);
                mDomain = vastUri.getAuthority();
                mAdUnitId = vastUri.getQueryParameter(AUID_PARAMETER);
                mAdGroupUnitId = vastUri.getQueryParameter(PGID_PARAMETER);
            }
        }
    }

    /**
     * Checks only that the keys are present, so present but empty values pass here and are caught
     * by areParametersValid.
     */
    private boolean extrasAreValid(Map<String, String> extras) {
        return extras.containsKey(VAST_URL) || (extras.containsKey(DOMAIN) && (extras.containsKey(AD_UNIT_ID) || extras.containsKey(AD_GROUP_UNIT_ID)));
    }

    /**
     * A domain is required plus at least one of the two ids; TextUtils.isEmpty treats null and an
     * empty string alike.
     */
    private boolean areParametersValid(String domain, String auid, String pgid) {
        return !TextUtils.isEmpty(domain) && (!TextUtils.isEmpty(auid) || !TextUtils.isEmpty(pgid));
    }

    /**
     * Every forwarded callback identifies itself by this class and createNetworkId.
     */
    private o mAdEventsListener = new o() {
        @Override
        public void adWasClicked(n adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CLICKED, TAG);
            MoPubRewardedVideoManager.onRewardedVideoClicked(MopubRewardedVideoInterstitialAdapter.class, createNetworkId());
        }

        @Override
        public void adClickThroughDidClose(n adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "adClickThroughDidClose");
        }

        @Override
        public void adDidLoad(n adView, h_2 adInfo) {
            // Drops a load that completes after onInvalidate or onDestroy has released mAdView.
            if (mAdView != null) {
                MoPubLog.log(MoPubLog.AdapterLogEvent.LOAD_SUCCESS, TAG);
                mHasVideoAvailable = true;
                MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(MopubRewardedVideoInterstitialAdapter.class, createNetworkId());
            }
        }

        @Override
        public void adDidFailToLoad(n adView, a error) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.LOAD_FAILED, TAG);
            // Every load error maps to NETWORK_NO_FILL, and the error object itself is not read.
            MoPubRewardedVideoManager.onRewardedVideoLoadFailure(MopubRewardedVideoInterstitialAdapter.class, createNetworkId(), MoPubErrorCode.NETWORK_NO_FILL);
        }

        @Override
        public void adDidDisplay(n adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.SHOW_SUCCESS, TAG);
            MoPubRewardedVideoManager.onRewardedVideoStarted(MopubRewardedVideoInterstitialAdapter.class, createNetworkId());
        }

        @Override
        public void adDidComplete(n adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "Display - adDidComplete");
            // Completion always grants the fixed reward shown, and nothing from the ad is read for
            // it.
            MoPubRewardedVideoManager.onRewardedVideoCompleted(MopubRewardedVideoInterstitialAdapter.class, createNetworkId(), MoPubReward.success("", 0));
        }

        @Override
        public void adInterstitialDidClose(n adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "adInterstitialDidClose");
            MoPubRewardedVideoManager.onRewardedVideoClosed(MopubRewardedVideoInterstitialAdapter.class, createNetworkId());
        }


    };

    /**
     * Unit id 12 with group id 34 gives "12_34", group id 34 alone gives "34", and with neither id
     * the VAST URL itself becomes the id.
     */
    private String createNetworkId() {
        String networkId = "";
        if (!TextUtils.isEmpty(mAdUnitId)) {
            networkId = mAdUnitId;
        }
        if (!TextUtils.isEmpty(mAdGroupUnitId)) {
            if (!networkId.isEmpty()) {
                networkId += "_";
            }
            networkId += mAdGroupUnitId;
        }
        if (networkId.isEmpty() && !TextUtils.isEmpty(mVastUrl)) {
            networkId = mVastUrl;
        }
        return networkId;
    }
}
