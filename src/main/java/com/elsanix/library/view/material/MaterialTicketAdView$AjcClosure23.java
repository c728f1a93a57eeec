/*
 * Lets ThemesAspect's around advice read themeAdExpiredFontColor, which setData turns into the
 * title span colour for an unread ad. run unpacks view and join point from state and boxes the
 * int.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialTicketAdView$AjcClosure23 extends AroundClosure {
    public MaterialTicketAdView$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialTicketAdView.themeAdExpiredFontColor_aroundBody22((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2]));
    }
}
