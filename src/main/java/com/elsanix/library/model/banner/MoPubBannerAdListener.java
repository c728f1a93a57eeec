/*
 * Handles MoPub banner callbacks. Each load or failure clears the Amazon prebid keywords and
 * requests new ones, then reports the result to analytics, with an extra Flurry event for the
 * PubNative adapter. A click is reported with a pricing model chosen from the adapter class name.
 * A successful load also sends a Base64 copy of the adapter name to a debug notification and
 * forwards to OnShowBannerListener, whose load counter the session receiver resets at session end.
 * Instances come from Builder, which attaches the bridge, and release() detaches both the session
 * listener and the bridge.
 */
package com.elsanix.library.model.banner;

import android.text.TextUtils;
import android.util.Base64;

import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Flurry;
import com.elsanix.library.interfaces.BannerAdListenerBridge;
import com.elsanix.library.manager.AdvertisementNotificationManager;
import com.elsanix.library.receivers.SessionEventsReceiver;
import com.mopub.interfaces.BannerAdListenerEx;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.view.MoPubViewEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.services.MoPubKeywords;
import com.velvetro.aspects.services.MoPubAspect;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import com.elsanix.library.R;

public final class MoPubBannerAdListener implements MoPubView.BannerAdListener, BannerAdListenerEx {
    /**
     * Static join points are built once in initJoinPoints and passed with each call, telling the
     * aspects which method or field triggered them.
     */
    private static JoinPoint.StaticPart assignDebugInfoExecution;
    private static JoinPoint.StaticPart amazonKeywordsSet;
    private static JoinPoint.StaticPart requestAmazonKeywordsExecution;
    private static final String TAG = MoPubBannerAdListener.class.getSimpleName();

    static {
        initJoinPoints();
    }

    // Resets the banner load counter when a session ends.
    private final SessionEventsReceiver sessionEventsReceiver =
            new SessionEventsReceiver();

    /**
     * Assigned only in Builder.bridge, which must run before build() because onBannerLoaded,
     * onSessionEnd and release use it without a null check.
     */
    protected OnShowBannerListener onLoadBannerListener;

    /**
     * Keywords fields tagged with the keys MoPubAspect uses; only the Amazon one is changed in
     * this class, in clearPreBidKeywords.
     */
    @MoPubKeywords(key = "amazon")
    private String amazonMoPubKeywords;

    @MoPubKeywords(key = "pubnative")
    private String pubNativeMoPubKeywords;

    public static class Builder {
        private MoPubBannerAdListener listener;

        public Builder() {
            this.listener = new MoPubBannerAdListener();
        }

        public Builder bridge(BannerAdListenerBridge bridge) {
            listener.onLoadBannerListener = new OnShowBannerListener(bridge);
            return this;
        }

        public MoPubBannerAdListener build() {
            return listener;
        }
    }

