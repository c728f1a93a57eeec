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

public final class Firebase implements CommonAnalyticsEvents {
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

}
