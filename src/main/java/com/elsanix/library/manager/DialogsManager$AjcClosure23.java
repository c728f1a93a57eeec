/*
 * Wraps the one-argument showNoLocationsDialog overload; run passes state slot 0 through
 * Conversions.b and slot 1 as the JoinPoint to showNoLocationsDialog_aroundBody22.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure23 extends AroundClosure {

    public DialogsManager$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showNoLocationsDialog_aroundBody22(Conversions.b(state[0]), (JoinPoint) state[1]);
        return null;
    }
}
