/*
 * Forwards notification annotations to the NotificationsAspect singleton. Notify methods get
 * before advice, constructors of receiver classes get after advice, and the configuration class
 * gets before advice at its static initialisation.
 */
package com.velvetro.aspects.weaving;

import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * ANotify calls reach the receivers; AReceiver objects are registered when built; the classes
 * listed by ReceiversConfiguration are built when its class is loaded.
 */
@Aspect
public class NotificationsAspectWeaving {

    @Before("execution(@com.velvetro.aspects.annotations.ANotify * *(..))")
    public void notifyCalls(JoinPoint joinPoint) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @After("execution(new(..)) && within(@com.velvetro.aspects.annotations.AReceiver *)")
    public void constructorCalls(JoinPoint joinPoint) {
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    /**
     * This runs when the configuration class is first initialised, before its static initializer.
     */
    @Before("staticinitialization(@com.velvetro.aspects.annotations.configuration.ReceiversConfiguration *)")
    public void annotatedWithRecConf(JoinPoint.StaticPart part) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$1$f0de0ff7(part);
    }
}
