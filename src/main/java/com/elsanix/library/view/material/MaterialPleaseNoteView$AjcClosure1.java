/*
 * Lets ThemesAspect's around advice proceed to the plain read of MaterialPleaseNoteView.textColor.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialPleaseNoteView$AjcClosure1
extends AroundClosure {
    public MaterialPleaseNoteView$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // onInitViews builds the state array as {view, view, joinPoint}. The int result is boxed
        // because the advice works with Object.
        Object[] state = this.state;
        return Conversions.intObject(MaterialPleaseNoteView.textColor_aroundBody0((MaterialPleaseNoteView)state[0], (MaterialPleaseNoteView)state[1], (JoinPoint)state[2]));
    }
}
