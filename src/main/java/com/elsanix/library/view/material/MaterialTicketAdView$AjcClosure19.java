/*
 * Lets ThemesAspect's around advice read themeAdTitleFontColor for an unread ad's title view in
 * setData. run ignores its argument, casts the view and join point from state, and boxes the int.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialTicketAdView$AjcClosure19 extends AroundClosure {
    public MaterialTicketAdView$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialTicketAdView.themeAdTitleFontColor_aroundBody18((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2]));
    }
}
