/*
 * Forwards two kinds of after advice to the ExecMethodsAspect singleton. One fires when the
 * constructor of an annotated class finishes. The other fires when an annotated method returns or
 * throws.
 */
package com.velvetro.aspects.weaving;

import com.velvetro.aspects.ExecMethodsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

/**
 * An AExecMethods object runs its AExecMethod methods by their timeout unless they ran before.
 */
@Aspect
public class ExecMethodsAspectWeaving {

    /**
     * Because this is after advice on execution of new(..), the aspect sees the object only once
     * the constructor body has finished.
     */
    @After("execution((@com.velvetro.aspects.annotations.AExecMethods *).new(..))")
    public void annotatedWith(JoinPoint joinPoint) {
        ExecMethodsAspect.aspectOf().ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(joinPoint);
    }

    @After("execution(@com.velvetro.aspects.annotations.AExecMethod * *(..))")
    public void methodCalls(JoinPoint joinPoint) {
        ExecMethodsAspect.aspectOf().ajc$after$com_velvetro_aspects_ExecMethodsAspect$2$ade4ed75(joinPoint);
    }
}
