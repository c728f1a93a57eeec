package com.elsanix.library;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.PluginInfo;
import com.elsanix.library.analytics.DynamicConfigurationImpl;
import com.elsanix.library.common.CraigslistMutableLruCache;
import com.elsanix.library.common.DataMapsFileObserver_;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.configs.PitStopsConfig;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.manager.kotlin.SettingsRestPluginHelper;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.elsanix.library.mvi.dagger.AppComponent;
import com.elsanix.library.mvi.dagger.DaggerAppComponent;
import com.elsanix.library.net.image.ImageFetcher;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.proxy.SearchRestPluginProxy;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.receivers.location.AutoLocation;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.CopyAssetAspect;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ACopyAsset;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.ATheme;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteBooleanValue;
import com.velvetro.aspects.annotations.configuration.ThemesConfiguration;
import com.velvetro.aspects.annotations.services.InAppConfiguration;
import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfiguration;
import com.velvetro.aspects.annotations.services.ZendeskConfiguration;
import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.leakcanary.LeakCanaryAspect;
import com.velvetro.aspects.services.AppAspect;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.aspects.services.InAppAspect;
import com.velvetro.aspects.services.MoPubAspect;
import com.velvetro.aspects.services.ZendeskAspect;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.FileManager;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ScreenSizeManager;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The application: it loads the page, receiver and pit-stop configurations, builds the dependency
 * graph, the image caches and the agents client (with the search and proxy plugins), copies the
 * stylesheets and keeps the user's saved-search agents in step with the agents server.
 * CraigslistApplication_ is the generated subclass that the manifest names.
 */
@ThemesConfiguration(themes = {
        @ATheme(name = "splash", resId = R.style.SplashTheme),
        @ATheme(name = "material_theme", resId = R.style.MaterialTheme),
        @ATheme(name = "material_light_theme_without_up", resId = R.style.MaterialLightThemeWithoutUp),
        @ATheme(name = "material_light_theme_without_actionbar", resId = R.style.MaterialLightThemeWithoutActionBar),
        @ATheme(name = "material_dark_theme_without_actionbar", resId = R.style.MaterialDarkThemeWithoutActionBar)
}, defaultTheme = "material_theme")
@InAppConfiguration(base64EncodedPublicKey = R.string.in_app_base64_public_key,
        mainActivity = "com.elsanix.library.activity.material.MaterialMainActivity_")
// Placeholders: the support account is not the project's (the Zendesk stand-in talks to no server).
@ZendeskConfiguration(appId = "none", oauthClientId = "none", zendeskUrl = "none")
// The banner and native ad units: the ids of AllMoPubNetwork's placeholders, which load nothing.
@MoPubConfiguration(adUnits = {
        @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR, defAdUnitId = "placeholder-all-regular",
                tabletAdUnitId = "placeholder-all-regular-tablet", isDefault = true),
        @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE, defAdUnitId = "placeholder-all-originale",
                tabletAdUnitId = "placeholder-all-originale-tablet"),
        @MoPubAdUnit(type = AdUnitType.MOPUB_NATIVE, defAdUnitId = "placeholder-all-native",
                tabletAdUnitId = "placeholder-all-native-tablet")
})
public abstract class CraigslistApplication extends VelvetroApplication {

    private static final String TAG = CraigslistApplication.class.getSimpleName();

    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024;

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;

    /**
     * The auto-location receiver lives as long as the process: receivers are otherwise held
     * weakly.
     */
    public static final AutoLocation AUTO_LOCATION_RECEIVER;

    private static ImageFetcher imageFetcher;

    private AppComponent appComponent;
    private CraigslistMutableLruCache mutableLruCache;
    // Watches the stylesheets folder for the process's life: one a process (each holds a system watch).
    private static DataMapsFileObserver_ dataMapsFileObserver;

    // Reads are served by FirebaseAspect from the remote configuration.
    @FirebaseRemoteBooleanValue(resourceId = "notifications_v2_enabled", defaultValue = true)
    private Boolean notificationsV2Enabled;

    // Read by the side panel, the ads rules and the content-source pit stop, which wait for FINISHED.
    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object contentSourceTaskStatus;

