package com.elsanix.library.analytics;

import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FirebaseArgs;
import com.velvetro.aspects.annotations.analytics.FirebaseEvent;
import java.util.Map;

public final class Firebase implements CommonAnalyticsEvents {

    /**
     * These overrides have no event annotation, so they do nothing in this class.
     */
    @Override public void emailShareState(String state) {}

    @Override public void multiUploading(String state) {}

    @Override public void imageRemovalThrough(String action) {}

    @Override public void pnKeywordsReceived() {}

    @Override public void pnKeywordsReceivedBroken() {}

    @Override public void pnKeywordsReceivedEmpty() {}

    @Override public void pnKeywordsFailure() {}

    @Override public void pnAdSuccess() {}

    @Override public void pnAdFailure() {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "cl_http_response")
    public void clHttpResponse(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "xsl_transformation_for_html_failed")
    public void xslForHtmlFailed(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "ip_blocked_session_web")
    public void ipBlockedWeb(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "ip_blocked_session_err")
    public void ipBlockedErr(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "ip_blocked_session_api")
    public void ipBlocked(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "ad_flagged")
    public void adFlagged(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "autolocation_detected")
    public void autolocationDetected(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "category_selected")
    public void categorySelected(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "viewed_posting")
    public void viewedPosting() {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "form_posting_error")
    public void postFormIssues(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @FirebaseEvent(name = "login_error")
    public void loginError(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "location_selected")
    public void locationSelected(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "location_unselected")
    public void locationUnselected(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "search")
    public void search(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "did_load_search_results")
    public void didLoadSearchResults(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "did_load_more_search_results")
    public void didLoadMoreSearchResults(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "search_added")
    public void searchAdded(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "search_removed")
    public void searchRemoved(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "unknown_webview_error_code")
    public void unknownWebViewError(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @FirebaseEvent(name = "unknown_image_did_load")
    public void unknownImageDidLoad(@FirebaseArgs Map<String, String> args) {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "view_original_ad_inapp")
    public void viewOriginalAdInApp() {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "view_original_ad")
    public void viewOriginalAd() {}

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "user_agent_search")
    public void userAgentSearch() {
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "user_agent_search_llp")
    public void userAgentSearchViaProxy() {
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "view_free_stuff_tapped")
    public void viewFreeStuffTapped() {
    }

    @Override
    @ASkipExceptions
    public void xslForHtmlFailed(String textId, String htmlText) {
    }

    @Override
    @ASkipExceptions
    public void adBodyLoaded(boolean hasHTML) {
    }

    @Override
    public void adDetailsLinkOpened(String url) {
        // Each single-value method wraps its argument under one fixed key and passes it to the map
        // overload of the same name. The map overload carries the event.
        adDetailsLinkOpened(buildSingleKeyMap("url", url));
    }

    @Override
    public void adDetailsSwiped(String direction) {
        adDetailsSwiped(buildSingleKeyMap("value", direction));
    }

    @Override
    public void adDetailsTimeSpent(String value) {
        // The value gets the unit suffix before sending, so "3" is sent as "3min". A null value
        // becomes "nullmin" through string concatenation.
        adDetailsTimeSpent(buildSingleKeyMap("value", value+"min"));
    }

    @Override
    @ASkipExceptions
    public void settingsScreen(boolean hasGdpr) {
    }

    public void nativeAdLoaded(String adLabel) {
        nativeAdLoaded(buildSingleKeyMap("banner", adLabel));
    }

    @Override
    public void adFailed(String adLabel) {
        // Unlike the other banner methods, this one puts the label under "desc" rather than
        // "banner". Keep the key as it is so existing reports still match.
        adFailed(buildSingleKeyMap("desc", adLabel));
    }

    public void nativeAdRequested(String adLabel) {
        nativeAdRequested(buildSingleKeyMap("banner", adLabel));
    }

    public void nativeAdImpression(String adLabel) {
        nativeAdImpression(buildSingleKeyMap("banner", adLabel));
    }

    public void nativeAdTapped(String adLabel) {
        nativeAdTapped(buildSingleKeyMap("banner", adLabel));
    }

    @Override
    public void adLoaded(String adLabel) {
        adLoaded(buildSingleKeyMap("banner", adLabel));
    }

    public void nativeAdFailed(String adLabel) {
        nativeAdFailed(buildSingleKeyMap("banner", adLabel));
    }

    @Override
    public void adRequested(String banner) {
        adRequested(buildSingleKeyMap("banner", banner));
    }

    public void adImpression(String banner) {
        adImpression(buildSingleKeyMap("banner", banner));
    }

    public void adTapped(String banner) {
        adTapped(buildSingleKeyMap("banner", banner));
    }

    public void adImpressionFailed(String banner) {
        adImpressionFailed(buildSingleKeyMap("banner", banner));
    }

    public void adImpressionSuccess(String banner) {
        adImpressionSuccess(buildSingleKeyMap("banner", banner));
    }

    /**
     * This is the holder idiom. The JVM creates INSTANCE only when SingletonHolder is first used,
     * and class initialization makes that creation happen once, even across threads.
     */
    private static class SingletonHolder {
        public static final Firebase INSTANCE = new Firebase();
    }
}
