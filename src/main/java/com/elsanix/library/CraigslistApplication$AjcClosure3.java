/*
 * AspectJ around-closure: run returns the result of
 * CraigslistApplication.notificationsV2Enabled_aroundBody2, passing state[0] and state[1] both
 * cast to CraigslistApplication and the JoinPoint from state[2].
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigslistApplication$AjcClosure3 extends AroundClosure
{
    public CraigslistApplication$AjcClosure3(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        return CraigslistApplication.notificationsV2Enabled_aroundBody2((CraigslistApplication)state[0], (CraigslistApplication)state[1], (JoinPoint)state[2]);
    }
}
