/*
 * Connects MoPub ads to the app through AspectJ advice, reading settings from annotations on the
 * intercepted methods, fields and their declaring type. The @MoPubConfiguration advice fills
 * adUnits. refreshMap turns adUnits into adUnitsMap, a table of ad unit ids per AdUnitType, which
 * the banner advice and the native adapter advice then use. One MoPubView at a time is the active
 * banner, and the @MoPubBanner advice dispatches init, load, show, hide and destroy actions to it.
 * Native list and recycler adapters are built by around advice and kept in maps keyed by an id
 * that later @AMoPubAdAdapter calls pass. Keywords set through annotated fields are joined in
 * insertion order, given an expiry time, saved to shared preferences as JSON and restored into
 * each newly assigned banner.
 */
package com.velvetro.aspects.services;

import static com.velvetro.app.VelvetroApplication.DEBUG;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubAdAdapter;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.AMoPubAdAdapter;
import com.velvetro.aspects.annotations.services.AMoPubAdapterId;
import com.velvetro.aspects.annotations.services.MoPubAdAdapterConfig;
import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubBanner;
import com.velvetro.aspects.annotations.services.MoPubBannerLocalExtras;
import com.velvetro.aspects.annotations.services.MoPubBannerUnitId;
import com.velvetro.aspects.annotations.services.MoPubBannerView;
import com.velvetro.aspects.annotations.services.MoPubConfiguration;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.annotations.services.MoPubKeywords;
import com.velvetro.aspects.annotations.services.MoPubRecyclerAdapterConfig;
import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.classes.AdapterAction;
import com.velvetro.aspects.classes.BannerAction;
import com.velvetro.aspects.interfaces.SdkConfigurationBuilderSetup;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

/**
 * Single aspect instance, created once in the static initializer and reached through aspectOf;
 * every field below is shared state of that one instance.
 */
public class MoPubAspect {
    /**
     * Not final: the static setter further down can replace it, and all log lines read it at call
     * time.
     */
    private static String TAG = "MoPubAspect";
    /**
     * Holds whatever was thrown while the singleton was being created, so aspectOf can attach it
     * as the cause of NoAspectBoundException.
     */
    private static Throwable initFailureCause;
    public static MoPubAspect ajc$perSingletonInstance;

    private MoPubAdUnit[] adUnits;
    /**
     * When true, each newly assigned banner is put in testing mode and the SDK is initialised with
     * DEBUG log level.
     */
    private boolean testing;
    /**
     * Applied to each banner view when it becomes the active one, not to views that are already
     * active.
     */
    private boolean autorefreshEnabled;

    /**
     * Set only from the return value of PersonalInfoManager.showConsentDialog; once true, later
     * showConsentDialog calls skip loading another dialog.
     */
    private boolean isConsentDialogShown = false;

    /**
     * At most one banner is managed; it is null before the first assignment and again after
     * destroyMoPubBanner.
     */
    private MoPubView activeMoPubBannerView;
    /**
     * Keys are 0 for adapters whose config says unique, otherwise the adapter's own hashCode. Both
     * maps are created lazily, so read them through getMoPubAdAdapters and
     * getMoPubRecyclerAdapters rather than the fields.
     */
    private Map<Integer, MoPubAdAdapter> moPubAdAdapters;
    private Map<Integer, MoPubRecyclerAdapter> moPubRecyclerAdapters;
    /**
     * Cleared by destroyMoPubBanner and reloadUnitIds and filled only by refreshMap, so after a
     * banner is destroyed it stays empty until something calls refreshMap again.
     */
    private final Map<AdUnitType, String> adUnitsMap = new HashMap();

    /**
     * Insertion order matters here: buildKeywordsString joins the values in this map's key order.
     */
    private LinkedHashMap<String, String> keywordsMap = new LinkedHashMap<>();
    /**
     * Absolute expiry times in milliseconds since the epoch, keyed like keywordsMap. Keys restored
     * from preferences get no entry here, so reads of them return an empty string until they are
     * set again.
     */
    private HashMap<String, Long> keywordsTimeoutMap = new HashMap<>();
    /**
     * Stores keywordsMap as one JSON object string, written by setKeywords and read back when a
     * banner view is assigned.
     */
    private static final String PREF_KEYWORDS = "aspect_mopub_keywords_name";

    static {
        // Creation failure is caught so that class loading still succeeds; hasAspect then returns
        // false and aspectOf throws with the stored cause.
        try {
            postClinit();
        } catch (Throwable cause) {
            initFailureCause = cause;
        }
    }

    /**
     * Every read and write of the saved keywords goes through this shared preference store.
     */
    public static SharedPreferences getPrefs() {
        return SystemManager.getInstance().getSharedPreferences();
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new MoPubAspect();
    }

    /**
     * Throws rather than returning null, so callers never receive an unbound aspect.
     */
    public static MoPubAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_services_MoPubAspect", initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Runs the intercepted join point with the given adapter, context and view binder and casts
     * its result to MoPubAdAdapter.
     */
    static MoPubAdAdapter ajc$around$com_velvetro_aspects_services_MoPubAspect$10$882e2080proceed(BaseAdapter adapter,
            Context context, ViewBinder viewBinder, AroundClosure closure) throws Throwable {
        return (MoPubAdAdapter) closure.run(new Object[]{adapter, context, viewBinder});
    }

