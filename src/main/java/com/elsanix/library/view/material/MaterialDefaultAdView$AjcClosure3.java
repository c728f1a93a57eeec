/*
 * Packages a read of themeAdPriceFontColor for the price text. run ignores its arguments, takes
 * the view and join point from state, calls the static helper, and returns the colour boxed as an
 * Integer.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialDefaultAdView$AjcClosure3 extends AroundClosure {
    public MaterialDefaultAdView$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialDefaultAdView.themeAdPriceFontColor_aroundBody2((MaterialDefaultAdView)state[0], (MaterialDefaultAdView)state[1], (JoinPoint)state[2]));
    }
}
