/*
 * AspectJ around closure for editDrawable. run unpacks two FavoriteLocationView values and the
 * join point from state, then returns the woven body's result.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FavoriteLocationView$AjcClosure1 extends AroundClosure {

    public FavoriteLocationView$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's return value is passed back, so the advised call gets its result.
        return FavoriteLocationView.editDrawable_aroundBody0((FavoriteLocationView) state[0], (FavoriteLocationView) state[1], (JoinPoint) state[2]);
    }
}
