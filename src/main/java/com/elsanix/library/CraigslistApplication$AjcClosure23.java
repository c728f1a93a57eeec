/*
 * AspectJ around-closure: run ignores its argument array, calls
 * CraigslistApplication.syncSearchAgentsWithContentSourceCheck_aroundBody22 with the application
 * in state[0] and the JoinPoint in state[1], and returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigslistApplication$AjcClosure23 extends AroundClosure
{
    public CraigslistApplication$AjcClosure23(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CraigslistApplication.syncSearchAgentsWithContentSourceCheck_aroundBody22((CraigslistApplication)state[0], (JoinPoint)state[1]);
        return null;
    }
}
