package com.elsanix.library.analytics;

import com.flurry.android.FlurryAgent;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * All members are static. Each advised method reaches its body through a FlurryAspect advice that
 * logs an event, wrapped by a SkipExceptionsAspect advice that swallows failures.
 */
public final class Flurry implements CommonAnalyticsEvents {

    /**
     * These strings are the event names Flurry receives. Renaming one reports under a new event,
     * so earlier counts are no longer grouped with it.
     */
    private static final String FLURRY_EVENT_AD_BODY_LOADED = "Ad body loaded";

    private static final String FLURRY_EVENT_NEW_POST = "New post";

    private static final String FLURRY_EVENT_SEARCH = "Search";
    private static final String FLURRY_EVENT_SEARCH_ADDED = "Search added";
    private static final String FLURRY_EVENT_SEARCH_REMOVED = "Search removed";
    private static final String FLURRY_EVENT_SEARCH_SELECTED = "Search selected";

    private static final String FLURRY_EVENT_VIEWED_POSTING = "Viewed posting";
    private static final String FLURRY_EVENT_OPEN_POSTING_DETAILS = "Open posting details";

    private static final String FLURRY_EVENT_POST_FORM_ERRORS = "Form posting error";

    private static final String FLURRY_EVENT_CATEGORY_SELECTED = "Category selected";

    private static final String FLURRY_EVENT_CL_HTTP_RESPONSE = "CL HTTP Response";

    private static final String FLURRY_EVENT_REPLY_AD_CLICKED = "Ad reply clicked";
    private static final String FLURRY_EVENT_REPLY_AD_WITH_TEMPLATE_CLICKED = "Ad reply with template clicked";

    private static final String FLURRY_EVENT_VIEW_ORIGINAL_AD = "View original ad";
    private static final String FLURRY_EVENT_VIEW_ORIGINAL_AD_INAPP = "View original ad in-app";

    private static final String FLURRY_EVENT_SHARE_VIA_TWITTER = "Share ad via Twitter";
    private static final String FLURRY_EVENT_SHARE_VIA_FACEBOOK = "Share ad via Facebook";

    private static final String FLURRY_EVENT_FAVORITE_ADDED = "Favorite added";
    private static final String FLURRY_EVENT_FAVORITE_REMOVED = "Favorite removed";

    private static final String FLURRY_EVENT_REPLY_TEMPLATE_ADDED = "Reply template added";
    private static final String FLURRY_EVENT_REPLY_TEMPLATE_REMOVED = "Reply template removed";

    private static final String FLURRY_EVENT_LOCATION_SELECTED = "Location selected";
    private static final String FLURRY_EVENT_LOCATION_UNSELECTED = "Location unselected";
    private static final String FLURRY_EVENT_INTERCONTINENTAL_LOCS = "Has intercontinental locations";

    private static final String FLURRY_EVENT_SS_TRANSFORMATION_ERROR = "XSL transformation for HTML failed";

    private static final String FLURRY_EVENT_GALLERY_OPENED = "Gallery opened";
    private static final String FLURRY_EVENT_IMAGE_DID_LOAD = "Image did load";
    private static final String FLURRY_EVENT_UNKNOWN_IMAGE_DID_LOAD = "Unknown image did load";
    private static final String FLURRY_EVENT_THUMB_DID_LOAD = "Thumb did load";
    private static final String FLURRY_EVENT_AD_DETAILS_SWIPED = "Ad details swiped";
    private static final String FLURRY_EVENT_AD_DETAILS_LINK_OPENED = "Ad details link opened new";
    private static final String FLURRY_EVENT_AD_DETAILS_TIME_SPENT = "Ad details time spent";

    private static final String FLURRY_EVENT_POSTING_DETAILS_OPENED = "Posting details opened";
    private static final String FLURRY_EVENT_POSTING_DETAILS_EXPIRED = "Posting details expired";

    private static final String FLURRY_EVENT_IP_BLOCKED_SESSION = "IP blocked session api";
    private static final String FLURRY_EVENT_IP_BLOCKED_SESSION_ERR = "IP blocked session err";
    private static final String FLURRY_EVENT_IP_BLOCKED_SESSION_WEB = "IP blocked session web";
    private static final String FLURRY_EVENT_IP_BLOCKED_SESSION_IN_BG = "IP blocked session in bg";

    private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED = "In-app browser opened new";
    private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_CL = "In-app browser opened cl url";
    private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_YT = "In-app browser opened yt url";
    private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_RND = "In-app browser opened random url";
    private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_BR_H = "In-app browser opened broken host";
    private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_BR_U = "In-app browser opened broken url";

    private static final String FLURRY_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED = "Open external from in-app browser new";
    private static final String FLURRY_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_CL = "Open external from in-app browser cl";
    private static final String FLURRY_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_YT = "Open external from in-app browser yt";
    private static final String FLURRY_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_RND = "Open external from in-app browser random";

