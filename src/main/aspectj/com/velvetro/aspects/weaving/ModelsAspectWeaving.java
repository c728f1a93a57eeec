package com.velvetro.aspects.weaving;

import android.database.Cursor;

import com.velvetro.aspects.ModelsAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * An AModelFromCursor method that gives no model gives the Parcel stored in the cursor's column.
 */
@Aspect
public class ModelsAspectWeaving {

    @Around("execution(@com.velvetro.aspects.annotations.AModelFromCursor * *(..)) && args(c,..)")
    public Object fromCursorCalls(ProceedingJoinPoint joinPoint, Cursor c) throws Throwable {
        return ModelsAspect.aspectOf().fromCursorCalls(c, joinPoint);
    }
}
