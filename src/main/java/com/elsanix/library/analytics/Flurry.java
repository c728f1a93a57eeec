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
import java.util.HashMap;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.annotations.ASkipExceptions;
import org.aspectj.runtime.internal.Conversions;

/**
 * All members are static. Each advised method reaches its body through a FlurryAspect advice that
 * logs an event, wrapped by a SkipExceptionsAspect advice that swallows failures.
 *
 * AspectJ advice bodies woven around the analytics event methods: the FlurryAspect advice
 * logs the method's @FlurryEvent (with its @FlurryArgs map, if any) to Flurry, and the
 * SkipExceptionsAspect advice swallows any exception thrown on the way.
 *
 * Analytics events sink. Each public event method has one cached JoinPoint.StaticPart, so advice
 * around those methods gets its signature and source location without building them on every call.
 *
 * Analytics entry point whose event methods are wrapped by two around advices: an outer one that
 * swallows exceptions and an inner one that logs a Flurry event before running the method body.
 *
 * Each tracked call passes through three layers: a SkipExceptionsAspect wrapper calls a plain
 * bridge, the bridge calls the FlurryAspect advice, and the advice logs the event before running
 * the body. Keep that order when adding an event, so failures in logging or in the body are still
 * swallowed by the outer layer.
 *
 * Each tracked call passes through two layers. The skip-exceptions wrapper calls the Flurry
 * wrapper, which sends the event and then runs the real body. Every wrapper returns null, so only
 * void bodies fit this shape.
 *
 * Flurry analytics events. The woven wrappers log the matching Flurry event
 * (with the map argument marked by {@link FlurryArgs}, if any) and then run
 * the original body; exceptions thrown inside are printed and swallowed.
 *
 * Class that allows easy integration of the Flurry analytics library. Uses
 * {@link FlurryAspect} for transmitting event to Flurry
 * 
 */