    private static final String FLURRY_EVENT_MOPUB_BANNER_AD_REQUESTED = "Banner ad requested";
    private static final String FLURRY_EVENT_MOPUB_BANNER_AD_LOADED = "Banner ad loaded";
    private static final String FLURRY_EVENT_MOPUB_BANNER_AD_FAILED = "Banner ad failed";
    private static final String FLURRY_EVENT_MOPUB_BANNER_AD_TAPPED = "Banner ad tapped";
    private static final String FLURRY_EVENT_MOPUB_BANNER_AD_IMP = "Banner ad imp";
    private static final String FLURRY_EVENT_MOPUB_BANNER_AD_KO = "Banner ad imp ko";
    private static final String FLURRY_EVENT_MOPUB_BANNER_AD_OK = "Banner ad imp ok";

    private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_REQUESTED = "Native ad requested";
    private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_LOADED = "Native ad loaded";
    private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_FAILED = "Native ad failed";
    private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_TAPPED = "Native ad tapped";
    private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_IMP = "Native ad imp";

    private static final String FLURRY_EVENT_HOUSING_BLURB_TAPPED = "Housing blurb tapped";

    private static final String FLURRY_EVENT_RECALL_TAPPED = "Recall tapped";
    private static final String FLURRY_EVENT_VIEW_FREE_STUFF_TAPPED = "View free stuff tapped";
    private static final String FLURRY_EVENT_FEE_DETAILS_TAPPED = "Posting fee details tapped";
    private static final String FLURRY_EVENT_ADD_LOC_ICON_TAPPED = "Add loc icon tapped";
    private static final String FLURRY_EVENT_ADD_LOC_FIELD_TAPPED = "Add loc field tapped";
    private static final String FLURRY_EVENT_ADD_LOC_HINT_BUTTON_TAPPED = "Add loc hint button tapped";
    private static final String FLURRY_EVENT_ADD_LOC_HINT_IN_POSTING_SHOWN = "Add loc hint in posting shown";
    private static final String FLURRY_EVENT_FEATURED_ITEM_TAPPED = "Featured item tapped";

    private static final String FLURRY_EVENT_AUTOLOCATION_DETECTED = "Autolocation detected";

    private static final String FLURRY_EVENT_SA_NOTIFICATION_OPENED = "SA notification opened";

    private static final String FLURRY_EVENT_DID_LOAD_SEARCH_RESULTS = "Did load search results";
    private static final String FLURRY_EVENT_DID_LOAD_MORE_SEARCH_RESULTS = "Did load more search results";

    private static final String FLURRY_EVENT_DID_REGISTER_FOR_REMOTE_NOTIFICATIONS = "Registered push token";
    private static final String FLURRY_EVENT_DID_FAIL_TO_REGISTER_FOR_REMOTE_NOTIFICATIONS = "Failed to register push token";

    private static final String FLURRY_EVENT_LOGIN_ERROR = "Login error";

    private static final String FLURRY_EVENT_USER_AGENT_SEARCH_VIA_PROXY = "User agent search via proxy";

    private static final String FLURRY_EVENT_DETAILS_SWIPE_FORWARD = "Details swipe forward";
    private static final String FLURRY_EVENT_DETAILS_SWIPE_BACKWARD = "Details swipe backward";

    private static final String FLURRY_EVENT_USER_AGENT_SEARCH = "User agent search";

    /**
     * These names are snake_case, unlike the rest. They are sent exactly as written, so keep them
     * as they are to stay matched with existing data.
     */
    private static final String FLURRY_EVENT_PN_AD_SUCCESS = "pn_ad_success";
    private static final String FLURRY_EVENT_PN_AD_FAILURE = "pn_ad_failure";
    private static final String FLURRY_EVENT_PN_KEYWORDS_FAILURE = "pn_keywords_failure";
    private static final String FLURRY_EVENT_PN_KEYWORDS_RECEIVED = "pn_keywords_received";
    private static final String FLURRY_EVENT_PN_KEYWORDS_RECEIVED_EMPTY = "pn_keywords_received_empty";
    private static final String FLURRY_EVENT_PN_KEYWORDS_RECEIVED_BROKEN = "pn_keywords_received_broken";

    private static final String FLURRY_EVENT_OPENED_HELPSHIFT_FAQS = "Opened Helpshift FAQs";

    private static final String FLURRY_EVENT_UNKNOWN_WEBVIEW_ERROR_CODE = "Unknown WebView error code";

    private static final String    FLURRY_EVENT_AD_FLAGGED = "Ad flagged";

    private static final String    FLURRY_EVENT_SUGGESTION_SEL_FOR_CATEGORIES = "Suggestion selected on categories view";
    private static final String    FLURRY_EVENT_SUGGESTION_SEL_FOR_CATEGORY = "Suggestion selected on listing view";

    private static final String FLURRY_EVENT_MEDEA_CLICKBACK_LOYAL = "Medea clickback loyal";
    private static final String FLURRY_EVENT_MEDEA_CLICKBACK_AGGRESSIVE = "Medea clickback aggressive";

    private static final String FLURRY_EVENT_SUBSCRIBE_ONE_YEAR = "Clicked to buy 1 year subs";
    private static final String FLURRY_EVENT_BUY_PAID_UNLIMITED = "Clicked to buy unlimited version";

