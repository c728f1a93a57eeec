/*
 * Lets ThemesAspect's around advice read themeReadAdTimeFontColor for a read ad's location view in
 * setData, so location matches the time colour. run unpacks state and boxes the int.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialTicketAdView$AjcClosure5 extends AroundClosure {
    public MaterialTicketAdView$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialTicketAdView.themeReadAdTimeFontColor_aroundBody4((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2]));
    }
}
