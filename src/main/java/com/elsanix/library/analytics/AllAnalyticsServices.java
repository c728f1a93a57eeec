/*
 * Fans each analytics event out to two backends, the classes Flurry and Firebase, each reached
 * through its own getInstance() on every call. Callers get the one shared instance from
 * getInstance() and call event methods on it; the class keeps no fields, so calls need no set-up
 * or order. Most methods pass their arguments to both backends in turn, but some call Firebase
 * first and others Flurry first. A few events reach only Firebase, and several are accepted and
 * dropped. Many events come in two forms, one with typed arguments and one with a prebuilt string
 * map, and each form forwards as is.
 */
package com.elsanix.library.analytics;

import android.text.TextUtils;

import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps all analytics services and proxies analytics event to them.
 */
public class AllAnalyticsServices implements CommonAnalyticsEvents {

    /**
     * Method provides singleton instance.
     *
     * @return AllAnalyticsServices instance.
     */
    public static AllAnalyticsServices getInstance() {
        // The holder class is not initialised until this line first touches it, so the instance is
        // built on the first call. The JVM's class-initialisation lock means concurrent first
        // callers still get one object.
        return SingletonHolder.INSTANCE;
    }

    /**
     * A private constructor leaves SingletonHolder as the only place an instance is made, so every
     * caller shares the same fan-out object.
     */
    private AllAnalyticsServices() {
    }

    /**
     * Flurry is called before Firebase. If the Flurry call throws, the exception leaves this
     * method and Firebase never records the event; the same holds in every two-backend method for
     * whichever backend comes second.
     */
    @Override
    public void adBlockerFound() {
        Flurry.getInstance().adBlockerFound();
        Firebase.getInstance().adBlockerFound();
    }

    @Override
    public void adBlockerNotFound() {
        Flurry.getInstance().adBlockerNotFound();
        Firebase.getInstance().adBlockerNotFound();
    }

    /**
     * The flag is passed unchanged, so true or false reaches both backends; the map form of this
     * event further down forwards a caller-built map instead.
     */
    @Override
    public void adBodyLoaded(boolean fromLocalCache) {
        Flurry.getInstance().adBodyLoaded(fromLocalCache);
        Firebase.getInstance().adBodyLoaded(fromLocalCache);
    }

    @Override
    public void adDetailsLinkOpened(String link) {
        Flurry.getInstance().adDetailsLinkOpened(link);
        Firebase.getInstance().adDetailsLinkOpened(link);
    }

    @Override
    public void adDetailsSwiped(String direction) {
        Flurry.getInstance().adDetailsSwiped(direction);
        Firebase.getInstance().adDetailsSwiped(direction);
    }

    @Override
    public void adDetailsTimeSpent(String timeSpent) {
        Flurry.getInstance().adDetailsTimeSpent(timeSpent);
        Firebase.getInstance().adDetailsTimeSpent(timeSpent);
    }

    /**
     * Typed form of the flag event: the FlagAdType value goes to both backends unchanged. The Map
     * overload further down is a separate entry point and does not call this one.
     */
    @Override
    public void adFlagged(FlagAdType flagType) {
        Flurry.getInstance().adFlagged(flagType);
        Firebase.getInstance().adFlagged(flagType);
    }

    /**
     * Firebase comes first here, the reverse of most events. A throw from Firebase keeps Flurry
     * from seeing the impression. The same publisher id string reaches both.
     */
    public void adImpression(final String publisherId) {
        Firebase.getInstance().adImpression(publisherId);
        Flurry.getInstance().adImpression(publisherId);
    }

    /**
     * Same order as adImpression: Firebase first, then Flurry, with the same id.
     */
    public void adImpressionFailed(String publisherId) {
        Firebase.getInstance().adImpressionFailed(publisherId);
        Flurry.getInstance().adImpressionFailed(publisherId);
    }

    public void adImpressionSuccess(String publisherId) {
        Firebase.getInstance().adImpressionSuccess(publisherId);
        Flurry.getInstance().adImpressionSuccess(publisherId);
    }

