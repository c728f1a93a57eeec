/*
 * Hosts the app's pages in one activity frame and handles the events other components send it.
 * Most advised methods only build a JoinPoint from a static part made in ajc$preClinit and give a
 * closure to an aspect. The aspect runs the static *_aroundBodyN body on the main thread, in the
 * background, after a pit stop, or as a fragment transition whose Bundle becomes the page's
 * arguments. @ANotify methods have no body and act only through NotificationsAspect. onInitViews
 * registers the receivers and the banner, then usePayload picks the first page, and onDestroy
 * undoes the registrations. Shared fields change only through setters that call their aspect
 * first.
 */
package com.elsanix.library.activity.material;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.BuildConfig;
import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.PreBidUpdateAmazonRunnable;
import com.elsanix.library.PreBidUpdateAmazonRunnableActions;
import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.SidePanelDelegate;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.fragment.AccountsPageType;
import com.elsanix.library.fragment.BaseFragment;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.BannerAdListenerBridge;
import com.elsanix.library.common.VersionType;
import com.elsanix.library.manager.BannerController;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.manager.MoPubRulesChecker;
import com.elsanix.library.manager.extra.InAppStatus;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.model.Flag;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.OpenPayload;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.banner.MoPubBannerAdListener;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.model.CreateUpdateSearchAgentResponse;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.receivers.PreBidReceiver;
import com.elsanix.library.receivers.ProgressBarActivator;
import com.elsanix.library.receivers.UpReceiver;
import com.elsanix.library.receivers.system.ConnectionChangeReceiver;
import com.elsanix.library.view.ads.controller.MoPubBannerProxy;
import com.elsanix.library.view.extra.SearchBarMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.mopub.view.MoPubViewEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.RateAppAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteBooleanValue;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteLongValue;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteStringValue;
import com.velvetro.aspects.annotations.configuration.RateAppConfiguration;
import com.velvetro.aspects.annotations.services.MoPubBannerView;
import com.velvetro.aspects.annotations.services.MoPubKeywords;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.aspects.classes.FragmentsStatesStorage;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.aspects.services.MoPubAspect;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.managers.ToastManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The main screen: one activity hosts every page (categories, ads, an ad, saved searches,
 * favourites, locations, posting, the account, settings), switched in the activity frame by
 * FragmentsNavigatorAspect through the show...Page methods. It opens the page the launch asked for
 * (usePayload), answers the in-app events sent to receiver_activity_main and the app's broadcasts
 * (MaterialMainActivity$3), and carries the drawer, the tabs, the progress bar and the banner.
 * MaterialMainActivity_ is its generated subclass.
 */
