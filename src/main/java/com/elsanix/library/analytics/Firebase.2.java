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
 * Ad analytics events
 */

public final class Firebase implements CommonAnalyticsEvents {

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
}
