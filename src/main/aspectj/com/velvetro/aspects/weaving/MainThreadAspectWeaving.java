/*
 * Forwards main-thread annotations to the MainThreadAspect singleton. Each AMainThread execution
 * gets both the around advice and a before advice. Cancellation methods reach the aspect before
 * their body runs. In Precedence, MainThread ranks below PitStop and above FragmentsNavigator,
 * MoPub and Firebase.
 */
package com.velvetro.aspects.weaving;

import com.velvetro.aspects.MainThreadAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * AMainThread methods run on the main thread; AMainThreadTaskCancellation methods cancel them.
 */
@Aspect
public class MainThreadAspectWeaving {

    @Around("execution(@com.velvetro.aspects.annotations.AMainThread * *(..))")
    public Object methodCalls(ProceedingJoinPoint joinPoint) {
        // The ProceedingJoinPoint is handed over whole, so mainThreadMethodCalls decides when the
        // body proceeds and what the method returns.
        return MainThreadAspect.aspectOf().mainThreadMethodCalls(joinPoint);
    }

    /**
     * This matches the same join point as methodCalls, so every AMainThread method is seen by both
     * advices in this class.
     */
    @Before("execution(@com.velvetro.aspects.annotations.AMainThread * *(..))")
    public void warnUiMethodCalls(JoinPoint joinPoint) {
        MainThreadAspect.aspectOf().warnUiMethodCalls(joinPoint);
    }

    @Before("execution(@com.velvetro.aspects.annotations.AMainThreadTaskCancellation * *(..))")
    public void cancellationMethodCalls(JoinPoint joinPoint) {
        MainThreadAspect.aspectOf().cancellationMethodCalls(joinPoint);
    }

    /**
     * This pointcut is narrower than cancellationMethodCalls: only non-void cancellation methods
     * also trigger cancelAllTasks, in addition to the per-call cancellation above.
     */
    @Before("execution(@com.velvetro.aspects.annotations.AMainThreadTaskCancellation !void *.*(..))")
    public void cancelAllMethodCalls() {
        MainThreadAspect.aspectOf().cancelAllTasks();
    }
}
