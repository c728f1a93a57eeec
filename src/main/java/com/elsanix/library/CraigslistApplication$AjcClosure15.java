/*
 * AspectJ around-closure: run ignores its argument array, calls
 * CraigslistApplication.backgroundAspectInit_aroundBody14 with the JoinPoint in state[0], and
 * returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigslistApplication$AjcClosure15 extends AroundClosure
{
    public CraigslistApplication$AjcClosure15(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] array) {
        CraigslistApplication.backgroundAspectInit_aroundBody14((JoinPoint)this.state[0]);
        return null;
    }
}
