package com.elsanix.library.receivers;

import android.app.Activity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for callListener; state is the runnable, the activity, the listener and the join point.
 */
public class SidePanel$1$AjcClosure1 extends AroundClosure {

    public SidePanel$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SidePanel$1.callListener_aroundBody0((SidePanel$1) state[0], (Activity) state[1], (SidePanel.ActivityPickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
