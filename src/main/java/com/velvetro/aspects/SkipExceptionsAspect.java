/*
 * Singleton AspectJ aspect whose around advice runs the intercepted call through
 * AspectsUtils.proceed. If that call throws any Exception, it prints the stack trace and returns
 * null instead. Errors and other non-Exception Throwables still propagate. The instance is built
 * in the static initializer, and aspectOf throws NoAspectBoundException with the stored cause if
 * that failed.
 */
package com.velvetro.aspects;

import org.aspectj.lang.NoAspectBoundException;
import com.velvetro.common.AspectsUtils;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Aspect that swallows exceptions thrown by the advised calls.
 */
public class SkipExceptionsAspect {


    private static Throwable ajc$initFailureCause;

    public static SkipExceptionsAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new SkipExceptionsAspect();
    }

    public static SkipExceptionsAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
           throw new NoAspectBoundException("com_velvetro_aspects_SkipExceptionsAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public SkipExceptionsAspect() {
    }

    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null) {
            return true;
        }
        return false;
    }

    void ajc$pointcut$$methodCalls$54() {
    }

    /**
     * Callers get null both when the call failed and when it really returned null, so the two
     * cases cannot be told apart.
     */
    public Object ajc$around$com_velvetro_aspects_SkipExceptionsAspect$1$ade4ed75(AroundClosure aroundClosure) {
        try {
            return ajc$around$com_velvetro_aspects_SkipExceptionsAspect$1$ade4ed75proceed(aroundClosure);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static Object ajc$around$com_velvetro_aspects_SkipExceptionsAspect$1$ade4ed75proceed(AroundClosure aroundClosure) {
        // Continues the intercepted call with an empty argument array.
        return AspectsUtils.proceed(aroundClosure, new Object[0]);
    }
}
