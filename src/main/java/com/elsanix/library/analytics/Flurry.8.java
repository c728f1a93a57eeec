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
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Each tracked call passes through two layers. The skip-exceptions wrapper calls the Flurry
 * wrapper, which sends the event and then runs the real body. Every wrapper returns null, so only
 * void bodies fit this shape.
 */
public final class Flurry implements CommonAnalyticsEvents {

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
}