public abstract class MaterialMainActivity extends BaseActivity implements BannerAdListenerBridge,
        PreBidReceiver.OnResultListener, PreBidUpdateAmazonRunnableActions {

    /**
     * Log tag for the ad-blocker check, also handed to PreBidUpdateAmazonRunnable; it is taken
     * from MaterialMainActivity.class statically, so a subclass still logs under this name.
     */
    static final String TAG = MaterialMainActivity.class.getSimpleName();

    /**
     * Kind of banner impression event; logImpression turns each of the three values into one of
     * AllAnalyticsServices' impression calls through the switch map in MaterialMainActivity$9.
     */
    enum ImpressionType {
        SENT,
        SUCCESS,
        FAIL
    }

    /**
     * Category href that checkCategoryBeforeOpen treats as a categories page even without
     * subcategories, and the categories page usePayload shows under an ad from a launch payload.
     */
    String bestOfHref;
    /**
     * Launch payload, used once: usePayload reads it and sets it to null before choosing a page,
     * so a later run with no new payload falls to the plain categories page with a null href.
     */
    OpenPayload openPayload;
    /**
     * usePayload reads it after each payload, empty or not, and while it is non-empty also selects
     * the contact-us drawer page silently.
     */
    String zendeskRequestId;

    /**
     * adsBannerDebugInfo, tabLayout, compatibleToolbar and activityFrame are null-checked before
     * each use here, so a layout may lack them; moPubView and moPubViewHolder are used without a
     * check and must be bound before onInitViews runs.
     */
    TextView adsBannerDebugInfo;
    TabLayout tabLayout;
    ProgressBar progress;
    @MoPubBannerView
    protected MoPubViewEx moPubView;
    View moPubViewHolder;
    FrameLayout activityFrame;
    View compatibleToolbar;

    /**
     * Injected in onCreate right after super.onCreate, before any page or payload can reach
     * oneTimeSignedIn, the only place here that uses it.
     */
    @Inject
    AccountsInteractor accountsInteractor;

    /**
     * Registered in onInitViews for the prefixed app actions and unregistered in onDestroy; the
     * null check there covers a destroy that comes before onInitViews, and the reset to null marks
     * it as unregistered.
     */
    private MaterialMainActivity$3 broadcastReceiver;
    /**
     * Registered with registerReceiver for the connectivity action in onInitViews; onDestroy
     * unregisters it under the same null check as broadcastReceiver.
     */
    private ConnectionChangeReceiver connectionChangeReceiver;
    /**
     * Gets its listener, a MaterialMainActivity$6, in onInitViews; nothing else here touches it.
     */
    private ProgressBarActivator progressBarActivator;
    /**
     * Created with the activity; its listener, which treats the up arrow as back, is set in
     * onInitViews and cleared in onDestroy so the receiver keeps no reference to a destroyed
     * activity.
     */
    private final UpReceiver upReceiver = new UpReceiver();
    /**
     * Search waiting for the save-search dialog: saveSearch_aroundBody88 sets it when the dialog
     * opens, and saveSearch(Object, String, String, String) takes it and sets it back to null
     * before saving, so each pending search is saved at most once.
     */
    private Search searchToSave;
    /**
     * Shared reader of the filters state; saveSearch(Object, String, String, String) clones what
     * it returns into a search saved from the page's own button.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();
    /**
     * Set true by originaleAdMarketplaceUnit and false by regularAdMarketplaceUnit, each on its
     * main-thread path.
     */
    private boolean adMarketplaceUnitOriginal;
    /**
     * Drawer page last chosen; starts as categories, is published by onCreate only on a fresh
     * start, and changes in drawerItemSelected before its page is shown.
     */
    private PageType lastPageType = PageType.categories;

    // The banner's commands reach MoPubAspect through this proxy, which BannerController holds weakly.
    private final MoPubBannerProxy bannerProxy = new MoPubBannerProxy();
    /**
     * Chooses between showBanner and hideBanner when refreshBanner asks; onDestroy cancels it
     * first so neither runnable runs on the destroyed views.
     */
    private final MoPubRulesChecker moPubRulesChecker = new MoPubRulesChecker();
    /**
     * Shows in this order: holder visible, then BannerController init, load and show; hideBanner
     * undoes it the other way round, hiding the controller before the holder goes. Both need
     * moPubViewHolder bound and BannerController given bannerProxy, which onInitViews does before
     * refreshBanner.
     */
    private final Runnable showBanner = () -> {
        moPubViewHolder.setVisibility(View.VISIBLE);
        BannerController.init();
        BannerController.load();
        BannerController.show();
    };
    private final Runnable hideBanner = () -> {
        BannerController.hide();
        moPubViewHolder.setVisibility(View.GONE);
    };
    // After each banner load or failure the banner listener asks (receiver_prebid) for an Amazon bid, whose MoPub
    // keywords go with the next banner request; one bid is asked for at a time.
    private final PreBidReceiver preBidReceiver = new PreBidReceiver();
    /**
     * One request at a time: requestAmazonKeywords starts a request only while this is false and
     * sets it, and only stopRequestingAmazonKeywords clears it. Example: a call after a load, a
     * call after a failure, a stop, then a call after the next load start two requests, not three.
     */
    private boolean requestingAmazonKeywords;
    /**
     * Kept for MoPubAspect under the key "amazon"; written only through assignAmazonMoPubKeywords,
     * so the aspect sees each new value.
     */
    @MoPubKeywords(key = "amazon")
    private String amazonMoPubKeywords;

    // Written through FieldAccessorAspect: the pages read whether the favourite locations changed.
    @AFieldAccessor(vvalue = R.string.field_is_favorite_locations_changed)
    private Object favoriteLocationsChanged;
    // Written through FieldAccessorAspect: the ads page reads the last drawer page (whether it was opened from saved
    // searches) and keeps it in its state.
    @AFieldAccessor(persistent = true, vvalue = R.string.field_current_page_name, weakReference = false)
    private Object currentPageName;
    // Written through FieldAccessorAspect: the suggestions provider reads the page shown last, to choose its rows.
    @AFieldAccessor(vvalue = R.string.field_page_id, weakReference = false)
    private Object pageId;

    // Reads are served by FirebaseAspect from the remote configuration.
    @FirebaseRemoteStringValue(resourceId = "native_ads_cta", defaultValue = "DEFAULT")
    private String nativeAdsCTA;
    /**
     * Drawable name for the saved-searches drawer icon; savedSearchesIconDrawable turns it into a
     * resource id and falls back to R.drawable.ic_nav_saved_searches when no drawable has that
     * name.
     */
    @FirebaseRemoteStringValue(resourceId = "saved_searches_icon", defaultValue = "ic_nav_saved_searches")
    private String savedSearchesIcon;
    @FirebaseRemoteStringValue(resourceId = "saved_searches_with_notify_icon", defaultValue = "ic_nav_saved_searches_notify")
    private String savedSearchesWithNotifyIcon;
    /**
     * Snackbar duration in milliseconds: the default 5000L becomes 5000 through intValue() in
     * showSSSnackBarWithCheck, and a null read falls back to Snackbar.LENGTH_LONG.
     */
    @FirebaseRemoteLongValue(resourceId = "ss_results_snackbar_duration", defaultValue = 5000L)
    private Long ssResultsSnackbarDuration;
    /**
     * Only Boolean.TRUE lets the saved-searches snackbar show; a null or false read counts as off.
     */
    @FirebaseRemoteBooleanValue(resourceId = "show_ss_results_snackbar", defaultValue = true)
    private Boolean showSSResultsSnackBar;

    /**
     * Static parts for the field accesses the aspects handle: field_0 to field_4 are the
     * remote-value reads, field_5 to field_8 the writes to shared fields.
     */
    private static JoinPoint.StaticPart ajc$tjp_field_0;
    private static JoinPoint.StaticPart ajc$tjp_field_1;
    private static JoinPoint.StaticPart ajc$tjp_field_2;
    private static JoinPoint.StaticPart ajc$tjp_field_3;
    private static JoinPoint.StaticPart ajc$tjp_field_4;
    private static JoinPoint.StaticPart ajc$tjp_field_5;
    private static JoinPoint.StaticPart ajc$tjp_field_6;
    private static JoinPoint.StaticPart ajc$tjp_field_7;
    private static JoinPoint.StaticPart ajc$tjp_field_8;
    private static JoinPoint.StaticPart ajc$tjp_notify_0;
    private static JoinPoint.StaticPart ajc$tjp_notify_1;
    private static JoinPoint.StaticPart ajc$tjp_notify_2;
    private static JoinPoint.StaticPart ajc$tjp_notify_3;
    private static JoinPoint.StaticPart ajc$tjp_notify_4;
    private static JoinPoint.StaticPart ajc$tjp_notify_5;
    private static JoinPoint.StaticPart ajc$tjp_notify_6;
    /**
     * One static part per advised method, in the order ajc$preClinit builds them; each call of the
     * method pairs its part with the current target and arguments through Factory.makeJP.
     */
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
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;

    static {
        // Runs ajc$preClinit once when the class loads, so every static part exists before the
        // first instance calls an advised method or setter.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each makeSJP pairs a join-point kind (field-get, field-set or method-execution) with a
        // signature and a number; a method signature lists its parameter types and names joined by
        // ':' and its return type, e.g. showCategoriesPage has "java.lang.String:boolean",
        // "href:silent" and android.os.Bundle. These strings must change with the method or field
        // they describe, since the join point reports what they say.
        final Factory factory = new Factory("MaterialMainActivity.java", MaterialMainActivity.class);
        ajc$tjp_field_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "nativeAdsCTA", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String"), 1);
        ajc$tjp_field_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "savedSearchesIcon", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String"), 2);
        ajc$tjp_field_2 = factory.makeSJP("field-get", factory.makeFieldSig("2", "savedSearchesWithNotifyIcon", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String"), 3);
        ajc$tjp_field_3 = factory.makeSJP("field-get", factory.makeFieldSig("2", "ssResultsSnackbarDuration", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Long"), 4);
        ajc$tjp_field_4 = factory.makeSJP("field-get", factory.makeFieldSig("2", "showSSResultsSnackBar", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Boolean"), 5);
        ajc$tjp_field_5 = factory.makeSJP("field-set", factory.makeFieldSig("2", "favoriteLocationsChanged", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object"), 6);
        ajc$tjp_field_6 = factory.makeSJP("field-set", factory.makeFieldSig("2", "currentPageName", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object"), 7);
        ajc$tjp_field_7 = factory.makeSJP("field-set", factory.makeFieldSig("2", "pageId", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object"), 8);
        ajc$tjp_field_8 = factory.makeSJP("field-set", factory.makeFieldSig("2", "amazonMoPubKeywords", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String"), 9);
        // subscribeToSideMenu, unsubscribeFromSideMenu, openGoogleSidePanel and
        // closeGoogleSidePanel share one receiver resource, and their static parts below differ
        // only in the method name.
        ajc$tjp_notify_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setupContentView", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.activity.material.MaterialMainActivity", "activity", "", "void"), 7);
        ajc$tjp_notify_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setupActionBar", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.activity.material.MaterialMainActivity:java.lang.Integer", "activity:pageId", "", "void"), 8);
        ajc$tjp_notify_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setupGoogleSidePanel", "com.elsanix.library.activity.material.MaterialMainActivity", "android.graphics.drawable.Drawable:android.graphics.drawable.Drawable", "ssIcon:ssIconWithBadge", "", "void"), 9);
        ajc$tjp_notify_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "subscribeToSideMenu", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 10);
        ajc$tjp_notify_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "unsubscribeFromSideMenu", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 11);
        ajc$tjp_notify_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "openGoogleSidePanel", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 12);
        ajc$tjp_notify_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "closeGoogleSidePanel", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 13);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAdExpiredToast", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 100);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNetworkStatusChanged", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 101);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCategoriesPage", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String:boolean", "href:silent", "", "android.os.Bundle"), 102);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAdPage", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.model.Ad:com.elsanix.library.model.FromPageType", "ad:fromPageType", "", "android.os.Bundle"), 103);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAdsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.model.Search", "search", "", "android.os.Bundle"), 104);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAdsPageSavedSearch", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.model.Search", "search", "", "android.os.Bundle"), 105);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "restoreAdsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 106);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAccountsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.fragment.AccountsPageType", "accountsPageType", "", "android.os.Bundle"), 107);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showReplyTemplatesPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 108);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableAutoLocationIsOn", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 109);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableAutoLocationOn", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 110);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkCategoryBeforeOpen", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.model.Category:java.lang.String", "category:href", "", "void"), 111);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkSearchBadgeValue", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 112);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favoriteLocationById", "com.elsanix.library.activity.material.MaterialMainActivity", "int", "locationId", "", "void"), 113);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "usePayload", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 114);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "usePayloadPostponed", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 115);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateNotificationsV2Flag", "com.elsanix.library.activity.material.MaterialMainActivity", "boolean", "enabled", "", "void"), 116);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "oneTime", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String", "url", "", "void"), 117);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showOneTimeTouError", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 118);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showTouPage", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String:java.lang.String", "url:html", "", "android.os.Bundle"), 119);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostWebPage", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String:java.lang.String", "url:html", "", "android.os.Bundle"), 120);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showOneTimeError", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String", "message", "", "void"), 121);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showOneTimeError", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 122);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "oneTimeSignedIn", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.String", "email", "", "void"), 123);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestFavoriteLocationsPageStep1", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 124);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestFavoriteLocationsPageStep2", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 125);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "switchToCategoriesPage", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object", "sender", "", "void"), 126);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMainCategoriesPage", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object", "sender", "", "void"), 127);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showFlagResultDialog", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object:com.elsanix.library.model.Flag", "sender:flag", "", "void"), 128);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showInfoDialog", "com.elsanix.library.activity.material.MaterialMainActivity", "int:int", "title:description", "", "void"), 129);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveSearch", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.model.Search:java.lang.String:java.lang.String", "search:name:frequency", "", "void"), 130);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCantCreateSearchAgentToast", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 131);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showShortToastMessage", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object:int", "sender:message", "", "void"), 132);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showShortToastMessage", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object:java.lang.String", "sender:message", "", "void"), 133);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveSearch", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.model.Search", "search", "", "void"), 134);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "drawerItemSelected", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object:com.elsanix.library.fragment.PageType:java.lang.Boolean", "sender:pageType:silent", "", "void"), 135);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateSettingsLocations", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 136);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showFavoriteAdsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 137);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSavedSearchesPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 138);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSettingsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 139);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostLocationsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "com.elsanix.library.fragment.AccountsPageType", "accountsPageType", "", "android.os.Bundle"), 140);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showManageAccountPostingsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 141);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showManageAccountDraftsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 142);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showManageAccountSettingsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 143);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showFavoriteLocationsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 144);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialFavoriteLocationsPage", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "android.os.Bundle"), 145);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dump", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 146);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSearchBarQuery", "com.elsanix.library.activity.material.MaterialMainActivity", "java.lang.Object:java.lang.String", "sender:query", "", "void"), 147);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "originaleAdMarketplaceUnit", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 148);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "regularAdMarketplaceUnit", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 149);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkForAdBlockers", "com.elsanix.library.activity.material.MaterialMainActivity", "", "", "", "void"), 150);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "rateAppCheck", "com.elsanix.library.activity.material.MaterialMainActivity", "android.app.Activity", "activity", "", "void"), 151);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes right after super.onCreate and before setupContentView, so
        // accountsInteractor is set before the views are bound and before a payload can lead to
        // oneTimeSignedIn.
        CraigslistApplication_.getInstance().getAppComponent().inject(this);
        if (savedInstanceState == null) {
            // a new screen starts on the categories page
            setLastPageType(lastPageType);
        }
        // SetupLayout sets the layout; the generated subclass then binds the views and calls
        // onInitViews.
        setupContentView(this);
        // Runs on every onCreate, a recreation after rotation included, so each one reaches
        // RateAppAspect like a new launch.
        rateAppCheck(this);
    }

    /**
     * Counts the launches; RateAppAspect asks for a rating once enough of them, or of days, have
     * passed.
     */
    @RateAppConfiguration(untilPrompt = 3 * DateUtils.DAY_IN_MILLIS, untilRemindPrompt = 3 * DateUtils.DAY_IN_MILLIS,
            launchesUntilPrompt = 7, appTitle = R.string.app_name)
    public void rateAppCheck(Activity activity) {
        // Both steps are before advices and the method has no other body: the first gets the
        // static part, whose signature leads to this method and its RateAppConfiguration, the
        // second the activity. Each configured wait is 3 * DateUtils.DAY_IN_MILLIS = 3 *
        // 86,400,000 = 259,200,000 ms, alongside 7 launches.
        RateAppAspect.aspectOf().ajc$before$com_velvetro_aspects_RateAppAspect$1$6273eeff(ajc$tjp_51);
        RateAppAspect.aspectOf().ajc$before$com_velvetro_aspects_RateAppAspect$2$9c261cd1(activity);
    }

    /**
     * Order matters: receivers and bannerProxy are in place before refreshBanner, the banner
     * listener is set before the first load so its result reaches this bridge, and the side panel
     * is set up before usePayload opens the first page.
     */
    void onInitViews() {
        progressBarActivator = new ProgressBarActivator();
        progressBarActivator.setListener(new MaterialMainActivity$6(this));
        // the toolbars' up arrow goes back as the device's back does
        upReceiver.setListener(this::onBackPressed);

        broadcastReceiver = new MaterialMainActivity$3(this);
        final IntentFilter filter = new IntentFilter();
        // Eighteen action names, each registered as the shared package-like prefix plus the name,
        // so "ACTION_EXIT" is heard only under its prefixed form; a sender must use the full
        // string, and a new action must be added here to reach MaterialMainActivity$3.
        for (String action : new String[]{"INTENT_ACTION_MIGRATE_CL_BP", "INTENT_ACTION_CONTENT_SOURCE_CHANGED", "ACTION_EXIT",
                "ACTION_SHOW_PROGRESS", "ACTION_HIDE_PROGRESS", "ACTION_ANIMATION_END", "INTENT_ACTION_CONNECTIVITY_ERROR",
                "INTENT_ACTION_SIGN_IN_SILENTLY_ERROR", "INTENT_ACTION_AUTOLOCATION_FAILED", "INTENT_ACTION_AUTOLOCATION_FAILED_TIMEOUT",
                "INTENT_ACTION_BANNER_IMPRESSION_SUCCESS", "INTENT_ACTION_BANNER_IMPRESSION_FAIL", "INTENT_ACTION_BANNER_IMPRESSION",
                "INTENT_ACTION_BANNER_CLICK", "INTENT_ACTION_OPEN_AD", "INTENT_ACTION_OPEN_POSTING", "INTENT_ACTION_SIGNED_IN_SILENTLY",
                "INTENT_SWIPE_ACTION"}) {
            filter.addAction("com.brisatia.googleplay.craig.freever." + action);
        }
        getBroadcastHelper().registerLocalReceiver(broadcastReceiver, filter);
        // BannerController must hold bannerProxy before refreshBanner, because showBanner calls
        // into BannerController.
        BannerController.use(bannerProxy);
        preBidReceiver.setListener(this);
        // The listener hands the banner's callbacks to this activity as its
        // BannerAdListenerBridge; onDestroy replaces it with null.
        moPubView.setBannerAdListener(new MoPubBannerAdListener.Builder().bridge(this).build());
        refreshBanner();
        // The connectivity broadcast reaches only receivers registered at run time (Android 7 on).
        connectionChangeReceiver = new ConnectionChangeReceiver();
        registerReceiver(connectionChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Both icon names come from the remote configuration or their defaults and are resolved to
        // drawables before the side panel's setup is sent; each lookup falls back to the plain
        // saved-searches icon.
        setupGoogleSidePanel(savedSearchesIconDrawable(readSavedSearchesIcon()), savedSearchesIconDrawable(readSavedSearchesWithNotifyIcon()));
        // Runs after every registration above, so the first page and any ad, search or link from
        // the launch open only once the receivers and the side panel are in place.
        usePayload();
        // Runs on the background path and reports only to analytics; the banner is not changed by
        // it.
        checkForAdBlockers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // subscribeToSideMenu and unsubscribeFromSideMenu are paired across onResume and onPause;
        // each resume also asks the drawer items' provider to reload, which refreshes the
        // saved-searches badge.
        subscribeToSideMenu();
        checkSearchBadgeValue();
    }

    @Override
    protected void onPause() {
        // Unsubscribes before super.onPause, the mirror of onResume, where subscribing comes after
        // super.onResume.
        unsubscribeFromSideMenu();
        super.onPause();
    }

    /**
     * The free build keeps the banner place until the remove-ads purchase; the banner is asked for
     * once the content source is known, unless ads are switched off.
     */
    void refreshBanner() {
        // Example: a FREE build with purchase status NOT_PURCHASED lets moPubRulesChecker choose
        // between showBanner and hideBanner; any other build, or any other purchase status, runs
        // hideBanner at once on the calling thread.
        if (BuildConfig.VERSION == VersionType.FREE && InAppPurchaseManager.purchaseStatus() == InAppStatus.NOT_PURCHASED) {
            moPubRulesChecker.check(showBanner, hideBanner);
        } else {
            hideBanner.run();
        }
    }

    @Override
    public boolean isFragmentTransitionInProgress() {
        // The flag lives in FragmentsNavigatorAspect, read through its inline accessor, not in
        // this activity.
        return FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING();
    }

    @Override
    public PageType getLastPageType() {
        return lastPageType;
    }

    @Override
    protected void onDestroy() {
        // The banner decision is cancelled first, and the banner, pre-bid and up listeners are
        // detached before BannerController.destroy, so no callback reaches this activity while it
        // is torn down.
        moPubRulesChecker.cancel();
        moPubView.setBannerAdListener(null);
        preBidReceiver.setListener(null);
        upReceiver.setListener(null);
        BannerController.destroy();
        // The null checks cover a destroy before onInitViews registered the receivers; each is set
        // to null once unregistered.
        if (broadcastReceiver != null) {
            getBroadcastHelper().unregisterLocalReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (connectionChangeReceiver != null) {
            unregisterReceiver(connectionChangeReceiver);
            connectionChangeReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Example: a search for "bike" on a page whose ACTION_GET_CUR_HREF answer is "cars" saves
        // "cars/bike" as a recent query and searches the page again; the answer is cast to String,
        // so the page must answer with a String or null.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // a query submitted in the page's search field (the searchable configuration)
            search((String) notifyCurrentFragment(buildBundle(Constants.ACTION_GET_CUR_HREF)), intent.getStringExtra(SearchManager.QUERY));
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            // A picked suggestion arrives as ACTION_VIEW with its data URI; an ACTION_VIEW without
            // data falls to the payload branch below.
            openSuggestion(intent.getData());
        } else {
            // The generated subclass reads the new payload from the intent.
            setIntent(intent);
            // Not run directly as in onInitViews but through PitStopAspect under
            // pitstop_wait_for_front_activity_resume, and from there along usePayload's
            // main-thread path.
            usePayloadPostponed();
        }
    }

    /**
     * A picked suggestion of the suggestions provider: its data is "id/<location id>" for an area, which becomes a
     * favourite (header rows carry -1), or "<category href>/query=<text>&type=<kind>" for a search.
     */
    private void openSuggestion(Uri data) {
        // Examples: path "id/42" makes location 42 a favourite; path "cars/query=bike&type=x"
        // gives href "cars" and, parsed as the query "?query=bike&type=x", the text "bike". A
        // non-numeric id makes Integer.parseInt throw NumberFormatException.
        final List<String> segments = data.getPathSegments();
        // Any other shape, such as one segment or three, is ignored.
        if (segments.size() != 2) {
            return;
        }
        if ("id".equals(segments.get(0))) {
            favoriteLocationById(Integer.parseInt(segments.get(1)));
            return;
        }
        final String href = segments.get(0);
        final String query = Uri.parse("?" + segments.get(1)).getQueryParameter("query");
        // TextUtils.equals is null-safe: when the page answers null, any suggestion href differs
        // and opens a new ads page.
        if (TextUtils.equals(href, (String) notifyCurrentFragment(buildBundle(Constants.ACTION_GET_CUR_HREF)))) {
            // search() saves the recent query itself, so each picked search suggestion is saved
            // once, whichever branch runs.
            search(href, query);
        } else {
            // a suggestion of another category opens its ads
            saveRecentQuery(href, query);
            final Search search = new Search();
            search.setHref(href);
            search.setQuery(query);
            // Only href and query are set on the new Search; its other fields keep their defaults.
            showAdsPage(search);
        }
    }

    /**
     * Keeps the query as a recent search of the page's category (href), sets it in the page's search field (action
     * 27) and searches again (action 21, as the filters screen does).
     */
    private void search(String href, String query) {
        // Saving, then setting the field, then ACTION_UPDT_FILTERS: the query must be in place
        // before the refresh so the new results use it.
        saveRecentQuery(href, query);
        final Bundle bundle = buildBundle(Constants.ACTION_SET_QUERY);
        bundle.putString("data", query);
        notifyCurrentFragment(bundle);
        notifyCurrentFragment(buildBundle(Constants.ACTION_UPDT_FILTERS));
    }

    // the suggestions provider reads each recent search back as "href/text"
    private void saveRecentQuery(String href, String query) {
        // Saves nothing when either part is null or empty, e.g. when the page gave no href. The
        // authority and mode must match the recent-suggestions provider's setup, as
        // SearchRecentSuggestions requires, or the saved rows won't be read back.
        if (!TextUtils.isEmpty(href) && !TextUtils.isEmpty(query)) {
            new SearchRecentSuggestions(this, Contract.AutoCompleteLocation.AUTHORITY, Contract.AutoCompleteLocation.MODE)
                    .saveRecentQuery(href + "/" + query, null);
        }
    }

    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer may be missing from the layout, hence the null check; an open drawer takes
        // back before the page does.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            closeGoogleSidePanel();
        } else if (!SimpleTypeParser.objToBoolean(notifyCurrentFragment(buildBundle(Constants.ACTION_GO_BACK)))) {
            // the page takes back first (action 1), as on the filters screen; what it doesn't take closes the screen
            super.onBackPressed();
        }
    }

    /**
     * The toolbar's navigation button: the page takes it first (action 22, as SetupGoogleSidePanel hands it on), and
     * what the page doesn't take opens the drawer.
     */
    void menuHomeSelected() {
        // Any answer that SimpleTypeParser.objToBoolean doesn't read as true opens the drawer.
        if (!SimpleTypeParser.objToBoolean(notifyCurrentFragment(buildBundle(Constants.ACTION_HOME)))) {
            openGoogleSidePanel();
        }
    }

    void onBannerLabelClick(View view) {
        // Opens DialogsManager's MoPub dialog; the clicked view plays no part.
        DialogsManager.showMoPubDialog();
    }

    /**
     * Each page shown in the activity frame sets the compatible toolbar for its page id; a page with a toolbar of its
     * own (each page of the ad pager too) binds it as the action bar.
     */
    @Override
    protected void bindToolbar(Fragment fragment) {
        // A null fragment changes nothing, the page id and the compatible toolbar included.
        if (fragment == null) {
            return;
        }
        // A BaseFragment binds its own toolbar first, whether or not an AFragmentPage annotation
        // follows.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).bindToolbar(this, (BaseFragment) fragment);
        }
        // The annotations come from AspectsUtils.findAnnotationsRecursively on the fragment's
        // class; the first AFragmentPage found sets pageId and then the compatible toolbar, so
        // pageId is new before the toolbar changes. A fragment without one keeps the previous
        // pageId.
        final List<Annotation> annotations = AspectsUtils.findAnnotationsRecursively(fragment.getClass());
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof AFragmentPage) {
                    setPageId(((AFragmentPage) annotation).vvalue());
                    setupActionBar(this, ((AFragmentPage) annotation).vvalue());
                    return;
                }
            }
        }
    }

    public ProgressBar getProgress() {
        return progress;
    }

    /**
     * Both storages come from their classes' static getInstance, not from fields of this activity.
     */
    public FragmentsStatesStorage getStatesStorage() {
        return FragmentsStatesStorage.getInstance();
    }

    public FragmentsBackStackStatesStorage getBackStackStatesStorage() {
        return FragmentsBackStackStatesStorage.getInstance();
    }

    /**
     * Boxes the value, gives it with a field-set join point to FieldAccessorAspect's before
     * advice, then stores it. Writing favoriteLocationsChanged directly would skip the advice, so
     * the pages reading it would not see the change.
     */
    public void setFavoriteLocationsChanged(boolean changed) {
        final Object value = Conversions.booleanObject(changed);
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_field_5, this, this, value);
        com.velvetro.aspects.FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(value, joinPoint);
        favoriteLocationsChanged = value;
    }

    /**
     * lastPageType keeps the PageType for getLastPageType, and currentPageName gets the same value
     * through FieldAccessorAspect. Example: a settings link with a contactus path calls
     * drawerItemSelected with contactUs, which sets both to contactUs before the page opens.
     */
    private void setLastPageType(PageType pageType) {
        lastPageType = pageType;
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_field_6, this, this, pageType);
        com.velvetro.aspects.FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(pageType, joinPoint);
        currentPageName = pageType;
    }

    /**
     * Same advice-then-write pattern for the page id, called from bindToolbar with the page's
     * AFragmentPage value.
     */
    private void setPageId(Integer value) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_field_7, this, this, value);
        com.velvetro.aspects.FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(value, joinPoint);
        pageId = value;
    }

    /**
     * The package of MoPubViewEx, "com.mopub.view" by its import; logImpression appends ".Unknown"
     * to it when an intent names no class.
     */
    String bannerDefaultPackage() {
        return MoPubViewEx.class.getPackage().getName();
    }

    void logImpression(Intent intent, ImpressionType type) {
        // Example: an intent without a "clazz" extra is logged as "com.mopub.view.Unknown"; one
        // with "clazz" uses that extra's value as it is.
        final String clazz = intent.hasExtra("clazz") ? intent.getStringExtra("clazz") : bannerDefaultPackage() + ".Unknown";
        switch (MaterialMainActivity$9.$SwitchMap$com$elsanix$library$activity$material$MaterialMainActivity$ImpressionType[type.ordinal()]) {
            case 1:
                AllAnalyticsServices.getInstance().adImpression(clazz);
                break;
            case 2:
                AllAnalyticsServices.getInstance().adImpressionSuccess(clazz);
                break;
            case 3:
                AllAnalyticsServices.getInstance().adImpressionFailed(clazz);
                break;
            default:
                break;
        }
    }

    /**
     * "repost" for a repost form, otherwise the form's own action.
     */
    String getFormAction(PostFormData data) {
        // Examples: null data or a null action URL gives null; an action URL containing "repost"
        // anywhere gives "repost"; any other URL is returned unchanged.
        final String url = data != null ? data.getActionUrl() : null;
        return url != null && url.contains("repost") ? "repost" : url;
    }

    void openAd(Ad ad, FromPageType fromPageType) {
        // A null ad opens nothing, so no ad page starts without its ad.
        if (ad != null) {
            showAdPage(ad, fromPageType);
        }
    }

    /**
     * The app's own links (the deep-link scheme) open their page.
     */
    void openLink(Link link) {
        // Hosts are compared exactly and case-sensitively; any other host, or a null one, does
        // nothing. A settings link whose path contains "contactus" selects the contact-us page
        // silently, while one without a path opens settings.
        final String host = link.getHost();
        if ("settings".equals(host)) {
            if (link.hasPath() && link.getPath().contains("contactus")) {
                drawerItemSelected(this, PageType.contactUs, Boolean.TRUE);
            } else {
                showSettingsPage();
            }
        } else if ("locations".equals(host)) {
            showMaterialFavoriteLocationsPage();
        } else if ("favorites".equals(host)) {
            showFavoriteAdsPage();
        } else if ("searches".equals(host)) {
            showSavedSearchesPage();
        } else if ("post".equals(host)) {
            showPostLocationsPage(AccountsPageType.POSTING);
        } else if ("manageaccount".equals(host)) {
            showManageAccountPostingsPage();
        }
    }

    void sidePanelAction(int itemId) {
        // Sends the id through a new SidePanelDelegate as if that drawer item were picked; only
        // the id is set on the DrawerItem. The ids are string resource ids, e.g.
        // R.string.id_drawer_rate_this_app from drawerItemSelected.
        new SidePanelDelegate().onNavigationDrawerItemSelected(new DrawerItem.Builder().id(itemId).build());
    }

    private Drawable savedSearchesIconDrawable(String name) {
        // getIdentifier returns 0 for a name with no drawable, e.g. a misspelled remote value, and
        // the plain saved-searches icon is used instead.
        final int resId = getResources().getIdentifier(name, "drawable", getPackageName());
        return getResources().getDrawable(resId != 0 ? resId : R.drawable.ic_nav_saved_searches, getTheme());
    }

    // Receivers of the in-app events sent to receiver_activity_main (sender first).

    public void hideKeyboard(Object sender) {
        // Hiding needs the focused view's window token; with nothing focused the call does
        // nothing.
        final View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The search bar is the pages' own toolbar (the ads lists show theirs, bound as the action bar); the compatible
     * toolbar stays as SetupActionBar left it for the page, titled for the pages that it lists.
     */
    public void hideSearchActionBar(Object sender) {
    }

    public void showSearchActionBar(Object sender) {
    }

    public void hideCompatibeToolbar(Object sender) {
        // GONE, not INVISIBLE, so the page takes the toolbar's space; a layout without the toolbar
        // is left alone.
        if (compatibleToolbar != null) {
            compatibleToolbar.setVisibility(View.GONE);
        }
    }

    public void setSearchBarMode(Object sender, SearchBarMode searchBarMode) {
        // The mode travels as its enum name under "EXTRA_DATA", so renaming a SearchBarMode
        // constant changes what the page receives.
        final Bundle bundle = buildBundle(5);
        bundle.putString("EXTRA_DATA", searchBarMode.name());
        notifyCurrentFragment(bundle);
    }

    public void setUserNavigationBarSelection(Object sender, Integer index) {
        // getTabAt returns null for an index outside the tabs, so a bad index selects nothing; the
        // Integer is unboxed, so it must not be null.
        final TabLayout.Tab tab = tabLayout != null ? tabLayout.getTabAt(index) : null;
        if (tab != null) {
            tab.select();
        }
    }

    public void showMaterialFavoriteLocationsPage(Object sender) {
        // Goes through the advised no-argument method, so the page still opens through
        // FragmentsNavigatorAspect.
        showMaterialFavoriteLocationsPage();
    }

    // The near me switch asks for the location permissions it lacks (request code 1).
    public void requestLocationPermission(Object sender, Integer requestCode) {
        // The request code comes back to onRequestPermissionsResult, which reacts only to
        // Constants.LOCATION_PERMISSION_REQUEST_CODE and
        // Constants.STORAGE_PERMISSION_REQUEST_CODE; any other code is requested but never
        // reported to the page.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }

    // The images step's gallery button asks for the storage permission it lacks (request code 3).
    public void requestStoragePermission(Object sender) {
        // Uses Constants.STORAGE_PERMISSION_REQUEST_CODE itself, so a full grant reaches the page
        // as ACTION_STORAGE_PERMISSION_GRANTED.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.STORAGE_PERMISSION_REQUEST_CODE);
    }

    /**
     * The location (or storage) permissions granted, the page that asked is told (ACTION_LOCATION_PERMISSION_GRANTED,
     * ACTION_STORAGE_PERMISSION_GRANTED).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Examples: a location request answered GRANTED, GRANTED tells the page
        // ACTION_LOCATION_PERMISSION_GRANTED; GRANTED, DENIED returns at the denial and tells
        // nothing; an empty result, as when the request is cancelled, also tells nothing.
        if ((requestCode == Constants.LOCATION_PERMISSION_REQUEST_CODE || requestCode == Constants.STORAGE_PERMISSION_REQUEST_CODE) && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            notifyCurrentFragment(buildBundle(requestCode == Constants.LOCATION_PERMISSION_REQUEST_CODE
                    ? Constants.ACTION_LOCATION_PERMISSION_GRANTED : Constants.ACTION_STORAGE_PERMISSION_GRANTED));
        }
    }

    public void showReplyTemplatesPage(Object sender) {
        showReplyTemplatesPage();
    }

    public void openInBrowser(Object sender, String url) {
        // A null or empty URL opens nothing; any other goes to the system as ACTION_VIEW, so its
        // scheme decides which app handles it.
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void broadcastAction(Object sender, Integer action) {
        // Forwards any action code unchanged to the current page, in a bundle with no other data.
        notifyCurrentFragment(buildBundle(action));
    }

    public void preRetryRequest(Object sender) {
        notifyCurrentFragment(buildBundle(Constants.ACTION_ON_RETRY));
    }

    public void beforeUnfavorite(Object sender) {
        notifyCurrentFragment(buildBundle(Constants.ACTION_BEFORE_UNFAVORITE));
    }

    public void clearSearchQuery(Object sender) {
        // Clearing means setting the empty string, along setSearchBarQuery's main-thread path.
        setSearchBarQuery(sender, "");
    }

    public void highlightFiltersIcon(Object sender, Boolean highlight) {
        // The flag goes under "EXTRA_DATA" and is unboxed by putBoolean, so it must not be null.
        final Bundle bundle = buildBundle(7);
        bundle.putBoolean("EXTRA_DATA", highlight);
        notifyCurrentFragment(bundle);
    }

    public void assignAdsBannerDebugInfo(Object sender, String text) {
        // The debug text view may be absent from the layout; the text is then dropped.
        if (adsBannerDebugInfo != null) {
            adsBannerDebugInfo.setText(text);
        }
    }

    public void onNetworkStatusChanged(Object sender) {
        // The overloads with a sender delegate to the advised methods without one, so the aspect
        // still wraps the work.
        onNetworkStatusChanged();
    }

    public void onNewIntent(Object sender, Intent intent) {
        // Runs the Android handler above directly, super.onNewIntent included, with the same three
        // branches.
        onNewIntent(intent);
    }

    public void saveSearch(Object sender, String query, String name, String frequency) {
        // A pending search from saveSearch(Search) wins over the page's current one, and is
        // cleared first so it is never used twice.
        Search search = searchToSave;
        searchToSave = null;
        if (search == null) {
            // the ads page's own save button opens the dialog: the page's search (action 11), with the filters the
            // page shows, as the page keeps them when it saves its state
            final Search current = (Search) notifyCurrentFragment(buildBundle(Constants.ACTION_GET_CUR_SEARCH));
            final SearchFieldsState state = STATE_ACCESSOR.get();
            if (current != null) {
                // Cloned, so later edits on the page don't change the search being saved; when the
                // page gives no search, nothing is saved.
                search = current.clone();
                if (state != null) {
                    search.setSearchFieldsState(state.clone());
                }
            }
        }
        if (search != null) {
            saveSearch(search, name, frequency);
        }
    }

    /**
     * Tells of new ads in the saved searches (their badges), when the remote switch allows it.
     */
    public void showSSSnackBarWithCheck(Object sender) {
        // All three must hold: the remote switch is Boolean.TRUE, the frame is bound, and the
        // saved searches' badges sum above 0. The checks short-circuit, so with the switch off no
        // badge query runs; badges of 0 and 0 sum to 0 and show nothing.
        if (Boolean.TRUE.equals(readShowSSResultsSnackBar()) && activityFrame != null
                && ContentProvidersHelper.savedSearches().sumBadgeValue() > 0) {
            final Long duration = readSsResultsSnackbarDuration();
            // The remote duration 5000L becomes 5000 ms; the snackbar's action opens the saved
            // searches page through its advised transition.
            Snackbar.make(activityFrame, R.string.snackbar_saved_searches_new_ads, duration != null ? duration.intValue() : Snackbar.LENGTH_LONG)
                    .setAction(R.string.fragment_saved_searches_title, v -> showSavedSearchesPage())
                    .show();
        }
    }

    public void switchToPermWebView(Object sender) {
        notifyCurrentFragment(buildBundle(Constants.ACTION_PERM_WEB_VIEW));
    }

    public void setMainTitle(Object sender, Integer title) {
        // The Integer overload is unboxed into setTitle(int), a string resource id; the String
        // overload goes to setTitle(CharSequence).
        setTitle(title);
    }

    public void setMainTitle(Object sender, String title) {
        setTitle(title);
    }

    /**
     * The MoPub dialog's Save: the banner takes the regular ad unit chosen there.
     */
    public void mopubKeysReloaded(Object sender) {
        BannerController.regular();
    }

    public void uberProxyActivated(Object sender, String source) {
        ToastManager.getInstance().showToast(R.string.toast_uber_proxy_activated);
    }

    @Override
    public void requestAmazonKeywords() {
        // run() is called directly on the caller's thread, not posted; this activity is passed as
        // both of the first two constructor arguments.
        if (!requestingAmazonKeywords) {
            requestingAmazonKeywords = true;
            new PreBidUpdateAmazonRunnable(this, this, TAG, VelvetroApplication.DEBUG).run();
        }
    }

    @Override
    public void stopRequestingAmazonKeywords() {
        // The only reset of the guard; until it comes, requestAmazonKeywords starts nothing.
        requestingAmazonKeywords = false;
    }

    // Written through MoPubAspect, which keeps the keywords and sets them on the banner for its next request.
    @Override
    public void assignAmazonMoPubKeywords(String keywords) {
        // Same pattern as the field accessors: MoPubAspect's before advice gets the new keywords
        // with the field-set join point, and then the field is written.
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_field_8, this, this, keywords);
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$5$fef3df89(keywords, joinPoint);
        amazonMoPubKeywords = keywords;
    }

    // In-app events that this activity sends.

    @ANotify(vvalue = R.string.receiver_setup_layout)
    private void setupContentView(MaterialMainActivity activity) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_notify_0, this, this, activity);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    private void setupActionBar(MaterialMainActivity activity, Integer pageId) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_notify_1, this, this, activity, pageId);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void setupGoogleSidePanel(Drawable ssIcon, Drawable ssIconWithBadge) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_notify_2, this, this, ssIcon, ssIconWithBadge);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void subscribeToSideMenu() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_notify_3, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void unsubscribeFromSideMenu() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_notify_4, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void openGoogleSidePanel() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_notify_5, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void closeGoogleSidePanel() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_notify_6, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    // Remote values (FirebaseAspect serves the reads of the annotated fields).

    String readNativeAdsCTA() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_field_0, this, this);
        return FirebaseAspect.aspectOf().aroundStringRemoteValue(
                new MaterialMainActivity$AjcClosure3(new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112));
    }

    /**
     * The plain read of the field, with activity and joinPoint unused; it returns whatever the
     * field holds.
     */
    static final String nativeAdsCTA_aroundBody2(MaterialMainActivity activity, MaterialMainActivity target, JoinPoint joinPoint) {
        return target.nativeAdsCTA;
    }

    /**
     * Read only in onInitViews, through the same kind of around advice, to pick the drawer's
     * saved-searches icon.
     */
    private String readSavedSearchesIcon() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_field_1, this, this);
        return FirebaseAspect.aspectOf().aroundStringRemoteValue(
                new MaterialMainActivity$AjcClosure31(new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112));
    }

    static final String savedSearchesIcon_aroundBody30(MaterialMainActivity activity, MaterialMainActivity target, JoinPoint joinPoint) {
        return target.savedSearchesIcon;
    }

    static final String savedSearchesIcon_aroundBody100(MaterialMainActivity activity, MaterialMainActivity target, JoinPoint joinPoint) {
        return target.savedSearchesIcon;
    }

    /**
     * Read only in onInitViews, for the saved-searches icon shown with a badge.
     */
    private String readSavedSearchesWithNotifyIcon() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_field_2, this, this);
        return FirebaseAspect.aspectOf().aroundStringRemoteValue(
                new MaterialMainActivity$AjcClosure33(new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112));
    }

    static final String savedSearchesWithNotifyIcon_aroundBody32(MaterialMainActivity activity, MaterialMainActivity target, JoinPoint joinPoint) {
        return target.savedSearchesWithNotifyIcon;
    }

    static final String savedSearchesWithNotifyIcon_aroundBody98(MaterialMainActivity activity, MaterialMainActivity target, JoinPoint joinPoint) {
        return target.savedSearchesWithNotifyIcon;
    }

    /**
     * Read each time showSSSnackBarWithCheck builds a snackbar.
     */
    private Long readSsResultsSnackbarDuration() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_field_3, this, this);
        return FirebaseAspect.aspectOf().aroundLongRemoteValue(
                new MaterialMainActivity$AjcClosure103(new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112));
    }

    static final Long ssResultsSnackbarDuration_aroundBody102(MaterialMainActivity activity, MaterialMainActivity target, JoinPoint joinPoint) {
        return target.ssResultsSnackbarDuration;
    }

    /**
     * Checked first in showSSSnackBarWithCheck, before the frame and the badge sum.
     */
    private Boolean readShowSSResultsSnackBar() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_field_4, this, this);
        return FirebaseAspect.aspectOf().aroundBooleanRemoteValue(
                new MaterialMainActivity$AjcClosure11(new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112));
    }

    static final Boolean showSSResultsSnackBar_aroundBody10(MaterialMainActivity activity, MaterialMainActivity target, JoinPoint joinPoint) {
        return target.showSSResultsSnackBar;
    }

    // Woven methods: each body runs in its *_aroundBodyN, through the aspect of its annotation.

    static final void saveSearch_aroundBody88(final MaterialMainActivity activity, final Search search, final JoinPoint joinPoint) {
        activity.searchToSave = search;
        DialogsManager.showSaveSearchDialog(search.getQuery());
    }

    @AMainThread
    public void showAdExpiredToast() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void showAdExpiredToast_aroundBody4(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        ToastManager.getInstance().showToast(R.string.toast_expired_ad_cant_be_opened);
    }

    @AMainThread
    public void onNetworkStatusChanged() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure9(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void onNetworkStatusChanged_aroundBody8(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        // Both branches key the lost-connection dialog to the same pitstop resource; whatever the
        // state, the page then gets ACTION_ERROR.
        final boolean available = ConnectivityManager_.getInstance_(activity).isNetworkAvailable();
        if (!available) {
            DialogsManager.showLostConnectionDialog(R.string.pitstop_wait_for_front_activity_resume);
        } else {
            DialogsManager.dismissLostConnectionDialog(R.string.pitstop_wait_for_front_activity_resume);
        }
        activity.notifyCurrentFragment(activity.buildBundle(Constants.ACTION_ERROR));
    }

    @AFragmentsTransition(page = R.string.page_material_categories, target = R.id.activity_frame, uniquePage = true)
    public Bundle showCategoriesPage(String href, boolean silent) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, href, Conversions.booleanObject(silent));
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure13(new Object[]{this, href, Conversions.booleanObject(silent), joinPoint}), joinPoint);
    }

    static final Bundle showCategoriesPage_aroundBody12(final MaterialMainActivity activity, final String href, final boolean silent, final JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        // A null href is passed as is, as switchToCategoriesPage and the link payloads ask.
        bundle.putString("EXTRA_CURRENT_CATEGORY_HREF", href);
        return bundle;
    }

    /**
     * Marked stack = true, as showTouPage is, unlike the other pages here.
     */
    @AFragmentsTransition(page = R.string.page_material_ad, target = R.id.activity_frame, uniquePage = true, stack = true)
    public Bundle showAdPage(Ad ad, FromPageType fromPageType) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, ad, fromPageType);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure15(new Object[]{this, ad, fromPageType, joinPoint}), joinPoint);
    }

    static final Bundle showAdPage_aroundBody14(final MaterialMainActivity activity, final Ad ad, final FromPageType fromPageType, final JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_AD", ad);
        // fromPageType goes by name and must not be null; an ad from a launch payload comes as
        // FROM_OUTSIDE_OF_APP.
        bundle.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.name());
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_material_category_ads, target = R.id.activity_frame, uniquePage = true)
    public Bundle showAdsPage(Search search) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, search);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure17(new Object[]{this, search, joinPoint}), joinPoint);
    }

    static final Bundle showAdsPage_aroundBody16(final MaterialMainActivity activity, final Search search, final JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_SEARCH", search);
        // a link's page is the screen's first, with no page leaving before it to end an animation
        bundle.putBoolean("EXTRA_LOAD_NOW", true);
        return bundle;
    }

    /**
     * Same bundle as showAdsPage but the page_material_saved_search_ads page; usePayload picks it
     * when the payload's page name is "searches".
     */
    @AFragmentsTransition(page = R.string.page_material_saved_search_ads, target = R.id.activity_frame, uniquePage = true)
    public Bundle showAdsPageSavedSearch(Search search) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, search);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure19(new Object[]{this, search, joinPoint}), joinPoint);
    }

    static final Bundle showAdsPageSavedSearch_aroundBody18(final MaterialMainActivity activity, final Search search, final JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_SEARCH", search);
        // a push's page is the screen's first too (the saved searches list opens the page itself, animated)
        bundle.putBoolean("EXTRA_LOAD_NOW", true);
        return bundle;
    }

    /**
     * The only transition here with restoreState = true, and its bundle carries nothing but
     * EXTRA_RESTORE.
     */
    @AFragmentsTransition(page = R.string.page_material_ads, target = R.id.activity_frame, uniquePage = true, restoreState = true)
    public Bundle restoreAdsPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure21(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle restoreAdsPage_aroundBody20(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_RESTORE", true);
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_my_accounts, target = R.id.activity_frame, uniquePage = true)
    public Bundle showAccountsPage(AccountsPageType accountsPageType) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, accountsPageType);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure23(new Object[]{this, accountsPageType, joinPoint}), joinPoint);
    }

    static final Bundle showAccountsPage_aroundBody22(final MaterialMainActivity activity, final AccountsPageType accountsPageType, final JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        // The page type goes by enum name under EXTRA_ACCOUNTS_PAGE_TYPE, as in
        // showPostLocationsPage, and must not be null.
        bundle.putString("EXTRA_ACCOUNTS_PAGE_TYPE", accountsPageType.name());
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_reply_templates_list, target = R.id.activity_frame, uniquePage = true)
    public Bundle showReplyTemplatesPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure25(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showReplyTemplatesPage_aroundBody24(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        return new Bundle();
    }

    @ABackground
    public void enableAutoLocationIsOn() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure27(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void enableAutoLocationIsOn_aroundBody26(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        // The preference is read on the background path; only when it is off does
        // enableAutoLocationOn follow, itself another @ABackground call.
        if (!Prefs.i().p().autoLocationModeEnabled().get()) {
            activity.enableAutoLocationOn();
        }
    }

    @ABackground
    public void enableAutoLocationOn() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure29(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void enableAutoLocationOn_aroundBody28(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        // Stores the mode as on, then starts the application's AUTO_LOCATION_RECEIVER listening
        // with this activity.
        Prefs.i().p().autoLocationModeEnabled().put(true);
        CraigslistApplication.AUTO_LOCATION_RECEIVER.startListenLocation(activity);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_personals_approval)
    private void checkCategoryBeforeOpen(Category category, String href) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, category, href);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialMainActivity$AjcClosure35(new Object[]{this, category, href, joinPoint}), joinPoint);
    }

    static final void checkCategoryBeforeOpen_aroundBody34(final MaterialMainActivity activity, final Category category, final String href, final JoinPoint joinPoint) {
        // Examples: a category with subcategories, or the one whose href equals bestOfHref, opens
        // the categories page for its href; a leaf category opens its ads; a null category opens
        // the ads for the href argument.
        if (category != null && (category.hasSubcategories() || TextUtils.equals(category.getHref(), activity.bestOfHref))) {
            activity.showCategoriesPage(category.getHref(), false);
        } else {
            final Search search = new Search();
            search.setHref(category != null ? category.getHref() : href);
            activity.showAdsPage(search);
        }
    }

    @ABackground
    public void checkSearchBadgeValue() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure41(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void checkSearchBadgeValue_aroundBody40(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        // The drawer's saved-searches badge is read from the drawer items' provider.
        LocalLoaderManager.notifyContentResolver(Contract.DrawerItem.contentUri, null);
    }

    @ABackground
    public void favoriteLocationById(int locationId) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, Conversions.intObject(locationId));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure43(new Object[]{this, Conversions.intObject(locationId), joinPoint}), joinPoint);
    }

    static final void favoriteLocationById_aroundBody42(final MaterialMainActivity activity, final int locationId, final JoinPoint joinPoint) {
        // An id with no location does nothing; otherwise the location becomes a favourite,
        // favoriteLocationsChanged is set through its accessor, and the page gets
        // ACTION_ANIMATION_END.
        final Location location = ContentProvidersHelper.locations().queryLocation(locationId);
        if (location != null) {
            ContentProvidersHelper.flocations().favorite(location);
            activity.setFavoriteLocationsChanged(true);
            activity.notifyCurrentFragment(activity.buildBundle(Constants.ACTION_ANIMATION_END));
        }
    }

    @AMainThread
    public void usePayload() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure45(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void usePayload_aroundBody44(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        // Taken and cleared first, so a second run without a new payload opens the categories page
        // with a null href.
        final OpenPayload payload = activity.openPayload;
        activity.openPayload = null;
        final Link link = payload != null ? payload.getLink() : null;
        // Branches in order, first match wins: an ad, a search, a one-time sign-in link, a link of
        // the app's scheme, else the categories page. Example: a link of the app's scheme whose
        // path contains "/login/onetime" takes the one-time branch.
        if (payload != null && payload.getAd() != null) {
            // The categories page is shown silently before the payload's page, so the screen has
            // it first.
            activity.showCategoriesPage(activity.bestOfHref, true);
            activity.showAdPage(payload.getAd(), FromPageType.FROM_OUTSIDE_OF_APP);
        } else if (payload != null && payload.getSearch() != null) {
            activity.showCategoriesPage(payload.getHref(), true);
            // Only the page name "searches" picks the saved-search ads page; any other name, or
            // none, picks the category ads page.
            if (TextUtils.equals(payload.getPageName(), "searches")) {
                activity.showAdsPageSavedSearch(payload.getSearch());
            } else {
                activity.showAdsPage(payload.getSearch());
            }
        } else if (link != null && link.hasPath() && link.getPath().contains("/login/onetime")) {
            activity.showCategoriesPage(null, true);
            activity.oneTime(link.toString());
        } else if (link != null && TextUtils.equals(link.getScheme(), BuildConfig.DEEPLINK_SCHEME)) {
            activity.showCategoriesPage(null, true);
            activity.openLink(link);
        } else {
            // The only branch that shows the categories page with silent false.
            activity.showCategoriesPage(payload != null ? payload.getHref() : null, false);
        }
        // Checked after whichever branch ran, so the contact-us page comes after that branch's
        // pages.
        if (!TextUtils.isEmpty(activity.zendeskRequestId)) {
            activity.drawerItemSelected(activity, PageType.contactUs, Boolean.TRUE);
        }
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public void usePayloadPostponed() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialMainActivity$AjcClosure47(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void usePayloadPostponed_aroundBody46(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        activity.usePayload();
    }

    @ABackground(network = true)
    public void updateNotificationsV2Flag(boolean enabled) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.booleanObject(enabled));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure49(new Object[]{this, Conversions.booleanObject(enabled), joinPoint}), joinPoint);
    }

    static final void updateNotificationsV2Flag_aroundBody48(final MaterialMainActivity activity, final boolean enabled, final JoinPoint joinPoint) {
        Prefs.i().p().notificationsV2().put(enabled);
        CraigslistApplication_.getInstance().sendSupportNSAgentsFlag(enabled);
    }

    @AMainThread
    public void oneTime(String url) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, url);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure51(new Object[]{this, url, joinPoint}), joinPoint);
    }

    static final void oneTime_aroundBody50(final MaterialMainActivity activity, final String url, final JoinPoint joinPoint) {
        // The one-time sign-in link is opened in the app's web page, which keeps the site's cookies.
        activity.showTouPage(url, null);
    }

    @AMainThread
    public void showOneTimeTouError() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure53(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void showOneTimeTouError_aroundBody52(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        DialogsManager.showErrorDialog(R.string.common_daily_craigslist, activity.getSafeString(R.string.activity_authenticator_sign_in_account_error));
    }

    @AFragmentsTransition(page = R.string.page_web, target = R.id.activity_frame, uniquePage = true, stack = true)
    public Bundle showTouPage(String url, String html) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, url, html);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure55(new Object[]{this, url, html, joinPoint}), joinPoint);
    }

    static final Bundle showTouPage_aroundBody54(final MaterialMainActivity activity, final String url, final String html, final JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        bundle.putString("EXTRA_HTML", html);
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_post_web, target = R.id.activity_frame, uniquePage = true)
    public Bundle showPostWebPage(String url, String html) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this, url, html);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure57(new Object[]{this, url, html, joinPoint}), joinPoint);
    }

    static final Bundle showPostWebPage_aroundBody56(final MaterialMainActivity activity, final String url, final String html, final JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        bundle.putString("EXTRA_HTML", html);
        return bundle;
    }

    @AMainThread
    public void showOneTimeError(String message) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, message);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure59(new Object[]{this, message, joinPoint}), joinPoint);
    }

    static final void showOneTimeError_aroundBody58(final MaterialMainActivity activity, final String message, final JoinPoint joinPoint) {
        DialogsManager.showErrorDialog(R.string.common_daily_craigslist, message);
    }

    @AMainThread
    public void showOneTimeError() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure61(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void showOneTimeError_aroundBody60(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        DialogsManager.showErrorDialog(R.string.common_daily_craigslist, activity.getSafeString(R.string.activity_authenticator_sign_in_account_error));
    }

    @AMainThread
    public void oneTimeSignedIn(String email) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this, email);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure63(new Object[]{this, email, joinPoint}), joinPoint);
    }

    static final void oneTimeSignedIn_aroundBody62(final MaterialMainActivity activity, final String email, final JoinPoint joinPoint) {
        // The interactor learns the email first, then the postings page opens.
        activity.accountsInteractor.oneTimeSignedIn(email);
        activity.showManageAccountPostingsPage();
    }

    @ABackground
    public void requestFavoriteLocationsPageStep1() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure65(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void requestFavoriteLocationsPageStep1_aroundBody64(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        if (ContentProvidersHelper.flocations().count() == 0 && !Prefs.i().p().autoLocationModeEnabled().get()) {
            DialogsManager.showNoLocationsDialog();
        } else {
            activity.requestFavoriteLocationsPageStep2();
        }
    }

    @AMainThread
    public void requestFavoriteLocationsPageStep2() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure67(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void requestFavoriteLocationsPageStep2_aroundBody66(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        activity.showMaterialFavoriteLocationsPage();
    }

    @AMainThread
    public void switchToCategoriesPage(Object sender) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_26, this, this, sender);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure69(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void switchToCategoriesPage_aroundBody68(final MaterialMainActivity activity, final Object sender, final JoinPoint joinPoint) {
        activity.showCategoriesPage(null, false);
    }

    @AMainThread
    public void showMainCategoriesPage(Object sender) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, sender);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure71(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void showMainCategoriesPage_aroundBody70(final MaterialMainActivity activity, final Object sender, final JoinPoint joinPoint) {
        FragmentsBackStackStatesStorage.getInstance().clear();
        activity.showCategoriesPage(null, false);
    }

    @AMainThread
    public void showFlagResultDialog(Object sender, Flag flag) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_28, this, this, sender, flag);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure73(new Object[]{this, sender, flag, joinPoint}), joinPoint);
    }

    static final void showFlagResultDialog_aroundBody72(final MaterialMainActivity activity, final Object sender, final Flag flag, final JoinPoint joinPoint) {
        // A null flag, or one without a body, shows nothing.
        if (flag != null && flag.hasBody()) {
            DialogsManager.showFlagResponseDialog(flag.getBody());
        }
    }

    @AMainThread
    public void showInfoDialog(int title, int description) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_29, this, this, Conversions.intObject(title), Conversions.intObject(description));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure79(new Object[]{this, Conversions.intObject(title), Conversions.intObject(description), joinPoint}), joinPoint);
    }

    static final void showInfoDialog_aroundBody78(final MaterialMainActivity activity, final int title, final int description, final JoinPoint joinPoint) {
        DialogsManager.showInfoDialog(title, description);
    }

    @ABackground(network = true)
    public void saveSearch(Search search, String name, String frequency) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_30, this, this, new Object[]{search, name, frequency});
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure81(new Object[]{this, search, name, frequency, joinPoint}), joinPoint);
    }

    static final void saveSearch_aroundBody80(final MaterialMainActivity activity, final Search search, final String name, final String frequency, final JoinPoint joinPoint) {
        search.setName(name);
        // an agent (of the category's abbreviation, as EditSearchDialog makes it) only when new matches are to be told
        if (!TextUtils.isEmpty(frequency)) {
            final SearchRestPluginInterface plugin = LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class);
            final Category category = ContentProvidersHelper.categories().byHref(search.getHref());
            // The category's abbreviation is null when no category has the search's href, and no
            // request is made when no plugin is found.
            final CreateUpdateSearchAgentResponse response = plugin != null
                    ? plugin.create(search, category != null ? category.getAbbr() : null, frequency) : null;
            // Examples: an empty frequency saves with no agent; a frequency with a valid response
            // stores the response id as agentId; no plugin, a null response or an invalid one
            // shows the toast and saves without an agent id.
            if (response != null && response.isValid()) {
                search.setAgentId(response.getId());
            } else {
                activity.showCantCreateSearchAgentToast();
            }
        }
        ContentProvidersHelper.savedSearches().save(search);
        // The badge is refreshed after the save, through another background call.
        activity.checkSearchBadgeValue();
    }

    @AMainThread
    public void showCantCreateSearchAgentToast() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_31, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure83(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void showCantCreateSearchAgentToast_aroundBody82(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        ToastManager.getInstance().showToast(R.string.fragment_saved_searches_cant_create_search_agent);
    }

    /**
     * The int overload takes a string resource id and the String overload the text; both show a
     * short toast.
     */
    @AMainThread
    public void showShortToastMessage(Object sender, int message) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_32, this, this, sender, Conversions.intObject(message));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure85(new Object[]{this, sender, Conversions.intObject(message), joinPoint}), joinPoint);
    }

    static final void showShortToastMessage_aroundBody84(final MaterialMainActivity activity, final Object sender, final int message, final JoinPoint joinPoint) {
        ToastManager.getInstance().showToast(message, Toast.LENGTH_SHORT);
    }

    @AMainThread
    public void showShortToastMessage(Object sender, String message) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_33, this, this, sender, message);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure87(new Object[]{this, sender, message, joinPoint}), joinPoint);
    }

    static final void showShortToastMessage_aroundBody86(final MaterialMainActivity activity, final Object sender, final String message, final JoinPoint joinPoint) {
        ToastManager.getInstance().showToast(message, Toast.LENGTH_SHORT);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    @AMainThread
    public void saveSearch(Search search) {
        // PitStopAspect wraps the call first; its body then hands the same join point to
        // MainThreadAspect, so both advices must let it run before the dialog opens.
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_34, this, this, search);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialMainActivity$AjcClosure91(new Object[]{this, search, joinPoint}), joinPoint);
    }

    static final void saveSearch_aroundBody90(final MaterialMainActivity activity, final Search search, final JoinPoint joinPoint) {
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(
                new MaterialMainActivity$AjcClosure89(new Object[]{activity, search, joinPoint}), joinPoint);
    }

    @AMainThread
    public void drawerItemSelected(Object sender, PageType pageType, Boolean silent) {
        // Set before the main-thread hop, on the calling thread, so lastPageType and
        // currentPageName already hold the new type while the body waits; a type with no case
        // below still becomes the last page type.
        setLastPageType(pageType);
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_35, this, this, new Object[]{sender, pageType, silent});
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure93(new Object[]{this, sender, pageType, silent, joinPoint}), joinPoint);
    }

    static final void drawerItemSelected_aroundBody92(final MaterialMainActivity activity, final Object sender, final PageType pageType, final Boolean silent, final JoinPoint joinPoint) {
        // Sixteen cases, each opening one page or handing a drawer resource id to sidePanelAction;
        // the case numbers come from MaterialMainActivity$9's switch map, looked up by PageType's
        // ordinal.
        switch (MaterialMainActivity$9.$SwitchMap$com$elsanix$library$fragment$PageType[pageType.ordinal()]) {
            case 1:
                activity.showMainCategoriesPage(sender);
                break;
            case 2:
                activity.showSavedSearchesPage();
                break;
            case 3:
                activity.requestFavoriteLocationsPageStep1();
                break;
            case 4:
                activity.showFavoriteAdsPage();
                break;
            case 5:
                activity.showPostLocationsPage(AccountsPageType.POSTING);
                break;
            case 6:
                activity.showManageAccountPostingsPage();
                break;
            case 7:
                activity.showManageAccountDraftsPage();
                break;
            case 8:
                activity.showManageAccountSettingsPage();
                break;
            case 9:
                activity.showSettingsPage();
                break;
            case 10:
                activity.showPostLocationsPage(AccountsPageType.UNKNOWN);
                break;
            case 11:
                activity.showReplyTemplatesPage();
                break;
            case 12:
                activity.sidePanelAction(R.string.id_drawer_help_with_this_app);
                break;
            case 13:
                activity.sidePanelAction(R.string.id_drawer_contact_us);
                break;
            case 14:
                activity.sidePanelAction(R.string.id_drawer_rate_this_app);
                break;
            case 15:
                activity.sidePanelAction(R.string.id_drawer_share_this_app);
                break;
            case 16:
                activity.sidePanelAction(R.string.id_drawer_buy);
                break;
            default:
                break;
        }
    }

    @ABackground(network = true)
    public void updateSettingsLocations() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_36, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure111(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void updateSettingsLocations_aroundBody110(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        // Network background path for the application's search-agent sync after a location result.
        CraigslistApplication_.getInstance().syncSearchAgentsOnLocationResult();
    }

    @AFragmentsTransition(page = R.string.page_material_favorite_ads, target = R.id.activity_frame, uniquePage = true)
    public Bundle showFavoriteAdsPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_37, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure113(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showFavoriteAdsPage_aroundBody112(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_saved_searches, target = R.id.activity_frame, uniquePage = true)
    public Bundle showSavedSearchesPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_38, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure115(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showSavedSearchesPage_aroundBody114(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_mvi_settings, target = R.id.activity_frame, uniquePage = true)
    public Bundle showSettingsPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_39, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure117(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showSettingsPage_aroundBody116(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_post_locations, target = R.id.activity_frame, uniquePage = true)
    public Bundle showPostLocationsPage(AccountsPageType accountsPageType) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_40, this, this, accountsPageType);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure119(new Object[]{this, accountsPageType, joinPoint}), joinPoint);
    }

    static final Bundle showPostLocationsPage_aroundBody118(final MaterialMainActivity activity, final AccountsPageType accountsPageType, final JoinPoint joinPoint) {
        final Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ACCOUNTS_PAGE_TYPE", accountsPageType.name());
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_postings, target = R.id.activity_frame, uniquePage = true)
    public Bundle showManageAccountPostingsPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_41, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure121(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountPostingsPage_aroundBody120(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts, target = R.id.activity_frame, uniquePage = true)
    public Bundle showManageAccountDraftsPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_42, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure123(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountDraftsPage_aroundBody122(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_settings, target = R.id.activity_frame, uniquePage = true)
    public Bundle showManageAccountSettingsPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_43, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure125(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountSettingsPage_aroundBody124(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_favorite_locations, target = R.id.activity_frame, uniquePage = true)
    public Bundle showFavoriteLocationsPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_44, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure127(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showFavoriteLocationsPage_aroundBody126(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        return new Bundle();
    }

    @AFragmentsTransition(page = R.string.page_material_favorite_locations, target = R.id.activity_frame, uniquePage = true)
    public Bundle showMaterialFavoriteLocationsPage() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_45, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialMainActivity$AjcClosure129(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialFavoriteLocationsPage_aroundBody128(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        return new Bundle();
    }

    @ABackground
    public void dump() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_46, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure131(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void dump_aroundBody130(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        // Runs the drawer's dump action, by its resource id, from the background path.
        activity.sidePanelAction(R.string.id_drawer_dump_db);
    }

    @AMainThread
    public void setSearchBarQuery(Object sender, String query) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_47, this, this, sender, query);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure133(new Object[]{this, sender, query, joinPoint}), joinPoint);
    }

    static final void setSearchBarQuery_aroundBody132(final MaterialMainActivity activity, final Object sender, final String query, final JoinPoint joinPoint) {
        // The query goes under "EXTRA_QUERY"; clearSearchQuery sends the empty string this way.
        final Bundle bundle = activity.buildBundle(3);
        bundle.putString("EXTRA_QUERY", query);
        activity.notifyCurrentFragment(bundle);
    }

    @AMainThread
    public void originaleAdMarketplaceUnit() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_48, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure135(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void originaleAdMarketplaceUnit_aroundBody134(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        // The flag is written only from these two bodies, each on its main-thread path.
        activity.adMarketplaceUnitOriginal = true;
    }

    @AMainThread
    public void regularAdMarketplaceUnit() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_49, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialMainActivity$AjcClosure137(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void regularAdMarketplaceUnit_aroundBody136(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        activity.adMarketplaceUnitOriginal = false;
    }

    @ABackground
    public void checkForAdBlockers() {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_50, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialMainActivity$AjcClosure141(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * An ad blocker sends the ad server's host to nowhere through the system's hosts file.
     */
    static final void checkForAdBlockers_aroundBody140(final MaterialMainActivity activity, final JoinPoint joinPoint) {
        // Example: a line listing a mopub.com host sets found and stops the loop; a line starting
        // with # after trimming is skipped; mopub.com after other text on a line still counts.
        boolean found = false;
        try (BufferedReader reader = new BufferedReader(new FileReader("/system/etc/hosts"))) {
            String line;
            while (!found && (line = reader.readLine()) != null) {
                found = !line.trim().startsWith("#") && line.contains("mopub.com");
            }
        } catch (IOException e) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "No hosts file: " + e.getMessage());
        }
        // Only analytics hear the result; the banner is left as it is.
        if (found) {
            AllAnalyticsServices.getInstance().adBlockerFound();
        } else {
            AllAnalyticsServices.getInstance().adBlockerNotFound();
        }
    }
}
