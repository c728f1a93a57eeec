/*
 * Packages a read of themeAdExpiredFontColor as a closure for the expired-colour span of a
 * description. run ignores its arguments, passes the stored view and join point to the helper, and
 * boxes the int.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialDefaultAdView$AjcClosure11 extends AroundClosure {
    public MaterialDefaultAdView$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialDefaultAdView.themeAdExpiredFontColor_aroundBody10((MaterialDefaultAdView)state[0], (MaterialDefaultAdView)state[1], (JoinPoint)state[2]));
    }
}
