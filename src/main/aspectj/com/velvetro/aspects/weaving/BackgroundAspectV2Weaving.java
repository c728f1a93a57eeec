/*
 * Binds two annotation pointcuts to the single BackgroundAspectV2 instance returned by aspectOf().
 * Annotated methods are wrapped whole, and cancellation methods reach the aspect before their own
 * body runs.
 */
package com.velvetro.aspects.weaving;

import com.velvetro.aspects.BackgroundAspectV2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * ABackground methods run in the background; ABackgroundTaskCancellation methods cancel them.
 */
@Aspect
public class BackgroundAspectV2Weaving {

    /**
     * The ProceedingJoinPoint itself is handed over, so methodCallsInternal alone decides whether
     * and where the body proceeds, and its return value replaces the method's.
     */
    @Around("execution(@com.velvetro.aspects.annotations.ABackground * *(..))")
    public Object methodCalls(ProceedingJoinPoint joinPoint) {
        return BackgroundAspectV2.aspectOf().methodCallsInternal(joinPoint);
    }

    @Before("execution(@com.velvetro.aspects.annotations.ABackgroundTaskCancellation * *(..))")
    public void cancellationMethodCalls(JoinPoint joinPoint) {
        BackgroundAspectV2.aspectOf().cancellationMethodCallsInternal(joinPoint);
    }
}
