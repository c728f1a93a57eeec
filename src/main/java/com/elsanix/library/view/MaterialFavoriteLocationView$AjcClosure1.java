/*
 * Lets ThemesAspect's around-advice perform the plain read of listItemFontColor. state must hold
 * the view twice and then the join point, the order getListItemFontColor packs them in.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialFavoriteLocationView$AjcClosure1 extends AroundClosure {
    public MaterialFavoriteLocationView$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MaterialFavoriteLocationView materialFavoriteLocationView = (MaterialFavoriteLocationView) this.state[0];
        MaterialFavoriteLocationView materialFavoriteLocationView2 = (MaterialFavoriteLocationView) this.state[1];
        Object obj = this.state[2];
        // The args array is ignored. The int read is boxed because run returns an Object.
        return Conversions.intObject(MaterialFavoriteLocationView.listItemFontColor_aroundBody0(materialFavoriteLocationView, materialFavoriteLocationView2, (JoinPoint) obj));
    }
}
