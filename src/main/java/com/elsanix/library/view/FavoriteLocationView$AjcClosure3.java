/*
 * Defers reading the list item font color: run casts the view, target and join point out of its
 * state array, calls the static reading body and boxes the int result.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FavoriteLocationView$AjcClosure3 extends AroundClosure {
    public FavoriteLocationView$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(FavoriteLocationView.listItemFontColor_aroundBody2((FavoriteLocationView) state[0], (FavoriteLocationView) state[1], (JoinPoint) state[2]));
    }
}