    @Override
    public void adReplyClicked(String source, String type) {
        Flurry.getInstance().adReplyClicked(source, type);
        Firebase.getInstance().adReplyClicked(source, type);
    }

    @Override
    public void adReplyWithTemplateClicked(String source, String type) {
        Flurry.getInstance().adReplyWithTemplateClicked(source, type);
        Firebase.getInstance().adReplyWithTemplateClicked(source, type);
    }

    /**
     * Tap events for publisher ads also go to Firebase first, then Flurry.
     */
    public void adTapped(String publisherId) {
        Firebase.getInstance().adTapped(publisherId);
        Flurry.getInstance().adTapped(publisherId);
    }


    /**
     * Wraps the single value in a new one-entry map under the key "link", so "abc" becomes
     * {link=abc}. HashMap allows null values, so a null value gives {link=null}. The same map
     * object is handed to both backends, so any change the first makes to it is what the second
     * receives. A fresh map per call keeps callers from sharing it.
     */
    @Override
    public void autolocationDetected(String value) {
        Map<String, String> data = new HashMap<>();
        data.put("link", value);
        Flurry.getInstance().autolocationDetected(data);
        Firebase.getInstance().autolocationDetected(data);
    }

    @Override
    public void buyUnlimitedVersion() {
        Flurry.getInstance().buyUnlimitedVersion();
        Firebase.getInstance().buyUnlimitedVersion();

    }

    @Override
    public void categorySelected(String category) {
        Flurry.getInstance().categorySelected(category);
        Firebase.getInstance().categorySelected(category);
    }

    @Override
    public void clHttpResponse(String url, String code) {
        Flurry.getInstance().clHttpResponse(url, code);
        Firebase.getInstance().clHttpResponse(url, code);
    }

    /**
     * The three ints are forwarded unchanged with no range check, so zero or negative counts reach
     * both backends as given.
     */
    @Override
    public void didLoadMoreSearchResults(int pageLoaded, int count, int state) {
        Flurry.getInstance().didLoadMoreSearchResults(pageLoaded, count, state);
        Firebase.getInstance().didLoadMoreSearchResults(pageLoaded, count, state);
    }

    @Override
    public void didLoadSearchResults(int count, int selectedSection, int searchType) {
        Flurry.getInstance().didLoadSearchResults(count, selectedSection, searchType);
        Firebase.getInstance().didLoadSearchResults(count, selectedSection, searchType);
    }

    /**
     * Empty body: the event is accepted to satisfy the interface, and neither backend hears of it.
     */
    @Override
    public void emailShareState(String state) {
    }

    @Override
    public void failedToRegisterPushToken() {
        Flurry.getInstance().failedToRegisterPushToken();
        Firebase.getInstance().failedToRegisterPushToken();
    }

    @Override
    public void favoriteAdded() {
        Flurry.getInstance().favoriteAdded();
        Firebase.getInstance().favoriteAdded();
    }

    @Override
    public void favoriteRemoved() {
        Flurry.getInstance().favoriteRemoved();
        Firebase.getInstance().favoriteRemoved();
    }

    /**
     * Firebase is called before Flurry for this event, unlike its neighbours.
     */
    @Override
    public void featuredItemTapped() {
        Firebase.getInstance().featuredItemTapped();
        Flurry.getInstance().featuredItemTapped();
    }

    @Override
    public void feeDetailsTapped() {
        Flurry.getInstance().feeDetailsTapped();
        Firebase.getInstance().feeDetailsTapped();
    }

    @Override
    public void galleryOpened() {
        Flurry.getInstance().galleryOpened();
        Firebase.getInstance().galleryOpened();
    }

    @Override
    public void hasIntercontinentalLocs() {
        Flurry.getInstance().hasIntercontinentalLocs();
        Firebase.getInstance().hasIntercontinentalLocs();
    }

