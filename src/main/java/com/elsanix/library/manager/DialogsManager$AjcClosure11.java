/*
 * Holds the arguments of one advised showLostConnectionDialog call; run reads this.state, not its
 * args, and passes the Integer and JoinPoint to showLostConnectionDialog_aroundBody10.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure11 extends AroundClosure {

    public DialogsManager$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showLostConnectionDialog_aroundBody10((Integer) state[0], (JoinPoint) state[1]);
        return null;
    }
}
