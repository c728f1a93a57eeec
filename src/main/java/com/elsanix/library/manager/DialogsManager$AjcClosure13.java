/*
 * Carries the captured arguments of a dismissLostConnectionDialog call; run ignores its args,
 * casts state slots to Integer and JoinPoint, and calls dismissLostConnectionDialog_aroundBody12.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure13 extends AroundClosure {

    public DialogsManager$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.dismissLostConnectionDialog_aroundBody12((Integer) state[0], (JoinPoint) state[1]);
        return null;
    }
}
