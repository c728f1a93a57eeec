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

/**
 * Container of all Firebase Analytics events and attributes
 */

public final class Firebase implements CommonAnalyticsEvents {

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
}
