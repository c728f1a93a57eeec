package com.elsanix.library.analytics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each traced event method gets one static descriptor, built in ajc$preClinit. A descriptor holds
 * only the method's shape and source line, never per-call values, so every call and every instance
 * of this class shares it.
 */
public final class Firebase implements CommonAnalyticsEvents {
    /**
     * The descriptor fields are sorted by name as text, so ajc$tjp_10 follows ajc$tjp_1 and
     * ajc$tjp_2 comes after ajc$tjp_19. The number in a name is an index, not a position. The
     * fields are not final, and each stays null until ajc$preClinit assigns it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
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
    private static JoinPoint.StaticPart ajc$tjp_2;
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
    private static JoinPoint.StaticPart ajc$tjp_3;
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
    private static JoinPoint.StaticPart ajc$tjp_4;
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
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;
    private static JoinPoint.StaticPart ajc$tjp_52;
    private static JoinPoint.StaticPart ajc$tjp_53;
    private static JoinPoint.StaticPart ajc$tjp_54;
    private static JoinPoint.StaticPart ajc$tjp_55;
    private static JoinPoint.StaticPart ajc$tjp_56;
    private static JoinPoint.StaticPart ajc$tjp_57;
    private static JoinPoint.StaticPart ajc$tjp_58;
    private static JoinPoint.StaticPart ajc$tjp_59;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_60;
    private static JoinPoint.StaticPart ajc$tjp_61;
    private static JoinPoint.StaticPart ajc$tjp_62;
    private static JoinPoint.StaticPart ajc$tjp_63;
    private static JoinPoint.StaticPart ajc$tjp_64;
    private static JoinPoint.StaticPart ajc$tjp_65;
    private static JoinPoint.StaticPart ajc$tjp_66;
    private static JoinPoint.StaticPart ajc$tjp_67;
    private static JoinPoint.StaticPart ajc$tjp_68;
    private static JoinPoint.StaticPart ajc$tjp_69;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_70;
    private static JoinPoint.StaticPart ajc$tjp_71;
    private static JoinPoint.StaticPart ajc$tjp_72;
    private static JoinPoint.StaticPart ajc$tjp_73;
    private static JoinPoint.StaticPart ajc$tjp_74;
    private static JoinPoint.StaticPart ajc$tjp_75;
    private static JoinPoint.StaticPart ajc$tjp_76;
    private static JoinPoint.StaticPart ajc$tjp_77;

    // Builds the static join point descriptors for the traced event methods.
    private static void ajc$preClinit() {
        // Every descriptor built below records this file name and this class as its source
        // location. The factory must exist before the first makeSJP call. If the source file is
        // renamed, this string no longer matches the file the recorded line numbers refer to.
        Factory factory = new Factory("Firebase.java", Firebase.class);
        // "method-execution" puts the join point at the execution of the method body rather than
        // at each call site. makeMethodSig takes its arguments in this order: modifiers as a hex
        // string ("1" is the public flag, 0x1), method name, declaring type, parameter types
        // joined by ':', parameter names joined by ':', thrown exception types, and return type.
        // An empty string means none. So this entry describes public void shareViaTwitter() with
        // no parameters and no declared exceptions, and 139 is the source line recorded for it.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "shareViaTwitter", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 139);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "shareViaFacebook", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                143);
        // Assignments follow the text order of the field names, not the order of the methods. The
        // recorded lines show the real order: ajc$tjp_1 at 143, ajc$tjp_2 at 147, and ajc$tjp_10
        // at 179.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "postingDetailsOpened", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                179);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "postingDetailsExpired", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                183);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "swipeForward", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 187);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "swipeBackward", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 191);
        // A Map parameter is recorded by its raw type, "java.util.Map", under the name "args",
        // with no key or value types. Changing the parameter's generic types leaves this entry as
        // it is. Changing its type or name means changing both strings here.
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "unknownImageDidLoad", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 195);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "buyUnlimitedVersion", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                199);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "subscribeOneYear", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                203);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "viewedPosting", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 207);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "categorySelected", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 211);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "unknownWebViewError", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 215);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "newPost", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 147);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "postFormIssues", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 219);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "loginError", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 223);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "locationSelected", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 227);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "locationUnselected", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 231);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "autolocationDetected", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 235);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "search", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 239);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openedHelpshiftFAQs", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                243);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "didLoadSearchResults", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 247);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "didLoadMoreSearchResults", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 251);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "favoriteAdded", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 255);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ipBlocked", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 151);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "favoriteRemoved", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 259);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "searchAdded", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 263);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "searchRemoved", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 267);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "searchSelected", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 271);
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adFlagged", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 275);
        ajc$tjp_35 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adBodyLoaded", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 279);
        ajc$tjp_36 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "registeredPushToken", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                283);
        ajc$tjp_37 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "failedToRegisterPushToken", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 287);
        ajc$tjp_38 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saNotificationOpened", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                291);
        ajc$tjp_39 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "settingsScreen", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 295);
        // Neighbouring event methods are recorded 4 lines apart: ajc$tjp_3 at 151, ajc$tjp_4 at
        // 155, ajc$tjp_5 at 159. These numbers are written here by hand. If a method above is
        // moved, added or resized, the recorded locations point at the wrong lines until these
        // numbers are updated.
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ipBlockedWeb", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 155);
        ajc$tjp_40 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "imageDidLoad", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 307);
        ajc$tjp_41 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "thumbDidLoad", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 311);
        // Parameter types and names are split on ':' pairwise. "java.lang.String:java.lang.String"
        // with "cat:subcat" describes (String cat, String subcat). Both lists must have the same
        // number of items, one name per type, in declaration order. Adding a third parameter means
        // appending to both strings.
        ajc$tjp_42 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adReplyClicked", "com.elsanix.library.analytics.Firebase",
                "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 315);
        ajc$tjp_43 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adReplyWithTemplateClicked", "com.elsanix.library.analytics.Firebase",
                "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 319);
        // A primitive parameter is written as its plain keyword, "int" here. The name
        // theAverageNumberOfSelectedLocations is recorded as written and shows up wherever this
        // descriptor's signature is printed.
        ajc$tjp_44 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "replyTemplateAdded", "com.elsanix.library.analytics.Firebase", "int",
                "theAverageNumberOfSelectedLocations", "", "void"), 323);
        // The same signature as the entry above but for a different method name. A descriptor is
        // tied to its method only by these strings, so the two entries must be edited separately
        // if the methods change.
        ajc$tjp_45 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "replyTemplateRemoved", "com.elsanix.library.analytics.Firebase", "int",
                "theAverageNumberOfSelectedLocations", "", "void"), 327);
        ajc$tjp_46 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adTapped", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 331);
        ajc$tjp_47 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adRequested", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 335);
        ajc$tjp_48 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adFailed", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 339);
        ajc$tjp_49 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adLoaded", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 343);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ipBlockedErr", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 159);
        ajc$tjp_50 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adImpression", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args", "",
                "void"), 347);
        ajc$tjp_51 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adImpressionSuccess", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 351);
        ajc$tjp_52 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adImpressionFailed", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 355);
        ajc$tjp_53 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "nativeAdTapped", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 359);
        ajc$tjp_54 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "nativeAdRequested", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 363);
        ajc$tjp_55 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "nativeAdLoaded", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 367);
        ajc$tjp_56 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "nativeAdFailed", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 371);
        ajc$tjp_57 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "nativeAdImpression", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 375);
        ajc$tjp_58 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adDetailsLinkOpened", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 379);
        ajc$tjp_59 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adDetailsSwiped", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 383);
        // Unlike ipBlocked, ipBlockedWeb and ipBlockedErr, this entry is described with no
        // parameters. If the method is changed to take args, the type and name strings here must
        // be filled in to match.
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ipBlockedInBg", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 163);
        ajc$tjp_60 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adDetailsTimeSpent", "com.elsanix.library.analytics.Firebase", "java.util.Map",
                "args", "", "void"), 387);
        ajc$tjp_61 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adBlockerFound", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 391);
        ajc$tjp_62 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adBlockerNotFound", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                395);
        ajc$tjp_63 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasIntercontinentalLocs", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 399);
        ajc$tjp_64 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpened", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                403);
        ajc$tjp_65 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openExternalFromInAppBrowser", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 407);
        ajc$tjp_66 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "viewOriginalAd", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 411);
        ajc$tjp_67 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "viewOriginalAdInApp", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                415);
        ajc$tjp_68 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForClUrl", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 419);
        ajc$tjp_69 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForYtUrl", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 423);
        // The method name string is kept exactly as the method is spelled, including its casing.
        // The entry is matched by this text when reports name the method.
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clHttpResponse", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 167);
        ajc$tjp_70 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForRandomUrl", "com.elsanix.library.analytics.Firebase", "", "",
                "", "void"), 427);
        ajc$tjp_71 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenUrl", "com.elsanix.library.analytics.Firebase", "", "",
                "", "void"), 431);
        ajc$tjp_72 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenHost", "com.elsanix.library.analytics.Firebase", "", "",
                "", "void"), 435);
        ajc$tjp_73 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openExternalFromInAppBrowserCl", "com.elsanix.library.analytics.Firebase", "", "",
                "", "void"), 439);
        ajc$tjp_74 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openExternalFromInAppBrowserYt", "com.elsanix.library.analytics.Firebase", "", "",
                "", "void"), 443);
        ajc$tjp_75 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openExternalFromInAppBrowserRandom", "com.elsanix.library.analytics.Firebase", "",
                "", "", "void"), 447);
        ajc$tjp_76 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "feeDetailsTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                451);
        ajc$tjp_77 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "prohibitedTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                455);
        ajc$tjp_78 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recallTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 459);
        ajc$tjp_79 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "housingBlurbTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                463);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "xslForHtmlFailed", "com.elsanix.library.analytics.Firebase", "java.util.Map", "args",
                "", "void"), 171);
        ajc$tjp_80 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "galleryOpened", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 467);
        ajc$tjp_81 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addLocFieldTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                471);
        ajc$tjp_82 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addLocIconTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                475);
        ajc$tjp_83 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addLocHintButtonTapped", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 479);
        ajc$tjp_84 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addLocHintInPostingShown", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 483);
        ajc$tjp_85 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "medeaClickbackAggressive", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 487);
        ajc$tjp_86 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "medeaClickbackLoyal", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                491);
        ajc$tjp_87 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "viewFreeStuffTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                496);
        ajc$tjp_88 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "featuredItemTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                501);
        ajc$tjp_89 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "userAgentSearch", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 536);
        // ajc$tjp_9 sits after ajc$tjp_89 only because of text ordering. Its recorded line of 175
        // places it between ajc$tjp_8 at 171 and ajc$tjp_10 at 179 in the source.
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openPostingDetails", "com.elsanix.library.analytics.Firebase", "", "", "", "void"),
                175);
        ajc$tjp_90 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "userAgentSearchViaProxy", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 541);
        ajc$tjp_91 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "suggestionSelectedForCategories", "com.elsanix.library.analytics.Firebase", "", "",
                "", "void"), 546);
        ajc$tjp_92 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "suggestionSelectedForCategory", "com.elsanix.library.analytics.Firebase", "", "", "",
                "void"), 551);
    }
}
