/*
 * Lets ThemesAspect's around advice read themeReadAdExpiredFontColor, which setData turns into the
 * title span colour for a read ad. run unpacks view and join point from state and boxes the int.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialTicketAdView$AjcClosure21 extends AroundClosure {
    public MaterialTicketAdView$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialTicketAdView.themeReadAdExpiredFontColor_aroundBody20((MaterialTicketAdView) state[0], (MaterialTicketAdView) state[1], (JoinPoint) state[2]));
    }
}
