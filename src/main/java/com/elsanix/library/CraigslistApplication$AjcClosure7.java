/*
 * Lets the advice proceed into copySchemasDir's body. run ignores its argument array, uses the
 * state given at construction, and returns null because the body is void.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for copySchemasDir; state[0] is the application and state[1] the JoinPoint.
 */
public class CraigslistApplication$AjcClosure7 extends AroundClosure
{
    public CraigslistApplication$AjcClosure7(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CraigslistApplication.copySchemasDir_aroundBody6((CraigslistApplication)state[0], (JoinPoint)state[1]);
        return null;
    }
}
