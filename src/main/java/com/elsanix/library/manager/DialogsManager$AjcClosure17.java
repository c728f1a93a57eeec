/*
 * Wraps a showFlagResponseDialog call for around advice; run casts the stored state to a String
 * and a JoinPoint and forwards them to showFlagResponseDialog_aroundBody16.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure17 extends AroundClosure {

    public DialogsManager$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showFlagResponseDialog_aroundBody16((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
