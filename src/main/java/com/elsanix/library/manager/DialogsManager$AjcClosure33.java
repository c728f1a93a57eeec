/*
 * Wraps a showDeleteSavedSearchDialog call; run passes state slot 0 through Conversions.e and slot
 * 1 as the JoinPoint to showDeleteSavedSearchDialog_aroundBody32, returning null.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure33 extends AroundClosure {

    public DialogsManager$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showDeleteSavedSearchDialog_aroundBody32(Conversions.e(state[0]), (JoinPoint) state[1]);
        return null;
    }
}
