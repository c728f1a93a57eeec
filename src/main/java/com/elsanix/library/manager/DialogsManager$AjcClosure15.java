/*
 * Carries the captured arguments of a showFlagDialog call; run reads this.state, casting slot 0 to
 * Ad and slot 1 to JoinPoint, then calls showFlagDialog_aroundBody14.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure15 extends AroundClosure {

    public DialogsManager$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showFlagDialog_aroundBody14((Ad) state[0], (JoinPoint) state[1]);
        return null;
    }
}
