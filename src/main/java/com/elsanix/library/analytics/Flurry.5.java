package com.elsanix.library.analytics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Analytics events sink. Each public event method has one cached JoinPoint.StaticPart, so advice
 * around those methods gets its signature and source location without building them on every call.
 */
public final class Flurry implements CommonAnalyticsEvents {

    /**
     * These fields are static and not final, so each stays null until initJoinPoints assigns it.
     * Nothing may read them before that method has run. The code shown writes each one only in
     * that method.
     */
    private static JoinPoint.StaticPart shareViaTwitterPoint;
    private static JoinPoint.StaticPart shareViaFacebookPoint;
    private static JoinPoint.StaticPart newPostPoint;
    private static JoinPoint.StaticPart ipBlockedPoint;
    private static JoinPoint.StaticPart ipBlockedWebPoint;
    private static JoinPoint.StaticPart ipBlockedErrPoint;
    private static JoinPoint.StaticPart ipBlockedInBgPoint;
    private static JoinPoint.StaticPart clHttpResponsePoint;
    private static JoinPoint.StaticPart postingDetailsOpenedPoint;
    private static JoinPoint.StaticPart postingDetailsExpiredPoint;
    private static JoinPoint.StaticPart swipeForwardPoint;
    private static JoinPoint.StaticPart swipeBackwardPoint;
    private static JoinPoint.StaticPart buyUnlimitedVersionPoint;
    private static JoinPoint.StaticPart subscribeOneYearPoint;
    private static JoinPoint.StaticPart viewedPostingPoint;
    private static JoinPoint.StaticPart categorySelectedPoint;
    private static JoinPoint.StaticPart unknownWebViewErrorPoint;
    private static JoinPoint.StaticPart postFormIssuesPoint;
    private static JoinPoint.StaticPart loginErrorPoint;
    private static JoinPoint.StaticPart locationSelectedPoint;
    private static JoinPoint.StaticPart locationUnselectedPoint;
    private static JoinPoint.StaticPart autolocationDetectedPoint;
    private static JoinPoint.StaticPart searchPoint;
    private static JoinPoint.StaticPart openedHelpshiftFAQsPoint;
    private static JoinPoint.StaticPart didLoadSearchResultsPoint;
    private static JoinPoint.StaticPart didLoadMoreSearchResultsPoint;
    private static JoinPoint.StaticPart favoriteAddedPoint;
    private static JoinPoint.StaticPart favoriteRemovedPoint;
    private static JoinPoint.StaticPart unknownImageDidLoadPoint;
    private static JoinPoint.StaticPart imageDidLoadPoint;
    private static JoinPoint.StaticPart thumbDidLoadPoint;
    private static JoinPoint.StaticPart searchAddedPoint;
    private static JoinPoint.StaticPart searchRemovedPoint;
    private static JoinPoint.StaticPart searchSelectedPoint;
    private static JoinPoint.StaticPart adFlaggedPoint;
    private static JoinPoint.StaticPart adBodyLoadedPoint;
    private static JoinPoint.StaticPart registeredPushTokenPoint;
    private static JoinPoint.StaticPart failedToRegisterPushTokenPoint;
    private static JoinPoint.StaticPart saNotificationOpenedPoint;
    private static JoinPoint.StaticPart settingsScreenPoint;
    private static JoinPoint.StaticPart adReplyClickedPoint;
    private static JoinPoint.StaticPart adReplyWithTemplateClickedPoint;
    private static JoinPoint.StaticPart replyTemplateAddedPoint;
    private static JoinPoint.StaticPart replyTemplateRemovedPoint;
    private static JoinPoint.StaticPart adTappedPoint;
    private static JoinPoint.StaticPart adRequestedPoint;
    private static JoinPoint.StaticPart adFailedPoint;
    private static JoinPoint.StaticPart adLoadedPoint;
    private static JoinPoint.StaticPart adImpressionPoint;
    private static JoinPoint.StaticPart adImpressionSuccessPoint;
    private static JoinPoint.StaticPart adImpressionFailedPoint;
    private static JoinPoint.StaticPart nativeAdTappedPoint;
    private static JoinPoint.StaticPart nativeAdRequestedPoint;
    private static JoinPoint.StaticPart nativeAdLoadedPoint;
    private static JoinPoint.StaticPart nativeAdFailedPoint;
    private static JoinPoint.StaticPart nativeAdImpressionPoint;
    private static JoinPoint.StaticPart adDetailsLinkOpenedPoint;
    private static JoinPoint.StaticPart adDetailsSwipedPoint;
    private static JoinPoint.StaticPart adDetailsTimeSpentPoint;
    private static JoinPoint.StaticPart adBlockerFoundPoint;
    private static JoinPoint.StaticPart adBlockerNotFoundPoint;
    private static JoinPoint.StaticPart hasIntercontinentalLocsPoint;
    private static JoinPoint.StaticPart inAppBrowserOpenedPoint;
    private static JoinPoint.StaticPart openExternalFromInAppBrowserPoint;
    private static JoinPoint.StaticPart viewOriginalAdPoint;
    private static JoinPoint.StaticPart viewOriginalAdInAppPoint;
    private static JoinPoint.StaticPart inAppBrowserOpenedForClUrlPoint;
    private static JoinPoint.StaticPart inAppBrowserOpenedForYtUrlPoint;
    private static JoinPoint.StaticPart inAppBrowserOpenedForRandomUrlPoint;
    private static JoinPoint.StaticPart inAppBrowserOpenedForBrokenUrlPoint;
    private static JoinPoint.StaticPart inAppBrowserOpenedForBrokenHostPoint;
    private static JoinPoint.StaticPart openExternalFromInAppBrowserClPoint;
    private static JoinPoint.StaticPart openExternalFromInAppBrowserYtPoint;
    private static JoinPoint.StaticPart openExternalFromInAppBrowserRandomPoint;
    private static JoinPoint.StaticPart feeDetailsTappedPoint;
    private static JoinPoint.StaticPart prohibitedTappedPoint;

