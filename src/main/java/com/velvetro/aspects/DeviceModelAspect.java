/*
 * Replaces the body of every parameterless method annotated AApplicationCardView with the value
 * DeviceModelUtils.getDeviceModelType() returns.
 */
package com.velvetro.aspects;

import com.velvetro.aspects.classes.DeviceModelType;
import com.velvetro.aspects.classes.DeviceModelUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * @see DeviceModelType
 */
@Aspect
public class DeviceModelAspect {
    private static final String TAG = "DeviceModelAspect";

    /**
     * proceed is never called, so the annotated method's own code never runs.
     */
    @Around("execution(@com.velvetro.aspects.annotations.AApplicationCardView * *())")
    public DeviceModelType methodCallsInternal(final ProceedingJoinPoint joinPoint) {
        return DeviceModelUtils.getDeviceModelType();
    }
}
