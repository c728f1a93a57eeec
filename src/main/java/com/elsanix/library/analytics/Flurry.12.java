package com.elsanix.library.analytics;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public final class Flurry implements CommonAnalyticsEvents {
	private static JoinPoint.StaticPart shareViaTwitterJp;
	private static JoinPoint.StaticPart shareViaFacebookJp;
	private static JoinPoint.StaticPart newPostJp;
	private static JoinPoint.StaticPart ipBlockedInBgJp;
	private static JoinPoint.StaticPart openPostingDetailsJp;
	private static JoinPoint.StaticPart postingDetailsOpenedJp;
	private static JoinPoint.StaticPart postingDetailsExpiredJp;
	private static JoinPoint.StaticPart swipeForwardJp;
	private static JoinPoint.StaticPart swipeBackwardJp;
	private static JoinPoint.StaticPart subscribeOneYearJp;
	private static JoinPoint.StaticPart openedHelpshiftFAQsJp;
	private static JoinPoint.StaticPart searchSelectedJp;
	private static JoinPoint.StaticPart registeredPushTokenJp;
	private static JoinPoint.StaticPart saNotificationOpenedJp;
	private static JoinPoint.StaticPart settingsScreenJp;
	private static JoinPoint.StaticPart imageDidLoadJp;
	private static JoinPoint.StaticPart thumbDidLoadJp;
	private static JoinPoint.StaticPart replyTemplateAddedJp;
	private static JoinPoint.StaticPart replyTemplateRemovedJp;
	private static JoinPoint.StaticPart nativeAdTappedJp;
	private static JoinPoint.StaticPart nativeAdRequestedJp;
	private static JoinPoint.StaticPart nativeAdLoadedJp;
	private static JoinPoint.StaticPart nativeAdFailedJp;
	private static JoinPoint.StaticPart nativeAdImpressionJp;
	private static JoinPoint.StaticPart hasIntercontinentalLocsJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedJp;
	private static JoinPoint.StaticPart openExternalFromInAppBrowserJp;
	private static JoinPoint.StaticPart viewOriginalAdJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForClUrlJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForYtUrlJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForRandomUrlJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForBrokenUrlJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForBrokenHostJp;
	private static JoinPoint.StaticPart openExternalFromInAppBrowserClJp;
	private static JoinPoint.StaticPart openExternalFromInAppBrowserYtJp;
	private static JoinPoint.StaticPart openExternalFromInAppBrowserRandomJp;
	private static JoinPoint.StaticPart prohibitedTappedJp;
	private static JoinPoint.StaticPart recallTappedJp;
	private static JoinPoint.StaticPart housingBlurbTappedJp;
	private static JoinPoint.StaticPart medeaClickbackAggressiveJp;
	private static JoinPoint.StaticPart medeaClickbackLoyalJp;
	private static JoinPoint.StaticPart viewFreeStuffTappedJp;
	private static JoinPoint.StaticPart pnKeywordsReceivedJp;
	private static JoinPoint.StaticPart pnKeywordsReceivedBrokenJp;
	private static JoinPoint.StaticPart pnKeywordsReceivedEmptyJp;
	private static JoinPoint.StaticPart pnKeywordsFailureJp;
	private static JoinPoint.StaticPart pnAdSuccessJp;
	private static JoinPoint.StaticPart pnAdFailureJp;
	private static JoinPoint.StaticPart userAgentSearchJp;
	private static JoinPoint.StaticPart userAgentSearchViaProxyJp;
	private static JoinPoint.StaticPart suggestionSelectedForCategoriesJp;
	private static JoinPoint.StaticPart suggestionSelectedForCategoryJp;

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Has intercontinental locations")
	public void hasIntercontinentalLocs() {
		hasIntercontinentalLocs_aroundBody255$advice(this, Factory.makeJP(hasIntercontinentalLocsJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Housing blurb tapped")
	public void housingBlurbTapped() {
		housingBlurbTapped_aroundBody319$advice(this, Factory.makeJP(housingBlurbTappedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Image did load")
	public void imageDidLoad() {
		imageDidLoad_aroundBody163$advice(this, Factory.makeJP(imageDidLoadJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened new")
	public void inAppBrowserOpened() {
		inAppBrowserOpened_aroundBody259$advice(this, Factory.makeJP(inAppBrowserOpenedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened broken host")
	public void inAppBrowserOpenedForBrokenHost() {
		inAppBrowserOpenedForBrokenHost_aroundBody291$advice(this, Factory.makeJP(inAppBrowserOpenedForBrokenHostJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened broken url")
	public void inAppBrowserOpenedForBrokenUrl() {
		inAppBrowserOpenedForBrokenUrl_aroundBody287$advice(this, Factory.makeJP(inAppBrowserOpenedForBrokenUrlJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened cl url")
	public void inAppBrowserOpenedForClUrl() {
		inAppBrowserOpenedForClUrl_aroundBody275$advice(this, Factory.makeJP(inAppBrowserOpenedForClUrlJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened random url")
	public void inAppBrowserOpenedForRandomUrl() {
		inAppBrowserOpenedForRandomUrl_aroundBody283$advice(this, Factory.makeJP(inAppBrowserOpenedForRandomUrlJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened yt url")
	public void inAppBrowserOpenedForYtUrl() {
		inAppBrowserOpenedForYtUrl_aroundBody279$advice(this, Factory.makeJP(inAppBrowserOpenedForYtUrlJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void ipBlocked(final String exception, final int mNotificationId) {
		ipBlocked_aroundBody401$advice(this, exception, mNotificationId, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void ipBlockedErr(final String exception, final int code) {
		ipBlockedErr_aroundBody405$advice(this, exception, code, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session in bg")
	public void ipBlockedInBg() {
		ipBlockedInBg_aroundBody27$advice(this, Factory.makeJP(ipBlockedInBgJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void ipBlockedWeb(final String exception, final int code) {
		ipBlockedWeb_aroundBody403$advice(this, exception, code, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void locationSelected(final String location, final int count) {
		locationSelected_aroundBody417$advice(this, location, count, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void locationUnselected(final String location, final int count) {
		locationUnselected_aroundBody419$advice(this, location, count, SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	public void loginError(final String error) {
		loginError_aroundBody399$advice(this, error, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Medea clickback aggressive")
	public void medeaClickbackAggressive() {
		medeaClickbackAggressive_aroundBody343$advice(this, Factory.makeJP(medeaClickbackAggressiveJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Medea clickback loyal")
	public void medeaClickbackLoyal() {
		medeaClickbackLoyal_aroundBody347$advice(this, Factory.makeJP(medeaClickbackLoyalJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad failed"
	)
	public void nativeAdFailed(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdFailed_aroundBody227$advice(this, flurryEventArgs, Factory.makeJP(nativeAdFailedJp, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad imp"
	)
	public void nativeAdImpression(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdImpression_aroundBody231$advice(this, flurryEventArgs, Factory.makeJP(nativeAdImpressionJp, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad loaded"
	)
	public void nativeAdLoaded(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdLoaded_aroundBody223$advice(this, flurryEventArgs, Factory.makeJP(nativeAdLoadedJp, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad requested"
	)
	public void nativeAdRequested(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdRequested_aroundBody219$advice(this, flurryEventArgs, Factory.makeJP(nativeAdRequestedJp, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad tapped"
	)
	public void nativeAdTapped(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdTapped_aroundBody215$advice(this, flurryEventArgs, Factory.makeJP(nativeAdTappedJp, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "New post")
	public void newPost() {
		newPost_aroundBody11$advice(this, Factory.makeJP(newPostJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open external from in-app browser new")
	public void openExternalFromInAppBrowser() {
		openExternalFromInAppBrowser_aroundBody263$advice(this, Factory.makeJP(openExternalFromInAppBrowserJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open external from in-app browser cl")
	public void openExternalFromInAppBrowserCl() {
		openExternalFromInAppBrowserCl_aroundBody295$advice(this, Factory.makeJP(openExternalFromInAppBrowserClJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open external from in-app browser random")
	public void openExternalFromInAppBrowserRandom() {
		openExternalFromInAppBrowserRandom_aroundBody303$advice(this, Factory.makeJP(openExternalFromInAppBrowserRandomJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open external from in-app browser yt")
	public void openExternalFromInAppBrowserYt() {
		openExternalFromInAppBrowserYt_aroundBody299$advice(this, Factory.makeJP(openExternalFromInAppBrowserYtJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open posting details")
	public void openPostingDetails() {
		openPostingDetails_aroundBody39$advice(this, Factory.makeJP(openPostingDetailsJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Opened Helpshift FAQs")
	public void openedHelpshiftFAQs() {
		openedHelpshiftFAQs_aroundBody103$advice(this, Factory.makeJP(openedHelpshiftFAQsJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_ad_failure")
	public void pnAdFailure() {
		pnAdFailure_aroundBody379$advice(this, Factory.makeJP(pnAdFailureJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_ad_success")
	public void pnAdSuccess() {
		pnAdSuccess_aroundBody375$advice(this, Factory.makeJP(pnAdSuccessJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_keywords_failure")
	public void pnKeywordsFailure() {
		pnKeywordsFailure_aroundBody371$advice(this, Factory.makeJP(pnKeywordsFailureJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_keywords_received")
	public void pnKeywordsReceived() {
		pnKeywordsReceived_aroundBody359$advice(this, Factory.makeJP(pnKeywordsReceivedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_keywords_received_broken")
	public void pnKeywordsReceivedBroken() {
		pnKeywordsReceivedBroken_aroundBody363$advice(this, Factory.makeJP(pnKeywordsReceivedBrokenJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_keywords_received_empty")
	public void pnKeywordsReceivedEmpty() {
		pnKeywordsReceivedEmpty_aroundBody367$advice(this, Factory.makeJP(pnKeywordsReceivedEmptyJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void postFormIssues(final String policeMessage, final String category, final String region, final String seller, final String profile) {
		postFormIssues_aroundBody397$advice(this, policeMessage, category, region, seller, profile, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Posting details expired")
	public void postingDetailsExpired() {
		postingDetailsExpired_aroundBody47$advice(this, Factory.makeJP(postingDetailsExpiredJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Posting details opened")
	public void postingDetailsOpened() {
		postingDetailsOpened_aroundBody43$advice(this, Factory.makeJP(postingDetailsOpenedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Prohibited tapped")
	public void prohibitedTapped() {
		prohibitedTapped_aroundBody311$advice(this, Factory.makeJP(prohibitedTappedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Recall tapped")
	public void recallTapped() {
		recallTapped_aroundBody315$advice(this, Factory.makeJP(recallTappedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Registered push token")
	public void registeredPushToken() {
		registeredPushToken_aroundBody143$advice(this, Factory.makeJP(registeredPushTokenJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(
			name = "Reply template added"
	)
	public void replyTemplateAdded(final int count) {
		replyTemplateAdded_aroundBody179$advice(this, count, Factory.makeJP(replyTemplateAddedJp, this, this, Conversions.intObject(count)), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(
			name = "Reply template removed"
	)
	public void replyTemplateRemoved(final int count) {
		replyTemplateRemoved_aroundBody183$advice(this, count, Factory.makeJP(replyTemplateRemovedJp, this, this, Conversions.intObject(count)), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "SA notification opened")
	public void saNotificationOpened() {
		saNotificationOpened_aroundBody151$advice(this, Factory.makeJP(saNotificationOpenedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void search(final GroupingType groupingType, final SortingType sortingType) {
		search_aroundBody423$advice(this, groupingType, sortingType, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void searchAdded(final String searchTerms, final int totalAmount) {
		searchAdded_aroundBody429$advice(this, searchTerms, totalAmount, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void searchRemoved(final String searchTerms, final int totalAmount) {
		searchRemoved_aroundBody431$advice(this, searchTerms, totalAmount, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Search selected")
	public void searchSelected() {
		searchSelected_aroundBody131$advice(this, Factory.makeJP(searchSelectedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(
			name = "Settings screen"
	)
	public void settingsScreen(@FlurryArgs final Map<String, String> flurryEventArgs) {
		settingsScreen_aroundBody155$advice(this, flurryEventArgs, Factory.makeJP(settingsScreenJp, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Share ad via Facebook")
	public void shareViaFacebook() {
		shareViaFacebook_aroundBody7$advice(this, Factory.makeJP(shareViaFacebookJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Share ad via Twitter")
	public void shareViaTwitter() {
		shareViaTwitter_aroundBody3$advice(this, Factory.makeJP(shareViaTwitterJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Clicked to buy 1 year subs")
	public void subscribeOneYear() {
		subscribeOneYear_aroundBody63$advice(this, Factory.makeJP(subscribeOneYearJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Suggestion selected on categories view")
	public void suggestionSelectedForCategories() {
		suggestionSelectedForCategories_aroundBody391$advice(this, Factory.makeJP(suggestionSelectedForCategoriesJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Suggestion selected on listing view")
	public void suggestionSelectedForCategory() {
		suggestionSelectedForCategory_aroundBody395$advice(this, Factory.makeJP(suggestionSelectedForCategoryJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Details swipe backward")
	public void swipeBackward() {
		swipeBackward_aroundBody55$advice(this, Factory.makeJP(swipeBackwardJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Details swipe forward")
	public void swipeForward() {
		swipeForward_aroundBody51$advice(this, Factory.makeJP(swipeForwardJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Thumb did load")
	public void thumbDidLoad() {
		thumbDidLoad_aroundBody167$advice(this, Factory.makeJP(thumbDidLoadJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void unknownImageDidLoad(final String url) {
		unknownImageDidLoad_aroundBody411$advice(this, url, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void unknownWebViewError(final int count) {
		unknownWebViewError_aroundBody415$advice(this, count, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "User agent search")
	public void userAgentSearch() {
		userAgentSearch_aroundBody383$advice(this, Factory.makeJP(userAgentSearchJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "User agent search via proxy")
	public void userAgentSearchViaProxy() {
		userAgentSearchViaProxy_aroundBody387$advice(this, Factory.makeJP(userAgentSearchViaProxyJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "View free stuff tapped")
	public void viewFreeStuffTapped() {
		viewFreeStuffTapped_aroundBody351$advice(this, Factory.makeJP(viewFreeStuffTappedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "View original ad")
	public void viewOriginalAd() {
		viewOriginalAd_aroundBody267$advice(this, Factory.makeJP(viewOriginalAdJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}
}
