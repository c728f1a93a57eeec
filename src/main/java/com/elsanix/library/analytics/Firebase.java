package com.elsanix.library.analytics;

import android.os.Bundle;
import android.text.TextUtils;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.analytics.FirebaseArgs;
import com.velvetro.aspects.annotations.analytics.FirebaseEvent;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.utils.common.helpers.Logger;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import com.velvetro.aspects.annotations.ASkipExceptions;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holder for analytics event names. It is final and its constructor is private, so it cannot be
 * subclassed or instantiated; the names are reached only as constants.
 *
 * Ad analytics events
 *
 * Each traced event method gets one static descriptor, built in ajc$preClinit. A descriptor holds
 * only the method's shape and source line, never per-call values, so every call and every instance
 * of this class shares it.
 *
 * Each tracked call passes through two layers. The outer one swallows any Exception; the inner one
 * sends a Firebase event and then runs the body. Every layer returns null, so these calls yield no
 * value.
 *
 * Container of all Firebase Analytics events and attributes
 *
 * Each event method runs through three layers, outermost first: the SkipExceptionsAspect advice,
 * then the FirebaseAspect advice, then the method body. An event therefore never reaches the body
 * without passing the exception guard.
 *
 * Each tracked method runs through three layers. The outer SkipExceptionsAspect advice catches
 * exceptions. An aroundBody step fetches the FirebaseAspect instance. The FirebaseAspect advice
 * logs the event and then calls the original method body. The same pattern repeats for every event
 * below.
 *
 * Sends analytics events to Firebase. Each tracked method is wrapped in advice that logs the
 * event named by its @FirebaseEvent annotation, with the @FirebaseArgs map as its parameters,
 * before running the original body; the SkipExceptionsAspect advice prints and swallows
 * any exception thrown on the way.
 *
 * Firebase analytics events. Each public event method runs through the skip-exceptions advice,
 * and the methods marked with {@link FirebaseEvent} also send that event through the Firebase advice.
 */
public final class Firebase implements CommonAnalyticsEvents {

	/**
	 * Empty on purpose: keeps the class from being created, even by code in this package.
	 */
	private Firebase() {
	}

	/**
	 * EVENT NAME
	 */
	private static final String FIREBASE_EVENT_USER_AGENT_SEARCH = "user_agent_search";
	/**
	 * The string value, not the constant name, is the event name Firebase records. Renaming a
	 * constant changes nothing in reports, while editing a value starts a separate event there.
	 * The MOPUB constants carry no such word in their values.
	 */
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_REQUESTED = "banner_ad_requested";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_LOADED = "banner_ad_loaded";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_FAILED = "banner_ad_failed";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_TAPPED = "banner_ad_tapped";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_IMP = "banner_ad_imp";
	/**
	 * These two names extend "banner_ad_imp", so a prefix filter on that name matches all three
	 * impression events.
	 */
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_KO = "banner_ad_imp_ko";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_OK = "banner_ad_imp_ok";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_REQUESTED = "native_ad_requested";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_FAILED = "native_ad_failed";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_LOADED = "native_ad_loaded";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_TAPPED = "native_ad_tapped";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_IMP = "native_ad_imp";
	private static final String FIREBASE_EVENT_BUY_PAID_UNLIMITED = "clicked_to_buy_unlimited_version";
	private static final String FIREBASE_EVENT_SUBSCRIBE_ONE_YEAR = "clicked_to_buy_1_year_subs";
	private static final String FIREBASE_EVENT_LOGIN_ERROR = "login_error";
	private static final String FIREBASE_EVENT_POST_FORM_ERRORS = "form_posting_error";
	private static final String FIREBASE_EVENT_CATEGORY_SELECTED = "category_selected";
	/**
	 * Same value as FirebaseAnalytics.Event.SEARCH, so it is logged under the library's predefined
	 * search event, not a custom name.
	 */
	private static final String FIREBASE_EVENT_SEARCH = "search";
	private static final String FIREBASE_EVENT_DETAILS_SWIPE_FORWARD = "details_swipe_forward";
	private static final String FIREBASE_EVENT_DETAILS_SWIPE_BACKWARD = "details_swipe_backward";
	/**
	 * This is its own event, apart from the forward and backward swipe events above; changing one
	 * leaves the others as they are.
	 */
	private static final String FIREBASE_EVENT_AD_DETAILS_SWIPED =
			"ad_details_swiped";
	private static final String FIREBASE_EVENT_SEARCH_SELECTED = "search_selected";
	private static final String FIREBASE_EVENT_SEARCH_ADDED = "search_added";
	private static final String FIREBASE_EVENT_SEARCH_REMOVED = "search_removed";
	private static final String FIREBASE_EVENT_LOCATION_SELECTED = "location_selected";
	private static final String FIREBASE_EVENT_LOCATION_UNSELECTED = "location_unselected";
	private static final String FIREBASE_EVENT_AUTOLOCATION_DETECTED = "autolocation_detected";
	private static final String FIREBASE_EVENT_THUMB_DID_LOAD = "thumb_did_load";
	private static final String FIREBASE_EVENT_CL_HTTP_RESPONSE = "cl_http_response";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED = "inapp_browser_opened";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_CL =
			"inapp_browser_opened_cl_url";

	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_RND =
			"inapp_browser_opened_random_url";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_YT =
			"inapp_browser_opened yt_url";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_BR_U =
			"inapp_browser_opened_broken_url";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_BR_H =
			"inapp_browser_opened_broken_host";

	private static final String FIREBASE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_CL =
			"open_external_from_inapp_browser_cl";

	/**
	 * At 39 characters this is just inside Firebase's 40-character limit for event names. A longer
	 * suffix would push it over the limit.
	 */
	private static final String FIREBASE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_RND =
			"open_external_from_inapp_browser_random";
	private static final String FIREBASE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_YT =
			"open_external_from_inapp_browser_yt";

	private static final String FIREBASE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED =
			"open_external_from_inapp_browser";

	private static final String FIREBASE_EVENT_IP_BLOCKED_SESSION = "ip_blocked_session_api";
	private static final String FIREBASE_EVENT_IP_BLOCKED_SESSION_WEB = "ip_blocked_session_web";
	private static final String FIREBASE_EVENT_IP_BLOCKED_SESSION_IN_BG =
			"ip_blocked_session_in_bg";
	private static final String FIREBASE_EVENT_IP_BLOCKED_SESSION_ERR = "ip_blocked_session_err";

	private static final String FIREBASE_EVENT_IMAGE_DID_LOAD = "image_did_load";
	private static final String FIREBASE_EVENT_UNKNOWN_IMAGE_DID_LOAD =
			"unknown_image_did_load";
	private static final String FIREBASE_EVENT_UNKNOWN_WEBVIEW_ERROR_CODE =
			"unknown_webview_error_code";
	private static final String FIREBASE_EVENT_SETTINGS_SCREEN = "settings_screen";
	private static final String FIREBASE_EVENT_NEW_POST = "new_post";
	private static final String FIREBASE_EVENT_POSTING_DETAILS_OPENED = "posting_details_opened";
	private static final String FIREBASE_EVENT_INTERCONTINENTAL_LOCS =
			"has_intercontinental_locations";
	private static final String FIREBASE_EVENT_RECALL_TAPPED = "recall_tapped";
	private static final String FIREBASE_EVENT_REPLY_TEMPLATE_ADDED = "reply_template_added";
	private static final String FIREBASE_EVENT_REPLY_TEMPLATE_REMOVED = "reply_template_removed";

	private static final String FIREBASE_EVENT_DID_LOAD_SEARCH_RESULTS = "did_load_search_results";
	private static final String FIREBASE_EVENT_DID_LOAD_MORE_SEARCH_RESULTS =
			"did_load_more_search_results";
	private static final String FIREBASE_EVENT_SHARE_VIA_TWITTER = "share_ad_via_twitter";
	private static final String FIREBASE_EVENT_SHARE_VIA_FACEBOOK = "share_ad_via_facebook";
	private static final String FIREBASE_EVENT_SA_NOTIFICATION_OPENED = "sa_notification_opened";
	private static final String FIREBASE_EVENT_SS_TRANSFORMATION_ERROR =
			"xsl_transformation_for_html_failed";
	private static final String FIREBASE_EVENT_HOUSING_BLURB_TAPPED = "housing_blurb_tapped";
	private static final String FIREBASE_EVENT_MEDEA_CLICKBACK_LOYAL = "medea_clickback_loyal";
	private static final String FIREBASE_EVENT_MEDEA_CLICKBACK_AGGRESSIVE =
			"medea_clickback_aggressive";
	private static final String FIREBASE_EVENT_FAVORITE_ADDED = "favorite_added";
	private static final String FIREBASE_EVENT_FAVORITE_REMOVED = "favorite_removed";
	private static final String FIREBASE_EVENT_FEE_DETAILS_TAPPED = "posting_fee_details_tapped";
	private static final String FIREBASE_EVENT_FEATURED_ITEM_TAPPED = "featured_item_tapped";
	private static final String FIREBASE_EVENT_VIEW_FREE_STUFF_TAPPED = "view_free_stuff_tapped";
	private static final String FIREBASE_EVENT_ADD_LOC_ICON_TAPPED = "add_loc_icon_tapped";
	private static final String FIREBASE_EVENT_ADD_LOC_FIELD_TAPPED = "add_loc_field_tapped";
	private static final String FIREBASE_EVENT_ADD_LOC_HINT_BUTTON_TAPPED =
			"add_loc_hint_button_tapped";
	private static final String FIREBASE_EVENT_ADD_LOC_HINT_IN_POSTING_SHOWN =
			"add_loc_hint_in_posting_shown";
	private static final String FIREBASE_EVENT_AD_FLAGGED = "ad_flagged";
	private static final String FIREBASE_EVENT_OPENED_HELPSHIFT_FAQS = "opened_helpshift_faqs";
	private static final String FIREBASE_EVENT_POSTING_DETAILS_EXPIRED =
			"posting_details_expired";
	/**
	 * 38 characters long, near the 40-character limit; keep new names in this family short.
	 */
	private static final String FIREBASE_EVENT_SUGGESTION_SEL_FOR_CATEGORIES =
			"suggestion_selected_on_categories_view";
	private static final String FIREBASE_EVENT_SUGGESTION_SEL_FOR_CATEGORY =
			"suggestion_selected_on_listing_view";
	private static final String FIREBASE_EVENT_REPLY_AD_CLICKED = "ad_reply_clicked";
	private static final String FIREBASE_EVENT_REPLY_AD_WITH_TEMPLATE_CLICKED =
			"ad_reply_with_template_clicked";
	private static final String FIREBASE_EVENT_VIEW_ORIGINAL_AD = "view_original_ad";
	private static final String FIREBASE_EVENT_VIEW_ORIGINAL_AD_INAPP = "view_original_ad_inapp";
	private static final String FIREBASE_EVENT_VIEWED_POSTING = "viewed_posting";
	private static final String FIREBASE_EVENT_AD_BODY_LOADED = "ad_body_loaded";
	private static final String FIREBASE_EVENT_AD_DETAILS_TIME_SPENT =
			"ad_details_time_spent";
	private static final String FIREBASE_EVENT_OPEN_POSTING_DETAILS = "open_posting_details";
	private static final String FIREBASE_EVENT_PROHIBITED_TAPPED = "prohibited_tapped";
	private static final String FIREBASE_EVENT_GALLERY_OPENED = "gallery_opened";
	/**
	 * The value ends in "_llp", not the words of the constant name, and dashboards list it by that
	 * value.
	 */
	private static final String FIREBASE_EVENT_USER_AGENT_SEARCH_VIA_PROXY =
			"user_agent_search_llp";
	/**
	 * Reports show this event under the name with the "_new" suffix; dropping the suffix would log
	 * it as a different event.
	 */
	private static final String FIREBASE_EVENT_AD_DETAILS_LINK_OPENED =
			"ad_details_link_opened_new";

	/**
	 * The pair below logs the outcome of registering a push token as two separate events, not one
	 * event with a status.
	 */
	private static final String FIREBASE_EVENT_DID_REGISTER_FOR_REMOTE_NOTIFICATIONS =
			"registered_push_token";
	private static final String FIREBASE_EVENT_DID_FAIL_TO_REGISTER_FOR_REMOTE_NOTIFICATIONS =
			"failed_to_register_push_token";

	private static final String FIREBASE_EVENT_AD_BLOCKER_FOUND = "ad_blocker_has_been_found";

	private static final String FIREBASE_EVENT_AD_BLOCKER_NOT_FOUND =
			"ad_blocker_has_not_been_found";

