/*
 * AspectJ around closure for editDrawable. run unpacks two LocationView values and the join point
 * from state, then returns the body's result.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocationView$AjcClosure1 extends AroundClosure {

    public LocationView$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The return value reaches the advised call unchanged.
        return LocationView.editDrawable_aroundBody0((LocationView) state[0], (LocationView) state[1], (JoinPoint) state[2]);
    }
}
