/*
 * Wraps the argument-free showPersonalsDialog call; run passes the JoinPoint stored in state slot
 * 0 to showPersonalsDialog_aroundBody52 and returns null.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure53 extends AroundClosure {

    public DialogsManager$AjcClosure53(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showPersonalsDialog_aroundBody52((JoinPoint) state[0]);
        return null;
    }
}
