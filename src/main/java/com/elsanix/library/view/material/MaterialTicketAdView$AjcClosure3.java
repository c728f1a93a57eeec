/*
 * Lets ThemesAspect's around advice read themeReadAdTimeFontColor for a read ad's time view in
 * setData. run ignores its argument, casts the view and join point from state, and boxes the int.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialTicketAdView$AjcClosure3 extends AroundClosure {
    public MaterialTicketAdView$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialTicketAdView.themeReadAdTimeFontColor_aroundBody2((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2]));
    }
}
