/*
 * Packages a second read of themeAdTextFontColor, used for the text-colour span of a description.
 * run ignores its arguments, calls the helper with the state entries, and returns the int boxed.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialDefaultAdView$AjcClosure13 extends AroundClosure {
    public MaterialDefaultAdView$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialDefaultAdView.themeAdTextFontColor_aroundBody12((MaterialDefaultAdView)state[0], (MaterialDefaultAdView)state[1], (JoinPoint)state[2]));
    }
}
