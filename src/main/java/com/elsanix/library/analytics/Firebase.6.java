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

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Each tracked call passes through two layers. The outer one swallows any Exception; the inner one
 * sends a Firebase event and then runs the body. Every layer returns null, so these calls yield no
 * value.
 */
public final class Firebase implements CommonAnalyticsEvents {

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
}