@SuppressWarnings("ALL")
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

	/**
	 * This only catches Exception, so an Error still propagates. Any failure is printed to stderr
	 * and the caller gets null.
	 */
	private static final Object adBlockerNotFound_aroundBody251$advice(Flurry flurry, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adBlockerNotFound_aroundBody250(flurry, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	// Logs the @FlurryEvent of the called method, with its @FlurryArgs map when present, then runs the body.
	private static final Object adBodyLoaded_aroundBody137$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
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
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			// This indexes args by declared parameter position, so getArgs() must hold one entry
			// per parameter.
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The break leaves only this parameter's annotation loop, and the scan moves
					// on to the next parameter. So the last @FlurryArgs parameter that holds a Map
					// supplies the event args. A null or non-Map value there is skipped and keeps
					// any earlier choice.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				// Only the first @FlurryEvent counts, since both branches break. With no
				// @FlurryEvent, or with a null method, nothing is sent, but the body still runs.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					// An args map, even an empty one, selects the two-argument logEvent. Only a
					// missing map falls back to the name-only call.
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						// This is debug output only. With DEBUG off the event is still sent.
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
		// The event is sent before the body runs, so it is recorded even when the body throws.
		// That exception then reaches the outer wrapper, which prints and discards it.
		adBodyLoaded_aroundBody136(flurry, map, point);
		return null;
	}

	private static final void adBodyLoaded_aroundBody138(Flurry flurry, Map map, JoinPoint point) {
		// The same join point is passed twice: once to run the body and once to read annotations
		// and arguments. The closure is not used on this path, so null is passed.
		adBodyLoaded_aroundBody137$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * This wraps the adBodyLoaded event path so that a failure in logging or in the body is
	 * printed and discarded.
	 */
	private static final Object adBodyLoaded_aroundBody139$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adBodyLoaded_aroundBody138(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The flag becomes the string YES or NO under has_coordinates. The one-key map is then handed
	 * to adBodyLoaded.
	 */
	private static final void adBodyLoaded_aroundBody434(Flurry flurry, boolean hasCoordinates) {
		flurry.adBodyLoaded(flurry.buildSingleKeyMap("has_coordinates", hasCoordinates ? "YES" : "NO"));
	}

	/**
	 * A failure while building the map or sending the event is printed and discarded, so no event
	 * is recorded.
	 */
	private static final Object adBodyLoaded_aroundBody435$advice(Flurry flurry, boolean hasCoordinates,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adBodyLoaded_aroundBody434(flurry, hasCoordinates);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adDetailsLinkOpened body runs.
	 */
	private static final Object adDetailsLinkOpened_aroundBody233$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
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
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
		adDetailsLinkOpened_aroundBody232(flurry, map, point);
		return null;
	}

	private static final void adDetailsLinkOpened_aroundBody234(Flurry flurry, Map map, JoinPoint point) {
		adDetailsLinkOpened_aroundBody233$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adDetailsLinkOpened path is printed and the caller gets null.
	 */
	private static final Object adDetailsLinkOpened_aroundBody235$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsLinkOpened_aroundBody234(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * A null url is stored as a null value, since HashMap allows one. The map passed on is never
	 * null itself.
	 */
	private static final void adDetailsLinkOpened_aroundBody438(Flurry flurry, String url) {
		Map<String, String> map = new HashMap<>();
		map.put("url", url);
		flurry.adDetailsLinkOpened(map);
	}

	/**
	 * A failure anywhere in the url path ends here, and no error reaches the caller.
	 */
	private static final Object adDetailsLinkOpened_aroundBody439$advice(Flurry flurry, String url,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsLinkOpened_aroundBody438(flurry, url);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adDetailsSwiped body runs.
	 */
	private static final Object adDetailsSwiped_aroundBody237$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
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
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
		adDetailsSwiped_aroundBody236(flurry, map, point);
		return null;
	}

	private static final void adDetailsSwiped_aroundBody238(Flurry flurry, Map map, JoinPoint point) {
		adDetailsSwiped_aroundBody237$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adDetailsSwiped path is printed and the caller gets null.
	 */
	private static final Object adDetailsSwiped_aroundBody239$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsSwiped_aroundBody238(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adDetailsTimeSpent body runs.
	 */
	private static final Object adDetailsTimeSpent_aroundBody241$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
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
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
		adDetailsTimeSpent_aroundBody240(flurry, map, point);
		return null;
	}

	private static final void adDetailsTimeSpent_aroundBody242(Flurry flurry, Map map, JoinPoint point) {
		adDetailsTimeSpent_aroundBody241$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adDetailsTimeSpent path is printed and the caller gets null.
	 */
	private static final Object adDetailsTimeSpent_aroundBody243$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsTimeSpent_aroundBody242(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adFailed body runs.
	 */
	private static final Object adFailed_aroundBody193$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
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
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
		adFailed_aroundBody192(flurry, map, point);
		return null;
	}

	private static final void adFailed_aroundBody194(Flurry flurry, Map map, JoinPoint point) {
		adFailed_aroundBody193$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adFailed path is printed and the caller gets null.
	 */
	private static final Object adFailed_aroundBody195$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adFailed_aroundBody194(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adFlagged body runs.
	 */
	private static final Object adFlagged_aroundBody133$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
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
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
		adFlagged_aroundBody132(flurry, map, point);
		return null;
	}

	private static final void adFlagged_aroundBody134(Flurry flurry, Map map, JoinPoint point) {
		adFlagged_aroundBody133$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adFlagged path is printed and the caller gets null.
	 */
	private static final Object adFlagged_aroundBody135$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adFlagged_aroundBody134(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * A null type throws NullPointerException on toString(). The enclosing wrapper prints and
	 * swallows it, so no flag event is sent.
	 */
	private static final void adFlagged_aroundBody432(Flurry flurry, FlagAdType type) {
		flurry.adFlagged(flurry.buildSingleKeyMap("flag_type", type.toString()));
	}

	/**
	 * This catches failures while building the flag_type map, including a null type.
	 */
	private static final Object adFlagged_aroundBody433$advice(Flurry flurry, FlagAdType type,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adFlagged_aroundBody432(flurry, type);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adImpressionFailed body runs.
	 */
	private static final Object adImpressionFailed_aroundBody209$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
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
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
		adImpressionFailed_aroundBody208(flurry, map, point);
		return null;
	}

	private static final void adImpressionFailed_aroundBody210(Flurry flurry, Map map, JoinPoint point) {
		adImpressionFailed_aroundBody209$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adImpressionFailed path is printed and the caller gets null.
	 */
	private static final Object adImpressionFailed_aroundBody211$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adImpressionFailed_aroundBody210(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adImpressionSuccess body runs.
	 */
	private static final Object adImpressionSuccess_aroundBody205$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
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
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
		adImpressionSuccess_aroundBody204(flurry, map, point);
		return null;
	}

	private static final void adImpressionSuccess_aroundBody206(Flurry flurry, Map map, JoinPoint point) {
		adImpressionSuccess_aroundBody205$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adImpressionSuccess path is printed and the caller gets null.
	 */
	private static final Object adImpressionSuccess_aroundBody207$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adImpressionSuccess_aroundBody206(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static final Object adImpression_aroundBody201$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		// The cast assumes a method join point. Any other signature type throws ClassCastException
		// before the body is reached, so the outer advice swallows it and the original body never
		// runs.
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		// With no Method, both annotation arrays stay null. Nothing is logged, but the original
		// body still runs.
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			// Parameter annotations are indexed by parameter position, so methodArguments[i] is
			// the value of the annotated parameter. The break leaves only the inner loop, so when
			// several parameters carry @FlurryArgs, the last non-null Map among them wins.
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					// A null or non-Map argument is skipped rather than cast. The event is then
					// sent without parameters instead of failing.
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			// Only the first @FlurryEvent on the method is used. The break stops one call from
			// logging the event twice.
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						// The raw Map goes to Flurry unchanged, and its entry types are not
						// checked here.
						FlurryAgent.logEvent(event, map);
						// Debug output prints the whole parameter map through its toString, and is
						// written only when DEBUG is set.
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is logged before the original body runs, so it is sent even when the body then
		// throws. The SkipExceptionsAspect layer above hides that exception.
		adImpression_aroundBody200(analytics, params, thisJoinPoint);

		// The advised methods return nothing, as the void wrapper below shows, so null is the only
		// value this advice gives back.
		return null;

	}

	/**
	 * Middle layer. It passes the FlurryAspect instance and the same join point in both join-point
	 * slots. The closure is null because the advice calls the original body directly.
	 */
	private static final void adImpression_aroundBody202(Flurry analytics, Map params, JoinPoint joinPoint1) {
		adImpression_aroundBody201$advice(analytics, params, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Outermost layer for adImpression. Calls run 203 → 202 → 201 → 200, so any Exception from the
	 * reflection, from FlurryAgent or from the method body itself is caught here and printed, and
	 * the caller gets null. Errors and other throwables that are not Exceptions are not caught and
	 * still propagate.
	 */
	private static final Object adImpression_aroundBody203$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adImpression_aroundBody202(analytics, params, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	private static final Object adLoaded_aroundBody197$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// As in adImpression, the event is sent first and the original body runs after it.
		adLoaded_aroundBody196(analytics, params, thisJoinPoint);

		return null;
	}

	private static final void adLoaded_aroundBody198(Flurry analytics, Map params, JoinPoint joinPoint1) {
		adLoaded_aroundBody197$advice(analytics, params, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adLoaded, with the chain 199 → 198 → 197 → 196.
	 */
	private static final Object adLoaded_aroundBody199$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adLoaded_aroundBody198(analytics, params, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	/**
	 * Both arguments are Strings, and a String is never a Map, so this event is always logged
	 * without parameters.
	 */
	private static final Object adReplyClicked_aroundBody169$advice(Flurry analytics, String adId, String partnerAdId, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		adReplyClicked_aroundBody168(analytics, adId, partnerAdId, thisJoinPoint);

		return null;
	}

	private static final void adReplyClicked_aroundBody170(Flurry analytics, String adId, String partnerAdId, JoinPoint joinPoint1) {
		adReplyClicked_aroundBody169$advice(analytics, adId, partnerAdId, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adReplyClicked, with the chain 171 → 170 → 169 → 168.
	 */
	private static final Object adReplyClicked_aroundBody171$advice(Flurry analytics, String adId, String partnerAdId, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adReplyClicked_aroundBody170(analytics, adId, partnerAdId, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	private static final Object adReplyWithTemplateClicked_aroundBody173$advice(Flurry analytics, String adId, String message, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		adReplyWithTemplateClicked_aroundBody172(analytics, adId, message, thisJoinPoint);

		return null;
	}

	private static final void adReplyWithTemplateClicked_aroundBody174(Flurry analytics, String adId, String message, JoinPoint joinPoint1) {
		adReplyWithTemplateClicked_aroundBody173$advice(analytics, adId, message, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adReplyWithTemplateClicked, with the chain 175 → 174 → 173 →
	 * 172.
	 */
	private static final Object adReplyWithTemplateClicked_aroundBody175$advice(Flurry analytics, String adId, String message, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adReplyWithTemplateClicked_aroundBody174(analytics, adId, message, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	private static final Object adRequested_aroundBody189$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		adRequested_aroundBody188(analytics, params, thisJoinPoint);

		return null;
	}


	private static final void adRequested_aroundBody190(Flurry analytics, Map params, JoinPoint joinPoint1) {
		adRequested_aroundBody189$advice(analytics, params, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adRequested, with the chain 191 → 190 → 189 → 188.
	 */
	private static final Object adRequested_aroundBody191$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adRequested_aroundBody190(analytics, params, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	private static final Object adTapped_aroundBody185$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		adTapped_aroundBody184(analytics, params, thisJoinPoint);

		return null;
	}


	private static final void adTapped_aroundBody186(Flurry analytics, Map params, JoinPoint joinPoint1) {
		adTapped_aroundBody185$advice(analytics, params, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adTapped, with the chain 187 → 186 → 185 → 184.
	 */
	private static final Object adTapped_aroundBody187$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adTapped_aroundBody186(analytics, params, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	/**
	 * The method takes no arguments, so the parameter scan finds nothing and the event is logged
	 * without parameters.
	 */
	private static final Object addLocFieldTapped_aroundBody325$advice(Flurry analytics, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		addLocFieldTapped_aroundBody324(analytics, thisJoinPoint);

		return null;
	}

	private static final void addLocFieldTapped_aroundBody326(Flurry analytics, JoinPoint joinPoint1) {
		addLocFieldTapped_aroundBody325$advice(analytics, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for addLocFieldTapped, with the chain 327 → 326 → 325 → 324.
	 */
	private static final Object addLocFieldTapped_aroundBody327$advice(Flurry analytics, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			addLocFieldTapped_aroundBody326(analytics, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	/**
	 * No arguments, so the event is always logged without parameters.
	 */
	private static final Object addLocHintButtonTapped_aroundBody333$advice(Flurry analytics, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		addLocHintButtonTapped_aroundBody332(analytics, thisJoinPoint);

		return null;
	}

	private static final void addLocHintButtonTapped_aroundBody334(Flurry analytics, JoinPoint joinPoint1) {
		addLocHintButtonTapped_aroundBody333$advice(analytics, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for addLocHintButtonTapped, with the chain 335 → 334 → 333 → 332.
	 */
	private static final Object addLocHintButtonTapped_aroundBody335$advice(Flurry analytics, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			addLocHintButtonTapped_aroundBody334(analytics, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	/**
	 * No arguments, so the event is always logged without parameters.
	 */
	private static final Object addLocHintInPostingShown_aroundBody337$advice(Flurry analytics, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		addLocHintInPostingShown_aroundBody336(analytics, thisJoinPoint);

		return null;
	}

	private static final void addLocHintInPostingShown_aroundBody338(Flurry analytics, JoinPoint joinPoint1) {
		addLocHintInPostingShown_aroundBody337$advice(analytics, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for addLocHintInPostingShown, with the chain 339 → 338 → 337 →
	 * 336.
	 */
	private static final Object addLocHintInPostingShown_aroundBody339$advice(Flurry analytics, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			addLocHintInPostingShown_aroundBody338(analytics, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

    // Flurry advice: logs the method's @FlurryEvent, with the @FlurryArgs map if one is passed, then runs the body
    private static final Object addLocIconTapped_aroundBody329$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint)
    {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // With no resolvable method, nothing is logged but the body still runs.
        if (method != null)
        {
            annotations = method.getAnnotations();
        }
        else
        {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null)
        {
            parameterAnnotations = method.getParameterAnnotations();
        }
        else
        {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int index = 0;
        Map map = null;
        // find the argument marked as event parameters
        if (parameterAnnotations != null)
        {
            // The break leaves only the inner loop, so if several parameters carry @FlurryArgs
            // with a Map, the last one wins.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++)
            {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations)
                {
                    // A null or non-Map argument is ignored, and the event is then logged without
                    // parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map)
                    {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null)
        {
            int length = annotations.length;
            for (; index < length; index++)
            {
                Annotation annotation = annotations[index];
                // Only the first @FlurryEvent on the method is logged; the breaks stop the scan
                // there.
                if (annotation instanceof FlurryEvent)
                {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null)
                    {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG)
                        {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG)
                    {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after logging, so the event is recorded even when the body then throws.
        addLocIconTapped_aroundBody328(flurry, point);
        return null;
    }

    private static final void addLocIconTapped_aroundBody330(Flurry flurry, JoinPoint point)
    {
        // Passes the same join point as both the original and the advised one, and no closure.
        addLocIconTapped_aroundBody329$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    // skip-exceptions advice: runs the advised call and swallows any exception
    private static final Object addLocIconTapped_aroundBody331$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure)
    {
        try
        {
            // Wraps the Flurry advice, so failures in logging or in the body are printed and
            // swallowed. Errors are not Exceptions and still propagate.
            addLocIconTapped_aroundBody330(flurry, point);
            return null;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    // Builds the static join point descriptors for the woven analytics methods
    private static void ajc$preClinit() {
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
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shareViaTwitter", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 150);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shareViaFacebook", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 154);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postingDetailsOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 190);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postingDetailsExpired", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 194);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "swipeForward", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 198);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "swipeBackward", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 202);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buyUnlimitedVersion", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 206);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "subscribeOneYear", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 210);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewedPosting", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 214);
        // A single Map parameter is written as the type "java.util.Map" with the name "args". The
        // signature is built from these strings, not read from the method by reflection. Renaming
        // a method, or changing its parameters or return type, means editing the matching string
        // here too, or advice will report the old signature.
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "categorySelected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 218);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unknownWebViewError", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 222);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postFormIssues", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 226);
        // Statements do not need to follow line order or field declaration order. Each one builds
        // an independent descriptor, and the trailing number, not the statement's position,
        // records where the method sits. Here line 158 is built after line 226.
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "newPost", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 158);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loginError", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 230);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationSelected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 234);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationUnselected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 238);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "autolocationDetected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 242);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "search", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 246);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openedHelpshiftFAQs", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 250);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadSearchResults", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 254);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadMoreSearchResults", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 258);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favoriteAdded", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 262);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favoriteRemoved", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 266);
        // The ipBlocked, ipBlockedWeb and ipBlockedErr variants each take a Map, while
        // ipBlockedInBg below takes no parameters. Each variant is a separate method and needs its
        // own descriptor with its own parameter list.
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlocked", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 162);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchAdded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 270);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchRemoved", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 274);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchSelected", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 278);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adFlagged", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 282);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBodyLoaded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 286);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registeredPushToken", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 290);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "failedToRegisterPushToken", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 294);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saNotificationOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 298);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "settingsScreen", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 302);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unknownImageDidLoad", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 306);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedWeb", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 166);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "imageDidLoad", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 310);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "thumbDidLoad", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 314);
        // Several parameters are joined with ":" in both the type list and the name list, and
        // positions correspond: the first java.lang.String is cat, the second is subcat. Both
        // lists must have the same number of entries.
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adReplyClicked", "com.elsanix.library.analytics.Flurry", "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 318);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adReplyWithTemplateClicked", "com.elsanix.library.analytics.Flurry", "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 322);
        // A primitive parameter uses the bare keyword, here int, paired with the name
        // theAverageNumberOfSelectedLocations exactly as it stands.
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "replyTemplateAdded", "com.elsanix.library.analytics.Flurry", "int", "theAverageNumberOfSelectedLocations", "", "void"), 326);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "replyTemplateRemoved", "com.elsanix.library.analytics.Flurry", "int", "theAverageNumberOfSelectedLocations", "", "void"), 330);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adTapped", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 334);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adRequested", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 338);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 342);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adLoaded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 346);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedErr", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 170);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpression", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 350);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpressionSuccess", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 354);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpressionFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 358);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdTapped", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 362);
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdRequested", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 366);
        ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdLoaded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 370);
        ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 374);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdImpression", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 378);
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsLinkOpened", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 382);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsSwiped", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 386);
        // This is the only ipBlocked variant without a Map parameter, so its type and name lists
        // are empty.
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedInBg", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 174);
        ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsTimeSpent", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 390);
        ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBlockerFound", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 394);
        ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBlockerNotFound", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 398);
        ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasIntercontinentalLocs", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 402);
        ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 406);
        ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowser", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 410);
        ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewOriginalAd", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 414);
        ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewOriginalAdInApp", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 418);
        ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForClUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 422);
        ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForYtUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 426);
        // clHttpResponse takes a Map like most response and error events, so its signature carries
        // "java.util.Map" and "args". The no-argument in-app browser events around it carry empty
        // strings.
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clHttpResponse", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 178);
        ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForRandomUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 430);
        ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 434);
        ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenHost", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 438);
        ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserCl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 442);
        ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserYt", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 446);
        ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserRandom", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 450);
        ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "feeDetailsTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 454);
        ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prohibitedTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 458);
        ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recallTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 462);
        ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "housingBlurbTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 467);
        // This statement sits among statements with higher line numbers, but its number is lower.
        // The number is what ties the descriptor to the method's location, so keep it in step with
        // the method, whatever the order of statements.
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "xslForHtmlFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 182);
        ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "galleryOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 471);
        ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocFieldTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 475);
        ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocIconTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 479);
        ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocHintButtonTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 483);
        ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocHintInPostingShown", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 487);
        ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "medeaClickbackAggressive", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 491);
        ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "medeaClickbackLoyal", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 495);
        ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewFreeStuffTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 500);
        ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "featuredItemTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 505);
        ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsReceived", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 510);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openPostingDetails", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 186);
        ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsReceivedBroken", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 515);
        ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsReceivedEmpty", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 520);
        ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsFailure", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 525);
        ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnAdSuccess", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 530);
        ajc$tjp_94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnAdFailure", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 535);
        ajc$tjp_95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userAgentSearch", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 540);
        ajc$tjp_96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userAgentSearchViaProxy", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 545);
        ajc$tjp_97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "suggestionSelectedForCategories", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 550);
        ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "suggestionSelectedForCategory", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 555);
    }

    private Map<String, String> buildSingleKeyMap(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }


    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {

        public static final Flurry INSTANCE = new Flurry();
    }

    public static Flurry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final Object favoriteAdded_aroundBody113$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        // The cast holds only for method join points; any other signature type would throw
        // ClassCastException, which the outer advice prints and swallows.
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        // args is indexed with the same i as parameterAnnotations, which relies on both arrays
        // having one entry per declared parameter.
        Object[] args = thisJoinPoint.getArgs();
        // Stays null when no parameter is tagged @FlurryArgs or the tagged argument is null or not
        // a Map; the event is then logged without parameters.
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            // The break below leaves only the inner loop, so scanning goes on over later
            // parameters. If several parameters qualify, the last one wins.
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        // The map is passed to Flurry as the caller gave it. Its key and value
                        // types are not checked here, and it is not copied.
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        // Without a @FlurryEvent annotation nothing is logged, but the body below still runs.
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    // Only the first @FlurryEvent annotation found is used.
                    break;
                }
            }
        }
        // The event is logged before the body runs, so it is recorded even if the body then
        // throws. If logEvent itself throws, the body never runs.
        favoriteAdded_aroundBody112(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the outer advice to the inner one. The same join point is passed as both joinPoint
     * and thisJoinPoint, and no AroundClosure is needed because the body is called directly.
     */
    private static final void favoriteAdded_aroundBody114(Flurry flurry, JoinPoint joinPoint) {
        favoriteAdded_aroundBody113$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Outer advice for favoriteAdded. Any Exception from logging or from the body is printed and
     * swallowed, and the caller gets null with no signal of failure. Errors are not caught and
     * still propagate.
     */
    private static final Object favoriteAdded_aroundBody115$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            favoriteAdded_aroundBody114(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            // This is the only trace of a failure; nothing is rethrown or returned to the caller.
            e.printStackTrace();
            return null;
        }
    }

    private static final Object favoriteRemoved_aroundBody117$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        favoriteRemoved_aroundBody116(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the favoriteRemoved outer advice to its inner advice, reusing the join point for
     * both parameters.
     */
    private static final void favoriteRemoved_aroundBody118(Flurry flurry, JoinPoint joinPoint) {
        favoriteRemoved_aroundBody117$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from favoriteRemoved's logging or body. The caller always gets null.
     */
    private static final Object favoriteRemoved_aroundBody119$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            favoriteRemoved_aroundBody118(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object featuredItemTapped_aroundBody353$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        featuredItemTapped_aroundBody352(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the featuredItemTapped outer advice to its inner advice.
     */
    private static final void featuredItemTapped_aroundBody354(Flurry flurry, JoinPoint joinPoint) {
        featuredItemTapped_aroundBody353$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from featuredItemTapped's logging or body.
     */
    private static final Object featuredItemTapped_aroundBody355$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            featuredItemTapped_aroundBody354(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for feeDetailsTapped, the same as favoriteAdded: the event is logged
     * before the body runs.
     */
    private static final Object feeDetailsTapped_aroundBody305$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        feeDetailsTapped_aroundBody304(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the feeDetailsTapped outer advice to its inner advice.
     */
    private static final void feeDetailsTapped_aroundBody306(Flurry flurry, JoinPoint joinPoint) {
        feeDetailsTapped_aroundBody305$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from feeDetailsTapped's logging or body.
     */
    private static final Object feeDetailsTapped_aroundBody307$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            feeDetailsTapped_aroundBody306(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for galleryOpened, the same as favoriteAdded.
     */
    private static final Object galleryOpened_aroundBody321$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        galleryOpened_aroundBody320(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the galleryOpened outer advice to its inner advice.
     */
    private static final void galleryOpened_aroundBody322(Flurry flurry, JoinPoint joinPoint) {
        galleryOpened_aroundBody321$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from galleryOpened's logging or body.
     */
    private static final Object galleryOpened_aroundBody323$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            galleryOpened_aroundBody322(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for hasIntercontinentalLocs, the same as favoriteAdded. Because it
     * returns null, any result the body computes is discarded here.
     */
    private static final Object hasIntercontinentalLocs_aroundBody253$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        hasIntercontinentalLocs_aroundBody252(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the hasIntercontinentalLocs outer advice to its inner advice.
     */
    private static final void hasIntercontinentalLocs_aroundBody254(Flurry flurry, JoinPoint joinPoint) {
        hasIntercontinentalLocs_aroundBody253$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from hasIntercontinentalLocs' logging or body.
     */
    private static final Object hasIntercontinentalLocs_aroundBody255$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            hasIntercontinentalLocs_aroundBody254(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for housingBlurbTapped, the same as favoriteAdded.
     */
    private static final Object housingBlurbTapped_aroundBody317$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        housingBlurbTapped_aroundBody316(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the housingBlurbTapped outer advice to its inner advice.
     */
    private static final void housingBlurbTapped_aroundBody318(Flurry flurry, JoinPoint joinPoint) {
        housingBlurbTapped_aroundBody317$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from housingBlurbTapped's logging or body.
     */
    private static final Object housingBlurbTapped_aroundBody319$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            housingBlurbTapped_aroundBody318(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for imageDidLoad, the same as favoriteAdded.
     */
    private static final Object imageDidLoad_aroundBody161$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        imageDidLoad_aroundBody160(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the imageDidLoad outer advice to its inner advice.
     */
    private static final void imageDidLoad_aroundBody162(Flurry flurry, JoinPoint joinPoint) {
        imageDidLoad_aroundBody161$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from imageDidLoad's logging or body.
     */
    private static final Object imageDidLoad_aroundBody163$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            imageDidLoad_aroundBody162(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for inAppBrowserOpenedForBrokenHost, the same as favoriteAdded.
     */
    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody289$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        inAppBrowserOpenedForBrokenHost_aroundBody288(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the inAppBrowserOpenedForBrokenHost outer advice to its inner advice.
     */
    private static final void inAppBrowserOpenedForBrokenHost_aroundBody290(Flurry flurry, JoinPoint joinPoint) {
        inAppBrowserOpenedForBrokenHost_aroundBody289$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from inAppBrowserOpenedForBrokenHost's logging or body.
     */
    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody291$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            inAppBrowserOpenedForBrokenHost_aroundBody290(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the method's FlurryEvent (with its FlurryArgs map, if any), then runs the original body.
    private static final Object nativeAdLoaded_aroundBody221$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The cast assumes the join point has a method signature. The Method it yields supplies
        // both the event name and the argument map.
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // With no Method, no annotations are read and nothing is logged, but the body still runs
        // below.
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
        // Arguments line up with parameterAnnotations by position, so paramIndex picks the value
        // of the annotated parameter.
        Object[] args = adviceJoinPoint.getArgs();
        int index = 0;
        // Stays null unless a FlurryArgs parameter holds a non-null Map. A null or non-Map value
        // means the event is sent without parameters.
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                // This break leaves only the inner loop, so the scan goes on and the last matching
                // FlurryArgs parameter wins. For example, with maps on parameters 0 and 2, the one
                // at index 2 is sent.
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                // Only the first FlurryEvent annotation counts. Both branches below break, so one
                // call logs at most one event.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        // This runs only in debug builds, and the map is printed through its
                        // toString.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // The body runs after logging, so the event is recorded even when the body then throws.
        nativeAdLoaded_aroundBody220(flurry, map, point);
        // This is always null because the wrapped methods return nothing.
        return null;
    }

    private static final void nativeAdLoaded_aroundBody222(Flurry flurry, Map map, JoinPoint point) {
        // aspectOf() supplies the aspect instance. The same point is passed twice because the
        // advice reads the method and arguments from its last parameter. The closure is null and
        // never read.
        nativeAdLoaded_aroundBody221$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
    }

    // Runs the call and swallows any exception it throws.
    private static final Object nativeAdLoaded_aroundBody223$advice(Flurry flurry, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Only Exception subclasses are caught, so an Error from logging or from the body still
        // propagates. A caught failure, including one thrown by FlurryAgent, is printed and the
        // caller gets null.
        try {
            nativeAdLoaded_aroundBody222(flurry, map, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * This follows the same steps as the nativeAdLoaded advice. It logs the first FlurryEvent,
     * with the last non-null FlurryArgs map if one is present, then runs the nativeAdRequested
     * body.
     */
    private static final Object nativeAdRequested_aroundBody217$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = adviceJoinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // A null or non-Map argument is skipped here, and the event then goes out
                    // without parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // The event is already sent when this body runs, even if the body throws.
        nativeAdRequested_aroundBody216(flurry, map, point);
        return null;
    }

    private static final void nativeAdRequested_aroundBody218(Flurry flurry, Map map, JoinPoint point) {
        // The closure is null and unused. The join point is passed twice so the advice can read
        // the signature and arguments.
        nativeAdRequested_aroundBody217$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object nativeAdRequested_aroundBody219$advice(Flurry flurry, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Any Exception from the event or the body is printed and swallowed. The caller always
        // gets null.
        try {
            nativeAdRequested_aroundBody218(flurry, map, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * This mirrors the nativeAdLoaded advice for nativeAdTapped: one event, with the last matching
     * FlurryArgs map, then the body.
     */
    private static final Object nativeAdTapped_aroundBody213$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = adviceJoinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // The last parameter that matches here wins, because the break exits only the
                    // inner loop.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // Logging comes first, so a tapped event is counted even if this body fails.
        nativeAdTapped_aroundBody212(flurry, map, point);
        return null;
    }

    private static final void nativeAdTapped_aroundBody214(Flurry flurry, Map map, JoinPoint point) {
        // The aspect instance comes from aspectOf(), and the closure argument is always null.
        nativeAdTapped_aroundBody213$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object nativeAdTapped_aroundBody215$advice(Flurry flurry, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Only Exception subclasses are swallowed here; Errors still reach the caller.
        try {
            nativeAdTapped_aroundBody214(flurry, map, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * This bridge takes no map, so newPost can send a map only if its own signature has a
     * FlurryArgs Map parameter.
     */
    private static final void newPost_aroundBody10(Flurry flurry, JoinPoint point) {
        newPost_aroundBody9$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object newPost_aroundBody11$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect,
            AroundClosure closure) {
        // Failures in logging or in the newPost body are printed and turned into a null result.
        try {
            newPost_aroundBody10(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * This sends the first FlurryEvent on newPost, then runs its body.
     */
    private static final Object newPost_aroundBody9$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = adviceJoinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        // If the method carries no FlurryEvent, nothing is sent and the body still runs.
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // Logging comes before the body, so a failing post still records the event.
        newPost_aroundBody8(flurry, point);
        return null;
    }

    /**
     * This mirrors the other advices: one event from the first FlurryEvent, then the body.
     */
    private static final Object openExternalFromInAppBrowserCl_aroundBody293$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = adviceJoinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // The event is sent before this body, whatever the body does.
        openExternalFromInAppBrowserCl_aroundBody292(flurry, point);
        return null;
    }

    private static final void openExternalFromInAppBrowserCl_aroundBody294(Flurry flurry, JoinPoint point) {
        // The closure is null, and the point is passed twice so the advice can inspect the
        // signature.
        openExternalFromInAppBrowserCl_aroundBody293$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object openExternalFromInAppBrowserCl_aroundBody295$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Any Exception is printed and hidden from the caller, which gets null.
        try {
            openExternalFromInAppBrowserCl_aroundBody294(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * This follows the same sequence for the Random variant: event first, then the body.
     */
    private static final Object openExternalFromInAppBrowserRandom_aroundBody301$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = adviceJoinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // A non-Map value here is ignored, and the plain event name is logged instead.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // This runs only after the event has been handed to FlurryAgent.
        openExternalFromInAppBrowserRandom_aroundBody300(flurry, point);
        return null;
    }

    private static final void openExternalFromInAppBrowserRandom_aroundBody302(Flurry flurry, JoinPoint point) {
        // The aspect instance comes from aspectOf(), and the closure is unused.
        openExternalFromInAppBrowserRandom_aroundBody301$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object openExternalFromInAppBrowserRandom_aroundBody303$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Exceptions stop here, so the caller never sees a failure from this path.
        try {
            openExternalFromInAppBrowserRandom_aroundBody302(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * This follows the same sequence for the Yt variant: event first, then the body.
     */
    private static final Object openExternalFromInAppBrowserYt_aroundBody297$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = adviceJoinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        // Without annotations nothing is logged, but the body below still runs.
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // The body follows logging, so the event count includes calls whose body throws.
        openExternalFromInAppBrowserYt_aroundBody296(flurry, point);
        return null;
    }

    private static final void openExternalFromInAppBrowserYt_aroundBody298(Flurry flurry, JoinPoint point) {
        // The point is passed twice; the last copy is the one the advice inspects.
        openExternalFromInAppBrowserYt_aroundBody297$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object openExternalFromInAppBrowserYt_aroundBody299$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Failures are printed and converted to a null return.
        try {
            openExternalFromInAppBrowserYt_aroundBody298(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * This logs the first FlurryEvent on openExternalFromInAppBrowser, with any FlurryArgs map,
     * then runs its body.
     */
    private static final Object openExternalFromInAppBrowser_aroundBody261$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = adviceJoinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // If a map was found, the event is sent with it, and the plain form below is
                    // skipped.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // The body runs only after the event has been sent.
        openExternalFromInAppBrowser_aroundBody260(flurry, point);
        return null;
    }

    private static final void openExternalFromInAppBrowser_aroundBody262(Flurry flurry, JoinPoint point) {
        // The closure stays null; only the point is read.
        openExternalFromInAppBrowser_aroundBody261$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object openExternalFromInAppBrowser_aroundBody263$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Exceptions from logging or the body are printed and swallowed, and the result is null.
        try {
            openExternalFromInAppBrowser_aroundBody262(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * This logs the openPostingDetails event, then opens the details through the body.
     */
    private static final Object openPostingDetails_aroundBody37$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = adviceJoinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // The map goes to FlurryAgent as given and is also printed in debug builds.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // The event precedes the body, so it is logged even if opening the details throws.
        openPostingDetails_aroundBody36(flurry, point);
        return null;
    }

    private static final void openPostingDetails_aroundBody38(Flurry flurry, JoinPoint point) {
        // The aspect instance comes from aspectOf(), and the closure argument is always null.
        openPostingDetails_aroundBody37$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object openPostingDetails_aroundBody39$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Any Exception here is printed and swallowed, so the caller always gets null.
        try {
            openPostingDetails_aroundBody38(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    // Flurry advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object openedHelpshiftFAQs_aroundBody101$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        // A null method leaves both annotation arrays null. No event is sent, but the body still
        // runs.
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
        Object[] args = point1.getArgs();
        int i = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            // Parameter annotations and args share the same positions, so args[i1] is the value of
            // the parameter whose annotations are being checked.
            for (int i1 = 0; i1 < parameterAnnotations.length; i1++) {
                Annotation[] annotations1 = parameterAnnotations[i1];
                for (Annotation annotation : annotations1) {
                    // The inner break only leaves this parameter's annotation list. The outer loop
                    // keeps going, so when several @FlurryArgs parameters hold a Map, the last one
                    // wins. A null or non-Map argument is skipped and leaves any earlier map in
                    // place.
                    if (annotation instanceof FlurryArgs && args[i1] != null && args[i1] instanceof Map) {
                        map = (Map) args[i1];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // Only the first @FlurryEvent on the method is sent. Both branches below break
                // right after logging, so one call never produces two events.
                if (annotation instanceof FlurryEvent) {
                    String s = ((FlurryEvent) annotation).name();
                    // With a map, the event goes out with its parameters. Without one, it goes out
                    // as a bare name. An empty map still takes the map branch.
                    if (map != null) {
                        FlurryAgent.logEvent(s, map);
                        if (VelvetroApplication.DEBUG) {
                            // Written only when DEBUG is set; the event above is sent either way.
                            Logger.d("FlurryAspect", "Sent event " + s + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(s);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + s);
                    }
                    break;
                }
            }
        }
        // The body runs only after logging returns. If logEvent or the debug log throws, the body
        // is skipped and the exception reaches the skip-exceptions wrapper.
        openedHelpshiftFAQs_aroundBody100(flurry, point);
        return null;
    }

    private static final void openedHelpshiftFAQs_aroundBody102(Flurry flurry, JoinPoint point) {
        // The same join point is passed twice: once to reach the body and once to read the method
        // and its args. The closure argument is null and is never read in the advice.
        openedHelpshiftFAQs_aroundBody101$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    // Skip-exceptions advice: runs the body and swallows any exception.
    private static final Object openedHelpshiftFAQs_aroundBody103$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Catches Exception only, so an Error still propagates. Any failure in logging or in the
        // body is printed and dropped, and the caller sees a normal return.
        try {
            openedHelpshiftFAQs_aroundBody102(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    private static final Object pnAdFailure_aroundBody377$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = point1.getArgs();
        int i = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int i1 = 0; i1 < parameterAnnotations.length; i1++) {
                Annotation[] annotations1 = parameterAnnotations[i1];
                for (Annotation annotation : annotations1) {
                    if (annotation instanceof FlurryArgs && args[i1] != null && args[i1] instanceof Map) {
                        map = (Map) args[i1];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String s = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(s, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + s + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(s);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + s);
                    }
                    break;
                }
            }
        }
        pnAdFailure_aroundBody376(flurry, point);
        return null;
    }

    /**
     * Binds the Flurry advice to the body with the shared aspect instance and the same join point
     * for both roles.
     */
    private static final void pnAdFailure_aroundBody378(Flurry flurry, JoinPoint point) {
        pnAdFailure_aroundBody377$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    /**
     * Any Exception from logging or the body is printed and swallowed, and the call returns null.
     */
    private static final Object pnAdFailure_aroundBody379$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            pnAdFailure_aroundBody378(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * Same rules as the openedHelpshiftFAQs advice. Logging comes first, so a logging failure also
     * skips the body.
     */
    private static final Object pnAdSuccess_aroundBody373$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = point1.getArgs();
        int i = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int i1 = 0; i1 < parameterAnnotations.length; i1++) {
                Annotation[] annotations1 = parameterAnnotations[i1];
                for (Annotation annotation : annotations1) {
                    if (annotation instanceof FlurryArgs && args[i1] != null && args[i1] instanceof Map) {
                        map = (Map) args[i1];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String s = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(s, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + s + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(s);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + s);
                    }
                    break;
                }
            }
        }
        pnAdSuccess_aroundBody372(flurry, point);
        return null;
    }

    private static final void pnAdSuccess_aroundBody374(Flurry flurry, JoinPoint point) {
        pnAdSuccess_aroundBody373$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    /**
     * Swallows any Exception from the pnAdSuccess chain and returns null.
     */
    private static final Object pnAdSuccess_aroundBody375$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            pnAdSuccess_aroundBody374(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    private static final Object pnKeywordsFailure_aroundBody369$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = point1.getArgs();
        int i = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int i1 = 0; i1 < parameterAnnotations.length; i1++) {
                Annotation[] annotations1 = parameterAnnotations[i1];
                for (Annotation annotation : annotations1) {
                    if (annotation instanceof FlurryArgs && args[i1] != null && args[i1] instanceof Map) {
                        map = (Map) args[i1];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String s = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(s, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + s + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(s);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + s);
                    }
                    break;
                }
            }
        }
        pnKeywordsFailure_aroundBody368(flurry, point);
        return null;
    }

    private static final void pnKeywordsFailure_aroundBody370(Flurry flurry, JoinPoint point) {
        pnKeywordsFailure_aroundBody369$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    /**
     * Swallows any Exception from the pnKeywordsFailure chain and returns null.
     */
    private static final Object pnKeywordsFailure_aroundBody371$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            pnKeywordsFailure_aroundBody370(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    private static final Object pnKeywordsReceivedBroken_aroundBody361$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = point1.getArgs();
        int i = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int i1 = 0; i1 < parameterAnnotations.length; i1++) {
                Annotation[] annotations1 = parameterAnnotations[i1];
                for (Annotation annotation : annotations1) {
                    if (annotation instanceof FlurryArgs && args[i1] != null && args[i1] instanceof Map) {
                        map = (Map) args[i1];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String s = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(s, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + s + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(s);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + s);
                    }
                    break;
                }
            }
        }
        pnKeywordsReceivedBroken_aroundBody360(flurry, point);
        return null;
    }

    private static final void pnKeywordsReceivedBroken_aroundBody362(Flurry flurry, JoinPoint point) {
        pnKeywordsReceivedBroken_aroundBody361$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    /**
     * Swallows any Exception from the pnKeywordsReceivedBroken chain and returns null.
     */
    private static final Object pnKeywordsReceivedBroken_aroundBody363$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            pnKeywordsReceivedBroken_aroundBody362(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    private static final Object pnKeywordsReceivedEmpty_aroundBody365$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = point1.getArgs();
        int i = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int i1 = 0; i1 < parameterAnnotations.length; i1++) {
                Annotation[] annotations1 = parameterAnnotations[i1];
                for (Annotation annotation : annotations1) {
                    if (annotation instanceof FlurryArgs && args[i1] != null && args[i1] instanceof Map) {
                        map = (Map) args[i1];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String s = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(s, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + s + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(s);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + s);
                    }
                    break;
                }
            }
        }
        pnKeywordsReceivedEmpty_aroundBody364(flurry, point);
        return null;
    }

    private static final void pnKeywordsReceivedEmpty_aroundBody366(Flurry flurry, JoinPoint point) {
        pnKeywordsReceivedEmpty_aroundBody365$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    /**
     * Swallows any Exception from the pnKeywordsReceivedEmpty chain and returns null.
     */
    private static final Object pnKeywordsReceivedEmpty_aroundBody367$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            pnKeywordsReceivedEmpty_aroundBody366(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * Same rules as the openedHelpshiftFAQs advice: the event is sent before the body runs.
     */
    private static final Object pnKeywordsReceived_aroundBody357$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = point1.getArgs();
        int i = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int i1 = 0; i1 < parameterAnnotations.length; i1++) {
                Annotation[] annotations1 = parameterAnnotations[i1];
                for (Annotation annotation : annotations1) {
                    if (annotation instanceof FlurryArgs && args[i1] != null && args[i1] instanceof Map) {
                        map = (Map) args[i1];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String s = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(s, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + s + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(s);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + s);
                    }
                    break;
                }
            }
        }
        pnKeywordsReceived_aroundBody356(flurry, point);
        return null;
    }

    private static final void pnKeywordsReceived_aroundBody358(Flurry flurry, JoinPoint point) {
        pnKeywordsReceived_aroundBody357$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    /**
     * Swallows any Exception from the pnKeywordsReceived chain and returns null.
     */
    private static final Object pnKeywordsReceived_aroundBody359$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            pnKeywordsReceived_aroundBody358(flurry, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    // Packs the form issue details into a map and posts them as one event.
    private static final void postFormIssues_aroundBody396(Flurry flurry, String s, String s1, String s2, String s3,
            String s4) {
        // A fresh map is built on every call, so the map handed on is never shared between calls.
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null argument into the text "null", so all five keys are always
        // present with non-null values. For example, s4 = null stores "errors" -> "null".
        map.put("location", new StringBuilder(String.valueOf(s)).toString());
        map.put("rawlocation", new StringBuilder(String.valueOf(s1)).toString());
        map.put("breadcrumbs", new StringBuilder(String.valueOf(s2)).toString());
        map.put("uberproxy", new StringBuilder(String.valueOf(s3)).toString());
        map.put("errors", new StringBuilder(String.valueOf(s4)).toString());
        // This method only builds the argument; the event itself is sent through the Map overload
        // of postFormIssues.
        flurry.postFormIssues(map);
    }

    /**
     * Any Exception while building the map or posting it is printed and dropped, and the caller
     * sees a normal return.
     */
    private static final Object postFormIssues_aroundBody397$advice(Flurry flurry, String s, String s1, String s2,
            String s3, String s4, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            postFormIssues_aroundBody396(flurry, s, s1, s2, s3, s4);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    private static final Object postFormIssues_aroundBody77$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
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
        Object[] args = point1.getArgs();
        int i = 0;
        Map map1 = null;
        if (parameterAnnotations != null) {
            for (int i1 = 0; i1 < parameterAnnotations.length; i1++) {
                Annotation[] annotations1 = parameterAnnotations[i1];
                for (Annotation annotation : annotations1) {
                    // A non-Map value in the @FlurryArgs slot is ignored, and the event is then
                    // sent without parameters.
                    if (annotation instanceof FlurryArgs && args[i1] != null && args[i1] instanceof Map) {
                        map1 = (Map) args[i1];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String s = ((FlurryEvent) annotation).name();
                    if (map1 != null) {
                        FlurryAgent.logEvent(s, map1);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + s + "(" + map1 + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(s);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + s);
                    }
                    break;
                }
            }
        }
        // The body always gets the original map argument, whether or not it was used as event
        // parameters.
        postFormIssues_aroundBody76(flurry, map, point);
        return null;
    }

    private static final void postFormIssues_aroundBody78(Flurry flurry, Map map, JoinPoint point) {
        postFormIssues_aroundBody77$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
    }

    /**
     * Catches Exception only. A failure here is printed and swallowed, so postFormIssues never
     * throws an Exception to its caller.
     */
    private static final Object postFormIssues_aroundBody79$advice(Flurry flurry, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            postFormIssues_aroundBody78(flurry, map, point);
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

	/**
	 * Around advice for postingDetailsExpired. It reads the FlurryEvent and FlurryArgs annotations
	 * from the intercepted method, logs the event, and then runs the original body. The value
	 * returned is always null because the wrapped method returns nothing.
	 */
	private static final Object postingDetailsExpired_aroundBody45$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		// The method comes from the static part of the join point. Callers pass the same join
		// point for both arguments, so the signature and args describe the same call.
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		// If the method cannot be resolved, both annotation arrays stay null and no event is
		// logged. The body still runs.
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		// Parameter annotations are indexed by parameter position, which matches the order of
		// getArgs, so args[i] is the value of the annotated parameter.
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					// The break only leaves the inner loop. If several parameters carry FlurryArgs
					// with a Map value, the last one wins. An annotated parameter whose value is
					// null or not a Map leaves the event without parameters.
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						// This cast is unchecked, so the map's entries are handed to Flurry as
						// they are.
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		// Only the first FlurryEvent found on the method is used.
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		// A method with no FlurryEvent annotation still runs its body, only without logging.
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			// An event with parameters is logged when a map argument was found. Otherwise only the
			// event name is sent.
			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				// This debug line is written after logEvent returns. It is skipped entirely unless
				// VelvetroApplication.DEBUG is set.
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			// Logging comes before the body, so the event is recorded even if the body then
			// throws. If logEvent itself throws, the body never runs and the outer exception
			// advice prints the error.
			postingDetailsExpired_aroundBody44(flurry, thisJoinPoint);

		} else {
			postingDetailsExpired_aroundBody44(flurry, thisJoinPoint);
		}

		return null;
	}

	/**
	 * This links the exception advice to the Flurry advice. The closure argument is null because
	 * the advice calls the body directly and never reads it.
	 */
	private static final void postingDetailsExpired_aroundBody46(Flurry flurry, JoinPoint thisJoinPoint) {
		postingDetailsExpired_aroundBody45$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * This is the outermost layer, so it covers both the Flurry logging and the body. Any
	 * Exception is printed and swallowed, while Errors still propagate to the caller.
	 */
	private static final Object postingDetailsExpired_aroundBody47$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			postingDetailsExpired_aroundBody46(flurry, thisJoinPoint);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * This follows the same pattern as postingDetailsExpired: it logs the annotated event first,
	 * then runs the postingDetailsOpened body, and returns null.
	 */
	private static final Object postingDetailsOpened_aroundBody41$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			postingDetailsOpened_aroundBody40(flurry, thisJoinPoint);

		} else {
			postingDetailsOpened_aroundBody40(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void postingDetailsOpened_aroundBody42(Flurry flurry, JoinPoint thisJoinPoint) {
		postingDetailsOpened_aroundBody41$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * Exceptions from logging or from the postingDetailsOpened body are printed here and never
	 * reach the caller.
	 */
	private static final Object postingDetailsOpened_aroundBody43$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 postingDetailsOpened_aroundBody42(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This follows the same pattern for prohibitedTapped. The method takes no arguments, so the
	 * parameter loop finds nothing and the event is always logged without parameters.
	 */
	private static final Object prohibitedTapped_aroundBody309$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			prohibitedTapped_aroundBody308(flurry, thisJoinPoint);

		} else {
			prohibitedTapped_aroundBody308(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void prohibitedTapped_aroundBody310(Flurry flurry, JoinPoint thisJoinPoint) {
		prohibitedTapped_aroundBody309$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * Any Exception from prohibitedTapped is printed and swallowed here.
	 */
	private static final Object prohibitedTapped_aroundBody311$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 prohibitedTapped_aroundBody310(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This follows the same pattern for recallTapped. With no arguments, the event is always
	 * logged by name only.
	 */
	private static final Object recallTapped_aroundBody313$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			recallTapped_aroundBody312(flurry, thisJoinPoint);

		} else {
			recallTapped_aroundBody312(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void recallTapped_aroundBody314(Flurry flurry, JoinPoint thisJoinPoint) {
		recallTapped_aroundBody313$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	private static final Object recallTapped_aroundBody315$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 recallTapped_aroundBody314(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This follows the same pattern for registeredPushToken, which takes no arguments, so no
	 * parameters are ever attached.
	 */
	private static final Object registeredPushToken_aroundBody141$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			registeredPushToken_aroundBody140(flurry, thisJoinPoint);

		} else {
			registeredPushToken_aroundBody140(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void registeredPushToken_aroundBody142(Flurry flurry, JoinPoint thisJoinPoint) {
		registeredPushToken_aroundBody141$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	private static final Object registeredPushToken_aroundBody143$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 registeredPushToken_aroundBody142(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This follows the same pattern for saNotificationOpened, which takes no arguments, so the
	 * event is logged by name only.
	 */
	private static final Object saNotificationOpened_aroundBody149$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			saNotificationOpened_aroundBody148(flurry, thisJoinPoint);

		} else {
			saNotificationOpened_aroundBody148(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void saNotificationOpened_aroundBody150(Flurry flurry, JoinPoint thisJoinPoint) {
		saNotificationOpened_aroundBody149$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	private static final Object saNotificationOpened_aroundBody151$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 saNotificationOpened_aroundBody150(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This is the advice for searchAdded, the one wrapper here with a Map argument. The map is
	 * sent as event parameters only if that parameter carries FlurryArgs. Either way it is passed
	 * unchanged to the body.
	 */
	private static final Object searchAdded_aroundBody121$advice(Flurry flurry, Map map, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					// A null map fails the null check, so the event is then logged without
					// parameters.
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			searchAdded_aroundBody120(flurry, map, thisJoinPoint);

		} else {
			searchAdded_aroundBody120(flurry, map, thisJoinPoint);
		}

		return null;
	}

	private static final void searchAdded_aroundBody122(Flurry flurry, Map map, JoinPoint thisJoinPoint) {
		searchAdded_aroundBody121$advice(flurry, map, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * Exceptions from logging the search event or from its body are printed and swallowed here.
	 */
	private static final Object searchAdded_aroundBody123$advice(Flurry flurry, Map map, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 searchAdded_aroundBody122(flurry, map, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This is the advice for replyTemplateAdded. Its only argument is an int, which can never be a
	 * Map, so the event is always logged without parameters and the int is passed through to the
	 * body.
	 */
	private static final Object replyTemplateAdded_aroundBody177$advice(Flurry flurry, int i, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			// The loop index is named i2 so that it does not shadow the int argument i, which the
			// body still needs.
			for (int i2 = 0; i2 < parametrAannotations.length; i2++) {
				for (Annotation a : parametrAannotations[i2]) {
					if (a instanceof FlurryArgs && args[i2] != null && args[i2] instanceof Map) {
						mapArgs = (Map) args[i2];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			replyTemplateAdded_aroundBody176(flurry, i, thisJoinPoint);

		} else {
			replyTemplateAdded_aroundBody176(flurry, i, thisJoinPoint);
		}

		return null;
	}

	private static final void replyTemplateAdded_aroundBody178(Flurry flurry, int i, JoinPoint thisJoinPoint) {
		replyTemplateAdded_aroundBody177$advice(flurry, i, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	private static final Object replyTemplateAdded_aroundBody179$advice(Flurry flurry, int i, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 replyTemplateAdded_aroundBody178(flurry, i, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This is the advice for replyTemplateRemoved. As with replyTemplateAdded, the int argument
	 * never becomes event parameters.
	 */
	private static final Object replyTemplateRemoved_aroundBody181$advice(Flurry flurry, int i, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			// The index is named i2 to keep the int argument i intact for the body call.
			for (int i2 = 0; i2 < parametrAannotations.length; i2++) {
				for (Annotation a : parametrAannotations[i2]) {
					if (a instanceof FlurryArgs && args[i2] != null && args[i2] instanceof Map) {
						mapArgs = (Map) args[i2];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			replyTemplateRemoved_aroundBody180(flurry, i, thisJoinPoint);

		} else {
			replyTemplateRemoved_aroundBody180(flurry, i, thisJoinPoint);
		}

		return null;
	}

	private static final void replyTemplateRemoved_aroundBody182(Flurry flurry, int i, JoinPoint thisJoinPoint) {
		replyTemplateRemoved_aroundBody181$advice(flurry, i, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * Any Exception from replyTemplateRemoved is printed and swallowed here.
	 */
	private static final Object replyTemplateRemoved_aroundBody183$advice(Flurry flurry, int i, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 replyTemplateRemoved_aroundBody182(flurry, i, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	
	/**
	 * This builds the parameter map for a search and sends it through searchAdded. That call goes
	 * through the same exception and Flurry layers as a direct call.
	 */
	private static final void searchAdded_aroundBody428(Flurry flurry, String category, int numberOfSearches) {
		/**
		 * @analytics param category_name - the name of the category
		 * @analytics param the_average_number_of_searches - the number of searches user made in this category
		 */
		Map<String, String> params = new HashMap<String, String>();
		// HashMap accepts a null category, so a null name is stored as a null value rather than
		// rejected.
		params.put("category_name", category);
		// The count is turned into text because the map holds only strings. For example, 3
		// searches becomes "3" and 0 becomes "0".
		params.put("the_average_number_of_searches", "" + numberOfSearches);
		// Calling through the instance method runs the wrapped version, so the event is logged
		// with these two entries whenever its map parameter is marked with FlurryArgs.
		flurry.searchAdded(params);
	}

    /**
     * Logs the method's FlurryEvent, with a FlurryArgs map as event parameters if one is passed,
     * and then runs the suggestionSelectedForCategory body. Every other advice method of this
     * shape below works the same way.
     */
    private static final Object suggestionSelectedForCategory_aroundBody393$advice(Flurry flurry, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        // With no Method available both annotation arrays are null. No parameter map is picked and
        // no event is sent, but the body still runs at the end.
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                // argValues is indexed by parameter position, so this relies on getArgs()
                // returning one value per declared parameter.
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    // The break below leaves only this argument's annotation loop. The outer loop
                    // keeps scanning, so a later FlurryArgs Map argument replaces an earlier one
                    // and the last non-null one wins. Only the Map type is checked, not the key
                    // and value types.
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    // Null here means no argument matched. An empty Map still counts as a match
                    // and is sent as an event with no parameters.
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        // The debug line prints the map through its toString, so every parameter
                        // value ends up in the log.
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    // Only the first FlurryEvent on the method is sent; any further ones are
                    // ignored.
                    break;
                }
            }
        }
        // The event is sent before the body runs. It is still logged when the body then throws,
        // and a throw from logEvent means the body never runs.
        suggestionSelectedForCategory_aroundBody392(flurry, jp);
        // The body's result is not forwarded; this advice always returns null.
        return null;
    }

    private static final void suggestionSelectedForCategory_aroundBody394(Flurry flurry, JoinPoint jp) {
        // Passes the same join point as both jp and thisJoinPoint, and a null closure. The advice
        // never reads the closure or the aspect instance.
        suggestionSelectedForCategory_aroundBody393$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    // Runs the logged call and swallows any exception it throws
    private static final Object suggestionSelectedForCategory_aroundBody395$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        // Catches Exception only, so an Error still propagates. Failures from both the event
        // logging and the body land here, are printed, and become a null return.
        try {
            suggestionSelectedForCategory_aroundBody394(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for swipeBackward, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object swipeBackward_aroundBody53$advice(Flurry flurry, JoinPoint jp, FlurryAspect af,
            AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    // As above, the last non-null FlurryArgs Map argument wins, and its entries
                    // are not type-checked.
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        swipeBackward_aroundBody52(flurry, jp);
        return null;
    }

    private static final void swipeBackward_aroundBody54(Flurry flurry, JoinPoint jp) {
        swipeBackward_aroundBody53$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the swipeBackward logging and body. Any Exception from either is printed and
     * swallowed.
     */
    private static final Object swipeBackward_aroundBody55$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            swipeBackward_aroundBody54(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for swipeForward, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object swipeForward_aroundBody49$advice(Flurry flurry, JoinPoint jp, FlurryAspect af,
            AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        swipeForward_aroundBody48(flurry, jp);
        return null;
    }

    private static final void swipeForward_aroundBody50(Flurry flurry, JoinPoint jp) {
        swipeForward_aroundBody49$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the swipeForward logging and body. Any Exception from either is printed and swallowed.
     */
    private static final Object swipeForward_aroundBody51$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            swipeForward_aroundBody50(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for thumbDidLoad, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object thumbDidLoad_aroundBody165$advice(Flurry flurry, JoinPoint jp, FlurryAspect af,
            AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        thumbDidLoad_aroundBody164(flurry, jp);
        return null;
    }

    private static final void thumbDidLoad_aroundBody166(Flurry flurry, JoinPoint jp) {
        thumbDidLoad_aroundBody165$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the thumbDidLoad logging and body. Any Exception from either is printed and swallowed.
     */
    private static final Object thumbDidLoad_aroundBody167$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            thumbDidLoad_aroundBody166(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The map passed to the body is also among the join point args. It becomes the event
     * parameters only if its parameter carries FlurryArgs, since the lookup goes by annotation,
     * not by type.
     */
    private static final Object unknownImageDidLoad_aroundBody157$advice(Flurry flurry, Map map, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    // A null map fails this test, so the event is then sent without parameters and
                    // the body still gets the null.
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // The body receives the same map object that was logged, not a copy.
        unknownImageDidLoad_aroundBody156(flurry, map, jp);
        return null;
    }

    private static final void unknownImageDidLoad_aroundBody158(Flurry flurry, Map map, JoinPoint jp) {
        unknownImageDidLoad_aroundBody157$advice(flurry, map, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the map-taking unknownImageDidLoad logging and body. Any Exception from either is
     * printed and swallowed.
     */
    private static final Object unknownImageDidLoad_aroundBody159$advice(Flurry flurry, Map map, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            unknownImageDidLoad_aroundBody158(flurry, map, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the url in a one-entry map under the key "url" and goes through the map overload. A
     * null url is stored as a null value, since HashMap allows it.
     */
    private static final void unknownImageDidLoad_aroundBody410(Flurry flurry, String url) {
        Map<String, String> l = new HashMap<String, String>();
        l.put("url", url);
        flurry.unknownImageDidLoad(l);
    }

    /**
     * Any Exception while building the map or in the map overload is printed and swallowed here.
     */
    private static final Object unknownImageDidLoad_aroundBody411$advice(Flurry flurry, String url,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            unknownImageDidLoad_aroundBody410(flurry, url);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts the code to text for the single "code" entry, because the event parameters are
     * string to string.
     */
    private static final void unknownWebViewError_aroundBody414(Flurry flurry, int code) {
        // For example, code 404 is sent as "404" and -1 as "-1".
        flurry.unknownWebViewError(flurry.buildSingleKeyMap("code", String.valueOf(code)));
    }

    /**
     * Any Exception while building the map or in the map overload is printed and swallowed here.
     */
    private static final Object unknownWebViewError_aroundBody415$advice(Flurry flurry, int code,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            unknownWebViewError_aroundBody414(flurry, code);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same rules as unknownImageDidLoad's advice: the map counts as event parameters only through
     * FlurryArgs, and a null map logs the event without parameters.
     */
    private static final Object unknownWebViewError_aroundBody73$advice(Flurry flurry, Map map, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // The body receives the same map object that was logged, not a copy.
        unknownWebViewError_aroundBody72(flurry, map, jp);
        return null;
    }

    private static final void unknownWebViewError_aroundBody74(Flurry flurry, Map map, JoinPoint jp) {
        unknownWebViewError_aroundBody73$advice(flurry, map, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the map-taking unknownWebViewError logging and body. Any Exception from either is
     * printed and swallowed.
     */
    private static final Object unknownWebViewError_aroundBody75$advice(Flurry flurry, Map map, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            unknownWebViewError_aroundBody74(flurry, map, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for userAgentSearchViaProxy, with FlurryArgs parameters if present,
     * before running its body.
     */
    private static final Object userAgentSearchViaProxy_aroundBody385$advice(Flurry flurry, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        userAgentSearchViaProxy_aroundBody384(flurry, jp);
        return null;
    }

    private static final void userAgentSearchViaProxy_aroundBody386(Flurry flurry, JoinPoint jp) {
        userAgentSearchViaProxy_aroundBody385$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the userAgentSearchViaProxy logging and body. Any Exception from either is printed and
     * swallowed.
     */
    private static final Object userAgentSearchViaProxy_aroundBody387$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            userAgentSearchViaProxy_aroundBody386(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for userAgentSearch, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object userAgentSearch_aroundBody381$advice(Flurry flurry, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        userAgentSearch_aroundBody380(flurry, jp);
        return null;
    }

    private static final void userAgentSearch_aroundBody382(Flurry flurry, JoinPoint jp) {
        userAgentSearch_aroundBody381$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the userAgentSearch logging and body. Any Exception from either is printed and
     * swallowed.
     */
    private static final Object userAgentSearch_aroundBody383$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            userAgentSearch_aroundBody382(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for viewFreeStuffTapped, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object viewFreeStuffTapped_aroundBody349$advice(Flurry flurry, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        viewFreeStuffTapped_aroundBody348(flurry, jp);
        return null;
    }

    /**
     * The skip-exceptions wrapper is the outermost layer and the Flurry advice sits inside it. An
     * exception from the event lookup, from FlurryAgent or from the body is therefore caught by
     * the same catch.
     */
    private static final void viewFreeStuffTapped_aroundBody350(Flurry flurry, JoinPoint point) {
        viewFreeStuffTapped_aroundBody349$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    /**
     * Only Exception and its subclasses are caught here; an Error still propagates. It always
     * returns null because the wrapped method is void.
     */
    private static final Object viewFreeStuffTapped_aroundBody351$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewFreeStuffTapped_aroundBody350(flurry, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Logs the method's @FlurryEvent, with its @FlurryArgs map when present, then runs the body.
    private static final Object viewOriginalAdInApp_aroundBody269$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The cast assumes a method signature. Any other signature kind throws ClassCastException
        // before the event is logged or the body runs. The outer wrapper catches it, so the call
        // silently does nothing.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // With no Method, neither annotation array is read. No event is logged, but the body below
        // still runs.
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
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            // parameterAnnotations and the join-point args are indexed by the same parameter
            // position, so both arrays must come from the same call.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Only a non-null Map argument marked @FlurryArgs becomes the event
                    // parameters. A null or non-Map argument leaves eventArgs null, and the event
                    // is then sent without parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null
                            && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        // This break leaves only the inner loop. If several parameters carry
                        // @FlurryArgs with Map values, the last one wins.
                        break;
                    }
                }
            }
        }
        // Only the first @FlurryEvent on the method is sent; every branch that logs ends with
        // break.
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // The argument map is handed to FlurryAgent as is.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        // Confirmation lines go to the log only when the application's DEBUG flag
                        // is set.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        // The body runs after the event is sent, and it runs even when no @FlurryEvent was found.
        // If the body throws, the event has already been recorded.
        viewOriginalAdInApp_aroundBody268(flurry, point);
        return null;
    }

    private static final void viewOriginalAdInApp_aroundBody270(Flurry flurry, JoinPoint point) {
        viewOriginalAdInApp_aroundBody269$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object viewOriginalAdInApp_aroundBody271$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAdInApp_aroundBody270(flurry, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup and logging as the advice above, wrapping viewOriginalAd_aroundBody264.
     */
    private static final Object viewOriginalAd_aroundBody265$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null
                            && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        viewOriginalAd_aroundBody264(flurry, point);
        return null;
    }

    private static final void viewOriginalAd_aroundBody266(Flurry flurry, JoinPoint point) {
        viewOriginalAd_aroundBody265$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object viewOriginalAd_aroundBody267$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAd_aroundBody266(flurry, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup and logging, wrapping viewedPosting_aroundBody64.
     */
    private static final Object viewedPosting_aroundBody65$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null
                            && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        viewedPosting_aroundBody64(flurry, point);
        return null;
    }

    private static final void viewedPosting_aroundBody66(Flurry flurry, JoinPoint point) {
        viewedPosting_aroundBody65$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object viewedPosting_aroundBody67$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewedPosting_aroundBody66(flurry, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the advice above, this one carries the map through to the body. The event parameters
     * still come from the join-point args, not from the map parameter.
     */
    private static final Object xslForHtmlFailed_aroundBody33$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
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
        // For a call built with the map as its argument, args[0] is that map. If its parameter
        // carries @FlurryArgs, the same map is both logged and passed to the body.
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null
                            && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        xslForHtmlFailed_aroundBody32(flurry, map, point);
        return null;
    }

    private static final void xslForHtmlFailed_aroundBody34(Flurry flurry, Map map, JoinPoint point) {
        xslForHtmlFailed_aroundBody33$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object xslForHtmlFailed_aroundBody35$advice(Flurry flurry, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            xslForHtmlFailed_aroundBody34(flurry, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the two-entry map and routes it through flurry.xslForHtmlFailed(map), so that
     * method's own wrapping applies. For example, url "a" and body "b" give {url=a, body=b}.
     * HashMap keeps null values, so a null url or body is stored as a null entry.
     */
    private static final void xslForHtmlFailed_aroundBody408(Flurry flurry, String url, String body) {
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("body", body);
        flurry.xslForHtmlFailed(map);
    }

    /**
     * Catches anything thrown while building the map or by the inner call, prints it and returns.
     */
    private static final Object xslForHtmlFailed_aroundBody409$advice(Flurry flurry, String url, String body,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            xslForHtmlFailed_aroundBody408(flurry, url, body);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad blocker has been found")
    public void adBlockerFound() {
        // The join point is built with this as both caller and target and no arguments. The advice
        // can then read this method's annotations through its signature.
        adBlockerFound_aroundBody247$advice(this, Factory.makeJP(ajc$tjp_61, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad blocker has not been found")
    public void adBlockerNotFound() {
        adBlockerNotFound_aroundBody251$advice(this, Factory.makeJP(ajc$tjp_62, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad body loaded")
    public void adBodyLoaded(@FlurryArgs Map<String, String> map) {
        // The map is passed twice: directly, and inside the join-point args. The Flurry advice
        // reads @FlurryArgs from the args copy.
        adBodyLoaded_aroundBody139$advice(this, map, Factory.makeJP(ajc$tjp_34, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void adDetailsLinkOpened(String url) {
        // This method has no @FlurryEvent, so no join point is built; the url goes straight to the
        // skip-exceptions advice.
        adDetailsLinkOpened_aroundBody439$advice(this, url, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Ad details swiped")
    public void adDetailsSwiped(@FlurryArgs Map<String, String> map) {
        // adDetailsSwiped and the other Map-taking methods without @Override follow the same
        // pattern. The annotated map becomes the event's parameters when it is non-null.
        adDetailsSwiped_aroundBody239$advice(this, map, Factory.makeJP(ajc$tjp_59, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Ad details time spent")
    public void adDetailsTimeSpent(@FlurryArgs Map<String, String> map) {
        adDetailsTimeSpent_aroundBody243$advice(this, map, Factory.makeJP(ajc$tjp_60, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad failed")
    public void adFailed(@FlurryArgs Map<String, String> map) {
        adFailed_aroundBody195$advice(this, map, Factory.makeJP(ajc$tjp_48, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void adFlagged(FlagAdType type) {
        // The flag type goes straight to the skip-exceptions advice; no join point is built.
        adFlagged_aroundBody433$advice(this, type, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp")
    public void adImpression(@FlurryArgs Map<String, String> map) {
        adImpression_aroundBody203$advice(this, map, Factory.makeJP(ajc$tjp_50, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp ko")
    public void adImpressionFailed(@FlurryArgs Map<String, String> map) {
        adImpressionFailed_aroundBody211$advice(this, map, Factory.makeJP(ajc$tjp_52, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp ok")
    public void adImpressionSuccess(@FlurryArgs Map<String, String> map) {
        adImpressionSuccess_aroundBody207$advice(this, map, Factory.makeJP(ajc$tjp_51, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad loaded")
    public void adLoaded(@FlurryArgs Map<String, String> map) {
        adLoaded_aroundBody199$advice(this, map, Factory.makeJP(ajc$tjp_49, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad reply clicked")
    public void adReplyClicked(String adId, String replyText) {
        // Both Strings go into the join point, but neither carries @FlurryArgs.
        adReplyClicked_aroundBody171$advice(this, adId, replyText,
                Factory.makeJP(ajc$tjp_42, this, this, adId, replyText), SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad reply with template clicked")
    public void adReplyWithTemplateClicked(String adId, String template) {
        adReplyWithTemplateClicked_aroundBody175$advice(this, adId, template,
                Factory.makeJP(ajc$tjp_43, this, this, adId, template), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad requested")
    public void adRequested(@FlurryArgs Map<String, String> map) {
        adRequested_aroundBody191$advice(this, map, Factory.makeJP(ajc$tjp_47, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad tapped")
    public void adTapped(@FlurryArgs Map<String, String> map) {
        adTapped_aroundBody187$advice(this, map, Factory.makeJP(ajc$tjp_46, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Add loc field tapped")
    public void addLocFieldTapped() {
        addLocFieldTapped_aroundBody327$advice(this, Factory.makeJP(ajc$tjp_81, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Add loc hint button tapped")
    public void addLocHintButtonTapped() {
        addLocHintButtonTapped_aroundBody335$advice(this, Factory.makeJP(ajc$tjp_83, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Add loc hint in posting shown")
    public void addLocHintInPostingShown() {
        addLocHintInPostingShown_aroundBody339$advice(this, Factory.makeJP(ajc$tjp_84, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Add loc icon tapped")
    public void addLocIconTapped() {
        addLocIconTapped_aroundBody331$advice(this, Factory.makeJP(ajc$tjp_82, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void autolocationDetected(String cityName) {
        autolocationDetected_aroundBody421$advice(this, cityName, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Clicked to buy unlimited version")
    public void buyUnlimitedVersion() {
        buyUnlimitedVersion_aroundBody59$advice(this, Factory.makeJP(ajc$tjp_14, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void categorySelected(String category) {
        categorySelected_aroundBody413$advice(this, category, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void clHttpResponse(String response, String url) {
        clHttpResponse_aroundBody407$advice(this, response, url, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void didLoadMoreSearchResults(int location, int radius, int totalCount) {
        // The three ints go directly to the advice; no join point is built for this method.
        didLoadMoreSearchResults_aroundBody427$advice(this, location, radius, totalCount,
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void didLoadSearchResults(int location, int radius, int totalCount) {
        didLoadSearchResults_aroundBody425$advice(this, location, radius, totalCount,
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Failed to register push token")
    public void failedToRegisterPushToken() {
        failedToRegisterPushToken_aroundBody147$advice(this, Factory.makeJP(ajc$tjp_36, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Favorite added")
    public void favoriteAdded() {
        favoriteAdded_aroundBody115$advice(this, Factory.makeJP(ajc$tjp_28, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Favorite removed")
    public void favoriteRemoved() {
        favoriteRemoved_aroundBody119$advice(this, Factory.makeJP(ajc$tjp_29, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Featured item tapped")
    public void featuredItemTapped() {
        featuredItemTapped_aroundBody355$advice(this, Factory.makeJP(ajc$tjp_88, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Posting fee details tapped")
    public void feeDetailsTapped() {
        feeDetailsTapped_aroundBody307$advice(this, Factory.makeJP(ajc$tjp_76, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Gallery opened")
    public void galleryOpened() {
        galleryOpened_aroundBody323$advice(this, Factory.makeJP(ajc$tjp_80, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Has intercontinental locations")
	public void hasIntercontinentalLocs() {
		hasIntercontinentalLocs_aroundBody255$advice(this, Factory.makeJP(ajc$tjp_63, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Housing blurb tapped")
	public void housingBlurbTapped() {
		housingBlurbTapped_aroundBody319$advice(this, Factory.makeJP(ajc$tjp_79, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Image did load")
	public void imageDidLoad() {
		imageDidLoad_aroundBody163$advice(this, Factory.makeJP(ajc$tjp_40, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened new")
	public void inAppBrowserOpened() {
		inAppBrowserOpened_aroundBody259$advice(this, Factory.makeJP(ajc$tjp_64, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened broken host")
	public void inAppBrowserOpenedForBrokenHost() {
		inAppBrowserOpenedForBrokenHost_aroundBody291$advice(this, Factory.makeJP(ajc$tjp_72, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened broken url")
	public void inAppBrowserOpenedForBrokenUrl() {
		inAppBrowserOpenedForBrokenUrl_aroundBody287$advice(this, Factory.makeJP(ajc$tjp_71, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened cl url")
	public void inAppBrowserOpenedForClUrl() {
		inAppBrowserOpenedForClUrl_aroundBody275$advice(this, Factory.makeJP(ajc$tjp_68, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened random url")
	public void inAppBrowserOpenedForRandomUrl() {
		inAppBrowserOpenedForRandomUrl_aroundBody283$advice(this, Factory.makeJP(ajc$tjp_70, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "In-app browser opened yt url")
	public void inAppBrowserOpenedForYtUrl() {
		inAppBrowserOpenedForYtUrl_aroundBody279$advice(this, Factory.makeJP(ajc$tjp_69, this, this), SkipExceptionsAspect.aspectOf(), null);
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
		ipBlockedInBg_aroundBody27$advice(this, Factory.makeJP(ajc$tjp_6, this, this), SkipExceptionsAspect.aspectOf(), null);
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
		medeaClickbackAggressive_aroundBody343$advice(this, Factory.makeJP(ajc$tjp_85, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Medea clickback loyal")
	public void medeaClickbackLoyal() {
		medeaClickbackLoyal_aroundBody347$advice(this, Factory.makeJP(ajc$tjp_86, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad failed"
	)
	public void nativeAdFailed(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdFailed_aroundBody227$advice(this, flurryEventArgs, Factory.makeJP(ajc$tjp_56, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad imp"
	)
	public void nativeAdImpression(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdImpression_aroundBody231$advice(this, flurryEventArgs, Factory.makeJP(ajc$tjp_57, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad loaded"
	)
	public void nativeAdLoaded(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdLoaded_aroundBody223$advice(this, flurryEventArgs, Factory.makeJP(ajc$tjp_55, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad requested"
	)
	public void nativeAdRequested(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdRequested_aroundBody219$advice(this, flurryEventArgs, Factory.makeJP(ajc$tjp_54, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(
			name = "Native ad tapped"
	)
	public void nativeAdTapped(@FlurryArgs final Map<String, String> flurryEventArgs) {
		nativeAdTapped_aroundBody215$advice(this, flurryEventArgs, Factory.makeJP(ajc$tjp_53, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "New post")
	public void newPost() {
		newPost_aroundBody11$advice(this, Factory.makeJP(ajc$tjp_2, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open external from in-app browser new")
	public void openExternalFromInAppBrowser() {
		openExternalFromInAppBrowser_aroundBody263$advice(this, Factory.makeJP(ajc$tjp_65, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open external from in-app browser cl")
	public void openExternalFromInAppBrowserCl() {
		openExternalFromInAppBrowserCl_aroundBody295$advice(this, Factory.makeJP(ajc$tjp_73, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open external from in-app browser random")
	public void openExternalFromInAppBrowserRandom() {
		openExternalFromInAppBrowserRandom_aroundBody303$advice(this, Factory.makeJP(ajc$tjp_75, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open external from in-app browser yt")
	public void openExternalFromInAppBrowserYt() {
		openExternalFromInAppBrowserYt_aroundBody299$advice(this, Factory.makeJP(ajc$tjp_74, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Open posting details")
	public void openPostingDetails() {
		openPostingDetails_aroundBody39$advice(this, Factory.makeJP(ajc$tjp_9, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Opened Helpshift FAQs")
	public void openedHelpshiftFAQs() {
		openedHelpshiftFAQs_aroundBody103$advice(this, Factory.makeJP(ajc$tjp_25, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_ad_failure")
	public void pnAdFailure() {
		pnAdFailure_aroundBody379$advice(this, Factory.makeJP(ajc$tjp_94, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_ad_success")
	public void pnAdSuccess() {
		pnAdSuccess_aroundBody375$advice(this, Factory.makeJP(ajc$tjp_93, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_keywords_failure")
	public void pnKeywordsFailure() {
		pnKeywordsFailure_aroundBody371$advice(this, Factory.makeJP(ajc$tjp_92, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_keywords_received")
	public void pnKeywordsReceived() {
		pnKeywordsReceived_aroundBody359$advice(this, Factory.makeJP(ajc$tjp_89, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_keywords_received_broken")
	public void pnKeywordsReceivedBroken() {
		pnKeywordsReceivedBroken_aroundBody363$advice(this, Factory.makeJP(ajc$tjp_90, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "pn_keywords_received_empty")
	public void pnKeywordsReceivedEmpty() {
		pnKeywordsReceivedEmpty_aroundBody367$advice(this, Factory.makeJP(ajc$tjp_91, this, this), SkipExceptionsAspect.aspectOf(), null);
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
		postingDetailsExpired_aroundBody47$advice(this, Factory.makeJP(ajc$tjp_11, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Posting details opened")
	public void postingDetailsOpened() {
		postingDetailsOpened_aroundBody43$advice(this, Factory.makeJP(ajc$tjp_10, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Prohibited tapped")
	public void prohibitedTapped() {
		prohibitedTapped_aroundBody311$advice(this, Factory.makeJP(ajc$tjp_77, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Recall tapped")
	public void recallTapped() {
		recallTapped_aroundBody315$advice(this, Factory.makeJP(ajc$tjp_78, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Registered push token")
	public void registeredPushToken() {
		registeredPushToken_aroundBody143$advice(this, Factory.makeJP(ajc$tjp_35, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(
			name = "Reply template added"
	)
	public void replyTemplateAdded(final int count) {
		replyTemplateAdded_aroundBody179$advice(this, count, Factory.makeJP(ajc$tjp_44, this, this, Conversions.intObject(count)), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(
			name = "Reply template removed"
	)
	public void replyTemplateRemoved(final int count) {
		replyTemplateRemoved_aroundBody183$advice(this, count, Factory.makeJP(ajc$tjp_45, this, this, Conversions.intObject(count)), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "SA notification opened")
	public void saNotificationOpened() {
		saNotificationOpened_aroundBody151$advice(this, Factory.makeJP(ajc$tjp_37, this, this), SkipExceptionsAspect.aspectOf(), null);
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
		searchSelected_aroundBody131$advice(this, Factory.makeJP(ajc$tjp_32, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(
			name = "Settings screen"
	)
	public void settingsScreen(@FlurryArgs final Map<String, String> flurryEventArgs) {
		settingsScreen_aroundBody155$advice(this, flurryEventArgs, Factory.makeJP(ajc$tjp_38, this, this, flurryEventArgs), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Share ad via Facebook")
	public void shareViaFacebook() {
		shareViaFacebook_aroundBody7$advice(this, Factory.makeJP(ajc$tjp_1, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Share ad via Twitter")
	public void shareViaTwitter() {
		shareViaTwitter_aroundBody3$advice(this, Factory.makeJP(ajc$tjp_0, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Clicked to buy 1 year subs")
	public void subscribeOneYear() {
		subscribeOneYear_aroundBody63$advice(this, Factory.makeJP(ajc$tjp_15, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Suggestion selected on categories view")
	public void suggestionSelectedForCategories() {
		suggestionSelectedForCategories_aroundBody391$advice(this, Factory.makeJP(ajc$tjp_97, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Suggestion selected on listing view")
	public void suggestionSelectedForCategory() {
		suggestionSelectedForCategory_aroundBody395$advice(this, Factory.makeJP(ajc$tjp_98, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Details swipe backward")
	public void swipeBackward() {
		swipeBackward_aroundBody55$advice(this, Factory.makeJP(ajc$tjp_13, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Details swipe forward")
	public void swipeForward() {
		swipeForward_aroundBody51$advice(this, Factory.makeJP(ajc$tjp_12, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Thumb did load")
	public void thumbDidLoad() {
		thumbDidLoad_aroundBody167$advice(this, Factory.makeJP(ajc$tjp_41, this, this), SkipExceptionsAspect.aspectOf(), null);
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
		userAgentSearch_aroundBody383$advice(this, Factory.makeJP(ajc$tjp_95, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "User agent search via proxy")
	public void userAgentSearchViaProxy() {
		userAgentSearchViaProxy_aroundBody387$advice(this, Factory.makeJP(ajc$tjp_96, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "View free stuff tapped")
	public void viewFreeStuffTapped() {
		viewFreeStuffTapped_aroundBody351$advice(this, Factory.makeJP(ajc$tjp_87, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "View original ad")
	public void viewOriginalAd() {
		viewOriginalAd_aroundBody267$advice(this, Factory.makeJP(ajc$tjp_66, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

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

    private static final Object shareViaTwitter_aroundBody1$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        shareViaTwitter_aroundBody0(flurry, point);
        return null;
    }

    private static final void shareViaTwitter_aroundBody2(Flurry flurry, JoinPoint point) {
        shareViaTwitter_aroundBody1$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object shareViaTwitter_aroundBody3$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            shareViaTwitter_aroundBody2(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object shareViaFacebook_aroundBody5$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        shareViaFacebook_aroundBody4(flurry, point);
        return null;
    }

    private static final void shareViaFacebook_aroundBody6(Flurry flurry, JoinPoint point) {
        shareViaFacebook_aroundBody5$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object shareViaFacebook_aroundBody7$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            shareViaFacebook_aroundBody6(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlocked_aroundBody13$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        ipBlocked_aroundBody12(flurry, map, point);
        return null;
    }

    private static final void ipBlocked_aroundBody14(Flurry flurry, Map map, JoinPoint point) {
        ipBlocked_aroundBody13$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object ipBlocked_aroundBody15$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlocked_aroundBody14(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlockedWeb_aroundBody17$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        ipBlockedWeb_aroundBody16(flurry, map, point);
        return null;
    }

    private static final void ipBlockedWeb_aroundBody18(Flurry flurry, Map map, JoinPoint point) {
        ipBlockedWeb_aroundBody17$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object ipBlockedWeb_aroundBody19$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlockedWeb_aroundBody18(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlockedErr_aroundBody21$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        ipBlockedErr_aroundBody20(flurry, map, point);
        return null;
    }

    private static final void ipBlockedErr_aroundBody22(Flurry flurry, Map map, JoinPoint point) {
        ipBlockedErr_aroundBody21$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object ipBlockedErr_aroundBody23$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlockedErr_aroundBody22(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlockedInBg_aroundBody25$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        ipBlockedInBg_aroundBody24(flurry, point);
        return null;
    }

    private static final void ipBlockedInBg_aroundBody26(Flurry flurry, JoinPoint point) {
        ipBlockedInBg_aroundBody25$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object ipBlockedInBg_aroundBody27$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlockedInBg_aroundBody26(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object clHttpResponse_aroundBody29$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        clHttpResponse_aroundBody28(flurry, map, point);
        return null;
    }

    private static final void clHttpResponse_aroundBody30(Flurry flurry, Map map, JoinPoint point) {
        clHttpResponse_aroundBody29$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object clHttpResponse_aroundBody31$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            clHttpResponse_aroundBody30(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object buyUnlimitedVersion_aroundBody57$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        buyUnlimitedVersion_aroundBody56(flurry, point);
        return null;
    }

    private static final void buyUnlimitedVersion_aroundBody58(Flurry flurry, JoinPoint point) {
        buyUnlimitedVersion_aroundBody57$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object buyUnlimitedVersion_aroundBody59$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            buyUnlimitedVersion_aroundBody58(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object subscribeOneYear_aroundBody61$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        subscribeOneYear_aroundBody60(flurry, point);
        return null;
    }

    private static final void subscribeOneYear_aroundBody62(Flurry flurry, JoinPoint point) {
        subscribeOneYear_aroundBody61$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object subscribeOneYear_aroundBody63$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            subscribeOneYear_aroundBody62(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object categorySelected_aroundBody69$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        categorySelected_aroundBody68(flurry, map, point);
        return null;
    }

    private static final void categorySelected_aroundBody70(Flurry flurry, Map map, JoinPoint point) {
        categorySelected_aroundBody69$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object categorySelected_aroundBody71$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            categorySelected_aroundBody70(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object loginError_aroundBody81$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        loginError_aroundBody80(flurry, map, point);
        return null;
    }

    private static final void loginError_aroundBody82(Flurry flurry, Map map, JoinPoint point) {
        loginError_aroundBody81$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object loginError_aroundBody83$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            loginError_aroundBody82(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object locationSelected_aroundBody85$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        locationSelected_aroundBody84(flurry, map, point);
        return null;
    }

    private static final void locationSelected_aroundBody86(Flurry flurry, Map map, JoinPoint point) {
        locationSelected_aroundBody85$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object locationSelected_aroundBody87$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            locationSelected_aroundBody86(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object locationUnselected_aroundBody89$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        locationUnselected_aroundBody88(flurry, map, point);
        return null;
    }

    private static final void locationUnselected_aroundBody90(Flurry flurry, Map map, JoinPoint point) {
        locationUnselected_aroundBody89$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object locationUnselected_aroundBody91$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            locationUnselected_aroundBody90(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object autolocationDetected_aroundBody93$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        autolocationDetected_aroundBody92(flurry, map, point);
        return null;
    }

    private static final void autolocationDetected_aroundBody94(Flurry flurry, Map map, JoinPoint point) {
        autolocationDetected_aroundBody93$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object autolocationDetected_aroundBody95$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            autolocationDetected_aroundBody94(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object search_aroundBody97$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        search_aroundBody96(flurry, map, point);
        return null;
    }

    private static final void search_aroundBody98(Flurry flurry, Map map, JoinPoint point) {
        search_aroundBody97$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object search_aroundBody99$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            search_aroundBody98(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object didLoadSearchResults_aroundBody105$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        didLoadSearchResults_aroundBody104(flurry, map, point);
        return null;
    }

    private static final void didLoadSearchResults_aroundBody106(Flurry flurry, Map map, JoinPoint point) {
        didLoadSearchResults_aroundBody105$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object didLoadSearchResults_aroundBody107$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            didLoadSearchResults_aroundBody106(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object didLoadMoreSearchResults_aroundBody109$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        didLoadMoreSearchResults_aroundBody108(flurry, map, point);
        return null;
    }

    private static final void didLoadMoreSearchResults_aroundBody110(Flurry flurry, Map map, JoinPoint point) {
        didLoadMoreSearchResults_aroundBody109$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object didLoadMoreSearchResults_aroundBody111$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            didLoadMoreSearchResults_aroundBody110(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object searchRemoved_aroundBody125$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        searchRemoved_aroundBody124(flurry, map, point);
        return null;
    }

    private static final void searchRemoved_aroundBody126(Flurry flurry, Map map, JoinPoint point) {
        searchRemoved_aroundBody125$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object searchRemoved_aroundBody127$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            searchRemoved_aroundBody126(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object searchSelected_aroundBody129$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        searchSelected_aroundBody128(flurry, point);
        return null;
    }

    private static final void searchSelected_aroundBody130(Flurry flurry, JoinPoint point) {
        searchSelected_aroundBody129$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object searchSelected_aroundBody131$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            searchSelected_aroundBody130(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object failedToRegisterPushToken_aroundBody145$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        failedToRegisterPushToken_aroundBody144(flurry, point);
        return null;
    }

    private static final void failedToRegisterPushToken_aroundBody146(Flurry flurry, JoinPoint point) {
        failedToRegisterPushToken_aroundBody145$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object failedToRegisterPushToken_aroundBody147$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            failedToRegisterPushToken_aroundBody146(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object settingsScreen_aroundBody153$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        settingsScreen_aroundBody152(flurry, map, point);
        return null;
    }

    private static final void settingsScreen_aroundBody154(Flurry flurry, Map map, JoinPoint point) {
        settingsScreen_aroundBody153$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object settingsScreen_aroundBody155$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            settingsScreen_aroundBody154(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object nativeAdFailed_aroundBody225$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        nativeAdFailed_aroundBody224(flurry, map, point);
        return null;
    }

    private static final void nativeAdFailed_aroundBody226(Flurry flurry, Map map, JoinPoint point) {
        nativeAdFailed_aroundBody225$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object nativeAdFailed_aroundBody227$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            nativeAdFailed_aroundBody226(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object nativeAdImpression_aroundBody229$advice(Flurry flurry, Map map, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        nativeAdImpression_aroundBody228(flurry, map, point);
        return null;
    }

    private static final void nativeAdImpression_aroundBody230(Flurry flurry, Map map, JoinPoint point) {
        nativeAdImpression_aroundBody229$advice(flurry, map, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object nativeAdImpression_aroundBody231$advice(Flurry flurry, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            nativeAdImpression_aroundBody230(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpened_aroundBody257$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        inAppBrowserOpened_aroundBody256(flurry, point);
        return null;
    }

    private static final void inAppBrowserOpened_aroundBody258(Flurry flurry, JoinPoint point) {
        inAppBrowserOpened_aroundBody257$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object inAppBrowserOpened_aroundBody259$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpened_aroundBody258(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForClUrl_aroundBody273$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        inAppBrowserOpenedForClUrl_aroundBody272(flurry, point);
        return null;
    }

    private static final void inAppBrowserOpenedForClUrl_aroundBody274(Flurry flurry, JoinPoint point) {
        inAppBrowserOpenedForClUrl_aroundBody273$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object inAppBrowserOpenedForClUrl_aroundBody275$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForClUrl_aroundBody274(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForYtUrl_aroundBody277$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        inAppBrowserOpenedForYtUrl_aroundBody276(flurry, point);
        return null;
    }

    private static final void inAppBrowserOpenedForYtUrl_aroundBody278(Flurry flurry, JoinPoint point) {
        inAppBrowserOpenedForYtUrl_aroundBody277$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object inAppBrowserOpenedForYtUrl_aroundBody279$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForYtUrl_aroundBody278(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForRandomUrl_aroundBody281$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        inAppBrowserOpenedForRandomUrl_aroundBody280(flurry, point);
        return null;
    }

    private static final void inAppBrowserOpenedForRandomUrl_aroundBody282(Flurry flurry, JoinPoint point) {
        inAppBrowserOpenedForRandomUrl_aroundBody281$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object inAppBrowserOpenedForRandomUrl_aroundBody283$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForRandomUrl_aroundBody282(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody285$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        inAppBrowserOpenedForBrokenUrl_aroundBody284(flurry, point);
        return null;
    }

    private static final void inAppBrowserOpenedForBrokenUrl_aroundBody286(Flurry flurry, JoinPoint point) {
        inAppBrowserOpenedForBrokenUrl_aroundBody285$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody287$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForBrokenUrl_aroundBody286(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object medeaClickbackAggressive_aroundBody341$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        medeaClickbackAggressive_aroundBody340(flurry, point);
        return null;
    }

    private static final void medeaClickbackAggressive_aroundBody342(Flurry flurry, JoinPoint point) {
        medeaClickbackAggressive_aroundBody341$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object medeaClickbackAggressive_aroundBody343$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            medeaClickbackAggressive_aroundBody342(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object medeaClickbackLoyal_aroundBody345$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        medeaClickbackLoyal_aroundBody344(flurry, point);
        return null;
    }

    private static final void medeaClickbackLoyal_aroundBody346(Flurry flurry, JoinPoint point) {
        medeaClickbackLoyal_aroundBody345$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object medeaClickbackLoyal_aroundBody347$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            medeaClickbackLoyal_aroundBody346(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object suggestionSelectedForCategories_aroundBody389$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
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
        suggestionSelectedForCategories_aroundBody388(flurry, point);
        return null;
    }

    private static final void suggestionSelectedForCategories_aroundBody390(Flurry flurry, JoinPoint point) {
        suggestionSelectedForCategories_aroundBody389$advice(flurry, point, FlurryAspect.aspectOf(), (AroundClosure) null, point);
    }

    private static final Object suggestionSelectedForCategories_aroundBody391$advice(Flurry flurry, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            suggestionSelectedForCategories_aroundBody390(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void ipBlocked_aroundBody400(Flurry flurry, String locale, int responseCode) {
        Map<String, String> map = new HashMap<>();
        map.put("locale", locale);
        map.put("response_code", String.valueOf(responseCode));
        flurry.ipBlocked(map);
    }

    private static final Object ipBlocked_aroundBody401$advice(Flurry flurry, String locale, int responseCode, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlocked_aroundBody400(flurry, locale, responseCode);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void ipBlockedWeb_aroundBody402(Flurry flurry, String locale, int responseCode) {
        Map<String, String> map = new HashMap<>();
        map.put("locale", locale);
        map.put("response_code", String.valueOf(responseCode));
        flurry.ipBlockedWeb(map);
    }

    private static final Object ipBlockedWeb_aroundBody403$advice(Flurry flurry, String locale, int responseCode, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlockedWeb_aroundBody402(flurry, locale, responseCode);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void ipBlockedErr_aroundBody404(Flurry flurry, String locale, int responseCode) {
        Map<String, String> map = new HashMap<>();
        map.put("locale", locale);
        map.put("response_code", String.valueOf(responseCode));
        flurry.ipBlockedErr(map);
    }

    private static final Object ipBlockedErr_aroundBody405$advice(Flurry flurry, String locale, int responseCode, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlockedErr_aroundBody404(flurry, locale, responseCode);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void clHttpResponse_aroundBody406(Flurry flurry, String status, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("exception", message);
        flurry.clHttpResponse(map);
    }

    private static final Object clHttpResponse_aroundBody407$advice(Flurry flurry, String status, String message, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            clHttpResponse_aroundBody406(flurry, status, message);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void categorySelected_aroundBody412(Flurry flurry, String type) {
        flurry.categorySelected(flurry.buildSingleKeyMap("category", type));
    }

    private static final Object categorySelected_aroundBody413$advice(Flurry flurry, String type, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            categorySelected_aroundBody412(flurry, type);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void locationSelected_aroundBody416(Flurry flurry, String locationType, int radius) {
        Map<String, String> map = new HashMap<>();
        map.put("location_type", locationType);
        map.put("radius", String.valueOf(radius));
        flurry.locationSelected(map);
    }

    private static final Object locationSelected_aroundBody417$advice(Flurry flurry, String locationType, int radius, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            locationSelected_aroundBody416(flurry, locationType, radius);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void locationUnselected_aroundBody418(Flurry flurry, String locationType, int radius) {
        Map<String, String> map = new HashMap<>();
        map.put("location_type", locationType);
        map.put("radius", String.valueOf(radius));
        flurry.locationUnselected(map);
    }

    private static final Object locationUnselected_aroundBody419$advice(Flurry flurry, String locationType, int radius, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            locationUnselected_aroundBody418(flurry, locationType, radius);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void autolocationDetected_aroundBody420(Flurry flurry, String link) {
        flurry.autolocationDetected(flurry.buildSingleKeyMap("link", link));
    }

    private static final Object autolocationDetected_aroundBody421$advice(Flurry flurry, String link, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            autolocationDetected_aroundBody420(flurry, link);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void search_aroundBody422(Flurry flurry, GroupingType groupingType, SortingType sortType) {
        Map<String, String> map = new HashMap<>();
        map.put("grouping", String.valueOf(groupingType));
        map.put("sorting", String.valueOf(sortType));
        flurry.search(map);
    }

    private static final Object search_aroundBody423$advice(Flurry flurry, GroupingType groupingType, SortingType sortType, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            search_aroundBody422(flurry, groupingType, sortType);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void didLoadSearchResults_aroundBody424(Flurry flurry, int count, int rank, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("count", String.valueOf(count));
        map.put("rank", String.valueOf(rank));
        map.put("position", String.valueOf(position));
        flurry.didLoadSearchResults(map);
    }

    private static final Object didLoadSearchResults_aroundBody425$advice(Flurry flurry, int count, int rank, int position, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            didLoadSearchResults_aroundBody424(flurry, count, rank, position);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void didLoadMoreSearchResults_aroundBody426(Flurry flurry, int count, int rank, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("count", String.valueOf(count));
        map.put("rank", String.valueOf(rank));
        map.put("position", String.valueOf(position));
        flurry.didLoadMoreSearchResults(map);
    }

    private static final Object didLoadMoreSearchResults_aroundBody427$advice(Flurry flurry, int count, int rank, int position, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            didLoadMoreSearchResults_aroundBody426(flurry, count, rank, position);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object searchAdded_aroundBody429$advice(Flurry flurry, String category, int numberOfSearches, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            searchAdded_aroundBody428(flurry, category, numberOfSearches);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void searchRemoved_aroundBody430(Flurry flurry, String category, int numberOfSearches) {
        Map<String, String> map = new HashMap<>();
        map.put("category_name", category);
        map.put("the_average_number_of_searches", "" + numberOfSearches);
        flurry.searchRemoved(map);
    }

    private static final Object searchRemoved_aroundBody431$advice(Flurry flurry, String category, int numberOfSearches, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            searchRemoved_aroundBody430(flurry, category, numberOfSearches);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void settingsScreen_aroundBody436(Flurry flurry, boolean pnGranted) {
        flurry.settingsScreen(flurry.buildSingleKeyMap("pn_granted", pnGranted ? "YES" : "NO"));
    }

    private static final Object settingsScreen_aroundBody437$advice(Flurry flurry, boolean pnGranted, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            settingsScreen_aroundBody436(flurry, pnGranted);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final void loginError_aroundBody398(Flurry flurry, String error) {
        flurry.loginError(flurry.buildSingleKeyMap("error", error));
    }

    private static final Object loginError_aroundBody399$advice(Flurry flurry, String error, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            loginError_aroundBody398(flurry, error);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