    // Builds the static join point descriptors for the woven analytics methods
    private static void initJoinPoints() {
        // The file name and class passed here go into every join point's source location. They
        // must name this file and class, or the reported locations point somewhere else.
        final Factory factory = new Factory("Flurry.java", Flurry.class);

        // Every entry follows the same pattern: the kind "method-execution" (AspectJ's constant
        // for a method body running), then a method signature, then the source line of that
        // method. In the signature, "1" is the modifier bitmask for public
        // (java.lang.reflect.Modifier.PUBLIC = 1). It is followed by the name, declaring type,
        // parameter types, parameter names, declared exceptions and return type. An empty string
        // means none, so this entry describes public void shareViaTwitter() with no parameters and
        // no throws clause.
        shareViaTwitterPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shareViaTwitter", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 150);
        shareViaFacebookPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shareViaFacebook", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 154);
        postingDetailsOpenedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postingDetailsOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 190);
        postingDetailsExpiredPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postingDetailsExpired", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 194);
        swipeForwardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "swipeForward", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 198);
        swipeBackwardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "swipeBackward", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 202);
        buyUnlimitedVersionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buyUnlimitedVersion", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 206);
        subscribeOneYearPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "subscribeOneYear", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 210);
        viewedPostingPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewedPosting", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 214);
        // A single Map parameter is written as the type "java.util.Map" with the name "args". The
        // signature is built from these strings, not read from the method by reflection. Renaming
        // a method, or changing its parameters or return type, means editing the matching string
        // here too, or advice will report the old signature.
        categorySelectedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "categorySelected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 218);
        unknownWebViewErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unknownWebViewError", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 222);
        postFormIssuesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postFormIssues", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 226);
        // Statements do not need to follow line order or field declaration order. Each one builds
        // an independent descriptor, and the trailing number, not the statement's position,
        // records where the method sits. Here line 158 is built after line 226.
        newPostPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "newPost", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 158);
        loginErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loginError", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 230);
        locationSelectedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationSelected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 234);
        locationUnselectedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationUnselected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 238);
        autolocationDetectedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "autolocationDetected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 242);
        searchPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "search", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 246);
        openedHelpshiftFAQsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openedHelpshiftFAQs", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 250);
        didLoadSearchResultsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadSearchResults", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 254);
        didLoadMoreSearchResultsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadMoreSearchResults", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 258);
        favoriteAddedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favoriteAdded", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 262);
        favoriteRemovedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favoriteRemoved", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 266);
        // The ipBlocked, ipBlockedWeb and ipBlockedErr variants each take a Map, while
        // ipBlockedInBg below takes no parameters. Each variant is a separate method and needs its
        // own descriptor with its own parameter list.
        ipBlockedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlocked", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 162);
        searchAddedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchAdded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 270);
        searchRemovedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchRemoved", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 274);
        searchSelectedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchSelected", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 278);
        adFlaggedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adFlagged", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 282);
        adBodyLoadedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBodyLoaded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 286);
        registeredPushTokenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registeredPushToken", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 290);
        failedToRegisterPushTokenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "failedToRegisterPushToken", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 294);
        saNotificationOpenedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saNotificationOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 298);
        settingsScreenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "settingsScreen", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 302);
        unknownImageDidLoadPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unknownImageDidLoad", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 306);
        ipBlockedWebPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedWeb", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 166);
        imageDidLoadPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "imageDidLoad", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 310);
        thumbDidLoadPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "thumbDidLoad", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 314);
        // Several parameters are joined with ":" in both the type list and the name list, and
        // positions correspond: the first java.lang.String is cat, the second is subcat. Both
        // lists must have the same number of entries.
        adReplyClickedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adReplyClicked", "com.elsanix.library.analytics.Flurry", "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 318);
        adReplyWithTemplateClickedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adReplyWithTemplateClicked", "com.elsanix.library.analytics.Flurry", "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 322);
        // A primitive parameter uses the bare keyword, here int, paired with the name
        // theAverageNumberOfSelectedLocations exactly as it stands.
        replyTemplateAddedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "replyTemplateAdded", "com.elsanix.library.analytics.Flurry", "int", "theAverageNumberOfSelectedLocations", "", "void"), 326);
        replyTemplateRemovedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "replyTemplateRemoved", "com.elsanix.library.analytics.Flurry", "int", "theAverageNumberOfSelectedLocations", "", "void"), 330);
        adTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adTapped", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 334);
        adRequestedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adRequested", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 338);
        adFailedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 342);
        adLoadedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adLoaded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 346);
        ipBlockedErrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedErr", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 170);
        adImpressionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpression", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 350);
        adImpressionSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpressionSuccess", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 354);
        adImpressionFailedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpressionFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 358);
        nativeAdTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdTapped", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 362);
        nativeAdRequestedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdRequested", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 366);
        nativeAdLoadedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdLoaded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 370);
        nativeAdFailedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 374);
        nativeAdImpressionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdImpression", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 378);
        adDetailsLinkOpenedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsLinkOpened", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 382);
        adDetailsSwipedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsSwiped", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 386);
        // This is the only ipBlocked variant without a Map parameter, so its type and name lists
        // are empty.
        ipBlockedInBgPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedInBg", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 174);
        adDetailsTimeSpentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsTimeSpent", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 390);
        adBlockerFoundPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBlockerFound", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 394);
        adBlockerNotFoundPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBlockerNotFound", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 398);
        hasIntercontinentalLocsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasIntercontinentalLocs", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 402);
        inAppBrowserOpenedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 406);
        openExternalFromInAppBrowserPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowser", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 410);
        viewOriginalAdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewOriginalAd", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 414);
        viewOriginalAdInAppPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewOriginalAdInApp", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 418);
        inAppBrowserOpenedForClUrlPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForClUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 422);
        inAppBrowserOpenedForYtUrlPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForYtUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 426);
        // clHttpResponse takes a Map like most response and error events, so its signature carries
        // "java.util.Map" and "args". The no-argument in-app browser events around it carry empty
        // strings.
        clHttpResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clHttpResponse", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 178);
        inAppBrowserOpenedForRandomUrlPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForRandomUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 430);
        inAppBrowserOpenedForBrokenUrlPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 434);
        inAppBrowserOpenedForBrokenHostPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenHost", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 438);
        openExternalFromInAppBrowserClPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserCl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 442);
        openExternalFromInAppBrowserYtPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserYt", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 446);
        openExternalFromInAppBrowserRandomPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserRandom", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 450);
        feeDetailsTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "feeDetailsTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 454);
        prohibitedTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prohibitedTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 458);
        recallTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recallTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 462);
        housingBlurbTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "housingBlurbTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 467);
        // This statement sits among statements with higher line numbers, but its number is lower.
        // The number is what ties the descriptor to the method's location, so keep it in step with
        // the method, whatever the order of statements.
        xslForHtmlFailedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "xslForHtmlFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 182);
        galleryOpenedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "galleryOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 471);
        addLocFieldTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocFieldTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 475);
        addLocIconTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocIconTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 479);
        addLocHintButtonTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocHintButtonTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 483);
        addLocHintInPostingShownPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocHintInPostingShown", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 487);
        medeaClickbackAggressivePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "medeaClickbackAggressive", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 491);
        medeaClickbackLoyalPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "medeaClickbackLoyal", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 495);
        viewFreeStuffTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewFreeStuffTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 500);
        featuredItemTappedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "featuredItemTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 505);
        pnKeywordsReceivedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsReceived", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 510);
        openPostingDetailsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openPostingDetails", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 186);
        pnKeywordsReceivedBrokenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsReceivedBroken", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 515);
        pnKeywordsReceivedEmptyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsReceivedEmpty", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 520);
        pnKeywordsFailurePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsFailure", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 525);
        pnAdSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnAdSuccess", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 530);
        pnAdFailurePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnAdFailure", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 535);
        userAgentSearchPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userAgentSearch", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 540);
        userAgentSearchViaProxyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userAgentSearchViaProxy", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 545);
        suggestionSelectedForCategoriesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "suggestionSelectedForCategories", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 550);
        suggestionSelectedForCategoryPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "suggestionSelectedForCategory", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 555);
    }

}
