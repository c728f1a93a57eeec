/*
 * Packages a second read of themeAdTimeFontColor, which colours the location text. run ignores its
 * arguments, takes the view and join point from state, calls the static helper, and returns the
 * int boxed.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialDefaultAdView$AjcClosure7 extends AroundClosure {
    public MaterialDefaultAdView$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialDefaultAdView.themeAdTimeFontColor_aroundBody6((MaterialDefaultAdView)state[0], (MaterialDefaultAdView)state[1], (JoinPoint)state[2]));
    }
}
