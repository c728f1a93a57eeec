/*
 * Reports ad events in two ways: four Influx methods send click and impression analytics, and four
 * banner methods send local broadcasts. The Influx methods do not report directly. Each builds an
 * AspectJ join point from static metadata prepared at class load, packs its arguments into a state
 * array, and passes a matching closure to BackgroundAspectV2's around advice. The real work runs
 * in the static aroundBody method only when that advice proceeds. The shared instance lives in a
 * holder class that is loaded lazily.
 */
package com.elsanix.library.manager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.Prefs;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public final class AdvertisementNotificationManager {

    /**
     * Static parts for the advised methods: 0 is click, 1 is impression, 2 is impression OK and 3
     * is impression KO. All are filled by ajc$preClinit and read whenever a call builds its join
     * point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    private static final String TAG = AdvertisementNotificationManager.class.getSimpleName();

    static {
        // Must run at class initialization, before any advised method is called, because the
        // static parts stay null until then and every join point is built from them.
        ajc$preClinit();
    }

    /**
     * The instance is created when this holder is first referenced, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static final AdvertisementNotificationManager HOLDER_INSTANCE = new AdvertisementNotificationManager();
    }

    public static AdvertisementNotificationManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    // Join point metadata for the methods routed through BackgroundAspectV2
    private static void ajc$preClinit() {
        Factory factory = new Factory("AdvertisementNotificationManager.java", AdvertisementNotificationManager.class);
        // Each signature gives the modifier flag, method name, declaring type, colon-separated
        // parameter types and names, and return type. These must match the advised method's real
        // parameters in count and order, or the join point describes a different method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adClickInflux", "com.elsanix.library.manager.AdvertisementNotificationManager",
                "android.content.Context:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "context:adUnitId:adType:adFormat:cta", "", "void"), 60);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adImpressionInflux", "com.elsanix.library.manager.AdvertisementNotificationManager",
                "android.content.Context:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "context:adUnitId:adType:adFormat:adTimestamp:cta", "", "void"), 76);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adImpressionOkInflux",
                "com.elsanix.library.manager.AdvertisementNotificationManager",
                "android.content.Context:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "context:adUnitId:adType:adFormat:adTimestamp:cta", "", "void"), 94);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adImpressionKoInflux",
                "com.elsanix.library.manager.AdvertisementNotificationManager",
                "android.content.Context:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "context:adUnitId:adType:adFormat:adTimestamp:cta", "", "void"), 112);
    }

    /**
     * Does the click work once the advice proceeds through AdClickClosure. It reads the app-state
     * flag when it runs, not when adClickInflux was called.
     */
    static final void adClickInflux_aroundBody0(AdvertisementNotificationManager manager, Context context,
                                                String adUnitId, String adType, String adFormat, String cta,
                                                JoinPoint point) {
        // A true flag maps to "background" and false to "foreground". For example, a click
        // processed while the flag is true is sent with appState "background".
        String appState = Prefs.i().p().appInBackground().get() ? "background" : "foreground";
        // Influx takes a fixed network literal second and the app state between type and format,
        // so its argument order differs from this method's own.
        Influx.INSTANCE.adClick(adUnitId, "MoPub", adType, appState, adFormat, cta);
    }

    static final void adImpressionInflux_aroundBody2(AdvertisementNotificationManager manager, Context context,
                                                     String adUnitId, String adType, String adFormat,
                                                     String adTimestamp, String cta, JoinPoint point) {
        String appState = Prefs.i().p().appInBackground().get() ? "background" : "foreground";
        // Same pattern as the click body, with adTimestamp added between format and cta; this body
        // is reached through AdImpressionClosure.
        Influx.INSTANCE.adImpression(adUnitId, "MoPub", adType, appState, adFormat, adTimestamp, cta);
    }

    static final void adImpressionOkInflux_aroundBody4(AdvertisementNotificationManager manager, Context context,
                                                       String adUnitId, String adType, String adFormat,
                                                       String adTimestamp, String cta, JoinPoint point) {
        String appState = Prefs.i().p().appInBackground().get() ? "background" : "foreground";
        // Reached through AdImpressionOkClosure, it sends the same fields as the impression body
        // to Influx.adImpressionOk.
        Influx.INSTANCE.adImpressionOk(adUnitId, "MoPub", adType, appState, adFormat, adTimestamp, cta);
    }

    static final void adImpressionKoInflux_aroundBody6(AdvertisementNotificationManager manager, Context context,
                                                       String adUnitId, String adType, String adFormat,
                                                       String adTimestamp, String cta, JoinPoint point) {
        String appState = Prefs.i().p().appInBackground().get() ? "background" : "foreground";
        // Reached through AdImpressionKoClosure, it sends the same fields as the impression body
        // to Influx.adImpressionKo.
        Influx.INSTANCE.adImpressionKo(adUnitId, "MoPub", adType, appState, adFormat, adTimestamp, cta);
    }

    /**
     * The body hands control to BackgroundAspectV2 instead of calling Influx, so the report
     * happens only if and when the around advice proceeds.
     */
    @ABackground(network = true)
    public void adClickInflux(@NonNull Context context, @NonNull String adUnitId,
                              @NonNull String adType, @NonNull String adFormat, @NonNull String cta) {
        // The join point uses this as both this and target, followed by the five arguments in the
        // order declared in ajc$tjp_0.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{context, adUnitId, adType, adFormat, cta});
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        // The order must match AdClickClosure.run: manager, context, unit id, type, format, cta,
        // then the join point at index 6.
        Object[] state = {this, context, adUnitId, adType, adFormat, cta, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AdClickClosure(state), point);
    }

    /**
     * Routed the same way as adClickInflux, but with six arguments. The state array has eight
     * entries, with the join point at index 7, as AdImpressionClosure expects.
     */
    @ABackground(network = true)
    public void adImpressionInflux(@NonNull Context context, @NonNull String adUnitId,
                                   @NonNull String adType, @NonNull String adFormat,
                                   @NonNull String adTimestamp, @NonNull String cta) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this,
                new Object[]{context, adUnitId, adType, adFormat, adTimestamp, cta});
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, context, adUnitId, adType, adFormat, adTimestamp, cta, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AdImpressionClosure(state),
                point);
    }

    /**
     * Pairs ajc$tjp_3, the KO metadata, with AdImpressionKoClosure, so the call reaches
     * adImpressionKoInflux_aroundBody6.
     */
    @ABackground(network = true)
    public void adImpressionKoInflux(@NonNull Context context, @NonNull String adUnitId,
                                     @NonNull String adType, @NonNull String adFormat,
                                     @NonNull String adTimestamp, @NonNull String cta) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this,
                new Object[]{context, adUnitId, adType, adFormat, adTimestamp, cta});
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, context, adUnitId, adType, adFormat, adTimestamp, cta, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AdImpressionKoClosure(state),
                point);
    }

    /**
     * Pairs ajc$tjp_2 with AdImpressionOkClosure. Swapping the static part with the KO method
     * would attach the wrong signature to this join point.
     */
    @ABackground(network = true)
    public void adImpressionOkInflux(@NonNull Context context, @NonNull String adUnitId,
                                     @NonNull String adType, @NonNull String adFormat,
                                     @NonNull String adTimestamp, @NonNull String cta) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this,
                new Object[]{context, adUnitId, adType, adFormat, adTimestamp, cta});
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, context, adUnitId, adType, adFormat, adTimestamp, cta, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AdImpressionOkClosure(state),
                point);
    }

    /**
     * Logs the caller's name and broadcasts it locally under the key "clazz". The four banner
     * methods differ only in log text and action string, and none of them passes through an
     * aspect.
     */
    public void bannerClick(String clazz) {
        Logger.d(TAG, "bannerClick: " + clazz);

        Bundle args = new Bundle();
        // A null clazz is still stored in the bundle and broadcast.
        args.putString("clazz", clazz);
        BroadcastManager.getInstance()
                .localBroadcast("com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_CLICK", args);
    }

    /**
     * Impression counterpart of bannerClick, with its own action string.
     */
    public void bannerImpression(String clazz) {
        Logger.d(TAG, "bannerImpression: " + clazz);

        Bundle args = new Bundle();
        args.putString("clazz", clazz);
        BroadcastManager.getInstance()
                .localBroadcast("com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_IMPRESSION", args);
    }

    /**
     * Failure counterpart of bannerImpression, with its own action string.
     */
    public void bannerImpressionFail(String clazz) {
        Logger.d(TAG, "bannerImpressionFail: " + clazz);

        Bundle args = new Bundle();
        args.putString("clazz", clazz);
        BroadcastManager.getInstance()
                .localBroadcast("com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_IMPRESSION_FAIL",
                        args);
    }

    /**
     * Success counterpart of bannerImpression, with its own action string.
     */
    public void bannerImpressionSuccess(String clazz) {
        Logger.d(TAG, "bannerImpressionSuccess: " + clazz);

        Bundle args = new Bundle();
        args.putString("clazz", clazz);
        BroadcastManager.getInstance()
                .localBroadcast("com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_IMPRESSION_SUCCESS",
                        args);
    }
}
