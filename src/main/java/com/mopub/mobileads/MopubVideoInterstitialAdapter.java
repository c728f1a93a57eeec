/*
 * Loads and shows a video interstitial through MoPub's CustomEventInterstitial API.
 * loadInterstitial stores the listener, parseExtras fills the domain and ids from server extras,
 * falling back to the VAST URL, and initAdView builds mAdView, registers mAdEventsListener and
 * calls c(). The o callbacks become listener calls for loaded, failed, shown, clicked and
 * dismissed. There is no availability flag, and completion is only logged.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mopub.common.logging.MoPubLog;

import g.j.b.a.a.a;
import g.j.b.a.b.j_2;
import g.j.b.a.e.h_2;
import g.j.b.a.n.g.n;
import g.j.b.a.n.g.o;

import java.util.Map;

/**
 * Custom video interstitial adapter.
 */
public class MopubVideoInterstitialAdapter extends CustomEventInterstitial {

    private final String VAST_URL = "VAST_URL";
    private final String DOMAIN = "AD_DOMAIN";
    private final String AD_UNIT_ID = "AD_UNIT_ID";
    private final String AD_GROUP_UNIT_ID = "AD_UNIT_GROUP_ID";
    private final String AUID_PARAMETER = "auid";
    private final String PGID_PARAMETER = "pgid";

    private String mVastUrl;
    private String mDomain;
    private String mAdUnitId;
    private String mAdGroupUnitId;

    private n mAdView;
    public static final String TAG = "MopubVideoInterstitialAdapter";

    private CustomEventInterstitialListener mInterstitialListener;

    @Override
    protected void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // Must be stored before initAdView runs, because its failure branches report through this
        // listener.
        mInterstitialListener = customEventInterstitialListener;
        parseExtras(serverExtras);
        initAdView(context);
    }

    @Override
    protected void showInterstitial() {
        if (mAdView != null) {
            // Does nothing if initAdView failed or never built mAdView.
            mAdView.f();
        }
    }

    @Override
    protected void onInvalidate() {
        if (mAdView != null) {
            mAdView.a();
        }
    }

    private void initAdView(Context context){
        if (areParametersValid(mDomain, mAdUnitId, mAdGroupUnitId)) {
            try{
                // A constructor exception is reported as ADAPTER_CONFIGURATION_ERROR instead of
                // propagating.
                mAdView = new n(context, mDomain, mAdUnitId, mAdGroupUnitId);
            } catch (Exception e) {
                MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "AdView creation failed");
                mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                return;
            }
            mAdView.a(mAdEventsListener);
            // Passed with no fields set, unlike the rewarded adapter, which sets a on it before
            // use.
            j_2 interstitialVideoProperties = new j_2();
            mAdView.setInterstitialVideoProperties(interstitialVideoProperties);
            mAdView.c();
        } else {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "AdView creation failed");
            // Reached when the domain is empty or both ids are empty after parseExtras.
            mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }

    }

    /**
     * Explicit extras win, and the VAST URL's authority and its auid and pgid query parameters
     * replace all three fields only when those extras fail areParametersValid. Values from an
     * earlier load remain when extrasAreValid fails.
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
     * Checks key presence only, so empty values pass here and are rejected later by
     * areParametersValid.
     */
    private boolean extrasAreValid(Map<String, String> extras) {
        return extras.containsKey(VAST_URL) || (extras.containsKey(DOMAIN) && (extras.containsKey(AD_UNIT_ID) || extras.containsKey(AD_GROUP_UNIT_ID)));
    }

    /**
     * Needs a non-empty domain and at least one non-empty id.
     */
    private boolean areParametersValid(String domain, String auid, String pgid) {
        return !TextUtils.isEmpty(domain) && (!TextUtils.isEmpty(auid) || !TextUtils.isEmpty(pgid));
    }

    /**
     * Each handler checks the listener for null before forwarding to it.
     */
    private o mAdEventsListener = new o() {
        @Override
        public void adWasClicked(n adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CLICKED, TAG);
            if(mInterstitialListener != null){
                mInterstitialListener.onInterstitialClicked();
            }
        }

        @Override
        public void adClickThroughDidClose(n adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "adClickThroughDidClose");
        }

        @Override
        public void adDidLoad(n adView, h_2 adInfo) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.LOAD_SUCCESS, TAG);
            if(mInterstitialListener != null){
                mInterstitialListener.onInterstitialLoaded();
            }
        }

        @Override
        public void adDidFailToLoad(n adView, a error) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.LOAD_FAILED, TAG);
            if(mInterstitialListener != null){
                // Every load error is reported as NETWORK_NO_FILL, whatever the error object
                // holds.
                mInterstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
        }

        @Override
        public void adDidDisplay(n adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.SHOW_SUCCESS, TAG);
            if(mInterstitialListener != null){
                mInterstitialListener.onInterstitialShown();
            }
        }

        @Override
        public void adDidComplete(n adView) {
            // No listener call is made here; the dismissal is reported only from
            // adInterstitialDidClose.
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "Display - adDidComplete");
        }

        @Override
        public void adInterstitialDidClose(n adView) {
            MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, TAG, "adInterstitialDidClose");
            if(mInterstitialListener != null){
                mInterstitialListener.onInterstitialDismissed();
            }
        }


    };
}
