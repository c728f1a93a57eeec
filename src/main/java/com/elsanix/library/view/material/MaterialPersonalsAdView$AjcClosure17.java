/*
 * Closure that ThemesAspect's around advice can run to get the plain value of themeAdTextFontColor
 * when setData colors the description of an unread ad.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialPersonalsAdView$AjcClosure17 extends AroundClosure {

    public MaterialPersonalsAdView$AjcClosure17(Object[] state) {

        super(state);

    }

    @Override

    public Object run(Object[] args) {

        Object[] state = this.state;

        Object ajc$this = state[0];

        Object ajc$target = state[1];

        Object ajc$tjp = state[2];

        // Casts rely on setData filling state as view, view, join point in that order.
        return Conversions.intObject( MaterialPersonalsAdView.themeAdTextFontColor_aroundBody16((MaterialPersonalsAdView)ajc$this, (MaterialPersonalsAdView)ajc$target, (JoinPoint)ajc$tjp));

    }

}
