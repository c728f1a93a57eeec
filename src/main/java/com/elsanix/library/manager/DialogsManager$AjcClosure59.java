/*
 * Wraps the argument-free showSwitchToPermWebViewDialog call; run passes the JoinPoint in state
 * slot 0 to showSwitchToPermWebViewDialog_aroundBody58 and returns null.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure59 extends AroundClosure {

    public DialogsManager$AjcClosure59(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showSwitchToPermWebViewDialog_aroundBody58((JoinPoint) state[0]);
        return null;
    }
}
