/*
 * Lets ThemesAspect's around advice read themeAdTimeFontColor for an unread ad's location view in
 * setData, so location and time share one colour. run unpacks state and boxes the int.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialTicketAdView$AjcClosure15 extends AroundClosure {
    public MaterialTicketAdView$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialTicketAdView.themeAdTimeFontColor_aroundBody14((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2]));
    }
}