    @Override
    public void housingBlurbTapped() {
        Flurry.getInstance().housingBlurbTapped();
        Firebase.getInstance().housingBlurbTapped();
    }

    @Override
    public void imageDidLoad() {
        Flurry.getInstance().imageDidLoad();
        Firebase.getInstance().imageDidLoad();
    }

    /**
     * Empty body, so the tag is ignored and nothing is sent.
     */
    @Override
    public void imageRemovalThrough(String tag) {
    }

    @Override
    public void inAppBrowserOpened() {
        Flurry.getInstance().inAppBrowserOpened();
        Firebase.getInstance().inAppBrowserOpened();
    }

    @Override
    public void inAppBrowserOpenedForBrokenHost() {
        Flurry.getInstance().inAppBrowserOpenedForBrokenHost();
        Firebase.getInstance().inAppBrowserOpenedForBrokenHost();
    }

    @Override
    public void inAppBrowserOpenedForBrokenUrl() {
        Flurry.getInstance().inAppBrowserOpenedForBrokenUrl();
        Firebase.getInstance().inAppBrowserOpenedForBrokenUrl();
    }

    @Override
    public void inAppBrowserOpenedForClUrl() {
        Flurry.getInstance().inAppBrowserOpenedForClUrl();
        Firebase.getInstance().inAppBrowserOpenedForClUrl();
    }

    @Override
    public void inAppBrowserOpenedForRandomUrl() {
        Flurry.getInstance().inAppBrowserOpenedForRandomUrl();
        Firebase.getInstance().inAppBrowserOpenedForRandomUrl();
    }

    @Override
    public void inAppBrowserOpenedForYtUrl() {
        Flurry.getInstance().inAppBrowserOpenedForYtUrl();
        Firebase.getInstance().inAppBrowserOpenedForYtUrl();
    }

    /**
     * The mode string and HTTP code pass through untouched; ipBlockedErr and ipBlockedWeb below
     * follow the same two-argument pattern to the same backends.
     */
    @Override
    public void ipBlocked(String lpsMode, int httpCode) {
        Flurry.getInstance().ipBlocked(lpsMode, httpCode);
        Firebase.getInstance().ipBlocked(lpsMode, httpCode);
    }

    @Override
    public void ipBlockedErr(String lpsMode, int httpCode) {
        Flurry.getInstance().ipBlockedErr(lpsMode, httpCode);
        Firebase.getInstance().ipBlockedErr(lpsMode, httpCode);
    }

    /**
     * The background variant takes no arguments and is sent to both backends in the usual order.
     */
    @Override
    public void ipBlockedInBg() {
        Flurry.getInstance().ipBlockedInBg();
        Firebase.getInstance().ipBlockedInBg();
    }

    @Override
    public void ipBlockedWeb(String lpsMode, int httpCode) {
        Flurry.getInstance().ipBlockedWeb(lpsMode, httpCode);
        Firebase.getInstance().ipBlockedWeb(lpsMode, httpCode);
    }

    @Override
    public void locationSelected(String excluded, int grouping) {
        Flurry.getInstance().locationSelected(excluded, grouping);
        Firebase.getInstance().locationSelected(excluded, grouping);
    }

    @Override
    public void locationUnselected(String excluded, int grouping) {
        Flurry.getInstance().locationUnselected(excluded, grouping);
        Firebase.getInstance().locationUnselected(excluded, grouping);
    }

    /**
     * Only Firebase receives this event; Flurry is not called.
     */
    @Override
    public void medeaClickbackAggressive() {
        Firebase.getInstance().medeaClickbackAggressive();
    }

    /**
     * Like the aggressive variant, this goes to Firebase alone.
     */
    @Override
    public void medeaClickbackLoyal() {
        Firebase.getInstance().medeaClickbackLoyal();
    }

    /**
     * Empty body: the answer string is dropped and no backend is called.
     */
    @Override
    public void multiUploading(String answer) {
    }

    @Override
    public void newPost() {
        Flurry.getInstance().newPost();
        Firebase.getInstance().newPost();
    }

