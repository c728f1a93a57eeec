/*
 * Wraps a showAreasDialog call; run casts the stored state to a String and a JoinPoint and
 * forwards them to showAreasDialog_aroundBody62, returning null.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure63 extends AroundClosure {

    public DialogsManager$AjcClosure63(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showAreasDialog_aroundBody62((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