    /**
     * Same as the helper above, for the RecyclerView adapter variant; the result is cast to
     * MoPubRecyclerAdapter.
     */
    static MoPubRecyclerAdapter ajc$around$com_velvetro_aspects_services_MoPubAspect$11$80f75cproceed(RecyclerView.Adapter adapter,
            Context context, ViewBinder viewBinder, AroundClosure closure) throws Throwable {
        return (MoPubRecyclerAdapter) closure.run(new Object[]{adapter, context, viewBinder});
    }

    /**
     * Runs the intercepted join point with no arguments and casts its result to Rect.
     */
    static Rect ajc$around$com_velvetro_aspects_services_MoPubAspect$2$193d9e0dproceed(AroundClosure closure) throws Throwable {
        return (Rect) closure.run(new Object[0]);
    }

    /**
     * Runs the intercepted join point with no arguments and casts its result to String.
     */
    static String ajc$around$com_velvetro_aspects_services_MoPubAspect$4$d37e3690proceed(AroundClosure closure) throws Throwable {
        return (String) closure.run(new Object[0]);
    }

    /**
     * Static accessors and setters for private fields, each taking the aspect instance where the
     * field is per instance.
     */
    public static String ajc$inlineAccessFieldGet$com_velvetro_aspects_services_MoPubAspect$com_velvetro_aspects_services_MoPubAspect$TAG() {
        return TAG;
    }

    public static MoPubView ajc$inlineAccessFieldGet$com_velvetro_aspects_services_MoPubAspect$com_velvetro_aspects_services_MoPubAspect$activeMoPubBannerView(MoPubAspect aspect) {
        return aspect.activeMoPubBannerView;
    }

    public static LinkedHashMap ajc$inlineAccessFieldGet$com_velvetro_aspects_services_MoPubAspect$com_velvetro_aspects_services_MoPubAspect$keywordsMap(MoPubAspect aspect) {
        return aspect.keywordsMap;
    }

    public static HashMap ajc$inlineAccessFieldGet$com_velvetro_aspects_services_MoPubAspect$com_velvetro_aspects_services_MoPubAspect$keywordsTimeoutMap(MoPubAspect aspect) {
        return aspect.keywordsTimeoutMap;
    }