    @Override
    public void openExternalFromInAppBrowser() {
        Flurry.getInstance().openExternalFromInAppBrowser();
        Firebase.getInstance().openExternalFromInAppBrowser();

    }

    @Override
    public void openExternalFromInAppBrowserCl() {
        Flurry.getInstance().openExternalFromInAppBrowserCl();
        Firebase.getInstance().openExternalFromInAppBrowserCl();
    }

    @Override
    public void openExternalFromInAppBrowserRandom() {
        Flurry.getInstance().openExternalFromInAppBrowserRandom();
        Firebase.getInstance().openExternalFromInAppBrowserRandom();
    }

    @Override
    public void openExternalFromInAppBrowserYt() {
        Flurry.getInstance().openExternalFromInAppBrowserYt();
        Firebase.getInstance().openExternalFromInAppBrowserYt();
    }

    @Override
    public void openPostingDetails() {
        Flurry.getInstance().openPostingDetails();
        Firebase.getInstance().openPostingDetails();
    }

    @Override
    public void openedHelpshiftFAQs() {
        Flurry.getInstance().openedHelpshiftFAQs();
        Firebase.getInstance().openedHelpshiftFAQs();
    }

    /**
     * Empty body. The next five pn* events below are empty as well, so none of them reach any
     * backend.
     */
    @Override
    public void pnAdFailure() {
    }

    @Override
    public void pnAdSuccess() {
    }

    @Override
    public void pnKeywordsFailure() {
    }

    @Override
    public void pnKeywordsReceived() {
    }

    @Override
    public void pnKeywordsReceivedBroken() {
    }

    @Override
    public void pnKeywordsReceivedEmpty() {
    }

    /**
     * All five strings are forwarded in the same order to both backends; the map form of
     * postFormIssues further down takes the same data as one map.
     */
    @Override
    public void postFormIssues(String title, String desc, String images, String options, String extra) {
        Flurry.getInstance().postFormIssues(title, desc, images, options, extra);
        Firebase.getInstance().postFormIssues(title, desc, images, options, extra);
    }

    @Override
    public void postingDetailsExpired() {
        Flurry.getInstance().postingDetailsExpired();
        Firebase.getInstance().postingDetailsExpired();
    }

    @Override
    public void postingDetailsOpened() {
        Flurry.getInstance().postingDetailsOpened();
        Firebase.getInstance().postingDetailsOpened();
    }

    @Override
    public void prohibitedTapped() {
        Flurry.getInstance().prohibitedTapped();
        Firebase.getInstance().prohibitedTapped();
    }

    @Override
    public void recallTapped() {
        Flurry.getInstance().recallTapped();
        Firebase.getInstance().recallTapped();
    }

    @Override
    public void registeredPushToken() {
        Flurry.getInstance().registeredPushToken();
        Firebase.getInstance().registeredPushToken();
    }

    @Override
    public void replyTemplateAdded(int templateTag) {
        Flurry.getInstance().replyTemplateAdded(templateTag);
        Firebase.getInstance().replyTemplateAdded(templateTag);
    }

    @Override
    public void replyTemplateRemoved(int templateTag) {
        Flurry.getInstance().replyTemplateRemoved(templateTag);
        Firebase.getInstance().replyTemplateRemoved(templateTag);
    }

    @Override
    public void saNotificationOpened() {
        Flurry.getInstance().saNotificationOpened();
        Firebase.getInstance().saNotificationOpened();
    }

    /**
     * The grouping and sorting enum values are passed through as is; turning them into event
     * parameters is left to the backends.
     */
    @Override
    public void search(GroupingType groupingType, SortingType sortingType) {
        Flurry.getInstance().search(groupingType, sortingType);
        Firebase.getInstance().search(groupingType, sortingType);
    }

    /**
     * searchAdded and searchRemoved carry a tag plus a count that is forwarded unchanged, with no
     * check for zero or negative values.
     */
    @Override
    public void searchAdded(String searchTag, int count) {
        Flurry.getInstance().searchAdded(searchTag, count);
        Firebase.getInstance().searchAdded(searchTag, count);
    }

