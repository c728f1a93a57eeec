/*
 * Connects fragment navigation annotations to the FragmentsNavigatorAspect singleton. Transition
 * and removal methods are wrapped, so the aspect decides whether the body proceeds. A
 * stack-removal method and the loading of a configuration class trigger before advice with only
 * static join point data. Two boolean fields are answered by the aspect. In Precedence this advice
 * ranks below PitStop and MainThread, so those wrap it at a shared join point.
 */
package com.velvetro.aspects.weaving;

import androidx.fragment.app.Fragment;

import com.velvetro.aspects.FragmentsNavigatorAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * AFragmentsTransition methods switch pages, AFragmentRemove methods empty their container, the
 * back stack and the animation state answer their fields, and PagesConfiguration registers the
 * pages when its class is loaded.
 */
@Aspect
public class FragmentsNavigatorAspectWeaving {

    /**
     * The aspect receives a closure that proceeds with the original body, and whatever it returns
     * replaces the method's result.
     */
    @Around("execution(@com.velvetro.aspects.annotations.AFragmentsTransition * *(..))")
    public Object transitionOperation(ProceedingJoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(Closures.of(joinPoint), joinPoint);
    }

    @Around("execution(@com.velvetro.aspects.annotations.AFragmentRemove * *(..))")
    public Object removeFragmentOperation(ProceedingJoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$4$410ca914(Closures.of(joinPoint), joinPoint);
    }

    /**
     * Unlike the other around advices here, the aspect gets the bound parent, next fragment and
     * value but not the join point. args(parent, next, value) matches only three-parameter methods
     * whose second argument is a Fragment.
     */
    @Around("execution(@com.velvetro.aspects.annotations.AFragmentTransition * *(..)) && args(parent, next, value)")
    public Object transitionOperation2(ProceedingJoinPoint joinPoint, Object parent, Fragment next, Object value) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$3$daab9e63(parent, next, value, Closures.of(joinPoint));
    }

    /**
     * JoinPoint.StaticPart carries the signature and source location but no target or arguments,
     * so the aspect works from the method's static data alone.
     */
    @Before("execution(@com.velvetro.aspects.annotations.AFragmentsTransitionRemoveFromStack * *(..))")
    public void stackOperation(JoinPoint.StaticPart part) {
        FragmentsNavigatorAspect.aspectOf().ajc$before$com_velvetro_aspects_FragmentsNavigatorAspect$6$800c9d00(part);
    }

    /**
     * staticinitialization fires before the annotated class's static initializer, so the pages are
     * registered when that class is first initialised.
     */
    @Before("staticinitialization(@com.velvetro.aspects.annotations.configuration.PagesConfiguration *)")
    public void annotatedWithPgsConf(JoinPoint.StaticPart part) {
        FragmentsNavigatorAspect.aspectOf().ajc$before$com_velvetro_aspects_FragmentsNavigatorAspect$2$e67b3fc3(part);
    }

    /**
     * Only the closure is passed, and the boolean returned replaces the field's stored value.
     * transitionInProgress below works the same way.
     */
    @Around("get(@com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty * *)")
    public boolean backStackIsEmpty(ProceedingJoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$5$9c3b4d30(Closures.of(joinPoint));
    }

    @Around("get(@com.velvetro.aspects.annotations.AFragmentTransitionInProgress * *)")
    public boolean transitionInProgress(ProceedingJoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$1$f08598d0(Closures.of(joinPoint));
    }
}