    /**
     * This SkipExceptionsAspect layer prints and swallows any Exception from the body and always
     * returns null, so callers never see a failure. Throwables that are not Exceptions still
     * propagate.
     */
    private static final Object adBlockerNotFound_aroundBody253$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adBlockerNotFound_aroundBody252(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final Object adBodyLoaded_aroundBody141$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        // getMethod can yield null. In that case both annotation arrays stay null, no event is
        // logged, and the body still runs.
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
        // args is indexed in step with parameterAnnotations, so paramIndex picks the argument that
        // carries the annotation.
        Object[] args = thisJoinPoint.getArgs();
        // The argument annotated with @FirebaseArgs supplies the event parameters
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex = paramIndex + 1) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // The inner break only stops scanning the current parameter's annotations, so
                    // the outer loop keeps going. If several parameters carry @FirebaseArgs, the
                    // last non-null Map among them becomes the event parameters. A null or non-Map
                    // argument is skipped, leaving eventArgs null.
                    if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // Firebase Analytics accepts event names of at most 40 characters. An empty or
                    // longer name is never sent, but the method body below still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            // An empty or absent map still produces an event, sent with an empty
                            // Bundle.
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                // Every key and value is cast to String. A non-String entry throws
                                // ClassCastException here, before logEvent and before the method
                                // body. The SkipExceptionsAspect layer above then prints and
                                // swallows it, so neither the event nor the body runs.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        // The analytics instance is read from the FirebaseAspect singleton passed
                        // in, not from this class.
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(eventName, bundle);
                        // The bundle contents are logged only in debug builds, so release logs
                        // carry no event parameters.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", new StringBuilder().insert(0, "Sent event ").append(eventName).append("(").append(bundle).append(")").toString());
                        }
                        // Only the first @FirebaseEvent annotation on the method counts. Both this
                        // break and the one after the warning end the scan, whether the name was
                        // accepted or rejected.
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", new StringBuilder().insert(0, "Firebase User Attr: Invalid event name: ").append(eventName).toString());
                    }
                    break;
                }
            }
        }
        // The method body runs after the event is handled, whatever the outcome. It runs when the
        // method could not be resolved, when no @FirebaseEvent is present, and when the name was
        // rejected. Only an exception thrown earlier in this advice skips it.
        adBodyLoaded_aroundBody140(firebase, map, joinPoint);
        return null;
    }

    private static final void adBodyLoaded_aroundBody142(Firebase firebase, Map map, JoinPoint joinPoint) {
        // Hands the FirebaseAspect singleton to the event advice with no closure. The same join
        // point serves as both the call's join point and thisJoinPoint, which is where the
        // annotations are read from.
        adBodyLoaded_aroundBody141$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Outermost layer. SkipExceptionsAspect wraps the FirebaseAspect advice, which wraps the body.
     * An exception from reflection, the cast of event values, logEvent or the body is printed here
     * and dropped.
     */
    private static final Object adBodyLoaded_aroundBody143$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adBodyLoaded_aroundBody142(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Turns the boolean into a single-entry map and calls adBodyLoaded(Map), which then passes
     * through its own exception and event advice. For example, z = true gives
     * {has_coordinates=YES} and z = false gives {has_coordinates=NO}.
     */
    private static final void adBodyLoaded_aroundBody410(Firebase firebase, boolean z) {
        firebase.adBodyLoaded(firebase.buildSingleKeyMap("has_coordinates", z ? "YES" : "NO"));
    }

    /**
     * A failure while building the map or inside the Map overload is printed and swallowed here.
     * The boolean caller always gets null back.
     */
    private static final Object adBodyLoaded_aroundBody411$advice(Firebase firebase, boolean z, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adBodyLoaded_aroundBody410(firebase, z);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final Object adDetailsLinkOpened_aroundBody235$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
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
        // The argument annotated with @FirebaseArgs supplies the event parameters
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex = paramIndex + 1) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", new StringBuilder().insert(0, "Sent event ").append(eventName).append("(").append(bundle).append(")").toString());
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", new StringBuilder().insert(0, "Firebase User Attr: Invalid event name: ").append(eventName).toString());
                    }
                    break;
                }
            }
        }
        adDetailsLinkOpened_aroundBody234(firebase, map, joinPoint);
        return null;
    }

    private static final void adDetailsLinkOpened_aroundBody236(Firebase firebase, Map map, JoinPoint joinPoint) {
        adDetailsLinkOpened_aroundBody235$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Exceptions from the event advice or the body end here, printed and discarded.
     */
    private static final Object adDetailsLinkOpened_aroundBody237$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adDetailsLinkOpened_aroundBody236(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same event logic as adBodyLoaded. Entries that are not String key/value pairs abort both the
     * event and the body.
     */
    private static final Object adDetailsSwiped_aroundBody239$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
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
        // The argument annotated with @FirebaseArgs supplies the event parameters
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex = paramIndex + 1) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", new StringBuilder().insert(0, "Sent event ").append(eventName).append("(").append(bundle).append(")").toString());
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", new StringBuilder().insert(0, "Firebase User Attr: Invalid event name: ").append(eventName).toString());
                    }
                    break;
                }
            }
        }
        adDetailsSwiped_aroundBody238(firebase, map, joinPoint);
        return null;
    }

    private static final void adDetailsSwiped_aroundBody240(Firebase firebase, Map map, JoinPoint joinPoint) {
        adDetailsSwiped_aroundBody239$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Exceptions from the event advice or the body end here, printed and discarded.
     */
    private static final Object adDetailsSwiped_aroundBody241$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adDetailsSwiped_aroundBody240(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same event logic as adBodyLoaded. The event is sent before the body runs, so the body cannot
     * change what is logged.
     */
    private static final Object adDetailsTimeSpent_aroundBody243$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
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
        // The argument annotated with @FirebaseArgs supplies the event parameters
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex = paramIndex + 1) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", new StringBuilder().insert(0, "Sent event ").append(eventName).append("(").append(bundle).append(")").toString());
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", new StringBuilder().insert(0, "Firebase User Attr: Invalid event name: ").append(eventName).toString());
                    }
                    break;
                }
            }
        }
        adDetailsTimeSpent_aroundBody242(firebase, map, joinPoint);
        return null;
    }

    private static final void adDetailsTimeSpent_aroundBody244(Firebase firebase, Map map, JoinPoint joinPoint) {
        adDetailsTimeSpent_aroundBody243$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Exceptions from the event advice or the body end here, printed and discarded.
     */
    private static final Object adDetailsTimeSpent_aroundBody245$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adDetailsTimeSpent_aroundBody244(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final Object adFailed_aroundBody195$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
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
        // The argument annotated with @FirebaseArgs supplies the event parameters
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex = paramIndex + 1) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", new StringBuilder().insert(0, "Sent event ").append(eventName).append("(").append(bundle).append(")").toString());
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", new StringBuilder().insert(0, "Firebase User Attr: Invalid event name: ").append(eventName).toString());
                    }
                    break;
                }
            }
        }
        adFailed_aroundBody194(firebase, map, joinPoint);
        return null;
    }

    private static final void adFailed_aroundBody196(Firebase firebase, Map map, JoinPoint joinPoint) {
        adFailed_aroundBody195$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Exceptions from the event advice or the body end here, printed and discarded.
     */
    private static final Object adFailed_aroundBody197$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adFailed_aroundBody196(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final Object adFlagged_aroundBody137$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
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
        // The argument annotated with @FirebaseArgs supplies the event parameters
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex = paramIndex + 1) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", new StringBuilder().insert(0, "Sent event ").append(eventName).append("(").append(bundle).append(")").toString());
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", new StringBuilder().insert(0, "Firebase User Attr: Invalid event name: ").append(eventName).toString());
                    }
                    break;
                }
            }
        }
        adFlagged_aroundBody136(firebase, map, joinPoint);
        return null;
    }

    private static final void adFlagged_aroundBody138(Firebase firebase, Map map, JoinPoint joinPoint) {
        adFlagged_aroundBody137$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Exceptions from the event advice or the body end here, printed and discarded.
     */
    private static final Object adFlagged_aroundBody139$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adFlagged_aroundBody138(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The flag type is sent under the key "flag_type" as its toString() text. A null flagAdType
     * throws NullPointerException before any event is built.
     */
    private static final void adFlagged_aroundBody408(Firebase firebase, FlagAdType flagAdType) {
        firebase.adFlagged(firebase.buildSingleKeyMap("flag_type", flagAdType.toString()));
    }

    /**
     * That NullPointerException, or any failure in the Map overload, is printed and swallowed
     * here, so no event is sent and the caller gets null.
     */
    private static final Object adFlagged_aroundBody409$advice(Firebase firebase, FlagAdType flagAdType, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adFlagged_aroundBody408(firebase, flagAdType);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same event logic as adBodyLoaded. The event goes out first, then the body runs.
     */
    private static final Object adImpressionFailed_aroundBody211$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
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
        // The argument annotated with @FirebaseArgs supplies the event parameters
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex = paramIndex + 1) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", new StringBuilder().insert(0, "Sent event ").append(eventName).append("(").append(bundle).append(")").toString());
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", new StringBuilder().insert(0, "Firebase User Attr: Invalid event name: ").append(eventName).toString());
                    }
                    break;
                }
            }
        }
        adImpressionFailed_aroundBody210(firebase, map, joinPoint);
        return null;
    }

    private static final void adImpressionFailed_aroundBody212(Firebase firebase, Map map, JoinPoint joinPoint) {
        adImpressionFailed_aroundBody211$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Exceptions from the event advice or the body end here, printed and discarded.
     */
    private static final Object adImpressionFailed_aroundBody213$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adImpressionFailed_aroundBody212(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    // Sends the method's @FirebaseEvent with its @FirebaseArgs map as parameters, then runs the original body.
    private static final Object adImpressionSuccess_aroundBody207$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, FirebaseAspect firebaseAspect, AroundClosure ajc$aroundClosure, JoinPoint methodJoinPoint) {
        Method method = ((MethodSignature) methodJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        // With no resolved Method, both annotation arrays stay null, no event is sent, and only
        // the method body runs.
        if (method != null) {
            annotations = method.getAnnotations();
        }
        Annotation[][] parameterAnnotationsArrays = null;
        if (method != null) {
            parameterAnnotationsArrays = method.getParameterAnnotations();
        }
        Object[] paramValues = methodJoinPoint.getArgs();
        Map mappedBundle = null;
        if (parameterAnnotationsArrays != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotationsArrays.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotationsArrays[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // paramValues lines up index for index with parameterAnnotationsArrays. The
                    // break leaves only the inner loop, so if several parameters carry
                    // @FirebaseArgs with a Map value, the last one wins. A null or non-Map value
                    // is skipped and leaves mappedBundle untouched.
                    if ((annotation instanceof FirebaseArgs) && paramValues[paramIndex] != null && (paramValues[paramIndex] instanceof Map)) {
                        mappedBundle = (Map) paramValues[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation methodAnnotation : annotations) {
                if (methodAnnotation instanceof FirebaseEvent) {
                    String firebaseEventName = ((FirebaseEvent) methodAnnotation).name();
                    // Firebase Analytics accepts event names of at most 40 characters, so a
                    // 41-character name is dropped here with only a debug warning, and an empty
                    // name is dropped the same way. The body below still runs.
                    if (TextUtils.isEmpty(firebaseEventName) || firebaseEventName.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + firebaseEventName);
                        }
                    } else {
                        // Without an @FirebaseArgs map the event still goes out, with an empty
                        // Bundle.
                        Bundle bundle = new Bundle();
                        if (mappedBundle != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) mappedBundle.entrySet()) {
                                // Every key and value must be a String. Any other type throws
                                // ClassCastException here, which lands in the outer
                                // exception-swallowing layer, so neither the event nor the method
                                // body runs. A null value passes the cast and is stored as null.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        // If the aspect's firebaseAnalytics is null this throws
                        // NullPointerException, with the same outcome as a failed cast above: no
                        // event and no method body.
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(firebaseEventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + firebaseEventName + "(" + bundle + ")");
                        }
                    }
                    // Only the first @FirebaseEvent annotation is used, whether or not its name
                    // passed the check.
                    break;
                }
            }
        }
        // The method body runs after the event is logged, and also when the name was rejected or
        // no @FirebaseEvent exists. It is skipped only if a step above threw.
        adImpressionSuccess_aroundBody206(firebase, args, thisJoinPoint);
        // The wrapped method returns void, so null is the only result.
        return null;
    }

    /**
     * Joins the two layers. It takes the single FirebaseAspect instance and passes the same join
     * point as both the call's and the method's join point, so annotations and arguments are read
     * from this method. No closure is passed because the body is called directly.
     */
    private static final void adImpressionSuccess_aroundBody208(Firebase firebase, Map args, JoinPoint thisJoinPoint) {
        adImpressionSuccess_aroundBody207$advice(firebase, args, thisJoinPoint, FirebaseAspect.aspectOf(), null, thisJoinPoint);
    }

    // Swallows any exception thrown by the wrapped call.
    private static final Object adImpressionSuccess_aroundBody209$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
        // Catches Exception but not Error. The stack trace is printed and null is returned, so the
        // caller never sees the failure of either the event or the body.
        try {
            adImpressionSuccess_aroundBody208(firebase, args, thisJoinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the method's @FirebaseEvent with its @FirebaseArgs map as parameters, then runs the original body.
    private static final Object adImpression_aroundBody203$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, FirebaseAspect firebaseAspect, AroundClosure ajc$aroundClosure, JoinPoint methodJoinPoint) {
        // Same steps as adImpressionSuccess: take the @FirebaseArgs map, log the @FirebaseEvent if
        // its name has 1 to 40 characters, then run the body.
        Method method = ((MethodSignature) methodJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (method != null) {
            annotations = method.getAnnotations();
        }
        Annotation[][] parameterAnnotationsArrays = null;
        if (method != null) {
            parameterAnnotationsArrays = method.getParameterAnnotations();
        }
        Object[] paramValues = methodJoinPoint.getArgs();
        Map mappedBundle = null;
        if (parameterAnnotationsArrays != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotationsArrays.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotationsArrays[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && paramValues[paramIndex] != null && (paramValues[paramIndex] instanceof Map)) {
                        mappedBundle = (Map) paramValues[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation methodAnnotation : annotations) {
                if (methodAnnotation instanceof FirebaseEvent) {
                    String firebaseEventName = ((FirebaseEvent) methodAnnotation).name();
                    if (TextUtils.isEmpty(firebaseEventName) || firebaseEventName.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + firebaseEventName);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (mappedBundle != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) mappedBundle.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(firebaseEventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + firebaseEventName + "(" + bundle + ")");
                        }
                    }
                    break;
                }
            }
        }
        // The body receives args unchanged; copying it into the Bundle does not alter the map.
        adImpression_aroundBody202(firebase, args, thisJoinPoint);
        return null;
    }

    private static final void adImpression_aroundBody204(Firebase firebase, Map args, JoinPoint thisJoinPoint) {
        // Hands the same join point in twice, so the inner layer reads adImpression's own
        // annotations.
        adImpression_aroundBody203$advice(firebase, args, thisJoinPoint, FirebaseAspect.aspectOf(), null, thisJoinPoint);
    }

    // Swallows any exception thrown by the wrapped call.
    private static final Object adImpression_aroundBody205$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
        // Any Exception from logging or from the body ends here, and adImpression returns
        // normally.
        try {
            adImpression_aroundBody204(firebase, args, thisJoinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the method's @FirebaseEvent with its @FirebaseArgs map as parameters, then runs the original body.
    private static final Object adLoaded_aroundBody199$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, FirebaseAspect firebaseAspect, AroundClosure ajc$aroundClosure, JoinPoint methodJoinPoint) {
        // Same steps as adImpressionSuccess, applied to adLoaded's annotations and its Map
        // argument.
        Method method = ((MethodSignature) methodJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (method != null) {
            annotations = method.getAnnotations();
        }
        Annotation[][] parameterAnnotationsArrays = null;
        if (method != null) {
            parameterAnnotationsArrays = method.getParameterAnnotations();
        }
        Object[] paramValues = methodJoinPoint.getArgs();
        Map mappedBundle = null;
        if (parameterAnnotationsArrays != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotationsArrays.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotationsArrays[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && paramValues[paramIndex] != null && (paramValues[paramIndex] instanceof Map)) {
                        mappedBundle = (Map) paramValues[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation methodAnnotation : annotations) {
                if (methodAnnotation instanceof FirebaseEvent) {
                    String firebaseEventName = ((FirebaseEvent) methodAnnotation).name();
                    if (TextUtils.isEmpty(firebaseEventName) || firebaseEventName.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + firebaseEventName);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (mappedBundle != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) mappedBundle.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(firebaseEventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + firebaseEventName + "(" + bundle + ")");
                        }
                    }
                    break;
                }
            }
        }
        adLoaded_aroundBody198(firebase, args, thisJoinPoint);
        return null;
    }

    private static final void adLoaded_aroundBody200(Firebase firebase, Map args, JoinPoint thisJoinPoint) {
        // Uses the single FirebaseAspect instance, so every event goes through the same
        // firebaseAnalytics field.
        adLoaded_aroundBody199$advice(firebase, args, thisJoinPoint, FirebaseAspect.aspectOf(), null, thisJoinPoint);
    }

    // Swallows any exception thrown by the wrapped call.
    private static final Object adLoaded_aroundBody201$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
        // A non-String entry in args stops both the event and adLoaded's body, and the failure is
        // only printed here.
        try {
            adLoaded_aroundBody200(firebase, args, thisJoinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the method's @FirebaseEvent with its @FirebaseArgs map as parameters, then runs the original body.
    private static final Object adReplyClicked_aroundBody171$advice(Firebase firebase, String firstArg, String secondArg, JoinPoint thisJoinPoint, FirebaseAspect firebaseAspect, AroundClosure ajc$aroundClosure, JoinPoint methodJoinPoint) {
        Method method = ((MethodSignature) methodJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (method != null) {
            annotations = method.getAnnotations();
        }
        Annotation[][] parameterAnnotationsArrays = null;
        if (method != null) {
            parameterAnnotationsArrays = method.getParameterAnnotations();
        }
        Object[] paramValues = methodJoinPoint.getArgs();
        // Both parameters of this method are Strings, so the Map test below never passes and the
        // event always goes out with an empty Bundle.
        Map mappedBundle = null;
        if (parameterAnnotationsArrays != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotationsArrays.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotationsArrays[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && paramValues[paramIndex] != null && (paramValues[paramIndex] instanceof Map)) {
                        mappedBundle = (Map) paramValues[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation methodAnnotation : annotations) {
                if (methodAnnotation instanceof FirebaseEvent) {
                    String firebaseEventName = ((FirebaseEvent) methodAnnotation).name();
                    if (TextUtils.isEmpty(firebaseEventName) || firebaseEventName.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + firebaseEventName);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (mappedBundle != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) mappedBundle.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(firebaseEventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + firebaseEventName + "(" + bundle + ")");
                        }
                    }
                    break;
                }
            }
        }
        // Both strings reach the body unchanged. They are never copied into the event.
        adReplyClicked_aroundBody170(firebase, firstArg, secondArg, thisJoinPoint);
        return null;
    }

    private static final void adReplyClicked_aroundBody172(Firebase firebase, String firstArg, String secondArg, JoinPoint thisJoinPoint) {
        adReplyClicked_aroundBody171$advice(firebase, firstArg, secondArg, thisJoinPoint, FirebaseAspect.aspectOf(), null, thisJoinPoint);
    }

    // Swallows any exception thrown by the wrapped call.
    private static final Object adReplyClicked_aroundBody173$advice(Firebase firebase, String firstArg, String secondArg, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
        // Swallows failures of adReplyClicked, for example a null firebaseAnalytics, so the caller
        // gets a normal return.
        try {
            adReplyClicked_aroundBody172(firebase, firstArg, secondArg, thisJoinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the method's @FirebaseEvent with its @FirebaseArgs map as parameters, then runs the original body.
    private static final Object adReplyWithTemplateClicked_aroundBody175$advice(Firebase firebase, String firstArg, String secondArg, JoinPoint thisJoinPoint, FirebaseAspect firebaseAspect, AroundClosure ajc$aroundClosure, JoinPoint methodJoinPoint) {
        Method method = ((MethodSignature) methodJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (method != null) {
            annotations = method.getAnnotations();
        }
        Annotation[][] parameterAnnotationsArrays = null;
        if (method != null) {
            parameterAnnotationsArrays = method.getParameterAnnotations();
        }
        Object[] paramValues = methodJoinPoint.getArgs();
        // As in adReplyClicked, both parameters are Strings, so mappedBundle stays null and the
        // event carries no parameters.
        Map mappedBundle = null;
        if (parameterAnnotationsArrays != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotationsArrays.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotationsArrays[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && paramValues[paramIndex] != null && (paramValues[paramIndex] instanceof Map)) {
                        mappedBundle = (Map) paramValues[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation methodAnnotation : annotations) {
                if (methodAnnotation instanceof FirebaseEvent) {
                    String firebaseEventName = ((FirebaseEvent) methodAnnotation).name();
                    if (TextUtils.isEmpty(firebaseEventName) || firebaseEventName.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + firebaseEventName);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (mappedBundle != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) mappedBundle.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(firebaseEventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + firebaseEventName + "(" + bundle + ")");
                        }
                    }
                    break;
                }
            }
        }
        // The body runs even when the event name is rejected.
        adReplyWithTemplateClicked_aroundBody174(firebase, firstArg, secondArg, thisJoinPoint);
        return null;
    }

    private static final void adReplyWithTemplateClicked_aroundBody176(Firebase firebase, String firstArg, String secondArg, JoinPoint thisJoinPoint) {
        adReplyWithTemplateClicked_aroundBody175$advice(firebase, firstArg, secondArg, thisJoinPoint, FirebaseAspect.aspectOf(), null, thisJoinPoint);
    }

    // Swallows any exception thrown by the wrapped call.
    private static final Object adReplyWithTemplateClicked_aroundBody177$advice(Firebase firebase, String firstArg, String secondArg, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
        // Catches Exception only; an Error from the body still reaches the caller.
        try {
            adReplyWithTemplateClicked_aroundBody176(firebase, firstArg, secondArg, thisJoinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the method's @FirebaseEvent with its @FirebaseArgs map as parameters, then runs the original body.
    private static final Object adRequested_aroundBody191$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, FirebaseAspect firebaseAspect, AroundClosure ajc$aroundClosure, JoinPoint methodJoinPoint) {
        // Same steps as adImpressionSuccess, applied to adRequested's annotations and its Map
        // argument.
        Method method = ((MethodSignature) methodJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (method != null) {
            annotations = method.getAnnotations();
        }
        Annotation[][] parameterAnnotationsArrays = null;
        if (method != null) {
            parameterAnnotationsArrays = method.getParameterAnnotations();
        }
        Object[] paramValues = methodJoinPoint.getArgs();
        Map mappedBundle = null;
        if (parameterAnnotationsArrays != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotationsArrays.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotationsArrays[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && paramValues[paramIndex] != null && (paramValues[paramIndex] instanceof Map)) {
                        mappedBundle = (Map) paramValues[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation methodAnnotation : annotations) {
                if (methodAnnotation instanceof FirebaseEvent) {
                    String firebaseEventName = ((FirebaseEvent) methodAnnotation).name();
                    if (TextUtils.isEmpty(firebaseEventName) || firebaseEventName.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + firebaseEventName);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (mappedBundle != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) mappedBundle.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(firebaseEventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + firebaseEventName + "(" + bundle + ")");
                        }
                    }
                    break;
                }
            }
        }
        // The body runs after logging, so a slow logEvent call delays it.
        adRequested_aroundBody190(firebase, args, thisJoinPoint);
        return null;
    }

    private static final void adRequested_aroundBody192(Firebase firebase, Map args, JoinPoint thisJoinPoint) {
        adRequested_aroundBody191$advice(firebase, args, thisJoinPoint, FirebaseAspect.aspectOf(), null, thisJoinPoint);
    }

    // Swallows any exception thrown by the wrapped call.
    private static final Object adRequested_aroundBody193$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
        // An exception from adRequested's event or body is printed here and null is returned.
        try {
            adRequested_aroundBody192(firebase, args, thisJoinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the method's @FirebaseEvent with its @FirebaseArgs map as parameters, then runs the original body.
    private static final Object adTapped_aroundBody187$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, FirebaseAspect firebaseAspect, AroundClosure ajc$aroundClosure, JoinPoint methodJoinPoint) {
        // Same steps as adImpressionSuccess, applied to adTapped's annotations and its Map
        // argument.
        Method method = ((MethodSignature) methodJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (method != null) {
            annotations = method.getAnnotations();
        }
        Annotation[][] parameterAnnotationsArrays = null;
        if (method != null) {
            parameterAnnotationsArrays = method.getParameterAnnotations();
        }
        Object[] paramValues = methodJoinPoint.getArgs();
        Map mappedBundle = null;
        if (parameterAnnotationsArrays != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotationsArrays.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotationsArrays[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if ((annotation instanceof FirebaseArgs) && paramValues[paramIndex] != null && (paramValues[paramIndex] instanceof Map)) {
                        mappedBundle = (Map) paramValues[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation methodAnnotation : annotations) {
                if (methodAnnotation instanceof FirebaseEvent) {
                    String firebaseEventName = ((FirebaseEvent) methodAnnotation).name();
                    if (TextUtils.isEmpty(firebaseEventName) || firebaseEventName.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + firebaseEventName);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (mappedBundle != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) mappedBundle.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(firebaseEventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + firebaseEventName + "(" + bundle + ")");
                        }
                    }
                    break;
                }
            }
        }
        // Reached only when nothing above threw; otherwise the outer layer returns without running
        // the body.
        adTapped_aroundBody186(firebase, args, thisJoinPoint);
        return null;
    }

    private static final void adTapped_aroundBody188(Firebase firebase, Map args, JoinPoint thisJoinPoint) {
        adTapped_aroundBody187$advice(firebase, args, thisJoinPoint, FirebaseAspect.aspectOf(), null, thisJoinPoint);
    }

    // Swallows any exception thrown by the wrapped call.
    private static final Object adTapped_aroundBody189$advice(Firebase firebase, Map args, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
        // Last catch point for adTapped. Nothing is rethrown, so callers cannot detect a failed
        // event.
        try {
            adTapped_aroundBody188(firebase, args, thisJoinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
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

	private Map<String, String> buildSingleKeyMap(String key, String value) {
		Map<String, String> map = new HashMap<>();
		map.put(key, value);
		return map;
	}


	/**
	 * Holder idiom: INSTANCE is built on the first getInstance() call. JVM class initialization
	 * makes that creation happen once, even with concurrent callers.
	 */
	private static class SingletonHolder {
		public static final Firebase INSTANCE = new Firebase();
	}

	// Sends the method's @FirebaseEvent with the @FirebaseArgs map as parameters, then runs the method body.
	private static final Object failedToRegisterPushToken_aroundBody149$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		// The same join point arrives as both point and adviceJoinPoint, so the method and
		// arguments read here belong to the intercepted call. If getMethod() yields null, no event
		// is sent and only the body runs.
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
		int i = 0;
		// Stays null when no parameter is marked @FirebaseArgs, or the marked argument is null or
		// not a Map. The event is then sent with an empty Bundle.
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						// This break leaves only the inner loop, so later parameters are still
						// scanned and the last qualifying @FirebaseArgs Map wins.
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			// Only the first @FirebaseEvent is acted on, because both the send path and the
			// rejected-name path break out.
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					// Names of 1 to 40 characters are sent. A null or empty name, or for example a
					// 41-character one, is dropped with only a debug-build warning, and the body
					// still runs.
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								// Keys and values are cast to String, and a null value passes the
								// cast. A non-String entry throws ClassCastException, which skips
								// both the send and the method body; the outer exception layer
								// then swallows it.
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						// The event goes out before the body runs, so it is logged even if the
						// body later throws.
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after the event step unless that step threw. The null result is discarded
		// by the caller.
		failedToRegisterPushToken_aroundBody148(firebase, point);
		return null;
	}

	/**
	 * Links the exception layer to the event layer. It fetches the FirebaseAspect instance and
	 * passes no closure, because the body is called directly.
	 */
	private static final void failedToRegisterPushToken_aroundBody150(Firebase firebase, JoinPoint point) {
		failedToRegisterPushToken_aroundBody149$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	// Runs the body and swallows any exception.
	private static final Object failedToRegisterPushToken_aroundBody151$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// Catches Exception only, so an Error from the event step or the body still propagates.
		// Otherwise the stack trace is printed and the caller sees a normal return.
		try {
			failedToRegisterPushToken_aroundBody150(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static final Object favoriteAdded_aroundBody117$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		favoriteAdded_aroundBody116(firebase, point);
		return null;
	}

	/**
	 * Links favoriteAdded's exception layer to its event layer.
	 */
	private static final void favoriteAdded_aroundBody118(Firebase firebase, JoinPoint point) {
		favoriteAdded_aroundBody117$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object favoriteAdded_aroundBody119$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in favoriteAdded's event step or body is printed and dropped here.
		try {
			favoriteAdded_aroundBody118(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by favoriteRemoved's body.
	 */
	private static final Object favoriteRemoved_aroundBody121$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		favoriteRemoved_aroundBody120(firebase, point);
		return null;
	}

	/**
	 * Links favoriteRemoved's exception layer to its event layer.
	 */
	private static final void favoriteRemoved_aroundBody122(Firebase firebase, JoinPoint point) {
		favoriteRemoved_aroundBody121$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object favoriteRemoved_aroundBody123$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in favoriteRemoved's event step or body is printed and dropped here.
		try {
			favoriteRemoved_aroundBody122(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by featuredItemTapped's body.
	 */
	private static final Object featuredItemTapped_aroundBody355$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		featuredItemTapped_aroundBody354(firebase, point);
		return null;
	}

	/**
	 * Links featuredItemTapped's exception layer to its event layer.
	 */
	private static final void featuredItemTapped_aroundBody356(Firebase firebase, JoinPoint point) {
		featuredItemTapped_aroundBody355$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object featuredItemTapped_aroundBody357$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in featuredItemTapped's event step or body is printed and dropped here.
		try {
			featuredItemTapped_aroundBody356(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by feeDetailsTapped's body.
	 */
	private static final Object feeDetailsTapped_aroundBody307$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		feeDetailsTapped_aroundBody306(firebase, point);
		return null;
	}

	/**
	 * Links feeDetailsTapped's exception layer to its event layer.
	 */
	private static final void feeDetailsTapped_aroundBody308(Firebase firebase, JoinPoint point) {
		feeDetailsTapped_aroundBody307$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object feeDetailsTapped_aroundBody309$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in feeDetailsTapped's event step or body is printed and dropped here.
		try {
			feeDetailsTapped_aroundBody308(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by galleryOpened's body.
	 */
	private static final Object galleryOpened_aroundBody323$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		galleryOpened_aroundBody322(firebase, point);
		return null;
	}

	/**
	 * Links galleryOpened's exception layer to its event layer.
	 */
	private static final void galleryOpened_aroundBody324(Firebase firebase, JoinPoint point) {
		galleryOpened_aroundBody323$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object galleryOpened_aroundBody325$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in galleryOpened's event step or body is printed and dropped here.
		try {
			galleryOpened_aroundBody324(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Always returns the same instance. The first call triggers its creation.
	 */
	public static Firebase getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by hasIntercontinentalLocs's body.
	 */
	private static final Object hasIntercontinentalLocs_aroundBody255$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		hasIntercontinentalLocs_aroundBody254(firebase, point);
		return null;
	}

	/**
	 * Links hasIntercontinentalLocs's exception layer to its event layer.
	 */
	private static final void hasIntercontinentalLocs_aroundBody256(Firebase firebase, JoinPoint point) {
		hasIntercontinentalLocs_aroundBody255$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object hasIntercontinentalLocs_aroundBody257$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in hasIntercontinentalLocs's event step or body is printed and dropped here.
		try {
			hasIntercontinentalLocs_aroundBody256(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

    // Sends the event named by the method's @FirebaseEvent, with the @FirebaseArgs map as parameters,
    // then runs the original method body
    private static final Object housingBlurbTapped_aroundBody319$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method;
        // The cast assumes a method signature. Any other kind would throw ClassCastException,
        // which only the outer wrapper catches.
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        method = signature.getMethod();
        // A null method leaves both arrays null. No arguments are read and no event is sent, but
        // the body below still runs.
        Annotation[] methodAnnotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        // args is indexed by the same position as parameterAnnotations, so the two arrays must
        // describe the same parameter list.
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> eventArgs = null;
        if (parameterAnnotations != null) {
            int nextParam = 0;
            while (true) {
                int paramIndex = nextParam;
                if (paramIndex >= parameterAnnotations.length) {
                    break;
                }
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                Annotation[] candidates = paramAnnotations;
                int length = candidates.length;
                int nextAnnotation = 0;
                while (true) {
                    int annotationIndex = nextAnnotation;
                    if (annotationIndex < length) {
                        Annotation annotation = candidates[annotationIndex];
                        // Only a non-null Map on a @FirebaseArgs parameter counts. Null or any
                        // other type leaves eventArgs null, and the event is then sent with an
                        // empty bundle.
                        if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                            eventArgs = (Map) args[paramIndex];
                            // This break ends only the scan of this one parameter's annotations,
                            // and the outer loop keeps going. If several parameters qualify, the
                            // last one's map is the one sent.
                            break;
                        }
                        nextAnnotation = annotationIndex + 1;
                    } else {
                        break;
                    }
                }
                nextParam = paramIndex + 1;
            }
        }
        if (methodAnnotations != null) {
            int annotationCount = methodAnnotations.length;
            int nextEvent = 0;
            while (true) {
                int eventIndex = nextEvent;
                if (eventIndex >= annotationCount) {
                    break;
                }
                Annotation methodAnnotation = methodAnnotations[eventIndex];
                // Only the first @FirebaseEvent is used. The break below stops the scan whether or
                // not that name was accepted.
                if (methodAnnotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) methodAnnotation).name();
                    // TextUtils.isEmpty is true for null as well as "", so a missing name is
                    // rejected. Names over 40 characters are rejected too: a 41-character name is
                    // never sent, but the body still runs.
                    if (TextUtils.isEmpty(name) || name.length() > 40) {
                        // The rejection is logged only in debug builds. Otherwise the event is
                        // dropped without a trace.
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        // With no qualifying map, the event still goes out with an empty bundle.
                        if (eventArgs != null) {
                            for (Map.Entry entry : eventArgs.entrySet()) {
                                // Keys and values are cast to String. A map holding any other type
                                // throws ClassCastException here, before logEvent. In that case
                                // neither the event nor the method body runs, and the outer
                                // wrapper only prints the trace.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        // The FirebaseAnalytics instance is read from the aspect passed in, not
                        // held by this class.
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                    }
                    break;
                } else {
                    nextEvent = eventIndex + 1;
                }
            }
        }
        // The body runs after the event is sent, so the event is recorded even if the body then
        // throws. Any exception raised while building or sending the event skips the body.
        housingBlurbTapped_aroundBody318(firebase, joinPoint);
        // null is returned whatever the body did.
        return null;
    }

    private static final void housingBlurbTapped_aroundBody320(Firebase firebase, JoinPoint joinPoint) {
        // Passes the aspect's singleton and no closure. The advice reaches the body by calling it
        // by name, not through proceed, and receives the same join point twice.
        housingBlurbTapped_aroundBody319$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object housingBlurbTapped_aroundBody321$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            // This is the outermost layer. It covers both the event logging and the original body.
            housingBlurbTapped_aroundBody320(firebase, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the event named by the method's @FirebaseEvent, with the @FirebaseArgs map as parameters,
    // then runs the original method body
    private static final Object imageDidLoad_aroundBody163$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        method = signature.getMethod();
        Annotation[] methodAnnotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> eventArgs = null;
        if (parameterAnnotations != null) {
            int nextParam = 0;
            while (true) {
                int paramIndex = nextParam;
                if (paramIndex >= parameterAnnotations.length) {
                    break;
                }
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                Annotation[] candidates = paramAnnotations;
                int length = candidates.length;
                int nextAnnotation = 0;
                while (true) {
                    int annotationIndex = nextAnnotation;
                    if (annotationIndex < length) {
                        Annotation annotation = candidates[annotationIndex];
                        if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                            eventArgs = (Map) args[paramIndex];
                            // As in housingBlurbTapped, this leaves only the inner loop, so a
                            // later qualifying parameter overwrites eventArgs.
                            break;
                        }
                        nextAnnotation = annotationIndex + 1;
                    } else {
                        break;
                    }
                }
                nextParam = paramIndex + 1;
            }
        }
        if (methodAnnotations != null) {
            int annotationCount = methodAnnotations.length;
            int nextEvent = 0;
            while (true) {
                int eventIndex = nextEvent;
                if (eventIndex >= annotationCount) {
                    break;
                }
                Annotation methodAnnotation = methodAnnotations[eventIndex];
                if (methodAnnotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) methodAnnotation).name();
                    // A null, empty or over-40-character name skips only the event; the image body
                    // below still runs.
                    if (TextUtils.isEmpty(name) || name.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : eventArgs.entrySet()) {
                                // A non-String key or value throws ClassCastException here, which
                                // skips both logEvent and the body.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                    }
                    break;
                } else {
                    nextEvent = eventIndex + 1;
                }
            }
        }
        // The body runs only after the event has been handled.
        imageDidLoad_aroundBody162(firebase, joinPoint);
        return null;
    }

    private static final void imageDidLoad_aroundBody164(Firebase firebase, JoinPoint joinPoint) {
        // The aspect singleton comes from aspectOf(), and no closure is passed.
        imageDidLoad_aroundBody163$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object imageDidLoad_aroundBody165$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            imageDidLoad_aroundBody164(firebase, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the event named by the method's @FirebaseEvent, with the @FirebaseArgs map as parameters,
    // then runs the original method body
    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody291$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        method = signature.getMethod();
        Annotation[] methodAnnotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> eventArgs = null;
        if (parameterAnnotations != null) {
            int nextParam = 0;
            while (true) {
                int paramIndex = nextParam;
                if (paramIndex >= parameterAnnotations.length) {
                    break;
                }
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                Annotation[] candidates = paramAnnotations;
                int length = candidates.length;
                int nextAnnotation = 0;
                while (true) {
                    int annotationIndex = nextAnnotation;
                    if (annotationIndex < length) {
                        Annotation annotation = candidates[annotationIndex];
                        if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                            eventArgs = (Map) args[paramIndex];
                            // The outer loop continues past this break, so the last qualifying map
                            // parameter wins.
                            break;
                        }
                        nextAnnotation = annotationIndex + 1;
                    } else {
                        break;
                    }
                }
                nextParam = paramIndex + 1;
            }
        }
        if (methodAnnotations != null) {
            int annotationCount = methodAnnotations.length;
            int nextEvent = 0;
            while (true) {
                int eventIndex = nextEvent;
                if (eventIndex >= annotationCount) {
                    break;
                }
                Annotation methodAnnotation = methodAnnotations[eventIndex];
                if (methodAnnotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) methodAnnotation).name();
                    // Rejected names are logged only when DEBUG is set, and the body still runs
                    // afterwards.
                    if (TextUtils.isEmpty(name) || name.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : eventArgs.entrySet()) {
                                // Every entry becomes a string parameter. Any entry that is not a
                                // String on either side throws before the event is sent.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                    }
                    break;
                } else {
                    nextEvent = eventIndex + 1;
                }
            }
        }
        // This is reached only if building and sending the event did not throw.
        inAppBrowserOpenedForBrokenHost_aroundBody290(firebase, joinPoint);
        return null;
    }

    private static final void inAppBrowserOpenedForBrokenHost_aroundBody292(Firebase firebase, JoinPoint joinPoint) {
        // joinPoint is passed twice, as the call's own join point and as the one the advice
        // inspects.
        inAppBrowserOpenedForBrokenHost_aroundBody291$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody293$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            inAppBrowserOpenedForBrokenHost_aroundBody292(firebase, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the event named by the method's @FirebaseEvent, with the @FirebaseArgs map as parameters,
    // then runs the original method body
    private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody287$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        method = signature.getMethod();
        Annotation[] methodAnnotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> eventArgs = null;
        if (parameterAnnotations != null) {
            int nextParam = 0;
            while (true) {
                int paramIndex = nextParam;
                if (paramIndex >= parameterAnnotations.length) {
                    break;
                }
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                Annotation[] candidates = paramAnnotations;
                int length = candidates.length;
                int nextAnnotation = 0;
                while (true) {
                    int annotationIndex = nextAnnotation;
                    if (annotationIndex < length) {
                        Annotation annotation = candidates[annotationIndex];
                        if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                            eventArgs = (Map) args[paramIndex];
                            // Only the inner annotation loop ends here. A later @FirebaseArgs map
                            // parameter would replace this one.
                            break;
                        }
                        nextAnnotation = annotationIndex + 1;
                    } else {
                        break;
                    }
                }
                nextParam = paramIndex + 1;
            }
        }
        if (methodAnnotations != null) {
            int annotationCount = methodAnnotations.length;
            int nextEvent = 0;
            while (true) {
                int eventIndex = nextEvent;
                if (eventIndex >= annotationCount) {
                    break;
                }
                Annotation methodAnnotation = methodAnnotations[eventIndex];
                if (methodAnnotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) methodAnnotation).name();
                    // Null and empty names fail isEmpty, and anything longer than 40 characters
                    // fails the length test.
                    if (TextUtils.isEmpty(name) || name.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : eventArgs.entrySet()) {
                                // An entry with a non-String key or value throws here, so neither
                                // the event nor the body runs.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                    }
                    break;
                } else {
                    nextEvent = eventIndex + 1;
                }
            }
        }
        // The body follows the event, so it never runs when logging throws.
        inAppBrowserOpenedForBrokenUrl_aroundBody286(firebase, joinPoint);
        return null;
    }

    private static final void inAppBrowserOpenedForBrokenUrl_aroundBody288(Firebase firebase, JoinPoint joinPoint) {
        // No closure is given; the advice calls the body directly.
        inAppBrowserOpenedForBrokenUrl_aroundBody287$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody289$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            inAppBrowserOpenedForBrokenUrl_aroundBody288(firebase, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the event named by the method's @FirebaseEvent, with the @FirebaseArgs map as parameters,
    // then runs the original method body
    private static final Object inAppBrowserOpenedForClUrl_aroundBody275$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        method = signature.getMethod();
        Annotation[] methodAnnotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> eventArgs = null;
        if (parameterAnnotations != null) {
            int nextParam = 0;
            while (true) {
                int paramIndex = nextParam;
                if (paramIndex >= parameterAnnotations.length) {
                    break;
                }
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                Annotation[] candidates = paramAnnotations;
                int length = candidates.length;
                int nextAnnotation = 0;
                while (true) {
                    int annotationIndex = nextAnnotation;
                    if (annotationIndex < length) {
                        Annotation annotation = candidates[annotationIndex];
                        if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                            eventArgs = (Map) args[paramIndex];
                            // Scanning moves on to the next parameter, so the last non-null map on
                            // a @FirebaseArgs parameter is the one used.
                            break;
                        }
                        nextAnnotation = annotationIndex + 1;
                    } else {
                        break;
                    }
                }
                nextParam = paramIndex + 1;
            }
        }
        if (methodAnnotations != null) {
            int annotationCount = methodAnnotations.length;
            int nextEvent = 0;
            while (true) {
                int eventIndex = nextEvent;
                if (eventIndex >= annotationCount) {
                    break;
                }
                Annotation methodAnnotation = methodAnnotations[eventIndex];
                if (methodAnnotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) methodAnnotation).name();
                    // A rejected name means no event for this call, but the body below is still
                    // executed.
                    if (TextUtils.isEmpty(name) || name.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : eventArgs.entrySet()) {
                                // Keys and values must be Strings, or a ClassCastException stops
                                // the call before logEvent.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                    }
                    break;
                } else {
                    nextEvent = eventIndex + 1;
                }
            }
        }
        // This is skipped whenever building or sending the event threw.
        inAppBrowserOpenedForClUrl_aroundBody274(firebase, joinPoint);
        return null;
    }

    private static final void inAppBrowserOpenedForClUrl_aroundBody276(Firebase firebase, JoinPoint joinPoint) {
        // The advice receives the singleton aspect and no closure.
        inAppBrowserOpenedForClUrl_aroundBody275$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object inAppBrowserOpenedForClUrl_aroundBody277$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            inAppBrowserOpenedForClUrl_aroundBody276(firebase, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the event named by the method's @FirebaseEvent, with the @FirebaseArgs map as parameters,
    // then runs the original method body
    private static final Object inAppBrowserOpenedForRandomUrl_aroundBody283$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        method = signature.getMethod();
        Annotation[] methodAnnotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> eventArgs = null;
        if (parameterAnnotations != null) {
            int nextParam = 0;
            while (true) {
                int paramIndex = nextParam;
                if (paramIndex >= parameterAnnotations.length) {
                    break;
                }
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                Annotation[] candidates = paramAnnotations;
                int length = candidates.length;
                int nextAnnotation = 0;
                while (true) {
                    int annotationIndex = nextAnnotation;
                    if (annotationIndex < length) {
                        Annotation annotation = candidates[annotationIndex];
                        if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                            eventArgs = (Map) args[paramIndex];
                            // Only this parameter's annotation scan ends, so a later map parameter
                            // can still replace eventArgs.
                            break;
                        }
                        nextAnnotation = annotationIndex + 1;
                    } else {
                        break;
                    }
                }
                nextParam = paramIndex + 1;
            }
        }
        if (methodAnnotations != null) {
            int annotationCount = methodAnnotations.length;
            int nextEvent = 0;
            while (true) {
                int eventIndex = nextEvent;
                if (eventIndex >= annotationCount) {
                    break;
                }
                Annotation methodAnnotation = methodAnnotations[eventIndex];
                if (methodAnnotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) methodAnnotation).name();
                    // The 40-character bound covers only the name; parameter keys and values are
                    // not length-checked here.
                    if (TextUtils.isEmpty(name) || name.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : eventArgs.entrySet()) {
                                // A non-String entry throws here and skips both the event and the
                                // body.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                    }
                    break;
                } else {
                    nextEvent = eventIndex + 1;
                }
            }
        }
        // The body runs after a sent or rejected event, but not after an exception.
        inAppBrowserOpenedForRandomUrl_aroundBody282(firebase, joinPoint);
        return null;
    }

    private static final void inAppBrowserOpenedForRandomUrl_aroundBody284(Firebase firebase, JoinPoint joinPoint) {
        // The same join point serves as both advice arguments.
        inAppBrowserOpenedForRandomUrl_aroundBody283$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object inAppBrowserOpenedForRandomUrl_aroundBody285$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            inAppBrowserOpenedForRandomUrl_aroundBody284(firebase, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Sends the event named by the method's @FirebaseEvent, with the @FirebaseArgs map as parameters,
    // then runs the original method body
    private static final Object inAppBrowserOpenedForYtUrl_aroundBody279$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        method = signature.getMethod();
        Annotation[] methodAnnotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> eventArgs = null;
        if (parameterAnnotations != null) {
            int nextParam = 0;
            while (true) {
                int paramIndex = nextParam;
                if (paramIndex >= parameterAnnotations.length) {
                    break;
                }
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                Annotation[] candidates = paramAnnotations;
                int length = candidates.length;
                int nextAnnotation = 0;
                while (true) {
                    int annotationIndex = nextAnnotation;
                    if (annotationIndex < length) {
                        Annotation annotation = candidates[annotationIndex];
                        if ((annotation instanceof FirebaseArgs) && args[paramIndex] != null && (args[paramIndex] instanceof Map)) {
                            eventArgs = (Map) args[paramIndex];
                            break;
                        }
                        nextAnnotation = annotationIndex + 1;
                    } else {
                        break;
                    }
                }
                nextParam = paramIndex + 1;
            }
        }
        if (methodAnnotations != null) {
            int annotationCount = methodAnnotations.length;
            int nextEvent = 0;
            while (true) {
                int eventIndex = nextEvent;
                if (eventIndex >= annotationCount) {
                    break;
                }
                Annotation methodAnnotation = methodAnnotations[eventIndex];
                if (methodAnnotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) methodAnnotation).name();
                    if (TextUtils.isEmpty(name) || name.length() > 40) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                    }
                    break;
                } else {
                    nextEvent = eventIndex + 1;
                }
            }
        }
        inAppBrowserOpenedForYtUrl_aroundBody278(firebase, joinPoint);
        return null;
    }

    private static final void inAppBrowserOpenedForYtUrl_aroundBody280(Firebase firebase, JoinPoint joinPoint) {
        inAppBrowserOpenedForYtUrl_aroundBody279$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object inAppBrowserOpenedForYtUrl_aroundBody281$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            inAppBrowserOpenedForYtUrl_aroundBody280(firebase, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // FirebaseAspect advice: sends the @FirebaseEvent of the method with the @FirebaseArgs map as parameters
    private static final Object locationUnselected_aroundBody93$advice(Firebase firebase, Map map, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // This advice runs around the annotated method. The event is logged first and the original
        // body is called afterwards, so the event is sent even if the body then throws. If the
        // signature yields no Method, both annotation arrays stay null: no event is sent, but the
        // body still runs.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Only a parameter annotated @FirebaseArgs whose argument is a non-null Map
                    // counts. The break leaves just the inner loop, so if several parameters
                    // qualify, the last one wins. args is indexed by parameter position, so it
                    // must hold one entry per declared parameter.
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // The name must be non-empty and at most 40 characters: a 40-character name is
                    // sent, while a 41-character one only produces a debug warning. Either way,
                    // the body below still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        // A missing or null argument map still sends the event, just with an empty
                        // Bundle.
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                // Every key and value is cast to String, so a map holding, for
                                // example, an Integer value throws ClassCastException here. That
                                // exception leaves this advice before the body call below, and the
                                // SkipExceptions wrapper swallows it. As a result, neither the
                                // event nor the method body runs.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        // Logging happens only in DEBUG builds, and the message includes the
                        // Bundle's toString.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    // Only the first @FirebaseEvent on the method is examined, valid or not. Any
                    // later one is never read.
                    break;
                }
            }
        }
        // The body runs whether or not an event was sent. The advised method is void, so null is
        // returned.
        locationUnselected_aroundBody92(firebase, map, point);
        return null;
    }

    private static final void locationUnselected_aroundBody94(Firebase firebase, Map map, JoinPoint point) {
        // This binds the shared FirebaseAspect instance. The closure slot is null because the
        // advice never uses it, and the same join point fills both point parameters.
        locationUnselected_aroundBody93$advice(firebase, map, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object locationUnselected_aroundBody95$advice(Firebase firebase, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // This is the outermost layer. Any Exception from event logging or from the body is
        // printed and turned into a null return, so the caller never sees it. Errors are not
        // caught.
        try {
            locationUnselected_aroundBody94(firebase, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The String form forwards to the Map overload, with the text placed under the single key
     * "error".
     */
    private static final void loginError_aroundBody376(Firebase firebase, String error) {
        firebase.loginError(firebase.buildSingleKeyMap("error", error));
    }

    private static final Object loginError_aroundBody377$advice(Firebase firebase, String error,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Exceptions from building the map or from the Map overload are printed and dropped, so
        // the String caller always returns normally.
        try {
            loginError_aroundBody376(firebase, error);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // FirebaseAspect advice: sends the @FirebaseEvent of the method with the @FirebaseArgs map as parameters
    private static final Object loginError_aroundBody85$advice(Firebase firebase, Map map, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // As in the other advices, the last @FirebaseArgs parameter holding a non-null
                    // Map supplies the event parameters.
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // The same 40-character rule applies. A rejected name skips the event, but the
                    // login-error body below still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                // A non-String key or value throws here, before the body call, and
                                // the outer wrapper swallows it. The body is then skipped as well.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The event is logged before the body, so it is recorded even if the body throws.
        loginError_aroundBody84(firebase, map, point);
        return null;
    }

    private static final void loginError_aroundBody86(Firebase firebase, Map map, JoinPoint point) {
        loginError_aroundBody85$advice(firebase, map, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object loginError_aroundBody87$advice(Firebase firebase, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            loginError_aroundBody86(firebase, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // FirebaseAspect advice: sends the @FirebaseEvent of the method with the @FirebaseArgs map as parameters
    private static final Object medeaClickbackAggressive_aroundBody343$advice(Firebase firebase, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // This variant receives no map of its own. Event parameters can come only from a
        // @FirebaseArgs Map among the join-point arguments; otherwise the Bundle is empty.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        int index = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // The same rule applies: a non-empty name of at most 40 characters is sent,
                    // and anything else only warns in DEBUG builds.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after the event attempt, whatever its outcome.
        medeaClickbackAggressive_aroundBody342(firebase, point);
        return null;
    }

    private static final void medeaClickbackAggressive_aroundBody344(Firebase firebase, JoinPoint point) {
        medeaClickbackAggressive_aroundBody343$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object medeaClickbackAggressive_aroundBody345$advice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            medeaClickbackAggressive_aroundBody344(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // FirebaseAspect advice: sends the @FirebaseEvent of the method with the @FirebaseArgs map as parameters
    private static final Object medeaClickbackLoyal_aroundBody347$advice(Firebase firebase, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // As with the other no-map variant, only an annotated Map among the join-point arguments
        // fills the Bundle.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        int index = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // The same 40-character limit applies. Only the first @FirebaseEvent is
                    // considered.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after the event attempt, even when no event was sent.
        medeaClickbackLoyal_aroundBody346(firebase, point);
        return null;
    }

    private static final void medeaClickbackLoyal_aroundBody348(Firebase firebase, JoinPoint point) {
        medeaClickbackLoyal_aroundBody347$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object medeaClickbackLoyal_aroundBody349$advice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            medeaClickbackLoyal_aroundBody348(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // FirebaseAspect advice: sends the @FirebaseEvent of the method with the @FirebaseArgs map as parameters
    private static final Object nativeAdFailed_aroundBody227$advice(Firebase firebase, Map map, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // The map argument is passed through to the body unchanged. Event parameters come from
        // whichever annotated Map argument the join point carries.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // A rejected name sends nothing, but the ad-failure body below still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                // A non-String entry throws before the body call, so the wrapper
                                // then skips both the event and the body.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The event is sent before the body, so a failing body still leaves the event recorded.
        nativeAdFailed_aroundBody226(firebase, map, point);
        return null;
    }

    private static final void nativeAdFailed_aroundBody228(Firebase firebase, Map map, JoinPoint point) {
        nativeAdFailed_aroundBody227$advice(firebase, map, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object nativeAdFailed_aroundBody229$advice(Firebase firebase, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            nativeAdFailed_aroundBody228(firebase, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // FirebaseAspect advice: sends the @FirebaseEvent of the method with the @FirebaseArgs map as parameters
    private static final Object nativeAdImpression_aroundBody231$advice(Firebase firebase, Map map, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // This follows the same order as the other advices: collect the annotated Map, validate
        // the name, log the event, then run the body.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // Names longer than 40 characters, or empty names, are rejected, and only a
                    // DEBUG warning is written.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs whether or not an event was logged.
        nativeAdImpression_aroundBody230(firebase, map, point);
        return null;
    }

    private static final void nativeAdImpression_aroundBody232(Firebase firebase, Map map, JoinPoint point) {
        nativeAdImpression_aroundBody231$advice(firebase, map, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object nativeAdImpression_aroundBody233$advice(Firebase firebase, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            nativeAdImpression_aroundBody232(firebase, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // FirebaseAspect advice: sends the @FirebaseEvent of the method with the @FirebaseArgs map as parameters
    private static final Object nativeAdLoaded_aroundBody223$advice(Firebase firebase, Map map, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // The event is built from the last qualifying @FirebaseArgs Map argument. With none, it is
        // sent with an empty Bundle.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        int index = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // Only a non-empty name of at most 40 characters is sent. Otherwise nothing is
                    // logged, but execution continues to the body.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                // Keys and values must be Strings. Anything else throws and, via
                                // the outer wrapper, also skips the body.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after the event, so the event is recorded even if the body throws.
        nativeAdLoaded_aroundBody222(firebase, map, point);
        return null;
    }

    private static final void nativeAdLoaded_aroundBody224(Firebase firebase, Map map, JoinPoint point) {
        nativeAdLoaded_aroundBody223$advice(firebase, map, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object nativeAdLoaded_aroundBody225$advice(Firebase firebase, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            nativeAdLoaded_aroundBody224(firebase, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Logs the @FirebaseEvent of the advised method with its @FirebaseArgs map, then runs the original body.
    private static final Object nativeAdRequested_aroundBody219$advice(Firebase firebase, Map map, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // Annotations and arguments come from adviceJoinPoint. The caller passes the same object
        // as point, so they describe the very call whose body runs at the end.
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // If method is null, both annotation arrays stay null. No event is sent, but the body at
        // the end still runs.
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
        int annotationIndex = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            // If several parameters carry @FirebaseArgs with a Map, the last one wins, because the
            // break leaves only the inner loop. A null or non-Map argument is skipped, which
            // leaves eventArgs null and the bundle empty.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            // Only the first @FirebaseEvent is examined. Both the send path and the invalid-name
            // path break out of this loop, so a second one is never looked at.
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // The name must be non-empty and at most 40 characters, the Firebase Analytics
                    // limit for event names. For example, a 40-character name is sent, while a
                    // 41-character one takes the warning branch and is dropped.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            // Every key and value is cast to String, so the map may hold only
                            // Strings. Anything else throws ClassCastException here, before any
                            // event goes out. The outer SkipExceptions layer swallows that
                            // exception, so the body at the end is skipped as well. Example:
                            // {"slot" -> "top"} becomes a Bundle whose string extra slot is "top".
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        // The field is read through the aspect's accessor because
                        // firebaseAnalytics belongs to FirebaseAspect, not to this class.
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        // Sent events are logged only in DEBUG builds.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    // An invalid name is reported only in DEBUG builds. Otherwise it is dropped
                    // without a trace, and the body still runs.
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after the event attempt, whether or not an event was sent. If the body
        // throws, the event has already gone out.
        nativeAdRequested_aroundBody218(firebase, map, point);
        // The advised method returns nothing, so null is the only result.
        return null;
    }

    private static final void nativeAdRequested_aroundBody220(Firebase firebase, Map map, JoinPoint point) {
        // closure is passed as null because the advice never reads it and calls the body method
        // directly.
        nativeAdRequested_aroundBody219$advice(firebase, map, point, FirebaseAspect.aspectOf(), null, point);
    }

    // Runs the body and swallows any exception it throws.
    private static final Object nativeAdRequested_aroundBody221$advice(Firebase firebase, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // aspectOf(), the FirebaseAspect advice and the body all run inside this try, so a failure
        // in any of them is caught here.
        try {
            nativeAdRequested_aroundBody220(firebase, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final Object nativeAdTapped_aroundBody215$advice(Firebase firebase, Map map, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
        int annotationIndex = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // Names over 40 characters or empty are not sent, e.g. an empty name from the
                    // annotation.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                // The map must hold only String keys and values, otherwise the
                                // event and the body are both skipped by the outer catch.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs last, even when no event was sent.
        nativeAdTapped_aroundBody214(firebase, map, point);
        return null;
    }

    private static final void nativeAdTapped_aroundBody216(Firebase firebase, Map map, JoinPoint point) {
        // Binds the nativeAdTapped advice to the shared FirebaseAspect instance. This call is
        // reached only from the SkipExceptions layer below.
        nativeAdTapped_aroundBody215$advice(firebase, map, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object nativeAdTapped_aroundBody217$advice(Firebase firebase, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Failures from the nativeAdTapped advice or body are printed and ignored. The method
        // returns normally either way.
        try {
            nativeAdTapped_aroundBody216(firebase, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Binds the newPost advice to the shared FirebaseAspect instance. A failure in aspectOf() is
     * caught by the wrapper below.
     */
    private static final void newPost_aroundBody10(Firebase firebase, JoinPoint point) {
        newPost_aroundBody9$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object newPost_aroundBody11$advice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Anything thrown while sending the newPost event or running its body is printed and
        // swallowed.
        try {
            newPost_aroundBody10(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The advised newPost takes no arguments, so the parameter loop finds nothing to use. Its
     * event goes out with an empty Bundle.
     */
    private static final Object newPost_aroundBody9$advice(Firebase firebase, JoinPoint point, FirebaseAspect aspect,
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
        int annotationIndex = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // The same 40-character rule applies here. A longer name only produces a DEBUG
                    // warning.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after the event attempt, regardless of whether a valid @FirebaseEvent was
        // found.
        newPost_aroundBody8(firebase, point);
        return null;
    }

    /**
     * Advice for openExternalFromInAppBrowserCl, a method without arguments. The event is sent
     * with an empty Bundle before the body runs.
     */
    private static final Object openExternalFromInAppBrowserCl_aroundBody295$advice(Firebase firebase, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
        int annotationIndex = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // A name failing this check sends nothing, but the body below still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        openExternalFromInAppBrowserCl_aroundBody294(firebase, point);
        return null;
    }

    private static final void openExternalFromInAppBrowserCl_aroundBody296(Firebase firebase, JoinPoint point) {
        // Binds the openExternalFromInAppBrowserCl advice to the shared FirebaseAspect instance.
        openExternalFromInAppBrowserCl_aroundBody295$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object openExternalFromInAppBrowserCl_aroundBody297$advice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Exceptions from the openExternalFromInAppBrowserCl event or body are printed and not
        // rethrown.
        try {
            openExternalFromInAppBrowserCl_aroundBody296(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowserRandom_aroundBody303$advice(Firebase firebase,
            JoinPoint point, FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
        int annotationIndex = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs last, after the event attempt.
        openExternalFromInAppBrowserRandom_aroundBody302(firebase, point);
        return null;
    }

    private static final void openExternalFromInAppBrowserRandom_aroundBody304(Firebase firebase, JoinPoint point) {
        // Binds the openExternalFromInAppBrowserRandom advice to the shared FirebaseAspect
        // instance.
        openExternalFromInAppBrowserRandom_aroundBody303$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object openExternalFromInAppBrowserRandom_aroundBody305$advice(Firebase firebase,
            JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        // The caller of openExternalFromInAppBrowserRandom never sees an Exception from the event
        // or the body.
        try {
            openExternalFromInAppBrowserRandom_aroundBody304(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Advice for openExternalFromInAppBrowserYt, a method without arguments. The event name must
     * be 1 to 40 characters to be sent.
     */
    private static final Object openExternalFromInAppBrowserYt_aroundBody299$advice(Firebase firebase, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
        int annotationIndex = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs whether or not the event was sent.
        openExternalFromInAppBrowserYt_aroundBody298(firebase, point);
        return null;
    }

    private static final void openExternalFromInAppBrowserYt_aroundBody300(Firebase firebase, JoinPoint point) {
        // Binds the openExternalFromInAppBrowserYt advice to the shared FirebaseAspect instance.
        openExternalFromInAppBrowserYt_aroundBody299$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object openExternalFromInAppBrowserYt_aroundBody301$advice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Exceptions are printed and swallowed, so openExternalFromInAppBrowserYt always returns
        // normally unless an Error is thrown.
        try {
            openExternalFromInAppBrowserYt_aroundBody300(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowser_aroundBody263$advice(Firebase firebase, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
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
        int annotationIndex = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // Names longer than 40 characters or empty are rejected here and only warned
                    // about in DEBUG builds.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
                                .logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after the event attempt, so an event is recorded even if the body later
        // throws.
        openExternalFromInAppBrowser_aroundBody262(firebase, point);
        return null;
    }

    private static final void openExternalFromInAppBrowser_aroundBody264(Firebase firebase, JoinPoint point) {
        // Binds the openExternalFromInAppBrowser advice to the shared FirebaseAspect instance.
        openExternalFromInAppBrowser_aroundBody263$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    private static final Object openExternalFromInAppBrowser_aroundBody265$advice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // The outer guard for openExternalFromInAppBrowser: any Exception is printed and the call
        // returns normally.
        try {
            openExternalFromInAppBrowser_aroundBody264(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object openPostingDetails_aroundBody37$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        // The cast assumes the join point has a method signature. Any other signature kind throws
        // ClassCastException here, before anything is logged or the original body runs. The outer
        // SkipExceptionsAspect layer then swallows it.
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            // A null method leaves both annotation arrays null. Then no event is logged, but the
            // original body still runs.
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            // This returns one inner array per declared parameter, in declaration order. So index
            // i also selects args[i] below. A parameter without annotations has an empty inner
            // array and is skipped.
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        // Argument values come in parameter order. Only parameters marked @FirebaseArgs are read
        // from this array.
        Object[] args = adviceJoinPoint.getArgs();
        Map<String, String> eventArgs = null;
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // A parameter is used only if it is marked @FirebaseArgs and its value is a
                    // non-null Map. A null or non-Map value is ignored rather than rejected.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        // The cast is unchecked, so key and value types are not verified until
                        // they are copied into the Bundle.
                        eventArgs = (Map) args[i];
                        // This break leaves only the annotation loop; the outer parameter loop
                        // keeps going. If several parameters qualify, the last one wins. For
                        // example, with qualifying maps at positions 0 and 2, the map at position
                        // 2 is used.
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                // Only annotations of type FirebaseEvent matter. Other method annotations are
                // passed over.
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // The event name must be non-empty and at most 40 characters. A 40-character
                    // name is sent; a 41-character name is dropped. When a name is rejected,
                    // nothing is logged to analytics and the original body still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                // Every key and value is cast to String. One Integer value throws
                                // ClassCastException here, which skips logEvent and the original
                                // body. The outer SkipExceptionsAspect layer then catches it. A
                                // null value passes the cast and is stored as a null string.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        // This reads the FirebaseAspect's analytics instance through its field
                        // accessor and sends the event. Both the event name and the bundle are
                        // final at this point.
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        // Debug builds echo each sent event with its bundle contents. Release
                        // builds log nothing here.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    // Only the first @FirebaseEvent on the method is used. This applies whether
                    // its name was accepted or rejected.
                    break;
                }
            }
        }
        // The original body runs only after logging has finished. Any exception thrown while
        // logging prevents it from running. The advice returns null because the advised method
        // returns nothing.
        openPostingDetails_aroundBody36(firebase, thisJoinPoint);
        return null;
    }

    private static final void openPostingDetails_aroundBody38(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        // All events share the single FirebaseAspect instance returned by aspectOf.
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        // The same join point is passed twice: once as the method's join point and once as the one
        // the advice inspects. The closure is null because the original body is called directly
        // instead of through proceed.
        openPostingDetails_aroundBody37$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object openPostingDetails_aroundBody39$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // This layer catches any Exception from logging or from the original body, prints it, and
        // returns null. The caller never sees the failure. Errors are not Exceptions, so they
        // still propagate.
        try {
            openPostingDetails_aroundBody38(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object openedHelpshiftFAQs_aroundBody105$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, the last non-null Map parameter marked
                    // @FirebaseArgs supplies the parameters.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                // A non-String key or value throws here, which skips both the
                                // event and the body.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        openedHelpshiftFAQs_aroundBody104(firebase, thisJoinPoint);
        return null;
    }

    private static final void openedHelpshiftFAQs_aroundBody106(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        openedHelpshiftFAQs_aroundBody105$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object openedHelpshiftFAQs_aroundBody107$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed. The call returns normally.
        try {
            openedHelpshiftFAQs_aroundBody106(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The five-string form of postFormIssues is wrapped only in the exception-swallowing layer.
     * Any failure while building or posting the map is printed and dropped.
     */
    private static final Object postFormIssues_aroundBody375$advice(Firebase firebase, String location, String rawlocation,
                                                                    String breadcrumbs, String uberproxy, String errors,
                                                                    SkipExceptionsAspect aspect,
                                                                    AroundClosure aroundClosure) {
        try {
            postFormIssues_aroundBody374(firebase, location, rawlocation, breadcrumbs, uberproxy, errors);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void postFormIssues_aroundBody374(Firebase firebase, String location, String rawlocation,
                                                           String breadcrumbs, String uberproxy, String errors) {
        Map<String, String> errors2 = new HashMap<String, String>();
        // Concatenating with an empty string turns a null argument into the text "null". So a null
        // location is stored as "null", and the map never holds null values. Non-null values are
        // stored unchanged.
        errors2.put("location", "" + location);
        errors2.put("rawlocation", "" + rawlocation);
        errors2.put("breadcrumbs", "" + breadcrumbs);
        errors2.put("uberproxy", "" + uberproxy);
        errors2.put("errors", "" + errors);
        // The finished map goes to the Map overload, which takes the properties argument used by
        // the event path below.
        firebase.postFormIssues(errors2);
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object postFormIssues_aroundBody81$advice(
            Firebase firebase,
            Map properties,
            JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // The properties argument reaches this check through args like any other
                    // parameter. It supplies the event parameters only if it is marked
                    // @FirebaseArgs and is non-null.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped. The
                    // properties still reach the original body.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                // The Map is raw, so a non-String entry in properties is detected
                                // only here. It throws before logEvent and before the body runs.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original properties map is passed to the body unchanged, after the event has been
        // sent.
        postFormIssues_aroundBody80(firebase, properties, thisJoinPoint);
        return null;
    }

    private static final void postFormIssues_aroundBody82(Firebase firebase, Map properties, JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        // The properties map and the join point are forwarded together with the single
        // FirebaseAspect instance.
        postFormIssues_aroundBody81$advice(firebase, properties, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object postFormIssues_aroundBody83$advice(
            Firebase firebase,
            Map properties,
            JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // A failure in logging or in the Map overload's body is printed and swallowed here.
        try {
            postFormIssues_aroundBody82(firebase, properties, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object postingDetailsExpired_aroundBody45$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, only a non-null Map parameter marked
                    // @FirebaseArgs supplies event parameters. The last one wins.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        postingDetailsExpired_aroundBody44(firebase, thisJoinPoint);
        return null;
    }

    private static final void postingDetailsExpired_aroundBody46(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        postingDetailsExpired_aroundBody45$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object postingDetailsExpired_aroundBody47$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed.
        try {
            postingDetailsExpired_aroundBody46(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object postingDetailsOpened_aroundBody41$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, only a non-null Map parameter marked
                    // @FirebaseArgs supplies event parameters. The last one wins.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        postingDetailsOpened_aroundBody40(firebase, thisJoinPoint);
        return null;
    }

    private static final void postingDetailsOpened_aroundBody42(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        postingDetailsOpened_aroundBody41$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object postingDetailsOpened_aroundBody43$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed.
        try {
            postingDetailsOpened_aroundBody42(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object prohibitedTapped_aroundBody311$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, only a non-null Map parameter marked
                    // @FirebaseArgs supplies event parameters. The last one wins.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        prohibitedTapped_aroundBody310(firebase, thisJoinPoint);
        return null;
    }

    private static final void prohibitedTapped_aroundBody312(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        prohibitedTapped_aroundBody311$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object prohibitedTapped_aroundBody313$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed.
        try {
            prohibitedTapped_aroundBody312(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object recallTapped_aroundBody315$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, only a non-null Map parameter marked
                    // @FirebaseArgs supplies event parameters. The last one wins.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        recallTapped_aroundBody314(firebase, thisJoinPoint);
        return null;
    }

    private static final void recallTapped_aroundBody316(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        recallTapped_aroundBody315$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object recallTapped_aroundBody317$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed.
        try {
            recallTapped_aroundBody316(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void swipeForward_aroundBody50(Firebase firebase, JoinPoint joinPoint) {
        // The same join point is passed twice: once as the call's own, and once as the join point
        // the advice reads the method's annotations and arguments from. The closure is null
        // because the advice calls the body directly.
        swipeForward_aroundBody49$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object swipeForward_aroundBody51$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        // This try holds both the analytics advice and the method body, so any Exception from
        // either is printed and swallowed and the caller returns normally. Errors that are not
        // Exceptions still propagate.
        try {
            swipeForward_aroundBody50(firebase, joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns null, since every body wrapped here is void.
        return null;
    }

    private static final void swipeBackward_aroundBody54(Firebase firebase, JoinPoint joinPoint) {
        swipeBackward_aroundBody53$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object swipeBackward_aroundBody55$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        // Any Exception from the analytics advice or the body is printed and swallowed, and null
        // is returned.
        try {
            swipeBackward_aroundBody54(firebase, joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void unknownImageDidLoad_aroundBody58(Firebase firebase, Map map, JoinPoint joinPoint) {
        // The map argument is passed through unchanged, so the advice can find it among the join
        // point's arguments.
        unknownImageDidLoad_aroundBody57$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object unknownImageDidLoad_aroundBody59$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        // Any Exception from the analytics advice or the body is printed and swallowed, and null
        // is returned.
        try {
            unknownImageDidLoad_aroundBody58(firebase, map, joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void unknownImageDidLoad_aroundBody160(Firebase firebase, String url) {
        // The URL goes into a one-entry map under the key "url". A null URL is stored as it is,
        // because HashMap accepts null values.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("url", url);
        firebase.unknownImageDidLoad(hashMap);
    }

    private static final Object unknownImageDidLoad_aroundBody161$advice(Firebase firebase, String url, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        // An exception from building the map or from the call is printed and swallowed, and null
        // is returned.
        try {
            unknownImageDidLoad_aroundBody160(firebase, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void thumbDidLoad_aroundBody168(Firebase firebase, JoinPoint joinPoint) {
        thumbDidLoad_aroundBody167$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object thumbDidLoad_aroundBody169$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        // Any Exception from the analytics advice or the body is printed and swallowed, and null
        // is returned.
        try {
            thumbDidLoad_aroundBody168(firebase, joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void unknownWebViewError_aroundBody78(Firebase firebase, Map map, JoinPoint joinPoint) {
        // The map argument is passed through unchanged, so the advice can find it among the join
        // point's arguments.
        unknownWebViewError_aroundBody77$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object unknownWebViewError_aroundBody79$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        // Any Exception from the analytics advice or the body is printed and swallowed, and null
        // is returned.
        try {
            unknownWebViewError_aroundBody78(firebase, map, joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void unknownWebViewError_aroundBody390(Firebase firebase, int code) {
        // The code becomes its decimal text, e.g. 500 gives "500" and -2 gives "-2". Event
        // parameter values have to be Strings to pass the String cast when the advice copies them
        // into the Bundle.
        firebase.unknownWebViewError(firebase.buildSingleKeyMap("code", new StringBuilder(String.valueOf(code)).toString()));
    }

    private static final Object unknownWebViewError_aroundBody391$advice(Firebase firebase, int code, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        // An exception from building the map or from the call is printed and swallowed, and null
        // is returned.
        try {
            unknownWebViewError_aroundBody390(firebase, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void userAgentSearch_aroundBody360(Firebase firebase, JoinPoint joinPoint) {
        userAgentSearch_aroundBody359$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object userAgentSearch_aroundBody361$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        // Any Exception from the analytics advice or the body is printed and swallowed, and null
        // is returned.
        try {
            userAgentSearch_aroundBody360(firebase, joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void userAgentSearchViaProxy_aroundBody364(Firebase firebase, JoinPoint joinPoint) {
        userAgentSearchViaProxy_aroundBody363$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), null, joinPoint);
    }

    private static final Object userAgentSearchViaProxy_aroundBody365$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        // Any Exception from the analytics advice or the body is printed and swallowed, and null
        // is returned.
        try {
            userAgentSearchViaProxy_aroundBody364(firebase, joinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final Object swipeForward_aroundBody49$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Annotation[] annotations;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        Method method = signature.getMethod();
        // With no resolvable method there are no annotations to read, so no event is sent, but the
        // body still runs at the end.
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        // Arguments are indexed in the same order as the parameter annotations, so position i in
        // one matches position i in the other.
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        // An argument marked with @FirebaseArgs supplies the event parameters
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // The break only leaves this parameter's own annotations and the outer loop
                    // goes on, so if several parameters carry @FirebaseArgs with a Map value, the
                    // last one wins. A null or non-Map argument is passed over and leaves any
                    // earlier match in place.
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                // Both branches below break, so the search ends at the first @FirebaseEvent,
                // whether or not its name is usable.
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    // Only names of 1 to 40 characters are sent. An empty, null or longer name
                    // sends nothing and logs a warning in debug builds, but the method body below
                    // still runs.
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                // Every key and value is cast to String, so a map holding any
                                // other type throws ClassCastException here, before logEvent. The
                                // skip-exceptions wrapper then prints it, and the method body
                                // never runs. A null value gets through the cast unchanged.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        // This reads the analytics instance held by the aspect. The Bundle is
                        // already complete here, so the event goes out with all its parameters in
                        // one call.
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        // Debug builds also echo the sent name and parameters.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        // The body runs only after the event has been logged, and it runs whether or not an event
        // was sent. If building the Bundle or logEvent throws, the body is skipped, because the
        // exception goes straight out to the skip-exceptions wrapper.
        swipeForward_aroundBody48(firebase, joinPoint);
        return null;
    }

    private static final Object swipeBackward_aroundBody53$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Annotation[] annotations;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        Method method = signature.getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        // An argument marked with @FirebaseArgs supplies the event parameters
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        // The body runs whether or not an event was sent, unless logging threw first.
        swipeBackward_aroundBody52(firebase, joinPoint);
        return null;
    }

    /**
     * Same steps as the swipeForward advice: event first if the name is usable, then the body,
     * which runs either way.
     */
    private static final Object thumbDidLoad_aroundBody167$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Annotation[] annotations;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        Method method = signature.getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        // An argument marked with @FirebaseArgs supplies the event parameters
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        // The body runs whether or not an event was sent, unless logging threw first.
        thumbDidLoad_aroundBody166(firebase, joinPoint);
        return null;
    }

    private static final Object unknownImageDidLoad_aroundBody57$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Annotation[] annotations;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        Method method = signature.getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        // An argument marked with @FirebaseArgs supplies the event parameters
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        // The body receives the same map that was copied into the event parameters.
        unknownImageDidLoad_aroundBody56(firebase, map, joinPoint);
        return null;
    }

    /**
     * Same steps as the swipeForward advice. Its map values must be Strings, or the cast while
     * filling the Bundle throws and the body is skipped.
     */
    private static final Object unknownWebViewError_aroundBody77$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Annotation[] annotations;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        Method method = signature.getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        // An argument marked with @FirebaseArgs supplies the event parameters
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        // The body receives the same map that was copied into the event parameters.
        unknownWebViewError_aroundBody76(firebase, map, joinPoint);
        return null;
    }

    /**
     * Same steps as the swipeForward advice: event first if the name is usable, then the body,
     * which runs either way.
     */
    private static final Object userAgentSearch_aroundBody359$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Annotation[] annotations;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        Method method = signature.getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        // An argument marked with @FirebaseArgs supplies the event parameters
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        userAgentSearch_aroundBody358(firebase, joinPoint);
        return null;
    }

    /**
     * Same steps as the swipeForward advice: event first if the name is usable, then the body,
     * which runs either way.
     */
    private static final Object userAgentSearchViaProxy_aroundBody363$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Annotation[] annotations;
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        Method method = signature.getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        // An argument marked with @FirebaseArgs supplies the event parameters
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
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
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        userAgentSearchViaProxy_aroundBody362(firebase, joinPoint);
        return null;
    }

    /**
     * There is one static part per advised method, shared by all instances. On each call,
     * Factory.makeJP pairs it with this object and the call's arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_81;
    private static JoinPoint.StaticPart ajc$tjp_83;
    private static JoinPoint.StaticPart ajc$tjp_84;
    private static JoinPoint.StaticPart ajc$tjp_87;
    private static JoinPoint.StaticPart ajc$tjp_89;
    private static JoinPoint.StaticPart ajc$tjp_90;

    static {
        ajc$preClinit();
    }

    // Sends the advised method's @FirebaseEvent with its @FirebaseArgs map, then runs the original body
    private static final Object viewFreeStuffTappedFirebaseAdvice(Firebase firebase, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // If no Method is found, both annotation arrays stay null. Logging is then skipped, but
        // the original body still runs.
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
        // Arguments are read from the join point, so they line up index by index with
        // parameterAnnotations.
        Object[] args = thisJoinPoint.getArgs();
        int annotationIndex = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // A null or non-Map argument is passed over without error, so the event still
                    // goes out with an empty bundle. The break only leaves this parameter's
                    // annotation loop, so a later @FirebaseArgs Map parameter replaces the map
                    // taken from an earlier one.
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    // Only names of 1 to 40 characters are sent. For example,
                    // "ad_blocker_has_not_been_found" is 29 characters and passes, while a
                    // 41-character name is dropped with a warning in debug builds.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                // Keys and values are cast to String, so an entry of any other
                                // type throws ClassCastException before logEvent. The skip advice
                                // then swallows it, and neither the event nor the original body
                                // runs. A null value passes the cast and is stored in the bundle
                                // as null.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        // The debug line is written only after logEvent returns, so it never shows
                        // for an event that threw.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    // Only the first @FirebaseEvent on the method is considered. An invalid name
                    // is not retried against later annotations, nothing is sent, and the original
                    // body still runs.
                    break;
                }
            }
        }
        // The event is logged before the original body runs, so if the body throws, the event has
        // already been sent.
        viewFreeStuffTappedOriginal(firebase, point);
        return null;
    }

    private static final void viewFreeStuffTappedOriginal(Firebase firebase, JoinPoint point) {
    }

    private static final void viewOriginalAdInAppOriginal(Firebase firebase, JoinPoint point) {
    }

    private static final void viewOriginalAdOriginal(Firebase firebase, JoinPoint point) {
    }

    private static final void viewedPostingOriginal(Firebase firebase, JoinPoint point) {
    }

    private static final void xslForHtmlFailedOriginal(Firebase firebase, Map map, JoinPoint point) {
    }

    private static final void viewFreeStuffTappedWithEvent(Firebase firebase, JoinPoint point) {
        // The same join point is used as both the advised point and thisJoinPoint. No closure is
        // passed because the original body is called directly.
        viewFreeStuffTappedFirebaseAdvice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    /**
     * This is the outer layer. It wraps both the event sending and the original body, so no
     * Exception from either one reaches the caller.
     */
    private static final Object viewFreeStuffTappedSkipAdvice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewFreeStuffTappedWithEvent(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Sends the advised method's @FirebaseEvent with its @FirebaseArgs map, then runs the original body
    private static final Object viewOriginalAdInAppFirebaseAdvice(Firebase firebase, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Same rules as viewFreeStuffTappedFirebaseAdvice. Only the first @FirebaseEvent counts,
        // its name must be 1 to 40 characters, and every bundle entry must be a String pair. The
        // original body runs after the event, even when nothing was sent.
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
        int annotationIndex = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // Runs whether or not an event was sent.
        viewOriginalAdInAppOriginal(firebase, point);
        return null;
    }

    private static final void viewOriginalAdInAppWithEvent(Firebase firebase, JoinPoint point) {
        viewOriginalAdInAppFirebaseAdvice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    /**
     * Any Exception from event sending or from the original body is printed and dropped, and the
     * caller returns normally.
     */
    private static final Object viewOriginalAdInAppSkipAdvice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAdInAppWithEvent(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Sends the advised method's @FirebaseEvent with its @FirebaseArgs map, then runs the original body
    private static final Object viewOriginalAdFirebaseAdvice(Firebase firebase, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Same rules as viewFreeStuffTappedFirebaseAdvice. Only the first @FirebaseEvent counts,
        // its name must be 1 to 40 characters, and every bundle entry must be a String pair. The
        // original body runs after the event, even when nothing was sent.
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
        int annotationIndex = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // Runs whether or not an event was sent.
        viewOriginalAdOriginal(firebase, point);
        return null;
    }

    private static final void viewOriginalAdWithEvent(Firebase firebase, JoinPoint point) {
        viewOriginalAdFirebaseAdvice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    /**
     * Any Exception from event sending or from the original body is printed and dropped, and the
     * caller returns normally.
     */
    private static final Object viewOriginalAdSkipAdvice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAdWithEvent(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Sends the advised method's @FirebaseEvent with its @FirebaseArgs map, then runs the original body
    private static final Object viewedPostingFirebaseAdvice(Firebase firebase, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Same rules as viewFreeStuffTappedFirebaseAdvice. Only the first @FirebaseEvent counts,
        // its name must be 1 to 40 characters, and every bundle entry must be a String pair. The
        // original body runs after the event, even when nothing was sent.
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
        int annotationIndex = 0;
        Map map = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // Runs whether or not an event was sent.
        viewedPostingOriginal(firebase, point);
        return null;
    }

    private static final void viewedPostingWithEvent(Firebase firebase, JoinPoint point) {
        viewedPostingFirebaseAdvice(firebase, point, FirebaseAspect.aspectOf(), null, point);
    }

    /**
     * Any Exception from event sending or from the original body is printed and dropped, and the
     * caller returns normally.
     */
    private static final Object viewedPostingSkipAdvice(Firebase firebase, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewedPostingWithEvent(firebase, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Sends the advised method's @FirebaseEvent with its @FirebaseArgs map, then runs the original body
    private static final Object xslForHtmlFailedFirebaseAdvice(Firebase firebase, Map map, JoinPoint point,
            FirebaseAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Same rules as viewFreeStuffTappedFirebaseAdvice, except that the original body also
        // receives the caller's map.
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
        int annotationIndex = 0;
        // The bundle is built from the join point's arguments, not from the map parameter. That
        // parameter is only passed on to the original body.
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; annotationIndex < length; annotationIndex++) {
                Annotation annotation = annotations[annotationIndex];
                if (annotation instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The caller's map is passed through unchanged, whether or not an event was sent.
        xslForHtmlFailedOriginal(firebase, map, point);
        return null;
    }

    private static final void xslForHtmlFailedWithEvent(Firebase firebase, Map map, JoinPoint point) {
        xslForHtmlFailedFirebaseAdvice(firebase, map, point, FirebaseAspect.aspectOf(), null, point);
    }

    /**
     * Any Exception from event sending or from the original body is printed and dropped, and the
     * caller returns normally.
     */
    private static final Object xslForHtmlFailedSkipAdvice(Firebase firebase, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            xslForHtmlFailedWithEvent(firebase, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps url and body under the keys "url" and "body" and sends them through the public
     * xslForHtmlFailed. That call therefore gets its own skip and event advice. A null url or body
     * is stored as a null map value.
     */
    private static final void xslForHtmlFailedFromUrlOriginal(Firebase firebase, String url, String body) {
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("body", body);
        firebase.xslForHtmlFailed(map);
    }

    private static final Object xslForHtmlFailedFromUrlSkipAdvice(Firebase firebase, String url, String body,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Any Exception thrown while building the map or calling xslForHtmlFailed stops here, and
        // the caller returns normally.
        try {
            xslForHtmlFailedFromUrlOriginal(firebase, url, body);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ad_blocker_has_been_found")
    public void adBlockerFound() {
        // This object is passed as both the executing object and the target of the join point. The
        // join point carries no arguments, so the event is sent with an empty bundle.
        adBlockerFound_aroundBody249$advice(this, Factory.makeJP(ajc$tjp_61, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ad_blocker_has_not_been_found")
    public void adBlockerNotFound() {
        adBlockerNotFound_aroundBody253$advice(this, Factory.makeJP(ajc$tjp_62, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ad_body_loaded")
    public void adBodyLoaded(@FirebaseArgs Map<String, String> args) {
        // The args map is also placed in the join point, where getArgs() in the Firebase advice
        // finds it through @FirebaseArgs.
        adBodyLoaded_aroundBody143$advice(this, args, Factory.makeJP(ajc$tjp_35, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "ad_details_link_opened_new")
    public void adDetailsLinkOpened(@FirebaseArgs Map<String, String> args) {
        adDetailsLinkOpened_aroundBody237$advice(this, args, Factory.makeJP(ajc$tjp_58, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "ad_details_swiped")
    public void adDetailsSwiped(@FirebaseArgs Map<String, String> args) {
        adDetailsSwiped_aroundBody241$advice(this, args, Factory.makeJP(ajc$tjp_59, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "ad_details_time_spent")
    public void adDetailsTimeSpent(@FirebaseArgs Map<String, String> args) {
        adDetailsTimeSpent_aroundBody245$advice(this, args, Factory.makeJP(ajc$tjp_60, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_failed")
    public void adFailed(@FirebaseArgs Map<String, String> args) {
        adFailed_aroundBody197$advice(this, args, Factory.makeJP(ajc$tjp_48, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @Override
    @ASkipExceptions
    public void adFlagged(FlagAdType type) {
        // No join point is passed here, unlike the event methods.
        adFlagged_aroundBody409$advice(this, type, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_imp")
    public void adImpression(@FirebaseArgs Map<String, String> args) {
        adImpression_aroundBody205$advice(this, args, Factory.makeJP(ajc$tjp_50, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_imp_ko")
    public void adImpressionFailed(@FirebaseArgs Map<String, String> args) {
        adImpressionFailed_aroundBody213$advice(this, args, Factory.makeJP(ajc$tjp_52, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_imp_ok")
    public void adImpressionSuccess(@FirebaseArgs Map<String, String> args) {
        adImpressionSuccess_aroundBody209$advice(this, args, Factory.makeJP(ajc$tjp_51, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_loaded")
    public void adLoaded(@FirebaseArgs Map<String, String> args) {
        adLoaded_aroundBody201$advice(this, args, Factory.makeJP(ajc$tjp_49, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ad_reply_clicked")
    public void adReplyClicked(String adId, String adCode) {
        adReplyClicked_aroundBody173$advice(this, adId, adCode, Factory.makeJP(ajc$tjp_42, this, this, adId, adCode),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ad_reply_with_template_clicked")
    public void adReplyWithTemplateClicked(String adId, String adCode) {
        // adId and adCode go into the join point in declaration order, so getArgs() returns them
        // at indexes 0 and 1.
        adReplyWithTemplateClicked_aroundBody177$advice(this, adId, adCode, Factory.makeJP(ajc$tjp_43, this, this, adId, adCode),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_requested")
    public void adRequested(@FirebaseArgs Map<String, String> args) {
        adRequested_aroundBody193$advice(this, args, Factory.makeJP(ajc$tjp_47, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_tapped")
    public void adTapped(@FirebaseArgs Map<String, String> args) {
        adTapped_aroundBody189$advice(this, args, Factory.makeJP(ajc$tjp_46, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "add_loc_field_tapped")
    public void addLocFieldTapped() {
        addLocFieldTapped_aroundBody329$advice(this, Factory.makeJP(ajc$tjp_81, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "add_loc_hint_button_tapped")
    public void addLocHintButtonTapped() {
        addLocHintButtonTapped_aroundBody337$advice(this, Factory.makeJP(ajc$tjp_83, this, this), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "add_loc_hint_in_posting_shown")
    public void addLocHintInPostingShown() {
        addLocHintInPostingShown_aroundBody341$advice(this, Factory.makeJP(ajc$tjp_84, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }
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
    public void clHttpResponse(@FirebaseArgs Map<String, String> args) {
        clHttpResponse_aroundBody31$advice(this, args, Factory.makeJP(ajc$tjp_7, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "xsl_transformation_for_html_failed")
    public void xslForHtmlFailed(@FirebaseArgs Map<String, String> args) {
        xslForHtmlFailedSkipAdvice(this, args, Factory.makeJP(ajc$tjp_8, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "ip_blocked_session_web")
    public void ipBlockedWeb(@FirebaseArgs Map<String, String> args) {
        ipBlockedWeb_aroundBody19$advice(this, args, Factory.makeJP(ajc$tjp_4, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "ip_blocked_session_err")
    public void ipBlockedErr(@FirebaseArgs Map<String, String> args) {
        ipBlockedErr_aroundBody23$advice(this, args, Factory.makeJP(ajc$tjp_5, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "ip_blocked_session_api")
    public void ipBlocked(@FirebaseArgs Map<String, String> args) {
        ipBlocked_aroundBody15$advice(this, args, Factory.makeJP(ajc$tjp_3, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "ad_flagged")
    public void adFlagged(@FirebaseArgs Map<String, String> args) {
        adFlagged_aroundBody139$advice(this, args, Factory.makeJP(ajc$tjp_34, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "autolocation_detected")
    public void autolocationDetected(@FirebaseArgs Map<String, String> args) {
        autolocationDetected_aroundBody99$advice(this, args, Factory.makeJP(ajc$tjp_24, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "category_selected")
    public void categorySelected(@FirebaseArgs Map<String, String> args) {
        categorySelected_aroundBody75$advice(this, args, Factory.makeJP(ajc$tjp_18, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "viewed_posting")
    public void viewedPosting() {
        viewedPostingSkipAdvice(this, Factory.makeJP(ajc$tjp_17, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "form_posting_error")
    public void postFormIssues(@FirebaseArgs Map<String, String> args) {
        postFormIssues_aroundBody83$advice(this, args, Factory.makeJP(ajc$tjp_20, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "login_error")
    public void loginError(@FirebaseArgs Map<String, String> args) {
        loginError_aroundBody87$advice(this, args, Factory.makeJP(ajc$tjp_21, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "location_selected")
    public void locationSelected(@FirebaseArgs Map<String, String> args) {
        locationSelected_aroundBody91$advice(this, args, Factory.makeJP(ajc$tjp_22, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "location_unselected")
    public void locationUnselected(@FirebaseArgs Map<String, String> args) {
        locationUnselected_aroundBody95$advice(this, args, Factory.makeJP(ajc$tjp_23, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "search")
    public void search(@FirebaseArgs Map<String, String> args) {
        search_aroundBody103$advice(this, args, Factory.makeJP(ajc$tjp_25, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "did_load_search_results")
    public void didLoadSearchResults(@FirebaseArgs Map<String, String> args) {
        didLoadSearchResults_aroundBody111$advice(this, args, Factory.makeJP(ajc$tjp_27, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "did_load_more_search_results")
    public void didLoadMoreSearchResults(@FirebaseArgs Map<String, String> args) {
        didLoadMoreSearchResults_aroundBody115$advice(this, args, Factory.makeJP(ajc$tjp_28, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "search_added")
    public void searchAdded(@FirebaseArgs Map<String, String> args) {
        searchAdded_aroundBody127$advice(this, args, Factory.makeJP(ajc$tjp_31, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "search_removed")
    public void searchRemoved(@FirebaseArgs Map<String, String> args) {
        searchRemoved_aroundBody131$advice(this, args, Factory.makeJP(ajc$tjp_32, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "unknown_webview_error_code")
    public void unknownWebViewError(@FirebaseArgs Map<String, String> args) {
        unknownWebViewError_aroundBody79$advice(this, args, Factory.makeJP(ajc$tjp_19, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "unknown_image_did_load")
    public void unknownImageDidLoad(@FirebaseArgs Map<String, String> args) {
        unknownImageDidLoad_aroundBody59$advice(this, args, Factory.makeJP(ajc$tjp_14, this, this, args), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "view_original_ad_inapp")
    public void viewOriginalAdInApp() {
        viewOriginalAdInAppSkipAdvice(this, Factory.makeJP(ajc$tjp_67, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "view_original_ad")
    public void viewOriginalAd() {
        viewOriginalAdSkipAdvice(this, Factory.makeJP(ajc$tjp_66, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "user_agent_search")
    public void userAgentSearch() {
        userAgentSearch_aroundBody361$advice(this, Factory.makeJP(ajc$tjp_89, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "user_agent_search_llp")
    public void userAgentSearchViaProxy() {
        userAgentSearchViaProxy_aroundBody365$advice(this, Factory.makeJP(ajc$tjp_90, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FirebaseEvent(name = "view_free_stuff_tapped")
    public void viewFreeStuffTapped() {
        viewFreeStuffTappedSkipAdvice(this, Factory.makeJP(ajc$tjp_87, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void xslForHtmlFailed(String textId, String htmlText) {
        xslForHtmlFailedFromUrlSkipAdvice(this, textId, htmlText, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void adBodyLoaded(boolean hasHTML) {
        adBodyLoaded_aroundBody411$advice(this, hasHTML, SkipExceptionsAspect.aspectOf(), null);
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
        settingsScreen_aroundBody413$advice(this, hasGdpr, SkipExceptionsAspect.aspectOf(), null);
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

    private static final void shareViaTwitter_aroundBody0(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object shareViaTwitter_aroundBody1$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        shareViaTwitter_aroundBody0(firebase, joinPoint);
        return null;
    }

    private static final void shareViaTwitter_aroundBody2(Firebase firebase, JoinPoint joinPoint) {
        shareViaTwitter_aroundBody1$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object shareViaTwitter_aroundBody3$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            shareViaTwitter_aroundBody2(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void shareViaFacebook_aroundBody4(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object shareViaFacebook_aroundBody5$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        shareViaFacebook_aroundBody4(firebase, joinPoint);
        return null;
    }

    private static final void shareViaFacebook_aroundBody6(Firebase firebase, JoinPoint joinPoint) {
        shareViaFacebook_aroundBody5$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object shareViaFacebook_aroundBody7$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            shareViaFacebook_aroundBody6(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void newPost_aroundBody8(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void ipBlocked_aroundBody12(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object ipBlocked_aroundBody13$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        ipBlocked_aroundBody12(firebase, map, joinPoint);
        return null;
    }

    private static final void ipBlocked_aroundBody14(Firebase firebase, Map map, JoinPoint joinPoint) {
        ipBlocked_aroundBody13$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object ipBlocked_aroundBody15$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            ipBlocked_aroundBody14(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void ipBlockedWeb_aroundBody16(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object ipBlockedWeb_aroundBody17$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        ipBlockedWeb_aroundBody16(firebase, map, joinPoint);
        return null;
    }

    private static final void ipBlockedWeb_aroundBody18(Firebase firebase, Map map, JoinPoint joinPoint) {
        ipBlockedWeb_aroundBody17$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object ipBlockedWeb_aroundBody19$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            ipBlockedWeb_aroundBody18(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void ipBlockedErr_aroundBody20(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object ipBlockedErr_aroundBody21$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        ipBlockedErr_aroundBody20(firebase, map, joinPoint);
        return null;
    }

    private static final void ipBlockedErr_aroundBody22(Firebase firebase, Map map, JoinPoint joinPoint) {
        ipBlockedErr_aroundBody21$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object ipBlockedErr_aroundBody23$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            ipBlockedErr_aroundBody22(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void ipBlockedInBg_aroundBody24(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object ipBlockedInBg_aroundBody25$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        ipBlockedInBg_aroundBody24(firebase, joinPoint);
        return null;
    }

    private static final void ipBlockedInBg_aroundBody26(Firebase firebase, JoinPoint joinPoint) {
        ipBlockedInBg_aroundBody25$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object ipBlockedInBg_aroundBody27$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            ipBlockedInBg_aroundBody26(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void clHttpResponse_aroundBody28(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object clHttpResponse_aroundBody29$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        clHttpResponse_aroundBody28(firebase, map, joinPoint);
        return null;
    }

    private static final void clHttpResponse_aroundBody30(Firebase firebase, Map map, JoinPoint joinPoint) {
        clHttpResponse_aroundBody29$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object clHttpResponse_aroundBody31$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            clHttpResponse_aroundBody30(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void openPostingDetails_aroundBody36(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void postingDetailsOpened_aroundBody40(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void postingDetailsExpired_aroundBody44(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void swipeForward_aroundBody48(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void swipeBackward_aroundBody52(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void unknownImageDidLoad_aroundBody56(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void buyUnlimitedVersion_aroundBody60(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object buyUnlimitedVersion_aroundBody61$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        buyUnlimitedVersion_aroundBody60(firebase, joinPoint);
        return null;
    }

    private static final void buyUnlimitedVersion_aroundBody62(Firebase firebase, JoinPoint joinPoint) {
        buyUnlimitedVersion_aroundBody61$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object buyUnlimitedVersion_aroundBody63$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            buyUnlimitedVersion_aroundBody62(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void subscribeOneYear_aroundBody64(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object subscribeOneYear_aroundBody65$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        subscribeOneYear_aroundBody64(firebase, joinPoint);
        return null;
    }

    private static final void subscribeOneYear_aroundBody66(Firebase firebase, JoinPoint joinPoint) {
        subscribeOneYear_aroundBody65$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object subscribeOneYear_aroundBody67$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            subscribeOneYear_aroundBody66(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void categorySelected_aroundBody72(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object categorySelected_aroundBody73$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        categorySelected_aroundBody72(firebase, map, joinPoint);
        return null;
    }

    private static final void categorySelected_aroundBody74(Firebase firebase, Map map, JoinPoint joinPoint) {
        categorySelected_aroundBody73$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object categorySelected_aroundBody75$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            categorySelected_aroundBody74(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void unknownWebViewError_aroundBody76(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void postFormIssues_aroundBody80(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void loginError_aroundBody84(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void locationSelected_aroundBody88(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object locationSelected_aroundBody89$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        locationSelected_aroundBody88(firebase, map, joinPoint);
        return null;
    }

    private static final void locationSelected_aroundBody90(Firebase firebase, Map map, JoinPoint joinPoint) {
        locationSelected_aroundBody89$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object locationSelected_aroundBody91$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            locationSelected_aroundBody90(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void locationUnselected_aroundBody92(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void autolocationDetected_aroundBody96(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object autolocationDetected_aroundBody97$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        autolocationDetected_aroundBody96(firebase, map, joinPoint);
        return null;
    }

    private static final void autolocationDetected_aroundBody98(Firebase firebase, Map map, JoinPoint joinPoint) {
        autolocationDetected_aroundBody97$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object autolocationDetected_aroundBody99$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            autolocationDetected_aroundBody98(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void search_aroundBody100(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object search_aroundBody101$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        search_aroundBody100(firebase, map, joinPoint);
        return null;
    }

    private static final void search_aroundBody102(Firebase firebase, Map map, JoinPoint joinPoint) {
        search_aroundBody101$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object search_aroundBody103$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            search_aroundBody102(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void openedHelpshiftFAQs_aroundBody104(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void didLoadSearchResults_aroundBody108(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object didLoadSearchResults_aroundBody109$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        didLoadSearchResults_aroundBody108(firebase, map, joinPoint);
        return null;
    }

    private static final void didLoadSearchResults_aroundBody110(Firebase firebase, Map map, JoinPoint joinPoint) {
        didLoadSearchResults_aroundBody109$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object didLoadSearchResults_aroundBody111$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            didLoadSearchResults_aroundBody110(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void didLoadMoreSearchResults_aroundBody112(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object didLoadMoreSearchResults_aroundBody113$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        didLoadMoreSearchResults_aroundBody112(firebase, map, joinPoint);
        return null;
    }

    private static final void didLoadMoreSearchResults_aroundBody114(Firebase firebase, Map map, JoinPoint joinPoint) {
        didLoadMoreSearchResults_aroundBody113$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object didLoadMoreSearchResults_aroundBody115$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            didLoadMoreSearchResults_aroundBody114(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void favoriteAdded_aroundBody116(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void favoriteRemoved_aroundBody120(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void searchAdded_aroundBody124(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object searchAdded_aroundBody125$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        searchAdded_aroundBody124(firebase, map, joinPoint);
        return null;
    }

    private static final void searchAdded_aroundBody126(Firebase firebase, Map map, JoinPoint joinPoint) {
        searchAdded_aroundBody125$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object searchAdded_aroundBody127$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            searchAdded_aroundBody126(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void searchRemoved_aroundBody128(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object searchRemoved_aroundBody129$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        searchRemoved_aroundBody128(firebase, map, joinPoint);
        return null;
    }

    private static final void searchRemoved_aroundBody130(Firebase firebase, Map map, JoinPoint joinPoint) {
        searchRemoved_aroundBody129$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object searchRemoved_aroundBody131$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            searchRemoved_aroundBody130(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void searchSelected_aroundBody132(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object searchSelected_aroundBody133$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        searchSelected_aroundBody132(firebase, joinPoint);
        return null;
    }

    private static final void searchSelected_aroundBody134(Firebase firebase, JoinPoint joinPoint) {
        searchSelected_aroundBody133$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object searchSelected_aroundBody135$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            searchSelected_aroundBody134(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void adFlagged_aroundBody136(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adBodyLoaded_aroundBody140(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void registeredPushToken_aroundBody144(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object registeredPushToken_aroundBody145$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        registeredPushToken_aroundBody144(firebase, joinPoint);
        return null;
    }

    private static final void registeredPushToken_aroundBody146(Firebase firebase, JoinPoint joinPoint) {
        registeredPushToken_aroundBody145$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object registeredPushToken_aroundBody147$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            registeredPushToken_aroundBody146(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void failedToRegisterPushToken_aroundBody148(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void saNotificationOpened_aroundBody152(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object saNotificationOpened_aroundBody153$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        saNotificationOpened_aroundBody152(firebase, joinPoint);
        return null;
    }

    private static final void saNotificationOpened_aroundBody154(Firebase firebase, JoinPoint joinPoint) {
        saNotificationOpened_aroundBody153$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object saNotificationOpened_aroundBody155$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            saNotificationOpened_aroundBody154(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void settingsScreen_aroundBody156(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final Object settingsScreen_aroundBody157$advice(Firebase firebase, Map map, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        settingsScreen_aroundBody156(firebase, map, joinPoint);
        return null;
    }

    private static final void settingsScreen_aroundBody158(Firebase firebase, Map map, JoinPoint joinPoint) {
        settingsScreen_aroundBody157$advice(firebase, map, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object settingsScreen_aroundBody159$advice(Firebase firebase, Map map, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            settingsScreen_aroundBody158(firebase, map, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void imageDidLoad_aroundBody162(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void thumbDidLoad_aroundBody166(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void replyTemplateAdded_aroundBody178(Firebase firebase, int index, JoinPoint joinPoint) {
    }

    private static final Object replyTemplateAdded_aroundBody179$advice(Firebase firebase, int index, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        replyTemplateAdded_aroundBody178(firebase, index, joinPoint);
        return null;
    }

    private static final void replyTemplateAdded_aroundBody180(Firebase firebase, int index, JoinPoint joinPoint) {
        replyTemplateAdded_aroundBody179$advice(firebase, index, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object replyTemplateAdded_aroundBody181$advice(Firebase firebase, int index, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            replyTemplateAdded_aroundBody180(firebase, index, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void replyTemplateRemoved_aroundBody182(Firebase firebase, int index, JoinPoint joinPoint) {
    }

    private static final Object replyTemplateRemoved_aroundBody183$advice(Firebase firebase, int index, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        replyTemplateRemoved_aroundBody182(firebase, index, joinPoint);
        return null;
    }

    private static final void replyTemplateRemoved_aroundBody184(Firebase firebase, int index, JoinPoint joinPoint) {
        replyTemplateRemoved_aroundBody183$advice(firebase, index, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object replyTemplateRemoved_aroundBody185$advice(Firebase firebase, int index, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            replyTemplateRemoved_aroundBody184(firebase, index, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void adTapped_aroundBody186(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adRequested_aroundBody190(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adFailed_aroundBody194(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adLoaded_aroundBody198(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adImpression_aroundBody202(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adImpressionSuccess_aroundBody206(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adImpressionFailed_aroundBody210(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void nativeAdTapped_aroundBody214(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void nativeAdRequested_aroundBody218(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void nativeAdLoaded_aroundBody222(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void nativeAdFailed_aroundBody226(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void nativeAdImpression_aroundBody230(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adDetailsLinkOpened_aroundBody234(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adDetailsSwiped_aroundBody238(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adDetailsTimeSpent_aroundBody242(Firebase firebase, Map map, JoinPoint joinPoint) {
    }

    private static final void adBlockerFound_aroundBody246(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object adBlockerFound_aroundBody247$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        adBlockerFound_aroundBody246(firebase, joinPoint);
        return null;
    }

    private static final void adBlockerFound_aroundBody248(Firebase firebase, JoinPoint joinPoint) {
        adBlockerFound_aroundBody247$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object adBlockerFound_aroundBody249$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            adBlockerFound_aroundBody248(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void adBlockerNotFound_aroundBody250(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object adBlockerNotFound_aroundBody251$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        adBlockerNotFound_aroundBody250(firebase, joinPoint);
        return null;
    }

    private static final void adBlockerNotFound_aroundBody252(Firebase firebase, JoinPoint joinPoint) {
        adBlockerNotFound_aroundBody251$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final void hasIntercontinentalLocs_aroundBody254(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void inAppBrowserOpened_aroundBody258(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object inAppBrowserOpened_aroundBody259$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        inAppBrowserOpened_aroundBody258(firebase, joinPoint);
        return null;
    }

    private static final void inAppBrowserOpened_aroundBody260(Firebase firebase, JoinPoint joinPoint) {
        inAppBrowserOpened_aroundBody259$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object inAppBrowserOpened_aroundBody261$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            inAppBrowserOpened_aroundBody260(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void openExternalFromInAppBrowser_aroundBody262(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void inAppBrowserOpenedForClUrl_aroundBody274(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void inAppBrowserOpenedForYtUrl_aroundBody278(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void inAppBrowserOpenedForRandomUrl_aroundBody282(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void inAppBrowserOpenedForBrokenUrl_aroundBody286(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void inAppBrowserOpenedForBrokenHost_aroundBody290(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void openExternalFromInAppBrowserCl_aroundBody294(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void openExternalFromInAppBrowserYt_aroundBody298(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void openExternalFromInAppBrowserRandom_aroundBody302(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void feeDetailsTapped_aroundBody306(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void prohibitedTapped_aroundBody310(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void recallTapped_aroundBody314(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void housingBlurbTapped_aroundBody318(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void galleryOpened_aroundBody322(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void addLocFieldTapped_aroundBody326(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object addLocFieldTapped_aroundBody327$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        addLocFieldTapped_aroundBody326(firebase, joinPoint);
        return null;
    }

    private static final void addLocFieldTapped_aroundBody328(Firebase firebase, JoinPoint joinPoint) {
        addLocFieldTapped_aroundBody327$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object addLocFieldTapped_aroundBody329$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            addLocFieldTapped_aroundBody328(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void addLocIconTapped_aroundBody330(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object addLocIconTapped_aroundBody331$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        addLocIconTapped_aroundBody330(firebase, joinPoint);
        return null;
    }

    private static final void addLocIconTapped_aroundBody332(Firebase firebase, JoinPoint joinPoint) {
        addLocIconTapped_aroundBody331$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object addLocIconTapped_aroundBody333$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            addLocIconTapped_aroundBody332(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void addLocHintButtonTapped_aroundBody334(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object addLocHintButtonTapped_aroundBody335$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        addLocHintButtonTapped_aroundBody334(firebase, joinPoint);
        return null;
    }

    private static final void addLocHintButtonTapped_aroundBody336(Firebase firebase, JoinPoint joinPoint) {
        addLocHintButtonTapped_aroundBody335$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object addLocHintButtonTapped_aroundBody337$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            addLocHintButtonTapped_aroundBody336(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void addLocHintInPostingShown_aroundBody338(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object addLocHintInPostingShown_aroundBody339$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        addLocHintInPostingShown_aroundBody338(firebase, joinPoint);
        return null;
    }

    private static final void addLocHintInPostingShown_aroundBody340(Firebase firebase, JoinPoint joinPoint) {
        addLocHintInPostingShown_aroundBody339$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object addLocHintInPostingShown_aroundBody341$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            addLocHintInPostingShown_aroundBody340(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void medeaClickbackAggressive_aroundBody342(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void medeaClickbackLoyal_aroundBody346(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void featuredItemTapped_aroundBody354(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void userAgentSearch_aroundBody358(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void userAgentSearchViaProxy_aroundBody362(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final void suggestionSelectedForCategories_aroundBody366(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object suggestionSelectedForCategories_aroundBody367$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        suggestionSelectedForCategories_aroundBody366(firebase, joinPoint);
        return null;
    }

    private static final void suggestionSelectedForCategories_aroundBody368(Firebase firebase, JoinPoint joinPoint) {
        suggestionSelectedForCategories_aroundBody367$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object suggestionSelectedForCategories_aroundBody369$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            suggestionSelectedForCategories_aroundBody368(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void suggestionSelectedForCategory_aroundBody370(Firebase firebase, JoinPoint joinPoint) {
    }

    private static final Object suggestionSelectedForCategory_aroundBody371$advice(Firebase firebase, JoinPoint joinPoint, FirebaseAspect firebaseAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) annotation).name();
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) eventArgs.entrySet()) {
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(firebaseAspect)
                                .logEvent(name, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + name + "(" + bundle + ")");
                        }
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + name);
                    }
                    break;
                }
            }
        }
        suggestionSelectedForCategory_aroundBody370(firebase, joinPoint);
        return null;
    }

    private static final void suggestionSelectedForCategory_aroundBody372(Firebase firebase, JoinPoint joinPoint) {
        suggestionSelectedForCategory_aroundBody371$advice(firebase, joinPoint, FirebaseAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final Object suggestionSelectedForCategory_aroundBody373$advice(Firebase firebase, JoinPoint joinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            suggestionSelectedForCategory_aroundBody372(firebase, joinPoint);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void ipBlocked_aroundBody378(Firebase firebase, String locale, int responseCode) {
        Map<String, String> map = new HashMap<>();
        map.put("locale", locale);
        map.put("response_code", String.valueOf(responseCode));
        firebase.ipBlocked(map);
    }

    private static final Object ipBlocked_aroundBody379$advice(Firebase firebase, String locale, int responseCode, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            ipBlocked_aroundBody378(firebase, locale, responseCode);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void ipBlockedWeb_aroundBody380(Firebase firebase, String locale, int responseCode) {
        Map<String, String> map = new HashMap<>();
        map.put("locale", locale);
        map.put("response_code", String.valueOf(responseCode));
        firebase.ipBlockedWeb(map);
    }

    private static final Object ipBlockedWeb_aroundBody381$advice(Firebase firebase, String locale, int responseCode, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            ipBlockedWeb_aroundBody380(firebase, locale, responseCode);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void ipBlockedErr_aroundBody382(Firebase firebase, String locale, int responseCode) {
        Map<String, String> map = new HashMap<>();
        map.put("locale", locale);
        map.put("response_code", String.valueOf(responseCode));
        firebase.ipBlockedErr(map);
    }

    private static final Object ipBlockedErr_aroundBody383$advice(Firebase firebase, String locale, int responseCode, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            ipBlockedErr_aroundBody382(firebase, locale, responseCode);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void clHttpResponse_aroundBody384(Firebase firebase, String status, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("exception", message);
        firebase.clHttpResponse(map);
    }

    private static final Object clHttpResponse_aroundBody385$advice(Firebase firebase, String status, String message, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            clHttpResponse_aroundBody384(firebase, status, message);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void categorySelected_aroundBody388(Firebase firebase, String type) {
        firebase.categorySelected(firebase.buildSingleKeyMap("category", type));
    }

    private static final Object categorySelected_aroundBody389$advice(Firebase firebase, String type, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            categorySelected_aroundBody388(firebase, type);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void locationSelected_aroundBody392(Firebase firebase, String locationType, int radius) {
        Map<String, String> map = new HashMap<>();
        map.put("location_type", locationType);
        map.put("radius", String.valueOf(radius));
        firebase.locationSelected(map);
    }

    private static final Object locationSelected_aroundBody393$advice(Firebase firebase, String locationType, int radius, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            locationSelected_aroundBody392(firebase, locationType, radius);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void locationUnselected_aroundBody394(Firebase firebase, String locationType, int radius) {
        Map<String, String> map = new HashMap<>();
        map.put("location_type", locationType);
        map.put("radius", String.valueOf(radius));
        firebase.locationUnselected(map);
    }

    private static final Object locationUnselected_aroundBody395$advice(Firebase firebase, String locationType, int radius, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            locationUnselected_aroundBody394(firebase, locationType, radius);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void autolocationDetected_aroundBody396(Firebase firebase, String link) {
        firebase.autolocationDetected(firebase.buildSingleKeyMap("link", link));
    }

    private static final Object autolocationDetected_aroundBody397$advice(Firebase firebase, String link, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            autolocationDetected_aroundBody396(firebase, link);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void search_aroundBody398(Firebase firebase, GroupingType groupingType, SortingType sortType) {
        Map<String, String> map = new HashMap<>();
        map.put("grouping", String.valueOf(groupingType));
        map.put("sorting", String.valueOf(sortType));
        firebase.search(map);
    }

    private static final Object search_aroundBody399$advice(Firebase firebase, GroupingType groupingType, SortingType sortType, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            search_aroundBody398(firebase, groupingType, sortType);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void didLoadSearchResults_aroundBody400(Firebase firebase, int count, int rank, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("count", String.valueOf(count));
        map.put("rank", String.valueOf(rank));
        map.put("position", String.valueOf(position));
        firebase.didLoadSearchResults(map);
    }

    private static final Object didLoadSearchResults_aroundBody401$advice(Firebase firebase, int count, int rank, int position, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            didLoadSearchResults_aroundBody400(firebase, count, rank, position);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void didLoadMoreSearchResults_aroundBody402(Firebase firebase, int count, int rank, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("count", String.valueOf(count));
        map.put("rank", String.valueOf(rank));
        map.put("position", String.valueOf(position));
        firebase.didLoadMoreSearchResults(map);
    }

    private static final Object didLoadMoreSearchResults_aroundBody403$advice(Firebase firebase, int count, int rank, int position, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            didLoadMoreSearchResults_aroundBody402(firebase, count, rank, position);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void searchAdded_aroundBody404(Firebase firebase, String category, int numberOfSearches) {
        Map<String, String> map = new HashMap<>();
        map.put("category_name", category);
        map.put("the_average_number_of_searches", "" + numberOfSearches);
        firebase.searchAdded(map);
    }

    private static final Object searchAdded_aroundBody405$advice(Firebase firebase, String category, int numberOfSearches, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            searchAdded_aroundBody404(firebase, category, numberOfSearches);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void searchRemoved_aroundBody406(Firebase firebase, String category, int numberOfSearches) {
        Map<String, String> map = new HashMap<>();
        map.put("category_name", category);
        map.put("the_average_number_of_searches", "" + numberOfSearches);
        firebase.searchRemoved(map);
    }

    private static final Object searchRemoved_aroundBody407$advice(Firebase firebase, String category, int numberOfSearches, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            searchRemoved_aroundBody406(firebase, category, numberOfSearches);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void settingsScreen_aroundBody412(Firebase firebase, boolean pnGranted) {
        firebase.settingsScreen(firebase.buildSingleKeyMap("pn_granted", pnGranted ? "YES" : "NO"));
    }

    private static final Object settingsScreen_aroundBody413$advice(Firebase firebase, boolean pnGranted, SkipExceptionsAspect skipExceptionsAspect, AroundClosure aroundClosure) {
        try {
            settingsScreen_aroundBody412(firebase, pnGranted);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static final void adReplyClicked_aroundBody170(Firebase firebase, String first, String second, JoinPoint joinPoint) {
    }

    private static final void adReplyWithTemplateClicked_aroundBody174(Firebase firebase, String first, String second, JoinPoint joinPoint) {
    }
}
