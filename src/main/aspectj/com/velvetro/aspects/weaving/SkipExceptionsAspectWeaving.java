package com.velvetro.aspects.weaving;

import com.velvetro.aspects.SkipExceptionsAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * An exception out of an ASkipExceptions method is printed and the method gives null (0, false).
 */
@Aspect
public class SkipExceptionsAspectWeaving {

    @Around("execution(@com.velvetro.aspects.annotations.ASkipExceptions * *(..))")
    public Object methodCalls(ProceedingJoinPoint joinPoint) throws Throwable {
        return SkipExceptionsAspect.aspectOf().ajc$around$com_velvetro_aspects_SkipExceptionsAspect$1$ade4ed75(Closures.of(joinPoint));
    }
}
