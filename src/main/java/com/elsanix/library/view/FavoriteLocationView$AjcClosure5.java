/*
 * Same deferral for the secondary font color: run pulls view, target and join point from the
 * captured state, calls listItemSecondFontColor_aroundBody4 and returns the int boxed as an
 * Object.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FavoriteLocationView$AjcClosure5 extends AroundClosure {
    public FavoriteLocationView$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(FavoriteLocationView.listItemSecondFontColor_aroundBody4((FavoriteLocationView) state[0], (FavoriteLocationView) state[1], (JoinPoint) state[2]));
    }
}
