/*
 * Packages a read of themeAdTitleFontColor for the title text. run ignores its arguments, takes
 * the view and join point from state, calls the static helper, and returns the colour boxed as an
 * Integer.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialDefaultAdView$AjcClosure9 extends AroundClosure {
    public MaterialDefaultAdView$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialDefaultAdView.themeAdTitleFontColor_aroundBody8((MaterialDefaultAdView)state[0], (MaterialDefaultAdView)state[1], (JoinPoint)state[2]));
    }
}
