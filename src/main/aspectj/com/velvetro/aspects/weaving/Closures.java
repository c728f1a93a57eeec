package com.velvetro.aspects.weaving;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure that the aspects' woven-form advice takes: running it proceeds with the
 * advised join point (with the given values of its bound arguments, if any).
 */
final class Closures {

    private Closures() {
    }

    static AroundClosure of(final ProceedingJoinPoint joinPoint) {
        return new AroundClosure() {
            @Override
            public Object run(Object[] args) throws Throwable {
                return args == null || args.length == 0 ? joinPoint.proceed() : joinPoint.proceed(args);
            }
        };
    }
}
