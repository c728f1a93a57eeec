/*
 * Wraps the argument-free dismissErrorDialog call; run passes the JoinPoint stored in state slot 0
 * to dismissErrorDialog_aroundBody6 and returns null.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure7 extends AroundClosure {

    public DialogsManager$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.dismissErrorDialog_aroundBody6((JoinPoint) state[0]);
        return null;
    }
}
