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

public final class Flurry implements CommonAnalyticsEvents
{

    // Flurry advice: logs the method's @FlurryEvent, with the @FlurryArgs map if one is passed, then runs the body
    private static final Object addLocIconTapped_aroundBody329$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint)
    {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // With no resolvable method, nothing is logged but the body still runs.
        if (method != null)
        {
            annotations = method.getAnnotations();
        }
        else
        {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null)
        {
            parameterAnnotations = method.getParameterAnnotations();
        }
        else
        {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int index = 0;
        Map map = null;
        // find the argument marked as event parameters
        if (parameterAnnotations != null)
        {
            // The break leaves only the inner loop, so if several parameters carry @FlurryArgs
            // with a Map, the last one wins.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++)
            {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations)
                {
                    // A null or non-Map argument is ignored, and the event is then logged without
                    // parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map)
                    {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null)
        {
            int length = annotations.length;
            for (; index < length; index++)
            {
                Annotation annotation = annotations[index];
                // Only the first @FlurryEvent on the method is logged; the breaks stop the scan
                // there.
                if (annotation instanceof FlurryEvent)
                {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null)
                    {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG)
                        {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG)
                    {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after logging, so the event is recorded even when the body then throws.
        addLocIconTapped_aroundBody328(flurry, point);
        return null;
    }

    private static final void addLocIconTapped_aroundBody330(Flurry flurry, JoinPoint point)
    {
        // Passes the same join point as both the original and the advised one, and no closure.
        addLocIconTapped_aroundBody329$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    // skip-exceptions advice: runs the advised call and swallows any exception
    private static final Object addLocIconTapped_aroundBody331$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure)
    {
        try
        {
            // Wraps the Flurry advice, so failures in logging or in the body are printed and
            // swallowed. Errors are not Exceptions and still propagate.
            addLocIconTapped_aroundBody330(flurry, point);
            return null;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
}