    static {
        ajc$preClinit();
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$9$6273eeff(ajc$tjp_0);
        InAppAspect.aspectOf().beforeInAppConfiguration(ajc$tjp_0);
        ZendeskAspect.aspectOf().ajc$before$com_velvetro_aspects_services_ZendeskAspect$5$6273eeff(ajc$tjp_0);
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$6$6273eeff(ajc$tjp_0);
        AUTO_LOCATION_RECEIVER = new AutoLocation();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("CraigslistApplication.java", CraigslistApplication.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.CraigslistApplication"), 1);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "notificationsV2Enabled", "com.elsanix.library.CraigslistApplication", "java.lang.Boolean"), 1);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "copySchemasDir", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 1);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "copySchemasDirAfterCheck", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 1);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "backgroundAspectInit", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 1);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateUserAttrLoc", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 1);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendSupportNSAgentsFlag", "com.elsanix.library.CraigslistApplication", "boolean", "flag", "", "void"), 1);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "syncSearchAgentsOnLocationResult", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 1);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "syncSearchAgentsWithContentSourceCheck", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 1);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "syncSearchAgents", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 1);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttr", "com.elsanix.library.CraigslistApplication", "java.lang.String:java.lang.String", "name:value", "", "void"), 1);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.CraigslistApplication", "", "", "", "void"), 1);
        ajc$tjp_12 = factory.makeSJP("field-set", factory.makeFieldSig("2", "contentSourceTaskStatus", "com.elsanix.library.CraigslistApplication", "java.lang.Object"), 1);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStatusChanged", "com.elsanix.library.CraigslistApplication", "com.elsanix.library.model.ContentSourceTaskStatus", "status", "", "void"), 1);
    }

    public static ImageFetcher getImageFetcher() {
        return imageFetcher;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public CraigslistMutableLruCache getMutableLruCache() {
        return mutableLruCache;
    }

    @Override
    public boolean isMultiDex() {
        return true;
    }

    /**
     * Woven as the generated subclass's onCreate is, and with the advice that skips that one: the
     * process check, Firebase before the body, Zendesk and LeakCanary after it. FlurryAspect's
     * after advice is not called: it starts the Flurry client, which has no key here.
     */
    @Override
    public void onCreate() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
        AppAspect.aspectOf().ajc$before$com_velvetro_aspects_services_AppAspect$1$6706f76c(joinPoint);
        try {
            FirebaseAspect.aspectOf().ajc$before$com_velvetro_aspects_services_FirebaseAspect$1$6706f76c(joinPoint);
            try {
                onCreateBody();
            } finally {
                ZendeskAspect.aspectOf().ajc$after$com_velvetro_aspects_services_ZendeskAspect$6$6706f76c(joinPoint);
            }
        } finally {
            LeakCanaryAspect.aspectOf().ajc$after$com_velvetro_aspects_leakcanary_LeakCanaryAspect$1$6706f76c(ajc$tjp_11);
        }
    }

    private void onCreateBody() {
        super.onCreate();
        // The managers hand out the application's files and resources to the classes that have no
        // context of their own.
        FileManager.getInstance(this);
        ResourcesManager.getInstance(this);
        SystemManager.getInstance().context(this);
        LocationHelper.context(this);
        BroadcastManager.getInstance(this);
        ToastManager.getInstance(this);
        PermissionManager.getInstance(this);
        ScreenSizeManager.getInstance(this);
        VoiceAccessibilityManager.getInstance(this);
        Prefs.setContext(this);
        backgroundAspectInit();

        // The page map and the long-living receivers are filled when these classes are initialised
        // (by name: they name every page and receiver class); the pit stops register themselves
        // when they are created.
        loadConfiguration("com.elsanix.library.configs.PagesConfig");
        loadConfiguration("com.elsanix.library.configs.ReceiversConfig");
        new PitStopsConfig();

        appComponent = DaggerAppComponent.builder().build();
        appComponent.inject(this);

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mutableLruCache = new CraigslistMutableLruCache(new File(getCacheDir(), "images"), memCacheSize, DISK_CACHE_SIZE);
        mutableLruCache.initDiskCache();
        imageFetcher = new ImageFetcher(this, metrics.widthPixels, metrics.heightPixels);

        LLAgentsClient.getInstance().configure()
                .app(this)
                .server(getString(R.string.agents_server))
                .secret(getString(R.string.agents_secret))
                .subdomain(BuildConfig.AGENTS_SUBDOMAIN)
                .bundleId(BuildConfig.APPLICATION_ID)
                .appVersionName(BuildConfig.VERSION_NAME)
                .appVersionCode(BuildConfig.VERSION_CODE)
                .dynamic(DynamicConfigurationImpl.INSTANCE)
                .debugMode(DEBUG)
                .testMode(DEBUG)
                .apply();
        LLAgentsClient.getInstance().registerPlugins(
                new PluginInfo(SearchRestPlugin.class, SearchRestPluginProxy.newInstance(new SearchRestPlugin(), new Class[]{SearchRestPluginInterface.class})),
                new PluginInfo(UberProxyRestPluginV2.class, new UberProxyRestPluginV2()));

        // The data maps receivers (the content providers, the stylesheet cache) hear of each
        // stylesheet that is copied, changed or removed.
        if (dataMapsFileObserver == null) {
            dataMapsFileObserver = DataMapsFileObserver_.getInstance_(this);
            dataMapsFileObserver.init(this);
            dataMapsFileObserver.startDataMapsWatching(this);
        }
        // The Amazon bids whose keywords go with the banner's requests (MaterialMainActivity asks for them).
        AmazonPreBidKt.getInstance(getString(R.string.amazon_app_key), this);
        AmazonPreBidKt.setMRAIDPolicy();
        copySchemasDirAfterCheck();
        ConnectivityManager_.getInstance_(this).requestPublicIpAddress();
        sendSupportNSAgentsFlag(notificationsV2Enabled());
        syncSearchAgentsWithContentSourceCheck();
        updateUserAttrLoc();
        // The content source is the stored one (HidewayZoneHelper): its task is done once the start is.
        onStatusChanged(ContentSourceTaskStatus.FINISHED);
    }

    /**
     * The content-source task's status: kept for its readers and told to its listener (the ads rules).
     */
    @ANotify(vvalue = R.string.receiver_content_task_listener)
    public void onStatusChanged(ContentSourceTaskStatus status) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(status,
                Factory.makeJP(ajc$tjp_12, this, this, status));
        contentSourceTaskStatus = status;
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, status);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    private void loadConfiguration(String className) {
        try {
            Class.forName(className, true, getClassLoader());
        } catch (ClassNotFoundException e) {
            Logger.e(TAG, null, e);
        }
    }

    /**
     * The remote switch for the second generation of saved-search alerts; the local setting
     * follows it.
     */
    public boolean notificationsV2Enabled() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        final Boolean enabled = FirebaseAspect.aspectOf().aroundBooleanRemoteValue(
                new CraigslistApplication$AjcClosure3(new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112));
        return enabled != null && enabled;
    }

    static final Boolean notificationsV2Enabled_aroundBody2(CraigslistApplication application, CraigslistApplication target, JoinPoint joinPoint) {
        return target.notificationsV2Enabled;
    }

    /**
     * The body is empty: CopyAssetAspect copies the stylesheets of the assets' schemas folder into
     * the files folder, where the parsers read them.
     */
    @ACopyAsset(asset = "schemas", recursive = true)
    private void copySchemasDir() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            // The aspect keeps no state; it has no aspectOf() of its own.
            new CopyAssetAspect().methodCallsInternal(
                    new CraigslistApplication$AjcClosure7(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648), ajc$tjp_2);
        } catch (Throwable throwable) {
            Logger.e(TAG, null, throwable);
            // A partly copied folder is removed, so that the next start copies it again.
            deleteRecursively(new File(getFilesDir(), "schemas"));
        }
    }

    private static void deleteRecursively(File file) {
        final File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    static final void copySchemasDir_aroundBody6(CraigslistApplication application, JoinPoint joinPoint) {
    }

    /**
     * Copies the shipped data maps and stylesheets when the files folder does not hold them yet,
     * before anything reads them: the parsers read the stylesheets there only, and the S3 aspect
     * brings other versions of them later.
     */
    public void copySchemasDirAfterCheck() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        copySchemasDirAfterCheck_aroundBody8(this, joinPoint);
    }

    static final void copySchemasDirAfterCheck_aroundBody8(CraigslistApplication application, JoinPoint joinPoint) {
        final String[] copied = new File(application.getFilesDir(), "schemas").list();
        if (copied == null || copied.length == 0) {
            application.copySchemasDir();
        }
    }

    /**
     * Starts the background executor early, so that the first background call of a screen does
     * not pay for it.
     */
    @ABackground
    public static void backgroundAspectInit() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, null, null);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new CraigslistApplication$AjcClosure15(new Object[]{joinPoint}), joinPoint);
    }

    static final void backgroundAspectInit_aroundBody14(JoinPoint joinPoint) {
        if (DEBUG) Logger.d(TAG, "Background executor is ready");
    }

    /**
     * Sends the number of the user's favourite locations as a user attribute.
     */
    @ABackground
    public void updateUserAttrLoc() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new CraigslistApplication$AjcClosure17(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void updateUserAttrLoc_aroundBody16(CraigslistApplication application, JoinPoint joinPoint) {
        application.updateUserAttr("locations_count", String.valueOf(ContentProvidersHelper.flocations().count()));
    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String name, String value) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, name, value);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Keeps the local alerts setting in step with the remote switch and tells the agents server
     * whether this app supports the new saved-search alerts.
     */
    @ABackground(network = true)
    public void sendSupportNSAgentsFlag(boolean flag) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, Conversions.booleanObject(flag));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new CraigslistApplication$AjcClosure19(new Object[]{this, Conversions.booleanObject(flag), joinPoint}), joinPoint);
    }

    static final void sendSupportNSAgentsFlag_aroundBody18(CraigslistApplication application, boolean flag, JoinPoint joinPoint) {
        Prefs.i().p().notificationsV2().put(flag);
        SettingsRestPluginHelper.INSTANCE.sendSupportNSAgentsFlag(application, flag);
    }

    /**
     * Called when auto-location has found the user's area: the agents follow the areas.
     */
    @ABackground(network = true)
    public void syncSearchAgentsOnLocationResult() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new CraigslistApplication$AjcClosure21(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void syncSearchAgentsOnLocationResult_aroundBody20(CraigslistApplication application, JoinPoint joinPoint) {
        application.updateUserAttrLoc();
        application.syncSearchAgentsWithContentSourceCheck();
    }

    /**
     * Saved-search agents exist for the site's own content only.
     */
    @ABackground(network = true)
    public void syncSearchAgentsWithContentSourceCheck() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new CraigslistApplication$AjcClosure23(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void syncSearchAgentsWithContentSourceCheck_aroundBody22(CraigslistApplication application, JoinPoint joinPoint) {
        if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
            application.syncSearchAgents();
        }
    }

    /**
     * Reads the user's agents from the agents server into the local agents table.
     */
    @ABackground(network = true)
    public void syncSearchAgents() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new CraigslistApplication$AjcClosure25(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void syncSearchAgents_aroundBody24(CraigslistApplication application, JoinPoint joinPoint) {
        final SearchRestPluginInterface plugin = LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class);
        if (plugin != null) {
            plugin.list();
        }
    }

    @Override
    public void onActivityCreatedReceived(Activity activity, Bundle savedInstanceState) {
    }

    // The front activity, the activities' states and the session count are kept by
    // FieldAccessorAspect from these four hooks.
    @Override
    public void onActivityStartedReceived(Activity activity) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$7$5ee8912e(activity);
    }

    @Override
    public void onActivityResumedReceived(Activity activity) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$5$dc256598(activity);
    }

    @Override
    public void onActivityPausedReceived(Activity activity) {
    }

    @Override
    public void onActivityStoppedReceived(Activity activity) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$6$80644762(activity);
    }

    @Override
    public void onActivitySaveInstanceStateReceived(Activity activity, Bundle outState) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$4$c383a285(activity, outState);
    }

    @Override
    public void onActivityDestroyedReceived(Activity activity) {
    }
}
