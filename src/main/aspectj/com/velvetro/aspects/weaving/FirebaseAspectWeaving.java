/*
 * Forwards analytics annotations to the FirebaseAspect singleton. Event methods are wrapped,
 * user-attribute methods are preceded, and reads of remote-value fields are replaced by what the
 * aspect returns. Per Precedence, this advice sits inside the SkipExceptions, PitStop, MainThread,
 * FragmentsNavigator and MoPub advice at a shared join point.
 */
package com.velvetro.aspects.weaving;

import com.velvetro.aspects.services.FirebaseAspect;

import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * FirebaseEvent methods log their event; FirebaseUserAttribute(s) methods set the user's attributes; the remote
 * configuration values answer their fields.
 */
@Aspect
public class FirebaseAspectWeaving {

    /**
     * Declaring throws Throwable lets exceptions from the aspect or from the proceeded method
     * propagate to the caller unchanged.
     */
    @Around("execution(@com.velvetro.aspects.annotations.analytics.FirebaseEvent * *(..))")
    public Object firebaseEvent(ProceedingJoinPoint joinPoint) throws Throwable {
        return FirebaseAspect.aspectOf().aroundFirebaseEvent(joinPoint);
    }

    /**
     * args(key, value) matches only annotated methods with exactly two parameters bindable as
     * String. The pair goes to the aspect before the method body runs.
     */
    @Before("execution(@com.velvetro.aspects.annotations.analytics.FirebaseUserAttribute * *(..)) && args(key, value)")
    public void userAttribute(String key, String value) {
        FirebaseAspect.aspectOf().sendUserProperty(key, value);
    }

    /**
     * args(entries) requires a single Map parameter, and that same map reference is what the
     * aspect receives.
     */
    @Before("execution(@com.velvetro.aspects.annotations.analytics.FirebaseUserAttributes * *(..)) && args(entries)")
    public void userAttributes(Map<String, String> entries) {
        FirebaseAspect.aspectOf().sendUserProperties(entries);
    }

    /**
     * The aspect gets the join point and no closure, and the String it returns becomes the field
     * value. The Boolean, Long and Double fields below follow the same shape.
     */
    @Around("get(@com.velvetro.aspects.annotations.analytics.FirebaseRemoteStringValue * *)")
    public String stringRemoteValue(ProceedingJoinPoint joinPoint) {
        return FirebaseAspect.aspectOf().aroundStringRemoteValue(joinPoint);
    }

    @Around("get(@com.velvetro.aspects.annotations.analytics.FirebaseRemoteBooleanValue * *)")
    public Boolean booleanRemoteValue(ProceedingJoinPoint joinPoint) {
        return FirebaseAspect.aspectOf().aroundBooleanRemoteValue(joinPoint);
    }

    @Around("get(@com.velvetro.aspects.annotations.analytics.FirebaseRemoteLongValue * *)")
    public Long longRemoteValue(ProceedingJoinPoint joinPoint) {
        return FirebaseAspect.aspectOf().aroundLongRemoteValue(joinPoint);
    }

    @Around("get(@com.velvetro.aspects.annotations.analytics.FirebaseRemoteDoubleValue * *)")
    public Double doubleRemoteValue(ProceedingJoinPoint joinPoint) {
        return FirebaseAspect.aspectOf().aroundDoubleRemoteValue(joinPoint);
    }
}
