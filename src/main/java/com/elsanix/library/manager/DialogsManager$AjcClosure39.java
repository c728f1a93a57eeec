/*
 * Wraps a showInfoDialog call; run converts state slots 0 and 1 with Conversions.e, casts slot 2
 * to a String array and slot 3 to JoinPoint, and calls showInfoDialog_aroundBody38.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure39 extends AroundClosure {

    public DialogsManager$AjcClosure39(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showInfoDialog_aroundBody38(Conversions.e(state[0]), Conversions.e(state[1]), (String[]) state[2], (JoinPoint) state[3]);
        return null;
    }
}
