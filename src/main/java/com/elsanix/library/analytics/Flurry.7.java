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
 * Each tracked call passes through three layers: a SkipExceptionsAspect wrapper calls a plain
 * bridge, the bridge calls the FlurryAspect advice, and the advice logs the event before running
 * the body. Keep that order when adding an event, so failures in logging or in the body are still
 * swallowed by the outer layer.
 */
@SuppressWarnings("ALL")
public final class Flurry implements CommonAnalyticsEvents {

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
}
