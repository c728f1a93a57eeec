package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for runOnUiThread; state is the manager, the work and the join point.
 */
public class LocalLoaderManager$AjcClosure1 extends AroundClosure {

    public LocalLoaderManager$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalLoaderManager.runOnUiThread_aroundBody0((LocalLoaderManager) state[0], (Runnable) state[1], (JoinPoint) state[2]);
        return null;
    }
}
