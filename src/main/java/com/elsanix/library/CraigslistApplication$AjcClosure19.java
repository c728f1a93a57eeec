/*
 * AspectJ around-closure: run calls CraigslistApplication.sendSupportNSAgentsFlag_aroundBody18
 * with the application in state[0], the boolean unboxed from state[1] by Conversions.booleanValue,
 * and the JoinPoint in state[2], then returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CraigslistApplication$AjcClosure19 extends AroundClosure
{
    public CraigslistApplication$AjcClosure19(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CraigslistApplication.sendSupportNSAgentsFlag_aroundBody18((CraigslistApplication)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
        return null;
    }
}
