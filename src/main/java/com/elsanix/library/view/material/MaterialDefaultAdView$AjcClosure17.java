/*
 * Packages a read of themeAdExpiredFontColor, which colours the title of an unread ad that has no
 * description. run ignores its arguments, calls the helper with the state entries, and boxes the
 * int.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialDefaultAdView$AjcClosure17 extends AroundClosure {
    public MaterialDefaultAdView$AjcClosure17(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialDefaultAdView.themeAdExpiredFontColor_aroundBody16((MaterialDefaultAdView)state[0], (MaterialDefaultAdView)state[1], (JoinPoint)state[2]));
    }
}
