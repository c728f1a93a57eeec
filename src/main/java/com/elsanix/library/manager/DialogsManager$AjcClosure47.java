/*
 * Wraps the argument-free showProxyDialog call; run passes the JoinPoint stored in state slot 0 to
 * showProxyDialog_aroundBody46 and returns null.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure47 extends AroundClosure {

    public DialogsManager$AjcClosure47(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showProxyDialog_aroundBody46((JoinPoint) state[0]);
        return null;
    }
}