    @Override
    public void searchRemoved(String searchTag, int count) {
        Flurry.getInstance().searchRemoved(searchTag, count);
        Firebase.getInstance().searchRemoved(searchTag, count);
    }

    @Override
    public void searchSelected() {
        Flurry.getInstance().searchSelected();
        Firebase.getInstance().searchSelected();
    }

    @Override
    public void settingsScreen(boolean isChecked) {
        Flurry.getInstance().settingsScreen(isChecked);
        Firebase.getInstance().settingsScreen(isChecked);
    }

    @Override
    public void shareViaFacebook() {
        Flurry.getInstance().shareViaFacebook();
        Firebase.getInstance().shareViaFacebook();
    }

    @Override
    public void shareViaTwitter() {
        Flurry.getInstance().shareViaTwitter();
        Firebase.getInstance().shareViaTwitter();
    }

    @Override
    public void subscribeOneYear() {
        Flurry.getInstance().subscribeOneYear();
        Firebase.getInstance().subscribeOneYear();
    }

    /**
     * Firebase first, then Flurry; the two suggestion events and the three that follow after the
     * swipe and load events share this order.
     */
    @Override
    public void suggestionSelectedForCategories() {
        Firebase.getInstance().suggestionSelectedForCategories();
        Flurry.getInstance().suggestionSelectedForCategories();
    }


    @Override
    public void suggestionSelectedForCategory() {
        Firebase.getInstance().suggestionSelectedForCategory();
        Flurry.getInstance().suggestionSelectedForCategory();
    }

    @Override
    public void swipeBackward() {
        Flurry.getInstance().swipeBackward();
        Firebase.getInstance().swipeBackward();
    }

    @Override
    public void swipeForward() {
        Flurry.getInstance().swipeForward();
        Firebase.getInstance().swipeForward();
    }

    @Override
    public void thumbDidLoad() {
        Flurry.getInstance().thumbDidLoad();
        Firebase.getInstance().thumbDidLoad();
    }

    /**
     * The image URL reaches both backends unchanged; a null URL is forwarded as null, since
     * nothing here checks it.
     */
    @Override
    public void unknownImageDidLoad(final String imageUrl) {
        Flurry.getInstance().unknownImageDidLoad(imageUrl);
        Firebase.getInstance().unknownImageDidLoad(imageUrl);
    }

    /**
     * The error code int is passed through unchanged; the map overload below offers the same event
     * with caller-built parameters.
     */
    @Override
    public void unknownWebViewError(int errorCode) {
        Flurry.getInstance().unknownWebViewError(errorCode);
        Firebase.getInstance().unknownWebViewError(errorCode);
    }

    /**
     * Firebase is called before Flurry for both user-agent search events.
     */
    @Override
    public void userAgentSearch() {
        Firebase.getInstance().userAgentSearch();
        Flurry.getInstance().userAgentSearch();
    }

    @Override
    public void userAgentSearchViaProxy() {
        Firebase.getInstance().userAgentSearchViaProxy();
        Flurry.getInstance().userAgentSearchViaProxy();
    }

    @Override
    public void viewFreeStuffTapped() {
        Firebase.getInstance().viewFreeStuffTapped();
        Flurry.getInstance().viewFreeStuffTapped();
    }

    @Override
    public void viewOriginalAd() {
        Flurry.getInstance().viewOriginalAd();
        Firebase.getInstance().viewOriginalAd();
    }

    @Override
    public void viewOriginalAdInApp() {
        Flurry.getInstance().viewOriginalAdInApp();
        Firebase.getInstance().viewOriginalAdInApp();
    }

    @Override
    public void viewedPosting() {
        Flurry.getInstance().viewedPosting();
        Firebase.getInstance().viewedPosting();
    }

