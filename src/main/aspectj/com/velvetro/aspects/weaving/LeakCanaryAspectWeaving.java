package com.velvetro.aspects.weaving;

import com.velvetro.aspects.leakcanary.LeakCanaryAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

/**
 * A CanaryOnDestroy method hands its object to the leak watcher when it ends.
 */
@Aspect
public class LeakCanaryAspectWeaving {

    @After("execution(@com.velvetro.aspects.annotations.CanaryOnDestroy * *(..))")
    public void methodCalls(JoinPoint joinPoint) {
        LeakCanaryAspect.aspectOf().ajc$after$com_velvetro_aspects_leakcanary_LeakCanaryAspect$2$ade4ed75(joinPoint);
    }
}
