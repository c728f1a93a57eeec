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
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/*
 * Sends analytics events to Firebase. Each tracked method is wrapped in advice that logs the
 * event named by its @FirebaseEvent annotation, with the @FirebaseArgs map as its parameters,
 * before running the original body; the SkipExceptionsAspect advice prints and swallows
 * any exception thrown on the way.
 */
public final class Firebase implements CommonAnalyticsEvents {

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
}
