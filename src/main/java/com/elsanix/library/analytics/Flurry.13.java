package com.elsanix.library.analytics;

import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class Flurry implements CommonAnalyticsEvents {

	/**
	 * Static join point descriptors, one per method that builds a JoinPoint. The numeric suffix
	 * does not follow the method order. Each method must pass the field paired with it, or the
	 * JoinPoint handed to the advice describes another method's signature and annotations.
	 */
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
	private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_26;
	private static JoinPoint.StaticPart ajc$tjp_27;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_30;
	private static JoinPoint.StaticPart ajc$tjp_31;
	private static JoinPoint.StaticPart ajc$tjp_33;
	private static JoinPoint.StaticPart ajc$tjp_39;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_58;
	private static JoinPoint.StaticPart ajc$tjp_67;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "View original ad in-app")
	public void viewOriginalAdInApp() {
		// A no-argument event: makeJP gets this as both the executing object and the target, and
		// no argument list.
		viewOriginalAdInApp_aroundBody271$advice(this, Factory.makeJP(ajc$tjp_67, this, this),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Viewed posting")
	public void viewedPosting() {
		viewedPosting_aroundBody67$advice(this, Factory.makeJP(ajc$tjp_16, this, this), SkipExceptionsAspect.aspectOf(),
				null);
	}

	@Override
	@ASkipExceptions
	public void xslForHtmlFailed(String postId, String exceptionStackTrace) {
		// This overload builds no JoinPoint and carries no @FlurryEvent, unlike the Map overload
		// further down. Only the SkipExceptionsAspect advice wraps it.
		xslForHtmlFailed_aroundBody409$advice(this, postId, exceptionStackTrace, SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void adBodyLoaded(boolean isAccelerated) {
		// As with the String overload of xslForHtmlFailed, the boolean goes straight to the advice
		// method and no JoinPoint is built.
		adBodyLoaded_aroundBody435$advice(this, isAccelerated, SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Ad details link opened new")
	public void adDetailsLinkOpened(@FlurryArgs Map<String, String> parameters) {
		// The parameters map is passed twice: as the plain argument, and inside the JoinPoint,
		// where getArgs() exposes the @FlurryArgs value. Keep both in step when changing the
		// parameter list.
		adDetailsLinkOpened_aroundBody235$advice(this, parameters, Factory.makeJP(ajc$tjp_58, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	public void adDetailsSwiped(String direction) {
		// Wraps the single value in a one-entry map under "value" and calls the Map-taking
		// overload, so both entry points record the same event shape.
		adDetailsSwiped(buildSingleKeyMap("value", direction));
	}

	@Override
	public void adDetailsTimeSpent(String minutes) {
		// The unit is appended as text, so "12" becomes "12min", an empty string becomes "min",
		// and null becomes "nullmin" through string concatenation.
		adDetailsTimeSpent(buildSingleKeyMap("value", minutes + "min"));
	}

	@Override
	public void adFailed(String publisher) {
		// Failures carry the publisher under "desc", not under "banner" like the other ad events.
		adFailed(buildSingleKeyMap("desc", publisher));
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Ad flagged")
	public void adFlagged(@FlurryArgs Map<String, String> parameters) {
		adFlagged_aroundBody135$advice(this, parameters, Factory.makeJP(ajc$tjp_33, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	public void adImpression(String publisher) {
		// Banner ad events all key the publisher as "banner", so their maps share one shape.
		adImpression(buildSingleKeyMap("banner", publisher));
	}

	public void adImpressionFailed(String publisher) {
		adImpressionFailed(buildSingleKeyMap("banner", publisher));
	}

	public void adImpressionSuccess(String publisher) {
		adImpressionSuccess(buildSingleKeyMap("banner", publisher));
	}

	@Override
	public void adLoaded(String publisher) {
		adLoaded(buildSingleKeyMap("banner", publisher));
	}

	@Override
	public void adRequested(String publisher) {
		adRequested(buildSingleKeyMap("banner", publisher));
	}

	public void adTapped(String publisher) {
		adTapped(buildSingleKeyMap("banner", publisher));
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Autolocation detected")
	public void autolocationDetected(@FlurryArgs Map<String, String> parameters) {
		autolocationDetected_aroundBody95$advice(this, parameters, Factory.makeJP(ajc$tjp_23, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Category selected")
	public void categorySelected(@FlurryArgs Map<String, String> parameters) {
		categorySelected_aroundBody71$advice(this, parameters, Factory.makeJP(ajc$tjp_17, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "CL HTTP Response")
	public void clHttpResponse(@FlurryArgs Map<String, String> parameters) {
		clHttpResponse_aroundBody31$advice(this, parameters, Factory.makeJP(ajc$tjp_7, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Did load more search results")
	public void didLoadMoreSearchResults(@FlurryArgs Map<String, String> parameters) {
		didLoadMoreSearchResults_aroundBody111$advice(this, parameters,
				Factory.makeJP(ajc$tjp_27, this, this, parameters), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Did load search results")
	public void didLoadSearchResults(@FlurryArgs Map<String, String> parameters) {
		didLoadSearchResults_aroundBody107$advice(this, parameters, Factory.makeJP(ajc$tjp_26, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session api")
	public void ipBlocked(@FlurryArgs Map<String, String> parameters) {
		ipBlocked_aroundBody15$advice(this, parameters, Factory.makeJP(ajc$tjp_3, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session err")
	public void ipBlockedErr(@FlurryArgs Map<String, String> parameters) {
		ipBlockedErr_aroundBody23$advice(this, parameters, Factory.makeJP(ajc$tjp_5, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session web")
	public void ipBlockedWeb(@FlurryArgs Map<String, String> parameters) {
		ipBlockedWeb_aroundBody19$advice(this, parameters, Factory.makeJP(ajc$tjp_4, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Location selected")
	public void locationSelected(@FlurryArgs Map<String, String> parameters) {
		locationSelected_aroundBody87$advice(this, parameters, Factory.makeJP(ajc$tjp_21, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Location unselected")
	public void locationUnselected(@FlurryArgs Map<String, String> parameters) {
		locationUnselected_aroundBody91$advice(this, parameters, Factory.makeJP(ajc$tjp_22, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Login error")
	public void loginError(@FlurryArgs Map<String, String> parameters) {
		loginError_aroundBody83$advice(this, parameters, Factory.makeJP(ajc$tjp_20, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	public void nativeAdFailed(String publisher) {
		// Native ad events reuse the "banner" key rather than a key of their own.
		nativeAdFailed(buildSingleKeyMap("banner", publisher));
	}

	public void nativeAdImpression(String publisher) {
		nativeAdImpression(buildSingleKeyMap("banner", publisher));
	}

	public void nativeAdLoaded(String publisher) {
		nativeAdLoaded(buildSingleKeyMap("banner", publisher));
	}

	public void nativeAdRequested(String publisher) {
		nativeAdRequested(buildSingleKeyMap("banner", publisher));
	}

	public void nativeAdTapped(String publisher) {
		nativeAdTapped(buildSingleKeyMap("banner", publisher));
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Form posting error")
	public void postFormIssues(@FlurryArgs Map<String, String> parameters) {
		postFormIssues_aroundBody79$advice(this, parameters, Factory.makeJP(ajc$tjp_19, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Search")
	public void search(@FlurryArgs Map<String, String> parameters) {
		search_aroundBody99$advice(this, parameters, Factory.makeJP(ajc$tjp_24, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Search added")
	public void searchAdded(@FlurryArgs Map<String, String> parameters) {
		searchAdded_aroundBody123$advice(this, parameters, Factory.makeJP(ajc$tjp_30, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Search removed")
	public void searchRemoved(@FlurryArgs Map<String, String> parameters) {
		searchRemoved_aroundBody127$advice(this, parameters, Factory.makeJP(ajc$tjp_31, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	public void settingsScreen(boolean enabled) {
		// Like adBodyLoaded, the boolean is passed directly and no JoinPoint or @FlurryEvent name
		// is involved.
		settingsScreen_aroundBody437$advice(this, enabled, SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Unknown image did load")
	public void unknownImageDidLoad(@FlurryArgs Map<String, String> parameters) {
		unknownImageDidLoad_aroundBody159$advice(this, parameters, Factory.makeJP(ajc$tjp_39, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Unknown WebView error code")
	public void unknownWebViewError(@FlurryArgs Map<String, String> parameters) {
		unknownWebViewError_aroundBody75$advice(this, parameters, Factory.makeJP(ajc$tjp_18, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "XSL transformation for HTML failed")
	public void xslForHtmlFailed(@FlurryArgs Map<String, String> parameters) {
		xslForHtmlFailed_aroundBody35$advice(this, parameters, Factory.makeJP(ajc$tjp_8, this, this, parameters),
				SkipExceptionsAspect.aspectOf(), null);
	}

	// Original method bodies; the events are reported by the woven aspect advice.
	private static final void adBlockerFound_aroundBody244(Flurry flurry, JoinPoint point) {}

	private static final void adBlockerNotFound_aroundBody248(Flurry flurry, JoinPoint point) {}

	private static final void adBodyLoaded_aroundBody136(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adDetailsLinkOpened_aroundBody232(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adDetailsSwiped_aroundBody236(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adDetailsTimeSpent_aroundBody240(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adFailed_aroundBody192(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adFlagged_aroundBody132(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adImpressionFailed_aroundBody208(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adImpressionSuccess_aroundBody204(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adImpression_aroundBody200(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adLoaded_aroundBody196(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adReplyClicked_aroundBody168(Flurry flurry, String first, String second,
			JoinPoint point) {}

	private static final void adReplyWithTemplateClicked_aroundBody172(Flurry flurry, String first, String second,
			JoinPoint point) {}

	private static final void adRequested_aroundBody188(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adTapped_aroundBody184(Flurry flurry, Map map, JoinPoint point) {}

	private static final void addLocFieldTapped_aroundBody324(Flurry flurry, JoinPoint point) {}

	private static final void addLocHintButtonTapped_aroundBody332(Flurry flurry, JoinPoint point) {}

	private static final void addLocHintInPostingShown_aroundBody336(Flurry flurry, JoinPoint point) {}

	private static final void addLocIconTapped_aroundBody328(Flurry flurry, JoinPoint point) {}

	private static final void autolocationDetected_aroundBody92(Flurry flurry, Map map, JoinPoint point) {}

	private static final void buyUnlimitedVersion_aroundBody56(Flurry flurry, JoinPoint point) {}

	private static final void categorySelected_aroundBody68(Flurry flurry, Map map, JoinPoint point) {}

	private static final void clHttpResponse_aroundBody28(Flurry flurry, Map map, JoinPoint point) {}

	private static final void didLoadMoreSearchResults_aroundBody108(Flurry flurry, Map map, JoinPoint point) {}

	private static final void didLoadSearchResults_aroundBody104(Flurry flurry, Map map, JoinPoint point) {}

	private static final void failedToRegisterPushToken_aroundBody144(Flurry flurry, JoinPoint point) {}

	private static final void favoriteAdded_aroundBody112(Flurry flurry, JoinPoint point) {}

	private static final void favoriteRemoved_aroundBody116(Flurry flurry, JoinPoint point) {}

	private static final void featuredItemTapped_aroundBody352(Flurry flurry, JoinPoint point) {}

	private static final void feeDetailsTapped_aroundBody304(Flurry flurry, JoinPoint point) {}

	private static final void galleryOpened_aroundBody320(Flurry flurry, JoinPoint point) {}

	private static final void hasIntercontinentalLocs_aroundBody252(Flurry flurry, JoinPoint point) {}

	private static final void housingBlurbTapped_aroundBody316(Flurry flurry, JoinPoint point) {}

	private static final void imageDidLoad_aroundBody160(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForBrokenHost_aroundBody288(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForBrokenUrl_aroundBody284(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForClUrl_aroundBody272(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForRandomUrl_aroundBody280(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForYtUrl_aroundBody276(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpened_aroundBody256(Flurry flurry, JoinPoint point) {}

	private static final void ipBlockedErr_aroundBody20(Flurry flurry, Map map, JoinPoint point) {}

	private static final void ipBlockedInBg_aroundBody24(Flurry flurry, JoinPoint point) {}

	private static final void ipBlockedWeb_aroundBody16(Flurry flurry, Map map, JoinPoint point) {}

	private static final void ipBlocked_aroundBody12(Flurry flurry, Map map, JoinPoint point) {}

	private static final void locationSelected_aroundBody84(Flurry flurry, Map map, JoinPoint point) {}

	private static final void locationUnselected_aroundBody88(Flurry flurry, Map map, JoinPoint point) {}

	private static final void loginError_aroundBody80(Flurry flurry, Map map, JoinPoint point) {}

	private static final void medeaClickbackAggressive_aroundBody340(Flurry flurry, JoinPoint point) {}

	private static final void medeaClickbackLoyal_aroundBody344(Flurry flurry, JoinPoint point) {}

	private static final void nativeAdFailed_aroundBody224(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdImpression_aroundBody228(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdLoaded_aroundBody220(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdRequested_aroundBody216(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdTapped_aroundBody212(Flurry flurry, Map map, JoinPoint point) {}

	private static final void newPost_aroundBody8(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserCl_aroundBody292(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserRandom_aroundBody300(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserYt_aroundBody296(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowser_aroundBody260(Flurry flurry, JoinPoint point) {}

	private static final void openPostingDetails_aroundBody36(Flurry flurry, JoinPoint point) {}

	private static final void openedHelpshiftFAQs_aroundBody100(Flurry flurry, JoinPoint point) {}

	private static final void pnAdFailure_aroundBody376(Flurry flurry, JoinPoint point) {}

	private static final void pnAdSuccess_aroundBody372(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsFailure_aroundBody368(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsReceivedBroken_aroundBody360(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsReceivedEmpty_aroundBody364(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsReceived_aroundBody356(Flurry flurry, JoinPoint point) {}

	private static final void postFormIssues_aroundBody76(Flurry flurry, Map map, JoinPoint point) {}

	private static final void postingDetailsExpired_aroundBody44(Flurry flurry, JoinPoint point) {}

	private static final void postingDetailsOpened_aroundBody40(Flurry flurry, JoinPoint point) {}

	private static final void prohibitedTapped_aroundBody308(Flurry flurry, JoinPoint point) {}

	private static final void recallTapped_aroundBody312(Flurry flurry, JoinPoint point) {}

	private static final void registeredPushToken_aroundBody140(Flurry flurry, JoinPoint point) {}

	private static final void replyTemplateAdded_aroundBody176(Flurry flurry, int templateIndex, JoinPoint point) {}

	private static final void replyTemplateRemoved_aroundBody180(Flurry flurry, int templateIndex, JoinPoint point) {}

	private static final void saNotificationOpened_aroundBody148(Flurry flurry, JoinPoint point) {}

	private static final void searchAdded_aroundBody120(Flurry flurry, Map map, JoinPoint point) {}

	private static final void searchRemoved_aroundBody124(Flurry flurry, Map map, JoinPoint point) {}

	private static final void searchSelected_aroundBody128(Flurry flurry, JoinPoint point) {}

	private static final void search_aroundBody96(Flurry flurry, Map map, JoinPoint point) {}

	private static final void settingsScreen_aroundBody152(Flurry flurry, Map map, JoinPoint point) {}

	private static final void shareViaFacebook_aroundBody4(Flurry flurry, JoinPoint point) {}

	private static final void shareViaTwitter_aroundBody0(Flurry flurry, JoinPoint point) {}

	private static final void subscribeOneYear_aroundBody60(Flurry flurry, JoinPoint point) {}

	private static final void suggestionSelectedForCategories_aroundBody388(Flurry flurry, JoinPoint point) {}

	private static final void suggestionSelectedForCategory_aroundBody392(Flurry flurry, JoinPoint point) {}

	private static final void swipeBackward_aroundBody52(Flurry flurry, JoinPoint point) {}

	private static final void swipeForward_aroundBody48(Flurry flurry, JoinPoint point) {}

	private static final void thumbDidLoad_aroundBody164(Flurry flurry, JoinPoint point) {}

	private static final void unknownImageDidLoad_aroundBody156(Flurry flurry, Map map, JoinPoint point) {}

	private static final void unknownWebViewError_aroundBody72(Flurry flurry, Map map, JoinPoint point) {}

	private static final void userAgentSearchViaProxy_aroundBody384(Flurry flurry, JoinPoint point) {}

	private static final void userAgentSearch_aroundBody380(Flurry flurry, JoinPoint point) {}

	private static final void viewFreeStuffTapped_aroundBody348(Flurry flurry, JoinPoint point) {}

	private static final void viewOriginalAdInApp_aroundBody268(Flurry flurry, JoinPoint point) {}

	private static final void viewOriginalAd_aroundBody264(Flurry flurry, JoinPoint point) {}

	private static final void viewedPosting_aroundBody64(Flurry flurry, JoinPoint point) {}

	private static final void xslForHtmlFailed_aroundBody32(Flurry flurry, Map map, JoinPoint point) {}

	/**
	 * No event is sent for this call and the state string is dropped. imageRemovalThrough and
	 * multiUploading below behave the same way.
	 */
	@Override
	public void emailShareState(String state) {
	}

	@Override
	public void imageRemovalThrough(String performedBy) {
	}

	@Override
	public void multiUploading(String state) {
	}

	/**
	 * Holder idiom: the JVM initializes this nested class, and so builds INSTANCE, only on first
	 * access to INSTANCE. Class initialization runs once, even when several threads make that
	 * first access together.
	 */
	private static class SingletonHolder {
		/**
		 * The only Flurry this class constructs. Callers share it through
		 * SingletonHolder.INSTANCE.
		 */
		public static final Flurry INSTANCE = new Flurry();
	}
}
