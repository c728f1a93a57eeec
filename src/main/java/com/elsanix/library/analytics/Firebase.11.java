package com.elsanix.library.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FirebaseArgs;
import com.velvetro.aspects.annotations.analytics.FirebaseEvent;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Firebase analytics events. Each public event method runs through the skip-exceptions advice,
 * and the methods marked with {@link FirebaseEvent} also send that event through the Firebase advice.
 */
public final class Firebase implements CommonAnalyticsEvents
{

    /**
     * There is one static part per advised method, shared by all instances. On each call,
     * Factory.makeJP pairs it with this object and the call's arguments.
     */
    private static JoinPoint.StaticPart adBodyLoadedStaticPart;
    private static JoinPoint.StaticPart adReplyClickedStaticPart;
    private static JoinPoint.StaticPart adReplyWithTemplateClickedStaticPart;
    private static JoinPoint.StaticPart adTappedStaticPart;
    private static JoinPoint.StaticPart adRequestedStaticPart;
    private static JoinPoint.StaticPart adFailedStaticPart;
    private static JoinPoint.StaticPart adLoadedStaticPart;
    private static JoinPoint.StaticPart adImpressionStaticPart;
    private static JoinPoint.StaticPart adImpressionSuccessStaticPart;
    private static JoinPoint.StaticPart adImpressionFailedStaticPart;
    private static JoinPoint.StaticPart adDetailsLinkOpenedStaticPart;
    private static JoinPoint.StaticPart adDetailsSwipedStaticPart;
    private static JoinPoint.StaticPart adDetailsTimeSpentStaticPart;
    private static JoinPoint.StaticPart adBlockerFoundStaticPart;
    private static JoinPoint.StaticPart adBlockerNotFoundStaticPart;
    private static JoinPoint.StaticPart addLocFieldTappedStaticPart;
    private static JoinPoint.StaticPart addLocHintButtonTappedStaticPart;
    private static JoinPoint.StaticPart addLocHintInPostingShownStaticPart;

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
                        FirebaseAspect.getFirebaseAnalytics(aspect).logEvent(eventName, bundle);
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
                        FirebaseAspect.getFirebaseAnalytics(aspect).logEvent(eventName, bundle);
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
                        FirebaseAspect.getFirebaseAnalytics(aspect).logEvent(eventName, bundle);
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
                        FirebaseAspect.getFirebaseAnalytics(aspect).logEvent(eventName, bundle);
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
                        FirebaseAspect.getFirebaseAnalytics(aspect).logEvent(eventName, bundle);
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
        adBlockerFoundSkipAdvice(this, Factory.makeJP(adBlockerFoundStaticPart, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ad_blocker_has_not_been_found")
    public void adBlockerNotFound() {
        adBlockerNotFoundSkipAdvice(this, Factory.makeJP(adBlockerNotFoundStaticPart, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ad_body_loaded")
    public void adBodyLoaded(@FirebaseArgs Map<String, String> args) {
        // The args map is also placed in the join point, where getArgs() in the Firebase advice
        // finds it through @FirebaseArgs.
        adBodyLoadedSkipAdvice(this, args, Factory.makeJP(adBodyLoadedStaticPart, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "ad_details_link_opened_new")
    public void adDetailsLinkOpened(@FirebaseArgs Map<String, String> args) {
        adDetailsLinkOpenedSkipAdvice(this, args, Factory.makeJP(adDetailsLinkOpenedStaticPart, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "ad_details_swiped")
    public void adDetailsSwiped(@FirebaseArgs Map<String, String> args) {
        adDetailsSwipedSkipAdvice(this, args, Factory.makeJP(adDetailsSwipedStaticPart, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "ad_details_time_spent")
    public void adDetailsTimeSpent(@FirebaseArgs Map<String, String> args) {
        adDetailsTimeSpentSkipAdvice(this, args, Factory.makeJP(adDetailsTimeSpentStaticPart, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_failed")
    public void adFailed(@FirebaseArgs Map<String, String> args) {
        adFailedSkipAdvice(this, args, Factory.makeJP(adFailedStaticPart, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @Override
    @ASkipExceptions
    public void adFlagged(FlagAdType type) {
        // No join point is passed here, unlike the event methods.
        adFlaggedSkipAdvice(this, type, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_imp")
    public void adImpression(@FirebaseArgs Map<String, String> args) {
        adImpressionSkipAdvice(this, args, Factory.makeJP(adImpressionStaticPart, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_imp_ko")
    public void adImpressionFailed(@FirebaseArgs Map<String, String> args) {
        adImpressionFailedSkipAdvice(this, args, Factory.makeJP(adImpressionFailedStaticPart, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_imp_ok")
    public void adImpressionSuccess(@FirebaseArgs Map<String, String> args) {
        adImpressionSuccessSkipAdvice(this, args, Factory.makeJP(adImpressionSuccessStaticPart, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_loaded")
    public void adLoaded(@FirebaseArgs Map<String, String> args) {
        adLoadedSkipAdvice(this, args, Factory.makeJP(adLoadedStaticPart, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ad_reply_clicked")
    public void adReplyClicked(String adId, String adCode) {
        adReplyClickedSkipAdvice(this, adId, adCode, Factory.makeJP(adReplyClickedStaticPart, this, this, adId, adCode),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FirebaseEvent(name = "ad_reply_with_template_clicked")
    public void adReplyWithTemplateClicked(String adId, String adCode) {
        // adId and adCode go into the join point in declaration order, so getArgs() returns them
        // at indexes 0 and 1.
        adReplyWithTemplateClickedSkipAdvice(this, adId, adCode, Factory.makeJP(adReplyWithTemplateClickedStaticPart, this, this, adId, adCode),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_requested")
    public void adRequested(@FirebaseArgs Map<String, String> args) {
        adRequestedSkipAdvice(this, args, Factory.makeJP(adRequestedStaticPart, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "banner_ad_tapped")
    public void adTapped(@FirebaseArgs Map<String, String> args) {
        adTappedSkipAdvice(this, args, Factory.makeJP(adTappedStaticPart, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "add_loc_field_tapped")
    public void addLocFieldTapped() {
        addLocFieldTappedSkipAdvice(this, Factory.makeJP(addLocFieldTappedStaticPart, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "add_loc_hint_button_tapped")
    public void addLocHintButtonTapped() {
        addLocHintButtonTappedSkipAdvice(this, Factory.makeJP(addLocHintButtonTappedStaticPart, this, this), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @FirebaseEvent(name = "add_loc_hint_in_posting_shown")
    public void addLocHintInPostingShown() {
        addLocHintInPostingShownSkipAdvice(this, Factory.makeJP(addLocHintInPostingShownStaticPart, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

}