    private static final String FLURRY_EVENT_AD_BLOCKER_FOUND = "Ad blocker has been found";
    private static final String FLURRY_EVENT_AD_BLOCKER_NOT_FOUND = "Ad blocker has not been found";
    private static final String FLURRY_EVENT_SETTINGS_SCREEN = "Settings screen";

    private static final String FLURRY_EVENT_PROHIBITED_TAPPED = "Prohibited tapped";

    /**
     * Static join-point descriptors for the advised methods, one per site. They are filled in once
     * during class initialisation and only read afterwards.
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
    private static JoinPoint.StaticPart ajc$tjp_78;
    private static JoinPoint.StaticPart ajc$tjp_79;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_80;
    private static JoinPoint.StaticPart ajc$tjp_81;
    private static JoinPoint.StaticPart ajc$tjp_82;
    private static JoinPoint.StaticPart ajc$tjp_83;
    private static JoinPoint.StaticPart ajc$tjp_84;
    private static JoinPoint.StaticPart ajc$tjp_85;
    private static JoinPoint.StaticPart ajc$tjp_86;
    private static JoinPoint.StaticPart ajc$tjp_87;
    private static JoinPoint.StaticPart ajc$tjp_88;
    private static JoinPoint.StaticPart ajc$tjp_89;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_90;
    private static JoinPoint.StaticPart ajc$tjp_91;
    private static JoinPoint.StaticPart ajc$tjp_92;
    private static JoinPoint.StaticPart ajc$tjp_93;
    private static JoinPoint.StaticPart ajc$tjp_94;
    private static JoinPoint.StaticPart ajc$tjp_95;
    private static JoinPoint.StaticPart ajc$tjp_96;
    private static JoinPoint.StaticPart ajc$tjp_97;
    private static JoinPoint.StaticPart ajc$tjp_98;

    static {
        // This must stay the first static step so the join-point fields exist before any advised
        // method can run.
        ajc$preClinit();
    }

    /**
     * Private so the class cannot be instantiated; every entry point is static.
     */
    private Flurry() {}

    // Logs the FlurryEvent of the advised method (with its FlurryArgs map, if any), then runs the body.
    private static final Object adBlockerFound_aroundBody245$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // The event name and its parameters come from annotations on the advised method, not from
        // the constants above.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // If no Method is available, both annotation arrays stay null. Nothing is logged, but the
        // body still runs below.
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            // This assumes getArgs() lines up index for index with the declared parameters. A
            // shorter args array would throw here, and the outer skip-exceptions advice would then
            // swallow that.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Only a non-null Map argument annotated with FlurryArgs counts. A null or
                    // non-Map argument is ignored, and the event is then sent without parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        // This break leaves only the inner loop, so later parameters are still
                        // scanned. If several parameters qualify, the last one wins. For example,
                        // with FlurryArgs maps in parameters 0 and 2, parameter 2 is sent.
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            // Only the first FlurryEvent annotation is logged; the breaks below stop the scan
            // after one send.
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        // Parameters are sent only when a qualifying map was found. An empty map
                        // is still sent through this overload.
                        FlurryAgent.logEvent(eventName, map);
                        // Debug-only trace. It concatenates the map, which calls the map's
                        // toString.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The event is logged before the body runs. If the body then throws, the event has still
        // been sent.
        adBlockerFound_aroundBody244(flurry, point);
        // The advised methods return nothing, so null is the only result.
        return null;
    }

    /**
     * The same join point is passed both as the advised point and as thisJoinPoint, so the
     * annotations come from the method being called.
     */
    private static final void adBlockerFound_aroundBody246(Flurry flurry, JoinPoint point) {
        adBlockerFound_aroundBody245$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    // Runs the Flurry-advised body and swallows any exception it throws.
    private static final Object adBlockerFound_aroundBody247$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            // Order matters. Wrapping the Flurry advice keeps a logging failure from reaching the
            // caller, but it also hides failures in the body.
            adBlockerFound_aroundBody246(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Logs the FlurryEvent of the advised method (with its FlurryArgs map, if any), then runs the body.
    private static final Object adBlockerNotFound_aroundBody249$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Reads the annotations of the advised method; the event name does not come from the
        // constants above.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A null Method leaves both arrays null, so the event is skipped but the body still runs.
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            // The last qualifying FlurryArgs map wins, because the break below leaves only the
            // inner loop.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // A null or non-Map argument is not used; the event is then logged by name
                    // alone.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            // Only the first FlurryEvent annotation is sent.
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // This runs after logging, so the event is recorded even if the body throws.
        adBlockerNotFound_aroundBody248(flurry, point);
        return null;
    }

    /**
     * Passes the join point twice, as the advised point and as thisJoinPoint, to the logging
     * advice. The advice itself has no exception guard, so any failure reaches whoever calls this
     * method.
     */
    private static final void adBlockerNotFound_aroundBody250(Flurry flurry, JoinPoint point) {
        adBlockerNotFound_aroundBody249$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }
}
