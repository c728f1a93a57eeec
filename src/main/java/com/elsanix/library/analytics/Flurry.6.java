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
 * Analytics entry point whose event methods are wrapped by two around advices: an outer one that
 * swallows exceptions and an inner one that logs a Flurry event before running the method body.
 */
public final class Flurry implements CommonAnalyticsEvents {

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {

        public static final Flurry INSTANCE = new Flurry();
    }

    public static Flurry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final Object favoriteAdded_aroundBody113$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        // The cast holds only for method join points; any other signature type would throw
        // ClassCastException, which the outer advice prints and swallows.
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        // args is indexed with the same i as parameterAnnotations, which relies on both arrays
        // having one entry per declared parameter.
        Object[] args = thisJoinPoint.getArgs();
        // Stays null when no parameter is tagged @FlurryArgs or the tagged argument is null or not
        // a Map; the event is then logged without parameters.
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            // The break below leaves only the inner loop, so scanning goes on over later
            // parameters. If several parameters qualify, the last one wins.
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        // The map is passed to Flurry as the caller gave it. Its key and value
                        // types are not checked here, and it is not copied.
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        // Without a @FlurryEvent annotation nothing is logged, but the body below still runs.
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    // Only the first @FlurryEvent annotation found is used.
                    break;
                }
            }
        }
        // The event is logged before the body runs, so it is recorded even if the body then
        // throws. If logEvent itself throws, the body never runs.
        favoriteAdded_aroundBody112(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the outer advice to the inner one. The same join point is passed as both joinPoint
     * and thisJoinPoint, and no AroundClosure is needed because the body is called directly.
     */
    private static final void favoriteAdded_aroundBody114(Flurry flurry, JoinPoint joinPoint) {
        favoriteAdded_aroundBody113$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Outer advice for favoriteAdded. Any Exception from logging or from the body is printed and
     * swallowed, and the caller gets null with no signal of failure. Errors are not caught and
     * still propagate.
     */
    private static final Object favoriteAdded_aroundBody115$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            favoriteAdded_aroundBody114(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            // This is the only trace of a failure; nothing is rethrown or returned to the caller.
            e.printStackTrace();
            return null;
        }
    }

    private static final Object favoriteRemoved_aroundBody117$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        favoriteRemoved_aroundBody116(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the favoriteRemoved outer advice to its inner advice, reusing the join point for
     * both parameters.
     */
    private static final void favoriteRemoved_aroundBody118(Flurry flurry, JoinPoint joinPoint) {
        favoriteRemoved_aroundBody117$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from favoriteRemoved's logging or body. The caller always gets null.
     */
    private static final Object favoriteRemoved_aroundBody119$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            favoriteRemoved_aroundBody118(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object featuredItemTapped_aroundBody353$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        featuredItemTapped_aroundBody352(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the featuredItemTapped outer advice to its inner advice.
     */
    private static final void featuredItemTapped_aroundBody354(Flurry flurry, JoinPoint joinPoint) {
        featuredItemTapped_aroundBody353$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from featuredItemTapped's logging or body.
     */
    private static final Object featuredItemTapped_aroundBody355$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            featuredItemTapped_aroundBody354(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for feeDetailsTapped, the same as favoriteAdded: the event is logged
     * before the body runs.
     */
    private static final Object feeDetailsTapped_aroundBody305$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        feeDetailsTapped_aroundBody304(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the feeDetailsTapped outer advice to its inner advice.
     */
    private static final void feeDetailsTapped_aroundBody306(Flurry flurry, JoinPoint joinPoint) {
        feeDetailsTapped_aroundBody305$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from feeDetailsTapped's logging or body.
     */
    private static final Object feeDetailsTapped_aroundBody307$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            feeDetailsTapped_aroundBody306(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for galleryOpened, the same as favoriteAdded.
     */
    private static final Object galleryOpened_aroundBody321$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        galleryOpened_aroundBody320(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the galleryOpened outer advice to its inner advice.
     */
    private static final void galleryOpened_aroundBody322(Flurry flurry, JoinPoint joinPoint) {
        galleryOpened_aroundBody321$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from galleryOpened's logging or body.
     */
    private static final Object galleryOpened_aroundBody323$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            galleryOpened_aroundBody322(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for hasIntercontinentalLocs, the same as favoriteAdded. Because it
     * returns null, any result the body computes is discarded here.
     */
    private static final Object hasIntercontinentalLocs_aroundBody253$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        hasIntercontinentalLocs_aroundBody252(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the hasIntercontinentalLocs outer advice to its inner advice.
     */
    private static final void hasIntercontinentalLocs_aroundBody254(Flurry flurry, JoinPoint joinPoint) {
        hasIntercontinentalLocs_aroundBody253$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from hasIntercontinentalLocs' logging or body.
     */
    private static final Object hasIntercontinentalLocs_aroundBody255$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            hasIntercontinentalLocs_aroundBody254(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for housingBlurbTapped, the same as favoriteAdded.
     */
    private static final Object housingBlurbTapped_aroundBody317$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        housingBlurbTapped_aroundBody316(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the housingBlurbTapped outer advice to its inner advice.
     */
    private static final void housingBlurbTapped_aroundBody318(Flurry flurry, JoinPoint joinPoint) {
        housingBlurbTapped_aroundBody317$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from housingBlurbTapped's logging or body.
     */
    private static final Object housingBlurbTapped_aroundBody319$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            housingBlurbTapped_aroundBody318(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for imageDidLoad, the same as favoriteAdded.
     */
    private static final Object imageDidLoad_aroundBody161$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        imageDidLoad_aroundBody160(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the imageDidLoad outer advice to its inner advice.
     */
    private static final void imageDidLoad_aroundBody162(Flurry flurry, JoinPoint joinPoint) {
        imageDidLoad_aroundBody161$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from imageDidLoad's logging or body.
     */
    private static final Object imageDidLoad_aroundBody163$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            imageDidLoad_aroundBody162(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner logging advice for inAppBrowserOpenedForBrokenHost, the same as favoriteAdded.
     */
    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody289$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Method thisMethod = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (thisMethod != null) {
            annotations = thisMethod.getAnnotations();
        }
        Annotation[][] parameterAnnotations = null;
        if (thisMethod != null) {
            parameterAnnotations = thisMethod.getParameterAnnotations();
        }
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> _args = null;
        if (parameterAnnotations != null) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation an : parameterAnnotations[i]) {
                    if ((an instanceof FlurryArgs) && args[i] != null && (args[i] instanceof Map)) {
                        _args = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            for (Annotation an2 : annotations) {
                if (an2 instanceof FlurryEvent) {
                    String _name = ((FlurryEvent) an2).name();
                    if (_args != null) {
                        FlurryAgent.logEvent(_name, _args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name + "(" + _args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(_name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + _name);
                        }
                    }
                    break;
                }
            }
        }
        inAppBrowserOpenedForBrokenHost_aroundBody288(flurry, joinPoint);
        return null;
    }

    /**
     * Connects the inAppBrowserOpenedForBrokenHost outer advice to its inner advice.
     */
    private static final void inAppBrowserOpenedForBrokenHost_aroundBody290(Flurry flurry, JoinPoint joinPoint) {
        inAppBrowserOpenedForBrokenHost_aroundBody289$advice(flurry, joinPoint, FlurryAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Swallows any Exception from inAppBrowserOpenedForBrokenHost's logging or body.
     */
    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody291$advice(Flurry flurry, JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure aroundClosure) {
        try {
            inAppBrowserOpenedForBrokenHost_aroundBody290(flurry, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
