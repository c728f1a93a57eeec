/*
 * Defers reading the background color: run unpacks view, target and join point from the captured
 * state, calls the static reading body and returns its int boxed.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FavoriteLocationView$AjcClosure7 extends AroundClosure {
    public FavoriteLocationView$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(FavoriteLocationView.bgColor_aroundBody6((FavoriteLocationView) state[0], (FavoriteLocationView) state[1], (JoinPoint) state[2]));
    }
}