    @Override
    public void xslForHtmlFailed(final String xslFilePath, String url) {
        Flurry.getInstance().xslForHtmlFailed(xslFilePath, url);
        Firebase.getInstance().xslForHtmlFailed(xslFilePath, url);
    }


    /**
     * Map overloads start here: each passes the caller's map object itself, not a copy, to both
     * backends in turn, so the caller should not change it while this call runs.
     */
    @Override
    public void adFlagged(Map<String, String> params) {
        Flurry.getInstance().adFlagged(params);
        Firebase.getInstance().adFlagged(params);
    }

    /**
     * Unlike the String overload above, this does not add a "link" key; the map goes out exactly
     * as the caller built it.
     */
    @Override
    public void autolocationDetected(Map<String, String> params) {
        Flurry.getInstance().autolocationDetected(params);
        Firebase.getInstance().autolocationDetected(params);
    }

    @Override
    public void clHttpResponse(Map<String, String> params) {
        Flurry.getInstance().clHttpResponse(params);
        Firebase.getInstance().clHttpResponse(params);
    }

    @Override
    public void didLoadMoreSearchResults(Map<String, String> params) {
        Flurry.getInstance().didLoadMoreSearchResults(params);
        Firebase.getInstance().didLoadMoreSearchResults(params);
    }

    @Override
    public void didLoadSearchResults(Map<String, String> params) {
        Flurry.getInstance().didLoadSearchResults(params);
        Firebase.getInstance().didLoadSearchResults(params);
    }

    @Override
    public void ipBlocked(Map<String, String> params) {
        Flurry.getInstance().ipBlocked(params);
        Firebase.getInstance().ipBlocked(params);
    }

    @Override
    public void ipBlockedErr(Map<String, String> params) {
        Flurry.getInstance().ipBlockedErr(params);
        Firebase.getInstance().ipBlockedErr(params);
    }

    @Override
    public void ipBlockedWeb(Map<String, String> params) {
        Flurry.getInstance().ipBlockedWeb(params);
        Firebase.getInstance().ipBlockedWeb(params);
    }

    @Override
    public void settingsScreen(Map<String, String> params) {
        Flurry.getInstance().settingsScreen(params);
        Firebase.getInstance().settingsScreen(params);
    }

    @Override
    public void unknownWebViewError(Map<String, String> params) {
        Flurry.getInstance().unknownWebViewError(params);
        Firebase.getInstance().unknownWebViewError(params);
    }

    @Override
    public void xslForHtmlFailed(Map<String, String> params) {
        Flurry.getInstance().xslForHtmlFailed(params);
        Firebase.getInstance().xslForHtmlFailed(params);
    }

    @Override
    public void adBodyLoaded(Map<String, String> params) {
        Flurry.getInstance().adBodyLoaded(params);
        Firebase.getInstance().adBodyLoaded(params);
    }

    @Override
    public void searchAdded(Map<String, String> params) {
        Flurry.getInstance().searchAdded(params);
        Firebase.getInstance().searchAdded(params);
    }

    @Override
    public void searchRemoved(Map<String, String> params) {
        Flurry.getInstance().searchRemoved(params);
        Firebase.getInstance().searchRemoved(params);
    }

    /**
     * The map form of search skips the enum arguments, so the caller decides the keys and values.
     */
    @Override
    public void search(Map<String, String> params) {
        Flurry.getInstance().search(params);
        Firebase.getInstance().search(params);
    }

    @Override
    public void categorySelected(Map<String, String> params) {
        Flurry.getInstance().categorySelected(params);
        Firebase.getInstance().categorySelected(params);
    }

    @Override
    public void locationSelected(Map<String, String> params) {
        Flurry.getInstance().locationSelected(params);
        Firebase.getInstance().locationSelected(params);
    }

    @Override
    public void locationUnselected(Map<String, String> params) {
        Flurry.getInstance().locationUnselected(params);
        Firebase.getInstance().locationUnselected(params);
    }

    @Override
    public void postFormIssues(Map<String, String> params) {
        Flurry.getInstance().postFormIssues(params);
        Firebase.getInstance().postFormIssues(params);
    }


