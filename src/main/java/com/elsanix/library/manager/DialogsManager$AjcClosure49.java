/*
 * Wraps the argument-free showLimitsDialog call; run passes the JoinPoint stored in state slot 0
 * to showLimitsDialog_aroundBody48 and returns null.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure49 extends AroundClosure {

    public DialogsManager$AjcClosure49(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showLimitsDialog_aroundBody48((JoinPoint) state[0]);
        return null;
    }
}
