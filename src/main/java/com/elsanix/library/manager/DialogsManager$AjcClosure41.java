/*
 * Wraps a showErrorDialog call; run converts state slot 0 with Conversions.e, casts slot 1 to
 * CharSequence and slot 2 to JoinPoint, then calls showErrorDialog_aroundBody40.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure41 extends AroundClosure {

    public DialogsManager$AjcClosure41(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showErrorDialog_aroundBody40(Conversions.e(state[0]), (CharSequence) state[1], (JoinPoint) state[2]);
        return null;
    }
}
