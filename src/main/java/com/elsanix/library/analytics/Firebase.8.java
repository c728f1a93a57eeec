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
 * Each event method runs through three layers, outermost first: the SkipExceptionsAspect advice,
 * then the FirebaseAspect advice, then the method body. An event therefore never reaches the body
 * without passing the exception guard.
 */
public final class Firebase implements CommonAnalyticsEvents {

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
                                .a(eventName, bundle);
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
                                .a(eventName, bundle);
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
                                .a(eventName, bundle);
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
                                .a(eventName, bundle);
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
                                .a(eventName, bundle);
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
                                .a(eventName, bundle);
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
                                .a(eventName, bundle);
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
}
