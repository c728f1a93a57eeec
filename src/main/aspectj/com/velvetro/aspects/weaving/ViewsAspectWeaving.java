/*
 * Sends the execution of each method carrying one of two view annotations to the ViewsAspect
 * singleton. The method is wrapped in a closure and handed over with its join point, and whatever
 * the aspect returns becomes the method's result.
 */
package com.velvetro.aspects.weaving;

import com.velvetro.aspects.ViewsAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * AViewsVisibility methods change the views' visibility first; ACircularRevealAnimation methods
 * run after the reveal.
 */
@Aspect
public class ViewsAspectWeaving {

    @Around("execution(@com.velvetro.aspects.annotations.AViewsVisibility * *(..))")
    public Object changeViewsVisibilityCalls(ProceedingJoinPoint joinPoint) {
        return ViewsAspect.aspectOf().ajc$around$com_velvetro_aspects_ViewsAspect$1$1eb91d26(Closures.of(joinPoint), joinPoint);
    }

    /**
     * Same delegation as above, for ACircularRevealAnimation methods, going to the aspect's second
     * around advice.
     */
    @Around("execution(@com.velvetro.aspects.annotations.ACircularRevealAnimation * *(..))")
    public Object circularRevealAnimationCalls(ProceedingJoinPoint joinPoint) {
        return ViewsAspect.aspectOf().ajc$around$com_velvetro_aspects_ViewsAspect$2$52c748de(Closures.of(joinPoint), joinPoint);
    }
}
