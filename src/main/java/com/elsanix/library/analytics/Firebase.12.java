package com.elsanix.library.analytics;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FirebaseArgs;
import com.velvetro.aspects.annotations.analytics.FirebaseEvent;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public final class Firebase implements CommonAnalyticsEvents {
    // Join point descriptors handed to the woven advice of the event methods
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_53;
    private static JoinPoint.StaticPart ajc$tjp_54;
    private static JoinPoint.StaticPart ajc$tjp_55;
    private static JoinPoint.StaticPart ajc$tjp_56;
    private static JoinPoint.StaticPart ajc$tjp_57;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_63;
    private static JoinPoint.StaticPart ajc$tjp_64;
    private static JoinPoint.StaticPart ajc$tjp_65;
    private static JoinPoint.StaticPart ajc$tjp_68;
    private static JoinPoint.StaticPart ajc$tjp_69;
    private static JoinPoint.StaticPart ajc$tjp_70;
    private static JoinPoint.StaticPart ajc$tjp_71;
    private static JoinPoint.StaticPart ajc$tjp_72;
    private static JoinPoint.StaticPart ajc$tjp_73;
    private static JoinPoint.StaticPart ajc$tjp_74;
    private static JoinPoint.StaticPart ajc$tjp_75;
    private static JoinPoint.StaticPart ajc$tjp_76;
    private static JoinPoint.StaticPart ajc$tjp_77;
    private static JoinPoint.StaticPart ajc$tjp_78;
    private static JoinPoint.StaticPart ajc$tjp_79;
    private static JoinPoint.StaticPart ajc$tjp_80;
    private static JoinPoint.StaticPart ajc$tjp_82;
    private static JoinPoint.StaticPart ajc$tjp_85;
    private static JoinPoint.StaticPart ajc$tjp_86;
    private static JoinPoint.StaticPart ajc$tjp_88;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_91;
    private static JoinPoint.StaticPart ajc$tjp_92;

    @ASkipExceptions
    @FirebaseEvent(name = "add_loc_icon_tapped")
    public void addLocIconTapped() {
        // Factory.makeJP builds a new JoinPoint on every call, with this as both the executing
        // object and the target. Each ajc$tjp_ field is used by exactly one method in this class.
        // Pointing a method at another method's StaticPart would give the advice that other
        // method's signature.
        addLocIconTapped_aroundBody333$advice(this, Factory.makeJP(ajc$tjp_82, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "clicked_to_buy_unlimited_version")
    public void buyUnlimitedVersion() {
        buyUnlimitedVersion_aroundBody63$advice(this, Factory.makeJP(ajc$tjp_15, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "open_posting_details")
    public void openPostingDetails() {
        openPostingDetails_aroundBody39$advice(this, Factory.makeJP(ajc$tjp_9, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "sa_notification_opened")
    public void saNotificationOpened() {
        saNotificationOpened_aroundBody155$advice(this, Factory.makeJP(ajc$tjp_38, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "clicked_to_buy_1_year_subs")
    public void subscribeOneYear() {
        subscribeOneYear_aroundBody67$advice(this, Factory.makeJP(ajc$tjp_16, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "details_swipe_forward")
    public void swipeForward() {
        swipeForward_aroundBody51$advice(this, Factory.makeJP(ajc$tjp_12, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "details_swipe_backward")
    public void swipeBackward() {
        swipeBackward_aroundBody55$advice(this, Factory.makeJP(ajc$tjp_13, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "share_ad_via_twitter")
    public void shareViaTwitter() {
        shareViaTwitter_aroundBody3$advice(this, Factory.makeJP(ajc$tjp_0, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "share_ad_via_facebook")
    public void shareViaFacebook() {
        shareViaFacebook_aroundBody7$advice(this, Factory.makeJP(ajc$tjp_1, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "new_post")
    public void newPost() {
        newPost_aroundBody11$advice(this, Factory.makeJP(ajc$tjp_2, this, this), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "posting_details_opened")
    public void postingDetailsOpened() {
        postingDetailsOpened_aroundBody43$advice(this, Factory.makeJP(ajc$tjp_10, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "posting_details_expired")
    public void postingDetailsExpired() {
        postingDetailsExpired_aroundBody47$advice(this, Factory.makeJP(ajc$tjp_11, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "opened_helpshift_faqs")
    public void openedHelpshiftFAQs() {
        openedHelpshiftFAQs_aroundBody107$advice(this, Factory.makeJP(ajc$tjp_26, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "favorite_added")
    public void favoriteAdded() {
        favoriteAdded_aroundBody119$advice(this, Factory.makeJP(ajc$tjp_29, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "favorite_removed")
    public void favoriteRemoved() {
        favoriteRemoved_aroundBody123$advice(this, Factory.makeJP(ajc$tjp_30, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "search_selected")
    public void searchSelected() {
        searchSelected_aroundBody135$advice(this, Factory.makeJP(ajc$tjp_33, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "registered_push_token")
    public void registeredPushToken() {
        registeredPushToken_aroundBody147$advice(this, Factory.makeJP(ajc$tjp_36, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "failed_to_register_push_token")
    public void failedToRegisterPushToken() {
        failedToRegisterPushToken_aroundBody151$advice(this, Factory.makeJP(ajc$tjp_37, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "image_did_load")
    public void imageDidLoad() {
        imageDidLoad_aroundBody165$advice(this, Factory.makeJP(ajc$tjp_40, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "thumb_did_load")
    public void thumbDidLoad() {
        thumbDidLoad_aroundBody169$advice(this, Factory.makeJP(ajc$tjp_41, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ip_blocked_session_in_bg")
    public void ipBlockedInBg() {
        ipBlockedInBg_aroundBody27$advice(this, Factory.makeJP(ajc$tjp_6, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "has_intercontinental_locations")
    public void hasIntercontinentalLocs() {
        hasIntercontinentalLocs_aroundBody257$advice(this, Factory.makeJP(ajc$tjp_63, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "inapp_browser_opened")
    public void inAppBrowserOpened() {
        inAppBrowserOpened_aroundBody261$advice(this, Factory.makeJP(ajc$tjp_64, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "open_external_from_inapp_browser")
    public void openExternalFromInAppBrowser() {
        openExternalFromInAppBrowser_aroundBody265$advice(this, Factory.makeJP(ajc$tjp_65, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "open_external_from_inapp_browser_cl")
    public void openExternalFromInAppBrowserCl() {
        openExternalFromInAppBrowserCl_aroundBody297$advice(this, Factory.makeJP(ajc$tjp_73, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "open_external_from_inapp_browser_yt")
    public void openExternalFromInAppBrowserYt() {
        openExternalFromInAppBrowserYt_aroundBody301$advice(this, Factory.makeJP(ajc$tjp_74, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "inapp_browser_opened yt_url")
    public void inAppBrowserOpenedForYtUrl() {
        inAppBrowserOpenedForYtUrl_aroundBody281$advice(this, Factory.makeJP(ajc$tjp_69, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "inapp_browser_opened_cl_url")
    public void inAppBrowserOpenedForClUrl() {
        inAppBrowserOpenedForClUrl_aroundBody277$advice(this, Factory.makeJP(ajc$tjp_68, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "inapp_browser_opened_random_url")
    public void inAppBrowserOpenedForRandomUrl() {
        inAppBrowserOpenedForRandomUrl_aroundBody285$advice(this, Factory.makeJP(ajc$tjp_70, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "inapp_browser_opened_broken_url")
    public void inAppBrowserOpenedForBrokenUrl() {
        inAppBrowserOpenedForBrokenUrl_aroundBody289$advice(this, Factory.makeJP(ajc$tjp_71, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "inapp_browser_opened_broken_host")
    public void inAppBrowserOpenedForBrokenHost() {
        inAppBrowserOpenedForBrokenHost_aroundBody293$advice(this, Factory.makeJP(ajc$tjp_72, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "open_external_from_inapp_browser_random")
    public void openExternalFromInAppBrowserRandom() {
        openExternalFromInAppBrowserRandom_aroundBody305$advice(this, Factory.makeJP(ajc$tjp_75, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "posting_fee_details_tapped")
    public void feeDetailsTapped() {
        feeDetailsTapped_aroundBody309$advice(this, Factory.makeJP(ajc$tjp_76, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "prohibited_tapped")
    public void prohibitedTapped() {
        prohibitedTapped_aroundBody313$advice(this, Factory.makeJP(ajc$tjp_77, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "recall_tapped")
    public void recallTapped() {
        recallTapped_aroundBody317$advice(this, Factory.makeJP(ajc$tjp_78, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "housing_blurb_tapped")
    public void housingBlurbTapped() {
        housingBlurbTapped_aroundBody321$advice(this, Factory.makeJP(ajc$tjp_79, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "gallery_opened")
    public void galleryOpened() {
        galleryOpened_aroundBody325$advice(this, Factory.makeJP(ajc$tjp_80, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "medea_clickback_aggressive")
    public void medeaClickbackAggressive() {
        medeaClickbackAggressive_aroundBody345$advice(this, Factory.makeJP(ajc$tjp_85, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "medea_clickback_loyal")
    public void medeaClickbackLoyal() {
        medeaClickbackLoyal_aroundBody349$advice(this, Factory.makeJP(ajc$tjp_86, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "featured_item_tapped")
    public void featuredItemTapped() {
        featuredItemTapped_aroundBody357$advice(this, Factory.makeJP(ajc$tjp_88, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The same map reference goes both to the advice and into the join point's argument array.
     * Nothing here copies it or checks it for null, so a null map reaches the advice as null.
     */
    @ASkipExceptions
    @FirebaseEvent(name = "native_ad_tapped")
    public void nativeAdTapped(@FirebaseArgs Map<String, String> params) {
        // The argument order must stay (this, params, joinPoint, aspect, null). The params passed
        // to makeJP after the two this references become the join point's arguments.
        nativeAdTapped_aroundBody217$advice(this, params, Factory.makeJP(ajc$tjp_53, this, this, params),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "native_ad_requested")
    public void nativeAdRequested(@FirebaseArgs Map<String, String> params) {
        nativeAdRequested_aroundBody221$advice(this, params, Factory.makeJP(ajc$tjp_54, this, this, params),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "native_ad_loaded")
    public void nativeAdLoaded(@FirebaseArgs Map<String, String> params) {
        nativeAdLoaded_aroundBody225$advice(this, params, Factory.makeJP(ajc$tjp_55, this, this, params),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "native_ad_failed")
    public void nativeAdFailed(@FirebaseArgs Map<String, String> params) {
        nativeAdFailed_aroundBody229$advice(this, params, Factory.makeJP(ajc$tjp_56, this, this, params),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "native_ad_imp")
    public void nativeAdImpression(@FirebaseArgs Map<String, String> params) {
        nativeAdImpression_aroundBody233$advice(this, params, Factory.makeJP(ajc$tjp_57, this, this, params),
                SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The removed and added variants differ only in event name and StaticPart (tjp_45 versus
     * tjp_44). Swapping either field would report the opposite action.
     */
    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "reply_template_removed")
    public void replyTemplateRemoved(int replyTemplateId) {
        // The int is boxed with Conversions.intObject only for the join point, whose arguments are
        // Objects. The helper still receives the raw int, so an id of 7 arrives as 7 and the join
        // point holds Integer 7.
        replyTemplateRemoved_aroundBody185$advice(this, replyTemplateId,
                Factory.makeJP(ajc$tjp_45, this, this, Conversions.intObject(replyTemplateId)),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "reply_template_added")
    public void replyTemplateAdded(int replyTemplateId) {
        replyTemplateAdded_aroundBody181$advice(this, replyTemplateId,
                Factory.makeJP(ajc$tjp_44, this, this, Conversions.intObject(replyTemplateId)),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "settings_screen")
    public void settingsScreen(@FirebaseArgs Map<String, String> params) {
        settingsScreen_aroundBody159$advice(this, params, Factory.makeJP(ajc$tjp_39, this, this, params),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void unknownImageDidLoad(String loc) {
        // loc is passed through unchecked, so null or empty strings reach the helper as they are.
        unknownImageDidLoad_aroundBody161$advice(this, loc, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void ipBlockedErr(String details, int errorCode) {
        ipBlockedErr_aroundBody383$advice(this, details, errorCode, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void ipBlockedWeb(String details, int errorCode) {
        ipBlockedWeb_aroundBody381$advice(this, details, errorCode, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void ipBlocked(String details, int errorCode) {
        // ipBlocked, ipBlockedWeb and ipBlockedErr share the (details, errorCode) shape and differ
        // only in which helper they call. Keep each one wired to its own helper.
        ipBlocked_aroundBody379$advice(this, details, errorCode, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void unknownWebViewError(int errorCode) {
        unknownWebViewError_aroundBody391$advice(this, errorCode, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void clHttpResponse(String url, String result) {
        // url and result are both Strings, so swapping them still compiles but records each value
        // in the other's place.
        clHttpResponse_aroundBody385$advice(this, url, result, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void categorySelected(String msg) {
        categorySelected_aroundBody389$advice(this, msg, SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * locationSelected and locationUnselected take identical arguments. Only the helper each one
     * calls tells selection from unselection.
     */
    @Override
    @ASkipExceptions
    public void locationSelected(String locationName, int groupingMode) {
        locationSelected_aroundBody393$advice(this, locationName, groupingMode, SkipExceptionsAspect.aspectOf(),
                null);
    }

    @Override
    @ASkipExceptions
    public void locationUnselected(String locationName, int groupingMode) {
        locationUnselected_aroundBody395$advice(this, locationName, groupingMode, SkipExceptionsAspect.aspectOf(),
                null);
    }

    @Override
    @ASkipExceptions
    public void autolocationDetected(String autolocationName) {
        autolocationDetected_aroundBody397$advice(this, autolocationName, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void search(GroupingType groupingMode, SortingType sortingMode) {
        // Both enum values are forwarded without a null check. Either one may be null when it
        // reaches the helper.
        search_aroundBody399$advice(this, groupingMode, sortingMode, SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The three ints go to the helper in the same order they arrive, and swapping any two still
     * compiles. Nothing here checks that aroundMe or adsLoaded stays within total.
     */
    @Override
    @ASkipExceptions
    public void didLoadSearchResults(int adsLoaded, int aroundMe, int total) {
        didLoadSearchResults_aroundBody401$advice(this, adsLoaded, aroundMe, total,
                SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * This has the same argument shape as didLoadSearchResults. It is kept apart only by calling a
     * different helper.
     */
    @Override
    @ASkipExceptions
    public void didLoadMoreSearchResults(int adsLoaded, int aroundMe, int total) {
        didLoadMoreSearchResults_aroundBody403$advice(this, adsLoaded, aroundMe, total,
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void searchAdded(String searchCategory, int msg) {
        // searchAdded and searchRemoved share a signature, so only the helper called separates the
        // two actions.
        searchAdded_aroundBody405$advice(this, searchCategory, msg, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void searchRemoved(String searchCategory, int msg) {
        searchRemoved_aroundBody407$advice(this, searchCategory, msg, SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The method names differ by one word, but the events differ more. The Categories variant
     * reports the categories view, and the Category variant reports the listing view.
     */
    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "suggestion_selected_on_categories_view")
    public void suggestionSelectedForCategories() {
        suggestionSelectedForCategories_aroundBody369$advice(this, Factory.makeJP(ajc$tjp_91, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "suggestion_selected_on_listing_view")
    public void suggestionSelectedForCategory() {
        suggestionSelectedForCategory_aroundBody373$advice(this, Factory.makeJP(ajc$tjp_92, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * Five String arguments are forwarded positionally, so any reordering compiles silently. None
     * is checked for null or emptiness here.
     */
    @Override
    @ASkipExceptions
    public void postFormIssues(String category, String title, String description, String price, String location) {
        postFormIssues_aroundBody375$advice(this, category, title, description, price, location,
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    public void loginError(String type) {
        loginError_aroundBody377$advice(this, type, SkipExceptionsAspect.aspectOf(), null);
    }
}
