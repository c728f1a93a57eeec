package com.elsanix.library.receivers;

import com.elsanix.library.activity.material.MaterialMainActivity_;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for setupActionBar; state is the receiver, the sender, the activity, the page id
 * and the join point.
 */
public class SetupActionBar$AjcClosure1 extends AroundClosure {

    public SetupActionBar$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SetupActionBar.setupActionBar_aroundBody0((SetupActionBar) state[0], state[1], (MaterialMainActivity_) state[2], (Integer) state[3], (JoinPoint) state[4]);
        return null;
    }
}
