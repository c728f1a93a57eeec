package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for fail; state is the listener and the join point.
 */
public class SidePanel$2$AjcClosure3 extends AroundClosure {

    public SidePanel$2$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SidePanel$2.fail_aroundBody2((SidePanel$2) state[0], (JoinPoint) state[1]);
        return null;
    }
}