    public MoPubBannerAdListener() {
        super();

        // On session end the OnShowBannerListener counter drops to 0, so the dialog check in
        // onShown runs on the third later load (0 to 1, 1 to 2, then the check); with the starting
        // value of 1 it runs on the second.
        sessionEventsReceiver.setListener(new SessionEventsReceiver.OnActionistener() {
            @Override
            public void onSessionStart() {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "onSessionStart " + MoPubBannerAdListener.this);
            }

            @Override
            public void onSessionEnd() {
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, "onSessionEnd " + MoPubBannerAdListener.this);
                onLoadBannerListener.clearSuccessLoadCount();
            }
        });
    }

    // Join points passed to the notification and keywords aspects.
    private static void initJoinPoints() {
        Factory factory = new Factory("MoPubBannerAdListener.java", MoPubBannerAdListener.class);
        assignDebugInfoExecution = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "assignAdsBannerDebugInfo", "com.elsanix.library.model.banner.MoPubBannerAdListener",
                "java.lang.String", "text", "", "void"), 104);
        amazonKeywordsSet = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "amazonMoPubKeywords", "com.elsanix.library.model.banner.MoPubBannerAdListener",
                "java.lang.String"), 155);
        requestAmazonKeywordsExecution = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "requestAmazonKeywords", "com.elsanix.library.model.banner.MoPubBannerAdListener", "",
                "", "", "void"), 160);
    }

    /**
     * The body only notifies NotificationsAspect with a join point carrying text; the annotation
     * names the receiver through a string resource.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    private void assignAdsBannerDebugInfo(String text) {
        JoinPoint joinPoint = Factory.makeJP(assignDebugInfoExecution, this, this, text);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    private String bannerNameByView(MoPubView moPubView) {
        String bannerName = "Unknown";
        // Only MoPubViewEx exposes the adapter class name; other views, and null, give "Unknown".
        if (moPubView instanceof MoPubViewEx) {
            MoPubViewEx moPubViewEx = (MoPubViewEx) moPubView;
            bannerName = moPubViewEx.customEventClassName();
        }
        return bannerName;
    }

    private void clearPreBidKeywords(MoPubView moPubView) {
        if (moPubView == null)
            return;

        String bannerName = bannerNameByView(moPubView);
        if (VelvetroApplication.DEBUG)
            Logger.d(TAG, "Clear Amazon keywords, bannerName: " + bannerName);

        // Clear Amazon keywords.
        JoinPoint joinPoint = Factory.makeJP(amazonKeywordsSet, this, this, "");
        // MoPubAspect is told of the new empty value before the field is set, matching a field-set
        // join point.
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$5$fef3df89("", joinPoint);
        amazonMoPubKeywords = "";

        // Fresh keywords are requested right after clearing, so the next banner request does not
        // reuse old ones.
        requestAmazonKeywords();
    }

    @ANotify(vvalue = R.string.receiver_prebid)
    private void requestAmazonKeywords() {
        JoinPoint joinPoint = Factory.makeJP(requestAmazonKeywordsExecution, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
        String bannerName = bannerNameByView(moPubView);

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onBannerClicked(" + bannerName + ")");
        }

        AdvertisementNotificationManager.getInstance().bannerClick(bannerName);

        // Send advertisement click to server.
        String pricingModel = "cpc";
        // Example: AppRelatedCustomEventBanner or AdMarketPlaceCustomEventBanner keep "cpc"; any
        // other name, including "Unknown", gives "cpm".
        if (!("com.mopub.mobileads.AppRelatedCustomEventBanner".equals(bannerName))
                && !("com.mopub.mobileads.AdMarketPlaceCustomEventBanner".equals(bannerName)))
            pricingModel = "cpm";

        AdvertisementNotificationManager.getInstance().adClickInflux(
                moPubView.getContext(),
                moPubView.getAdUnitId(),
                pricingModel,
                "banner",
                "");
    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {
        String bannerName = bannerNameByView(moPubView);
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onBannerCollapsed(" + bannerName + ")");
        }
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {
        String bannerName = bannerNameByView(moPubView);
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onBannerExpanded(" + bannerName + ")");
        }
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        clearPreBidKeywords(moPubView);

        // A null error code is reported as "Unknown", so a plain MoPubView with no code is logged
        // as "Unknown (Unknown)".
        String moPubErrorCodeStr = "Unknown";
        if (moPubErrorCode != null) {
            moPubErrorCodeStr = moPubErrorCode.toString();
        }

        String bannerName = bannerNameByView(moPubView);

        if ("net.pubnative.lite.adapters.mopub.PNLiteMoPubBannerCustomEvent".equals(bannerName)) {
            // Flurry event for PubNative
            Flurry.getInstance().pnAdFailure();
        }
        bannerName = bannerName + " (" + moPubErrorCodeStr + ")";
        AllAnalyticsServices.getInstance().adFailed(bannerName);

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onBannerFailed: " + bannerName);
        }
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        clearPreBidKeywords(moPubView);

        String bannerName = bannerNameByView(moPubView);

        if ("net.pubnative.lite.adapters.mopub.PNLiteMoPubBannerCustomEvent".equals(bannerName)) {
            // Flurry event for PubNative
            Flurry.getInstance().pnAdSuccess();
        }
        AllAnalyticsServices.getInstance().adLoaded(bannerName);

        if (!TextUtils.isEmpty(bannerName)) {
            // getBytes uses the platform default charset, and Base64.DEFAULT wraps lines and ends
            // with a newline that stays in the text passed on.
            byte[] data = bannerName.getBytes();
            data = Base64.encode(data, Base64.DEFAULT);
            assignAdsBannerDebugInfo(new String(data));
        }

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onBannerLoaded(" + bannerName + ")");
        }

        // Counts this load toward the in-app dialog check in OnShowBannerListener.onShown.
        onLoadBannerListener.onShown();
    }

    @Override
    public void release() {
        // After this the session receiver no longer resets the counter, and onShown returns at
        // once because the bridge is null.
        sessionEventsReceiver.setListener(null);
        onLoadBannerListener.releaseBridge();
    }
}
