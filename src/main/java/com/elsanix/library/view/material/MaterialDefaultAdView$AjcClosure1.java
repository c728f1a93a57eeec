/*
 * Packages a read of the view's themeAdTextFontColor as a closure. run ignores its arguments,
 * calls the static helper with the two view entries and the join point held in state, and returns
 * the int boxed.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialDefaultAdView$AjcClosure1 extends AroundClosure {
    public MaterialDefaultAdView$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialDefaultAdView.themeAdTextFontColor_aroundBody0((MaterialDefaultAdView)state[0], (MaterialDefaultAdView)state[1], (JoinPoint)state[2]));
    }
}
