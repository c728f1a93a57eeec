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
 * Class that allows easy integration of the Flurry analytics library. Uses
 * {@link FlurryAspect} for transmitting event to Flurry
 * 
 */
public final class Flurry implements CommonAnalyticsEvents {

    /**
     * Logs the method's FlurryEvent, with a FlurryArgs map as event parameters if one is passed,
     * and then runs the suggestionSelectedForCategory body. Every other advice method of this
     * shape below works the same way.
     */
    private static final Object suggestionSelectedForCategory_aroundBody393$advice(Flurry flurry, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        // With no Method available both annotation arrays are null. No parameter map is picked and
        // no event is sent, but the body still runs at the end.
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                // argValues is indexed by parameter position, so this relies on getArgs()
                // returning one value per declared parameter.
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    // The break below leaves only this argument's annotation loop. The outer loop
                    // keeps scanning, so a later FlurryArgs Map argument replaces an earlier one
                    // and the last non-null one wins. Only the Map type is checked, not the key
                    // and value types.
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    // Null here means no argument matched. An empty Map still counts as a match
                    // and is sent as an event with no parameters.
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        // The debug line prints the map through its toString, so every parameter
                        // value ends up in the log.
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    // Only the first FlurryEvent on the method is sent; any further ones are
                    // ignored.
                    break;
                }
            }
        }
        // The event is sent before the body runs. It is still logged when the body then throws,
        // and a throw from logEvent means the body never runs.
        suggestionSelectedForCategory_aroundBody392(flurry, jp);
        // The body's result is not forwarded; this advice always returns null.
        return null;
    }

    private static final void suggestionSelectedForCategory_aroundBody394(Flurry flurry, JoinPoint jp) {
        // Passes the same join point as both jp and thisJoinPoint, and a null closure. The advice
        // never reads the closure or the aspect instance.
        suggestionSelectedForCategory_aroundBody393$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    // Runs the logged call and swallows any exception it throws
    private static final Object suggestionSelectedForCategory_aroundBody395$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        // Catches Exception only, so an Error still propagates. Failures from both the event
        // logging and the body land here, are printed, and become a null return.
        try {
            suggestionSelectedForCategory_aroundBody394(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for swipeBackward, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object swipeBackward_aroundBody53$advice(Flurry flurry, JoinPoint jp, FlurryAspect af,
            AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    // As above, the last non-null FlurryArgs Map argument wins, and its entries
                    // are not type-checked.
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        swipeBackward_aroundBody52(flurry, jp);
        return null;
    }

    private static final void swipeBackward_aroundBody54(Flurry flurry, JoinPoint jp) {
        swipeBackward_aroundBody53$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the swipeBackward logging and body. Any Exception from either is printed and
     * swallowed.
     */
    private static final Object swipeBackward_aroundBody55$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            swipeBackward_aroundBody54(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for swipeForward, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object swipeForward_aroundBody49$advice(Flurry flurry, JoinPoint jp, FlurryAspect af,
            AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        swipeForward_aroundBody48(flurry, jp);
        return null;
    }

    private static final void swipeForward_aroundBody50(Flurry flurry, JoinPoint jp) {
        swipeForward_aroundBody49$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the swipeForward logging and body. Any Exception from either is printed and swallowed.
     */
    private static final Object swipeForward_aroundBody51$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            swipeForward_aroundBody50(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for thumbDidLoad, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object thumbDidLoad_aroundBody165$advice(Flurry flurry, JoinPoint jp, FlurryAspect af,
            AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        thumbDidLoad_aroundBody164(flurry, jp);
        return null;
    }

    private static final void thumbDidLoad_aroundBody166(Flurry flurry, JoinPoint jp) {
        thumbDidLoad_aroundBody165$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the thumbDidLoad logging and body. Any Exception from either is printed and swallowed.
     */
    private static final Object thumbDidLoad_aroundBody167$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            thumbDidLoad_aroundBody166(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The map passed to the body is also among the join point args. It becomes the event
     * parameters only if its parameter carries FlurryArgs, since the lookup goes by annotation,
     * not by type.
     */
    private static final Object unknownImageDidLoad_aroundBody157$advice(Flurry flurry, Map map, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    // A null map fails this test, so the event is then sent without parameters and
                    // the body still gets the null.
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // The body receives the same map object that was logged, not a copy.
        unknownImageDidLoad_aroundBody156(flurry, map, jp);
        return null;
    }

    private static final void unknownImageDidLoad_aroundBody158(Flurry flurry, Map map, JoinPoint jp) {
        unknownImageDidLoad_aroundBody157$advice(flurry, map, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the map-taking unknownImageDidLoad logging and body. Any Exception from either is
     * printed and swallowed.
     */
    private static final Object unknownImageDidLoad_aroundBody159$advice(Flurry flurry, Map map, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            unknownImageDidLoad_aroundBody158(flurry, map, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the url in a one-entry map under the key "url" and goes through the map overload. A
     * null url is stored as a null value, since HashMap allows it.
     */
    private static final void unknownImageDidLoad_aroundBody410(Flurry flurry, String url) {
        Map<String, String> l = new HashMap<String, String>();
        l.put("url", url);
        flurry.unknownImageDidLoad(l);
    }

    /**
     * Any Exception while building the map or in the map overload is printed and swallowed here.
     */
    private static final Object unknownImageDidLoad_aroundBody411$advice(Flurry flurry, String url,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            unknownImageDidLoad_aroundBody410(flurry, url);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts the code to text for the single "code" entry, because the event parameters are
     * string to string.
     */
    private static final void unknownWebViewError_aroundBody414(Flurry flurry, int code) {
        // For example, code 404 is sent as "404" and -1 as "-1".
        flurry.unknownWebViewError(flurry.buildSingleKeyMap("code", String.valueOf(code)));
    }

    /**
     * Any Exception while building the map or in the map overload is printed and swallowed here.
     */
    private static final Object unknownWebViewError_aroundBody415$advice(Flurry flurry, int code,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            unknownWebViewError_aroundBody414(flurry, code);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same rules as unknownImageDidLoad's advice: the map counts as event parameters only through
     * FlurryArgs, and a null map logs the event without parameters.
     */
    private static final Object unknownWebViewError_aroundBody73$advice(Flurry flurry, Map map, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // The body receives the same map object that was logged, not a copy.
        unknownWebViewError_aroundBody72(flurry, map, jp);
        return null;
    }

    private static final void unknownWebViewError_aroundBody74(Flurry flurry, Map map, JoinPoint jp) {
        unknownWebViewError_aroundBody73$advice(flurry, map, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the map-taking unknownWebViewError logging and body. Any Exception from either is
     * printed and swallowed.
     */
    private static final Object unknownWebViewError_aroundBody75$advice(Flurry flurry, Map map, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            unknownWebViewError_aroundBody74(flurry, map, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for userAgentSearchViaProxy, with FlurryArgs parameters if present,
     * before running its body.
     */
    private static final Object userAgentSearchViaProxy_aroundBody385$advice(Flurry flurry, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        userAgentSearchViaProxy_aroundBody384(flurry, jp);
        return null;
    }

    private static final void userAgentSearchViaProxy_aroundBody386(Flurry flurry, JoinPoint jp) {
        userAgentSearchViaProxy_aroundBody385$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the userAgentSearchViaProxy logging and body. Any Exception from either is printed and
     * swallowed.
     */
    private static final Object userAgentSearchViaProxy_aroundBody387$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            userAgentSearchViaProxy_aroundBody386(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for userAgentSearch, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object userAgentSearch_aroundBody381$advice(Flurry flurry, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        userAgentSearch_aroundBody380(flurry, jp);
        return null;
    }

    private static final void userAgentSearch_aroundBody382(Flurry flurry, JoinPoint jp) {
        userAgentSearch_aroundBody381$advice(flurry, jp, FlurryAspect.aspectOf(), null, jp);
    }

    /**
     * Wraps the userAgentSearch logging and body. Any Exception from either is printed and
     * swallowed.
     */
    private static final Object userAgentSearch_aroundBody383$advice(Flurry flurry, JoinPoint jp,
            SkipExceptionsAspect se, AroundClosure ctx) {
        try {
            userAgentSearch_aroundBody382(flurry, jp);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the FlurryEvent for viewFreeStuffTapped, with FlurryArgs parameters if present, before
     * running its body.
     */
    private static final Object viewFreeStuffTapped_aroundBody349$advice(Flurry flurry, JoinPoint jp,
            FlurryAspect af, AroundClosure ctx, JoinPoint thisJoinPoint) {
        Annotation[][] parametersAnnotations;
        MethodSignature sig = (MethodSignature) thisJoinPoint.getSignature();
        Method method = sig.getMethod();

        // Annotations on method
        Annotation annotations[] = method != null ? method.getAnnotations() : null;

        // Annotations on arguments
        parametersAnnotations = method != null ? method.getParameterAnnotations() : null;

        // Passed arguments
        Object[] argValues = thisJoinPoint.getArgs();

        // Find arguments annotated with flurry arguments for this method
        Map<String, String> l = null;
        if (parametersAnnotations != null) {
            // Get arguments annotations
            for (int i = 0; i < parametersAnnotations.length; i++) {
                Annotation a[] = parametersAnnotations[i];

                // Try to match this argument position with annotation
                for (Annotation annotation : a) {
                    if (annotation instanceof FlurryArgs && argValues[i] != null && argValues[i] instanceof Map) {
                        l = (Map<String, String>) argValues[i];
                        break;
                    }
                }
            }
        }

        // Now send event
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String tag = ((FlurryEvent) annotation).name();
                    if (l != null) {
                        FlurryAgent.logEvent(tag, l);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag + "(" + l + ")");
                    } else {
                        FlurryAgent.logEvent(tag);
                        if (VelvetroApplication.DEBUG)
                            Logger.d("FlurryAspect", "Sent event " + tag);
                    }
                    break;
                }
            }
        }
        // Runs after the event is sent, so a body failure does not undo the logged event.
        viewFreeStuffTapped_aroundBody348(flurry, jp);
        return null;
    }

}
