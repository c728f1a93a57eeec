/*
 * Forwards pit stop annotations to the PitStopAspect singleton. Precedence ranks PitStop above
 * MainThread and FragmentsNavigator, so its around advice wraps theirs at a shared join point.
 */
package com.velvetro.aspects.weaving;

import com.velvetro.aspects.PitStopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * APitStop calls are held by the pit stop registered for their number; APitStopTarget classes
 * register when loaded; APitStopInterrupt methods interrupt a held call.
 */
@Aspect
public class PitStopAspectWeaving {

    /**
     * The aspect gets a closure that proceeds with the original body, plus the join point. The
     * value it returns replaces the method's result.
     */
    @Around("execution(@com.velvetro.aspects.annotations.APitStop * *(..))")
    public Object methodCalls(ProceedingJoinPoint joinPoint) {
        return PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(Closures.of(joinPoint), joinPoint);
    }

    /**
     * Only static data is passed, when an annotated target class is first initialised.
     */
    @Before("staticinitialization(@com.velvetro.aspects.annotations.APitStopTarget *)")
    public void annotatedWith(JoinPoint.StaticPart part) {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(part);
    }

    /**
     * This after advice fires whether the interrupt method returns or throws.
     */
    @After("execution(@com.velvetro.aspects.annotations.APitStopInterrupt * *(..))")
    public void methodCalls2(JoinPoint joinPoint) {
        PitStopAspect.aspectOf().ajc$after$com_velvetro_aspects_PitStopAspect$2$eb8e6bf(joinPoint);
    }
}
