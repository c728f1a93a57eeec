package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for helpRegardingCraigslistPage; state is the panel and the join point.
 */
public class SidePanel$AjcClosure3 extends AroundClosure {

    public SidePanel$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SidePanel.helpRegardingCraigslistPage_aroundBody2((SidePanel) state[0], (JoinPoint) state[1]);
        return null;
    }
}