    /**
     * Ad request and load events for an ad unit id go to Flurry then Firebase.
     */
    @Override
    public void adRequested(String adUnitId) {
        Flurry.getInstance().adRequested(adUnitId);
        Firebase.getInstance().adRequested(adUnitId);
    }

    @Override
    public void adLoaded(String adUnitId) {
        Flurry.getInstance().adLoaded(adUnitId);
        Firebase.getInstance().adLoaded(adUnitId);
    }

    /**
     * The raw error string is forwarded before any parsing, so both backends always get the full
     * text, including any part in parentheses.
     */
    @Override
    public void adFailed(String error) {
        Flurry.getInstance().adFailed(error);
        Firebase.getInstance().adFailed(error);

        // TextUtils.isEmpty is true for both null and "", so neither reaches split below and
        // neither can throw here.
        if (!TextUtils.isEmpty(error)) {
            // The "(" is escaped because split takes a regular expression and a bare "(" is not a
            // valid pattern. For "No fill (3)" the parts are "No fill " and "3)", so parts[0] is
            // the text before the first parenthesis.
            String[] parts = error.split("\\(");
            // An error made only of "(" characters, such as "((", splits into empty strings that
            // split then drops as trailing, leaving an empty array, so the length check keeps
            // parts[0] from throwing.
            if (parts != null && parts.length > 0) {
                StringTrimmer.trim(parts[0], " ");
            }
        }
    }


    /**
     * Login errors go to Flurry then Firebase with the message unchanged.
     */
    public void loginError(String message) {
        Flurry.getInstance().loginError(message);
        Firebase.getInstance().loginError(message);
    }

    /**
     * All five native-ad events call Firebase before Flurry and pass the same ad unit id to each.
     */
    public void nativeAdRequested(String adUnitId) {
        Firebase.getInstance().nativeAdRequested(adUnitId);
        Flurry.getInstance().nativeAdRequested(adUnitId);

    }

    public void nativeAdTapped(String adUnitId) {
        Firebase.getInstance().nativeAdTapped(adUnitId);
        Flurry.getInstance().nativeAdTapped(adUnitId);
    }

    public void nativeAdImpression(String adUnitId) {
        Firebase.getInstance().nativeAdImpression(adUnitId);
        Flurry.getInstance().nativeAdImpression(adUnitId);
    }

    /**
     * The failure event carries only the ad unit id, not an error text, unlike adFailed above.
     */
    public void nativeAdFailed(String adUnitId) {
        Firebase.getInstance().nativeAdFailed(adUnitId);
        Flurry.getInstance().nativeAdFailed(adUnitId);
    }

    public void nativeAdLoaded(String adUnitId) {
        Firebase.getInstance().nativeAdLoaded(adUnitId);
        Flurry.getInstance().nativeAdLoaded(adUnitId);

    }

    /**
     * The four add-location events below call Flurry first, then Firebase, and take no arguments.
     */
    public void addLocFieldTapped(){
        Flurry.getInstance().addLocFieldTapped();
        Firebase.getInstance().addLocFieldTapped();
    }

    public void addLocHintInPostingShown(){
        Flurry.getInstance().addLocHintInPostingShown();
        Firebase.getInstance().addLocHintInPostingShown();
    }

    public void addLocIconTapped(){
        Flurry.getInstance().addLocIconTapped();
        Firebase.getInstance().addLocIconTapped();
    }

    public void addLocHintButtonTapped(){
        Flurry.getInstance().addLocHintButtonTapped();
        Firebase.getInstance().addLocHintButtonTapped();
    }

    /**
     * The nested class keeps the instance out of AllAnalyticsServices' own static set-up, so
     * loading the outer class alone creates nothing.
     */
    private static class SingletonHolder {
        /**
         * Final and set once during class initialisation, so every getInstance call returns this
         * same object for the life of the class loader.
         */
        public static final AllAnalyticsServices INSTANCE = new AllAnalyticsServices();
    }
}
