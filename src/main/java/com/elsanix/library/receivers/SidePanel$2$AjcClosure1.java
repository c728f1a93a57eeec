package com.elsanix.library.receivers;

import android.app.Activity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for success; state is the listener, the activity and the join point.
 */
public class SidePanel$2$AjcClosure1 extends AroundClosure {

    public SidePanel$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SidePanel$2.success_aroundBody0((SidePanel$2) state[0], (Activity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