    /**
     * Replaces the shared log tag for all later log lines.
     */
    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_services_MoPubAspect$com_velvetro_aspects_services_MoPubAspect$TAG(String tag) {
        TAG = tag;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_services_MoPubAspect$com_velvetro_aspects_services_MoPubAspect$activeMoPubBannerView(MoPubAspect aspect,
            MoPubView activeMoPubBannerView) {
        aspect.activeMoPubBannerView = activeMoPubBannerView;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_services_MoPubAspect$com_velvetro_aspects_services_MoPubAspect$keywordsMap(MoPubAspect aspect,
            LinkedHashMap keywordsMap) {
        aspect.keywordsMap = keywordsMap;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_services_MoPubAspect$com_velvetro_aspects_services_MoPubAspect$keywordsTimeoutMap(MoPubAspect aspect,
            HashMap keywordsTimeoutMap) {
        aspect.keywordsTimeoutMap = keywordsTimeoutMap;
    }

    // "pubnative" keywords are always placed first in the keyword order
    private void putKeywords(String key, String keywords) {
        // Example: with {a:"x", b:"y"}, putKeywords("pubnative", "p") gives {pubnative:"p", a:"x",
        // b:"y"}. A second "pubnative" put takes the else branch, and a LinkedHashMap keeps an
        // existing key in its position when the value is replaced, so it stays first.
        if("pubnative".equals(key) && !keywordsMap.containsKey(key)) {
            // The copy is needed because the map is cleared before the entries are put back behind
            // the new first key.
            LinkedHashMap<String, String> savedKeywordsMap = new LinkedHashMap<>(keywordsMap);
            keywordsMap.clear();
            keywordsMap.put(key, keywords);
            Set<String> keys = savedKeywordsMap.keySet();
            for(String currKey : keys) {
                String currKeywords = savedKeywordsMap.get(currKey);
                keywordsMap.put(currKey, currKeywords);
            }
        } else keywordsMap.put(key, keywords);
    }

    // Creates a MoPubAdAdapter wrapping the given adapter
    public MoPubAdAdapter ajc$around$com_velvetro_aspects_services_MoPubAspect$10$882e2080(BaseAdapter adapter, Context context, ViewBinder viewBinder, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        // The unique flag defaults to true when the intercepted method has no MoPubAdAdapterConfig
        // annotation, so such adapters are stored under id 0.
        Method method = ((MethodSignature) staticPart.getSignature()).getMethod();
        Annotation[] anns = method != null ? method.getAnnotations() : null;
        boolean unique = true;
        if (anns != null) {
            for (Annotation ann : anns) {
                if (ann instanceof MoPubAdAdapterConfig) {
                    unique = ((MoPubAdAdapterConfig) ann).unique();
                    break;
                }
            }
        }
        MoPubAdAdapter moPubAdAdapter = null;
        // Null is returned when the adapter or view binder is null, or when the context is not an
        // Activity, because MoPubAdAdapter needs an Activity.
        if (adapter != null && context instanceof Activity && viewBinder != null) {
            // Server positioning leaves the slots for ads in the list to settings fetched from
            // MoPub's server, not to fixed positions here.
            MoPubNativeAdPositioning.MoPubServerPositioning moPubPositioning = MoPubNativeAdPositioning.serverPositioning();
            MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
            moPubAdAdapter = new MoPubAdAdapter((Activity) context, adapter, moPubPositioning);
            moPubAdAdapter.registerAdRenderer(moPubStaticNativeAdRenderer);
            // With unique set, every new adapter is put under key 0 and replaces the previous map
            // entry, so later actions with id 0 reach only the newest adapter.
            int hash;
            if (unique) {
                hash = 0;
            } else {
                hash = moPubAdAdapter.hashCode();
            }
            getMoPubAdAdapters().put(hash, moPubAdAdapter);
            if (DEBUG) {
                Logger.d(TAG, "MoPubAdAdapter(" + hash + ") was created.");
            }
        }
        return moPubAdAdapter;
    }

    // Creates a MoPubRecyclerAdapter wrapping the given adapter
    public MoPubRecyclerAdapter ajc$around$com_velvetro_aspects_services_MoPubAspect$11$80f75c(RecyclerView.Adapter<?> adapter, Context context, ViewBinder viewBinder, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        // Mirrors the list adapter advice above: unique defaults to true, and the same null and
        // Activity checks apply before a MoPubRecyclerAdapter is built and stored.
        Method method = ((MethodSignature) staticPart.getSignature()).getMethod();
        Annotation[] anns = method != null ? method.getAnnotations() : null;
        boolean unique = true;
        if (anns != null) {
            for (Annotation ann : anns) {
                if (ann instanceof MoPubRecyclerAdapterConfig) {
                    unique = ((MoPubRecyclerAdapterConfig) ann).unique();
                    break;
                }
            }
        }
        MoPubRecyclerAdapter moPubRecyclerAdapter = null;
        if (adapter != null && context instanceof Activity && viewBinder != null) {
            MoPubNativeAdPositioning.MoPubServerPositioning moPubPositioning = MoPubNativeAdPositioning.serverPositioning();
            MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
            moPubRecyclerAdapter = new MoPubRecyclerAdapter((Activity) context, adapter, moPubPositioning);
            moPubRecyclerAdapter.registerAdRenderer(moPubStaticNativeAdRenderer);
            int hash;
            if (unique) {
                hash = 0;
            } else {
                hash = moPubRecyclerAdapter.hashCode();
            }
            // Recycler adapters have their own map, so the id 0 used here does not clash with id 0
            // in the list adapter map.
            getMoPubRecyclerAdapters().put(hash, moPubRecyclerAdapter);
            if (DEBUG) {
                Logger.d(TAG, "MoPubRecyclerAdapter(" + hash + ") was created.");
            }
        }
        return moPubRecyclerAdapter;
    }

    // Returns the hit rect of the active banner
    public Rect ajc$around$com_velvetro_aspects_services_MoPubAspect$2$193d9e0d(AroundClosure closure) {
        // The rect is in the coordinates of the banner's parent. With no active banner an empty
        // Rect is returned instead of null.
        if (activeMoPubBannerView != null) {
            Rect hitRect = new Rect();
            activeMoPubBannerView.getHitRect(hitRect);
            return hitRect;
        }
        return new Rect();
    }

    // Returns the cached keywords for the annotated key while they have not timed out
    public String ajc$around$com_velvetro_aspects_services_MoPubAspect$4$d37e3690(AroundClosure closure, JoinPoint thisJoinPoint) {
        // Returns "" when the field has no @MoPubKeywords annotation, when the key was never
        // stored, when it has no timeout entry, or when it has expired. Example: set at time 1,000
        // with timeout 500 gives expiry 1,500; a read at 1,499 returns the keywords, a read at
        // 1,500 returns "".
        MoPubKeywords keywordsAnnot = null;
        Annotation ann = AspectsUtils.findFieldAnnotation(thisJoinPoint, MoPubKeywords.class);
        if (ann instanceof MoPubKeywords) keywordsAnnot = (MoPubKeywords) ann;
        if(keywordsAnnot != null) {
            String key = keywordsAnnot.key();
            if(key != null){
                if(DEBUG) Logger.d(TAG, "Get keywords for key: " + key);
                if(keywordsMap.containsKey(key)) {
                    if (keywordsTimeoutMap.containsKey(key)) {
                        long currTimeout = keywordsTimeoutMap.get(key);
                        if (System.currentTimeMillis() < currTimeout) {
                            return keywordsMap.get(key);
                        }
                    }
                }
            }
        }
        return "";
    }

    // Applies the banner action of the @MoPubBanner annotated method
    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(JoinPoint.StaticPart staticPart) {
        {
            // Action stays null when the method has no MoPubBanner annotation; then nothing runs.
            // Only the first MoPubBanner annotation found is used.
            BannerAction action = null;
            Method method = ((MethodSignature) staticPart.getSignature()).getMethod();
            Annotation[] anns = method != null ? method.getAnnotations() : null;
            if (anns != null) {
                for(Annotation ann : anns) {
                    if (ann instanceof MoPubBanner) {
                        action = ((MoPubBanner) ann).vvalue();
                        break;
                    }
                }
            }
            if(action != null) {
                // Each case forwards to the public method of the same purpose; those methods check
                // for a missing banner themselves.
                switch (action) {
                    case INIT_SDK:
                        initMoPubSdk();
                        break;
                    case RELOAD_UNIT_IDS:
                        reloadUnitIds();
                        break;
                    case LOAD_BANNER:
                        loadMoPubBanner();
                        break;
                    case HIDE_BANNER:
                        hideMoPubBanner();
                        break;
                    case SHOW_BANNER:
                        showMoPubBanner();
                        break;
                    case DESTROY_BANNER:
                        destroyMoPubBanner();
                        break;
                }
            }
        }
    }

    // Applies the native adapter action of the @AMoPubAdAdapter annotated method
    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$12$83e70646(JoinPoint joinPoint) {
        // Does nothing until at least one list or recycler adapter has been created by the around
        // advice above.
        if(!getMoPubAdAdapters().isEmpty() ||
                !getMoPubRecyclerAdapters().isEmpty()) {
            AdapterAction action = null;
            String adUnitId = null;
            // Defaults to 0, which is the key used for adapters configured as unique, so calls
            // without an id parameter reach those adapters.
            int adapterId = 0;

            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();

            Annotation[] anns = method != null ? method.getAnnotations() : null;

            // Scans every parameter. When several carry @AMoPubAdapterId, the last Integer one
            // wins; a non-Integer argument is ignored and leaves the id unchanged.
            Annotation[][] parametersAnnotations = method.getParameterAnnotations();
            Object[] params = joinPoint.getArgs();

            AdUnitType type = AdUnitType.NONE;

            for (int i = 0 ; i < parametersAnnotations.length; i++) {
                Annotation[] parameterAnnotations = parametersAnnotations[i];
                for (Annotation ann : parameterAnnotations) {
                    if(ann instanceof AMoPubAdapterId) {
                        if(params[i] instanceof Integer) {
                            adapterId = (Integer) params[i];
                        }
                    }
                }
            }

            // Action and ad unit type come from the first AMoPubAdAdapter annotation. The ad unit
            // id is read from adUnitsMap, so it is null when refreshMap has not filled the map for
            // that type, for example after destroyMoPubBanner cleared it.
            if (anns != null) {
                for(Annotation ann : anns) {
                    if (ann instanceof AMoPubAdAdapter) {
                        AMoPubAdAdapter adAdapter = (AMoPubAdAdapter) ann;
                        action = adAdapter.action();
                        type = adAdapter.type();
                        if(adUnitsMap.containsKey(type)) {
                            adUnitId = adUnitsMap.get(type);
                        }
                        break;
                    }
                }

                // List adapters take precedence. Recycler adapters are looked up when no
                // MoPubAdAdapter matches the id.
                if(getMoPubAdAdapters().get(adapterId) != null) {
                    MoPubAdAdapter adapter = getMoPubAdAdapters().get(adapterId);
                    if(adapter != null) {
                        if(action != null){
                            switch (action) {
                                case LOAD_NATIVE_ADS:
                                    // With no ad unit id for the type, the load is skipped without
                                    // any error or log line.
                                    if(!TextUtils.isEmpty(adUnitId)) {
                                        adapter.loadAds(adUnitId);
                                        if (DEBUG)
                                            Logger.d(TAG, "MoPubAdAdapter(" + adapterId + ") try load ads.");
                                    }
                                    break;
                                case HIDE_NATIVE_ADS:
                                    // clearAds leaves the adapter registered, so a later
                                    // LOAD_NATIVE_ADS with the same id can fill it again.
                                    adapter.clearAds();
                                    if (DEBUG)
                                        Logger.d(TAG, "MoPubAdAdapter(" + adapterId + ") try clear ads.");
                                    break;
                                case DESTROY_NATIVE_ADAPTER:
                                    // Removing the entry after destroy means a later call with
                                    // this id no longer finds a list adapter and falls through to
                                    // the recycler map.
                                    adapter.destroy();
                                    getMoPubAdAdapters().remove(adapterId);
                                    if (DEBUG)
                                        Logger.d(TAG, "Try destroy MoPubAdAdapter(" + adapterId + ").");
                                    break;
                            }
                        }
                    }
                } else if(!getMoPubRecyclerAdapters().isEmpty()) {
                    // Reached only when no list adapter is stored under this id; a missing
                    // recycler adapter or a null action makes the call do nothing.
                    MoPubRecyclerAdapter adapter = getMoPubRecyclerAdapters().get(adapterId);
                    if(adapter != null && action != null) {
                        switch (action) {
                            case LOAD_NATIVE_ADS:
                                if (!TextUtils.isEmpty(adUnitId)) {
                                    adapter.loadAds(adUnitId);
                                    if (DEBUG)
                                        Logger.d(TAG, "MoPubRecyclerAdapter(" + adapterId + ") try load ads.");
                                }
                                break;
                            case HIDE_NATIVE_ADS:
                                adapter.clearAds();
                                if (DEBUG)
                                    Logger.d(TAG, "MoPubRecyclerAdapter(" + adapterId + ") try clear ads.");
                                break;
                            case DESTROY_NATIVE_ADAPTER:
                                adapter.destroy();
                                getMoPubRecyclerAdapters().remove(adapterId);
                                if (DEBUG)
                                    Logger.d(TAG, "Try destroy MoPubRecyclerAdapter(" + adapterId + ").");
                                break;
                        }
                    }
                }
            }
        }
    }

    // Sets up a newly assigned banner view and restores its cached keywords
    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$3$49363f25(MoPubView moPubView, JoinPoint joinPoint) {
        // A null view skips the whole setup and only the debug lines below run; the existing
        // active banner is kept.
        if (moPubView != null) {
            try {
                MoPubBannerView banAnnot = null;
                Annotation ann = AspectsUtils.findFieldAnnotation(joinPoint, MoPubBannerView.class);
                if (ann instanceof MoPubBannerView) banAnnot = (MoPubBannerView) ann;

                // adjust makes the banner take its height from its content by setting WRAP_CONTENT
                // on the existing layout params; a view with no layout params is left as it is.
                if(banAnnot != null && banAnnot.adjust()) {
                    ViewGroup.LayoutParams layoutParams = moPubView.getLayoutParams();
                    if(layoutParams != null) {
                        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
                        moPubView.setLayoutParams(layoutParams);
                    }
                }

                // refreshMap fills adUnitsMap and returns the id of the unit flagged default. When
                // none is flagged it returns "", and the id stored for MOPUB_REGULAR is used
                // instead, which may be null if that type is not configured.
                String mopubAdUnitId = refreshMap();
                if(TextUtils.isEmpty(mopubAdUnitId))
                    mopubAdUnitId = adUnitsMap.get(AdUnitType.MOPUB_REGULAR);

                // The new view is set up before the old banner is torn down below, so these
                // settings do not depend on the previous view.
                moPubView.setTesting(testing);
                moPubView.setAdUnitId(mopubAdUnitId);

                // Only one banner is active at a time. Destroying the old one also clears
                // adUnitsMap, so it is filled again by refreshMap.
                if(activeMoPubBannerView != null) {
                    // Destroying the previous banner also removes it from its parent, so the new
                    // view can replace it.
                    if (DEBUG)
                        Logger.e(TAG, "Can't set the new banner view, without destroy of previously one.");
                    hideMoPubBanner();
                    destroyMoPubBanner();
                    // Refilled here because destroyMoPubBanner has just emptied adUnitsMap, which
                    // the native adapter and unit id advice still need.
                    refreshMap();
                }

                activeMoPubBannerView = moPubView;

                if(activeMoPubBannerView != null) {
                    // Autorefresh is set from the configuration read by the @MoPubConfiguration
                    // advice; if that advice has not run, the field keeps its default of false.
                    activeMoPubBannerView.setAutorefreshEnabled(autorefreshEnabled);
                }

                // The default "{}" gives an object with no keys, so nothing is restored when no
                // keywords were saved. Restored keys are merged into what is already in
                // keywordsMap, with "pubnative" still moved to the front.
                String keywordsStr = getPrefs().getString(PREF_KEYWORDS, new JSONObject().toString());
                JSONObject keywordsJson = new JSONObject(keywordsStr);
                Iterator<String> keys = keywordsJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A saved value that is not a String makes this cast throw; the catch below
                    // then ends the setup, so the remaining keys and setKeywords are skipped while
                    // the view stays active.
                    String keywords = (String) keywordsJson.get(key);
                    putKeywords(key, keywords);
                    if(DEBUG) Logger.d(TAG, "Restored keywords (" + key + ":" + keywords+ ")");
                }

                String allKeywords = buildKeywordsString();
                if(DEBUG) Logger.d(TAG, "All restored keywords: " + allKeywords);
                // setKeywords also writes keywordsMap back to preferences, so the merged set
                // replaces what was saved.
                setKeywords(activeMoPubBannerView, allKeywords);

            } catch (Exception e) {
                // Any failure during setup, such as malformed JSON in preferences, is only logged;
                // fields already changed before the failure keep their new values.
                if(DEBUG) Logger.e(TAG, e.getMessage());
            }
        }
        if(DEBUG) Logger.d(TAG, "Testing: " + testing);
        if(DEBUG) Logger.d(TAG, "AutoRefreshEnabled: " + autorefreshEnabled);
    }

    // Stores keywords under the annotated key and applies all keywords to the banner
    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$5$fef3df89(String keywords, JoinPoint joinPoint) {
        // Example: timeout 60,000 set at time t gives an expiry of t + 60,000. Empty keywords are
        // still stored in keywordsMap but lose their timeout, so reads return "" and
        // buildKeywordsString skips them.
        MoPubKeywords moPubKeywords = null;
        Annotation ann = AspectsUtils.findFieldAnnotation(joinPoint, MoPubKeywords.class);
        if (ann instanceof MoPubKeywords) moPubKeywords = (MoPubKeywords) ann;
        if(moPubKeywords != null) {
            String key = moPubKeywords.key();
            long timeout = moPubKeywords.timeout();
            if(key != null){
                if(DEBUG) Logger.d(TAG, "Set keywords for key: " + key + ", keywords: " + keywords);
                putKeywords(key, keywords);
                if(!TextUtils.isEmpty(keywords)) {
                    if(DEBUG) Logger.d(TAG, "Create timeout for keywords with key: " + key);
                    keywordsTimeoutMap.put(key, System.currentTimeMillis() + timeout);
                } else if(keywordsTimeoutMap.containsKey(key)) {
                    if(DEBUG) Logger.d(TAG, "Remove timeout for keywords with key: " + key);
                    keywordsTimeoutMap.remove(key);
                }
            }
        }
        // Runs even when the field has no annotation; with no active banner setKeywords does
        // nothing, so nothing is saved to preferences in that case.
        String allKeywords = buildKeywordsString();
        if(DEBUG) Logger.d(TAG, "All keywords: " + allKeywords);
        setKeywords(activeMoPubBannerView, allKeywords);
    }

    /**
     * Joins the non-empty values in map order with commas and skips empty ones without leaving
     * extra commas. Example: {pubnative:"a:1", x:"", y:"b:2"} gives "a:1,b:2"; an empty map gives
     * "".
     */
    public String buildKeywordsString() {
        StringBuilder allKeywordsStr = new StringBuilder();
        boolean isFirstKeyword = true;

        Set<String> keys = keywordsMap.keySet();
        for(String currKey : keys) {
            String currKeywords = keywordsMap.get(currKey);
            if(!TextUtils.isEmpty(currKeywords)) {
                if(!isFirstKeyword) allKeywordsStr.append(",");
                isFirstKeyword = false;
                allKeywordsStr.append(currKeywords);
            }
        }
        return allKeywordsStr.toString();
    }

    // Reads the @MoPubConfiguration of the declaring type
    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$6$6273eeff(JoinPoint.StaticPart staticPart) {
        // Only code signatures carry a declaring type to inspect. The first MoPubConfiguration
        // annotation on that type sets testing, autorefresh and the ad units; without one the
        // earlier values stay.
        Signature signature = staticPart.getSignature();
        if (signature instanceof CodeSignature) {
            Class<?> entryPoint = signature.getDeclaringType();
            Annotation[] anns = entryPoint.getAnnotations();
            for(Annotation ann : anns) {
                if (ann instanceof MoPubConfiguration) {
                    MoPubConfiguration moPubConfigurationAnn = (MoPubConfiguration) ann;
                    testing = moPubConfigurationAnn.testing();
                    autorefreshEnabled = moPubConfigurationAnn.autorefreshEnabled();
                    adUnits = moPubConfigurationAnn.adUnits();
                    break;
                }
            }
        }
    }

    // Replaces configured ad units with runtime ones of the same type
    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$7$7ef61a8d(JoinPoint.StaticPart joinPoint) {
        // Each runtime unit replaces every configured unit of the same type; runtime units whose
        // type is not configured are dropped. Example: configured [REGULAR, X] and runtime [X2 of
        // type X] give [REGULAR, X2].
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] anns = method != null ? method.getAnnotations() : null;

        if (anns != null) {
            for(Annotation ann : anns) {
                if (ann instanceof MoPubConfigurationRuntime) {
                    MoPubConfigurationRuntime moPubSdkConfigurationAnn = (MoPubConfigurationRuntime) ann;
                    if(adUnits != null) {
                        for (MoPubAdUnit runtimeAdUnit : moPubSdkConfigurationAnn.adUnits()) {
                            for (int i = 0; i < adUnits.length; i++) {
                                if(adUnits[i].type().equals(runtimeAdUnit.type())) {
                                    adUnits[i] = runtimeAdUnit;
                                }
                            }
                        }
                    }
                    // Runs even when adUnits is null, in which case adUnitsMap ends up empty.
                    reloadUnitIds();
                    break;
                }
            }
        }
    }

    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$8$f1362e74(Object extra, JoinPoint joinPoint) {
        if(extra != null) {
            MoPubBannerLocalExtras localExtras = null;
            Annotation ann = AspectsUtils.findFieldAnnotation(joinPoint, MoPubBannerLocalExtras.class);
            if (ann instanceof MoPubBannerLocalExtras) localExtras = (MoPubBannerLocalExtras) ann;
            String key = (localExtras != null) ? localExtras.key() : null;
            if (key != null && activeMoPubBannerView != null) {
                Map<String, Object> extras = new HashMap<>();
                extras.put(key, extra);
                activeMoPubBannerView.setLocalExtras(extras);
                if (DEBUG) Logger.d(TAG, "Local extras " + extra + " was added to MoPubView.");
            }
        }
    }

    // Reloads the banner when the ad unit id for the annotated type differs from the current one
    public void ajc$before$com_velvetro_aspects_services_MoPubAspect$9$b3903ffb(JoinPoint.StaticPart staticPart) {
        // Switches the active banner to the ad unit id configured for the type named by
        // @MoPubBannerUnitId. Nothing happens without an active banner, without that annotation,
        // or when adUnitsMap has no entry for the type.
        if(activeMoPubBannerView != null) {
            AdUnitType type = null;
            Method method = ((MethodSignature) staticPart.getSignature()).getMethod();
            Annotation[] anns = method != null ? method.getAnnotations() : null;
            if (anns != null) {
                for(Annotation ann : anns) {
                    if (ann instanceof MoPubBannerUnitId) {
                        type = ((MoPubBannerUnitId) ann).type();
                        break;
                    }
                }
            }
            if(type != null) {
                if(adUnitsMap.containsKey(type)) {
                    String newAdUnitId = adUnitsMap.get(type);
                    String currAdUnitId = null;
                    if(activeMoPubBannerView != null) {
                        currAdUnitId = activeMoPubBannerView.getAdUnitId();
                    }
                    if(DEBUG) Logger.d(TAG, "Current AdUnitId: " + currAdUnitId + "; New AdUnitId: " + newAdUnitId);
                    // The check avoids a forced refresh when the banner already uses this id.
                    if(newAdUnitId != null && !newAdUnitId.equals(currAdUnitId)) {
                        reloadMoPubViewWithAdUnitId(newAdUnitId);
                    }
                }
            }
        }
    }

    /**
     * Order of steps: detach from the parent, destroy the view, drop the reference, then clear
     * adUnitsMap. Code that needs unit ids afterwards must call refreshMap or reloadUnitIds first.
     */
    public void destroyMoPubBanner() {
        if(DEBUG) Logger.d(TAG, "Try to destroy MoPub banner");
        if(activeMoPubBannerView != null) {
            ViewGroup parent = (ViewGroup) activeMoPubBannerView.getParent();
            if(parent != null) {
                parent.removeView(activeMoPubBannerView);
                if(DEBUG) Logger.d(TAG, "MoPub banner was removed from parent");
            } else {
                if(DEBUG) Logger.d(TAG, "MoPub banner does not have a parent");
            }
            activeMoPubBannerView.destroy();
            activeMoPubBannerView = null;
            adUnitsMap.clear();
            if(DEBUG) Logger.d(TAG, "MoPub banner was destroyed");
        } else {
            if(DEBUG) Logger.d(TAG, "MoPub banner is null");
        }
    }

    /**
     * Lazily creates the map on first use, so callers always get a non-null map.
     */
    public Map<Integer, MoPubAdAdapter> getMoPubAdAdapters() {
        if (moPubAdAdapters == null) moPubAdAdapters = new HashMap<>();
        return moPubAdAdapters;
    }

    public Map<Integer, MoPubRecyclerAdapter> getMoPubRecyclerAdapters() {
        if (moPubRecyclerAdapters == null) moPubRecyclerAdapters = new HashMap<>();
        return moPubRecyclerAdapters;
    }

    public void hideMoPubBanner() {
        if(DEBUG) Logger.d(TAG, "Try to hide MoPub banner");
        if(activeMoPubBannerView != null) {
            // GONE also frees the banner's layout space, unlike INVISIBLE; showMoPubBanner sets it
            // back to VISIBLE.
            activeMoPubBannerView.setVisibility(View.GONE);
            if(DEBUG) Logger.d(TAG, "MoPub banner was hidden");
        } else {
            if(DEBUG) Logger.d(TAG, "MoPub banner is null");
        }
    }

    /**
     * Returns early when there is no application instance, when the SDK is already initialised, or
     * when the first configured ad unit has an empty defAdUnitId. Only adUnits[0] is used here,
     * and always its defAdUnitId, never the tablet id.
     */
    public void initMoPubSdk() {
        VelvetroApplication app = VelvetroApplication.getInstanceAlt();
        if(app != null) {
            if (!MoPub.isSdkInitialized()) {
                MoPubAdUnit adUnit = (adUnits != null && adUnits.length > 0) ? adUnits[0] : null;
                String adUnitId = (adUnit != null) ? adUnit.defAdUnitId() : null;

                if (TextUtils.isEmpty(adUnitId)) {
                    if (DEBUG) Logger.w(TAG, "MoPub Initialization: No unit id yet");
                    return;
                } else {
                    if (DEBUG) Logger.d(TAG, "MoPub Initialization: Try with " + adUnitId);
                }

                final SdkConfiguration.Builder configBuilder =
                        new SdkConfiguration.Builder(adUnitId);
                // The application can adjust the builder first; the testing log level below is
                // applied after that, so it takes precedence over any log level the application
                // set.
                if(app instanceof SdkConfigurationBuilderSetup) {
                    ((SdkConfigurationBuilderSetup)app).setup(configBuilder);
                }

                if(testing) {
                    configBuilder.withLogLevel(MoPubLog.LogLevel.DEBUG);
                }

                MoPub.initializeSdk(app, configBuilder.build(), new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        // Announces completion with a broadcast whose action is the package name
                        // plus ".ACTION_MOPUB_INITIALIZED", then offers the consent dialog, which
                        // needs the initialised SDK.
                        String androidManifestPackage = VelvetroApplication.getInstanceAlt().getPackageName();
                        Intent initFinished = new Intent(androidManifestPackage + ".ACTION_MOPUB_INITIALIZED");
                        VelvetroApplication.getInstanceAlt().sendBroadcast(initFinished);
                        if (DEBUG) Logger.d(TAG, "MoPub Initialization: finished");
                        showConsentDialog();
                    }
                });
            }
        }
    }

    /**
     * Does nothing when no banner is active.
     */
    public void loadMoPubBanner() {
        if(activeMoPubBannerView != null) {
            activeMoPubBannerView.loadAd();
        }
    }

    /**
     * Puts one entry per configured unit without clearing first, so a type missing from adUnits
     * keeps its old id. Tablets get tabletAdUnitId and other devices defAdUnitId. Returns the id
     * of the last unit flagged default, or "" when none is flagged or adUnits is null.
     */
    public String refreshMap() {
        String adUnit = "";
        if (adUnits != null) {
            for (MoPubAdUnit statAdUnit : adUnits) {
                AdUnitType type = statAdUnit.type();

                String adUnitId;
                if (ResourcesManager.getInstance().isTablet()) {
                    adUnitId = statAdUnit.tabletAdUnitId();
                } else {
                    adUnitId = statAdUnit.defAdUnitId();
                }

                boolean isDefault = statAdUnit.isDefault();
                // Units sharing a type overwrite each other here, so the last one in the array
                // wins.
                adUnitsMap.put(type, adUnitId);
                if(DEBUG) Logger.d(TAG, "Added type: "+type+" id: "+adUnitId + " is default - " + isDefault);

                if (isDefault) {
                    adUnit = adUnitId;
                }
            }
        }
        return adUnit;
    }

    /**
     * Expects an active banner; the only caller in this class checks for one before calling.
     */
    public void reloadMoPubViewWithAdUnitId(String adUnitId) {
        activeMoPubBannerView.setAdUnitId(adUnitId);
        activeMoPubBannerView.forceRefresh();
        if(DEBUG) Logger.d(TAG, "Refresh MoPubView with adUnitId: " + adUnitId);
    }

    /**
     * Clearing first removes types that are no longer configured before the map is refilled.
     */
    public void reloadUnitIds() {
        adUnitsMap.clear();
        refreshMap();
    }

    /**
     * Saves the whole keywordsMap as JSON, not the joined string it receives, and commit writes it
     * synchronously before the keywords are applied. With a null view nothing is saved.
     */
    public void setKeywords(MoPubView moPubView, String keywords) {
        if(moPubView != null) {
            if (DEBUG) Logger.d(TAG, "MoPub setKeywords(\"" + keywords+"\")");
            JSONObject keywordsJSON = new JSONObject(keywordsMap);
            String keywordsJSONStr = keywordsJSON.toString();
            if (DEBUG) Logger.d(TAG, "Cached keywords - " + keywordsJSONStr);
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(PREF_KEYWORDS, keywordsJSONStr);
            editor.commit();
            moPubView.setKeywords(keywords);
        }
    }

    public void showConsentDialog() {
        PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
        // Skips all work when the SDK gives no PersonalInfoManager or when a dialog has already
        // been shown.
        if(personalInformationManager != null && !isConsentDialogShown) {
            Boolean gdprApplies = personalInformationManager.gdprApplies();
            ConsentStatus consentStatus = personalInformationManager.getPersonalInfoConsentStatus();
            if (DEBUG)
                Logger.d(TAG, "MoPub Consent dialog: gdprApplies - " + gdprApplies + " and consentStatus - " + consentStatus);
            // A null gdprApplies counts as not applying. The dialog is needed only when GDPR
            // applies and consent is still UNKNOWN.
            if ((gdprApplies != null && gdprApplies) && consentStatus == ConsentStatus.UNKNOWN) {
                if (DEBUG) Logger.d(TAG, "MoPub Consent dialog: prepare to show");
                // Loading starts on a new thread; the listener below gets the result.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        personalInformationManager.loadConsentDialog(new ConsentDialogListener() {
                            @Override
                            public void onConsentDialogLoaded() {
                                // The flag takes the value returned by showConsentDialog. After a
                                // failed load it stays false, so a later call tries again.
                                isConsentDialogShown = personalInformationManager.showConsentDialog();
                                if (DEBUG) Logger.d(TAG, "MoPub Consent dialog: is shown");
                            }

                            @Override
                            public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
                                if (DEBUG) Logger.d(TAG, "MoPub Consent dialog: failed - " + moPubErrorCode);
                            }
                        });
                    }
                }).start();

            } else {
                if (DEBUG) Logger.d(TAG, "MoPub Consent dialog: is not needed");
            }
        } else {
            if (DEBUG) Logger.d(TAG, "MoPub Consent dialog: can't show");
        }
    }

    /**
     * Makes the banner visible only when it is attached to a parent and none of its child WebViews
     * is reported destroyed by ViewHelper. A banner with no WebViews is shown; otherwise the
     * visibility is left unchanged.
     */
    public void showMoPubBanner() {
        if(activeMoPubBannerView == null) return;
        if(activeMoPubBannerView.getParent() != null){
            HashSet<View> webViews = ViewHelper.findChildViews(activeMoPubBannerView, WebView.class);
            boolean allWebViewsHaveProperContent = true;
            for (View webView : webViews) {
                if(ViewHelper.isWebViewDestroyed((WebView) webView)){
                    allWebViewsHaveProperContent = false;
                    break;
                }
            }
            if(allWebViewsHaveProperContent) {
                if(DEBUG) Logger.d(TAG, "Show MoPub banner");
                activeMoPubBannerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empty methods that carry the names of the pointcuts used by the advice above; their bodies
     * do nothing.
     */
    void ajc$pointcut$$annotatedWith$cf5() {}

    void ajc$pointcut$$applyRuntimeConfiguration$d62() {}

    void ajc$pointcut$$methodCalls$c5b() {}

    void ajc$pointcut$$moPubAdAdapterActionCall$102a() {}

    void ajc$pointcut$$moPubAdAdapterConfigCall$ec9() {}

    void ajc$pointcut$$moPubRecyclerAdapterConfigCall$f6c() {}

    void ajc$pointcut$$moPubUnitIdMethodCalls$e1b() {}
}
