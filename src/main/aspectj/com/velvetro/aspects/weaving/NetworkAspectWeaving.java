/*
 * Routes network annotations to the NetworkAspect singleton. Call and retry methods notify the
 * aspect before they run, and the availability and error fields are read through it with around
 * advice that passes a closure.
 */
package com.velvetro.aspects.weaving;

import com.velvetro.aspects.NetworkAspect;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * ANetworkCall calls are kept for ANetworkRetry; ANetworkAvailability and ANetworkErrors fields
 * answer the connection state and the failed calls.
 */
@Aspect
public class NetworkAspectWeaving {

    /**
     * The full join point is passed, giving the aspect the target and arguments of each annotated
     * network call.
     */
    @Before("execution(@com.velvetro.aspects.annotations.ANetworkCall * *(..))")
    public void networkCalls(JoinPoint joinPoint) {
        NetworkAspect.aspectOf().ajc$before$com_velvetro_aspects_NetworkAspect$3$bb27c388(joinPoint);
    }

    /**
     * Nothing is bound, so the aspect is told only that an annotated retry method has started.
     */
    @Before("execution(@com.velvetro.aspects.annotations.ANetworkRetry * *(..))")
    public void networkRetry() {
        NetworkAspect.aspectOf().ajc$before$com_velvetro_aspects_NetworkAspect$1$dbec2b9b();
    }

    /**
     * The closure is passed alone, and the boolean returned replaces the field value. If the
     * aspect runs the closure with no arguments, Closures.of reads the real field.
     */
    @Around("get(@com.velvetro.aspects.annotations.ANetworkAvailability * *)")
    public boolean networkAvailability(ProceedingJoinPoint joinPoint) {
        return NetworkAspect.aspectOf().ajc$around$com_velvetro_aspects_NetworkAspect$4$70f32834(Closures.of(joinPoint));
    }

    /**
     * The Set the aspect returns is exactly what the caller reads from the field.
     */
    @Around("get(@com.velvetro.aspects.annotations.ANetworkErrors * *)")
    public Set<Integer> networkErrors(ProceedingJoinPoint joinPoint) {
        return NetworkAspect.aspectOf().ajc$around$com_velvetro_aspects_NetworkAspect$5$11af3435(Closures.of(joinPoint));
    }
}
