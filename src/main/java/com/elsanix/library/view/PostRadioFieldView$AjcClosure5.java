/*
 * Wraps the read of listItemSecondFontColor as an AspectJ around closure, used by the no-error
 * branch so ThemesAspect's advice can proceed to the stored field value.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostRadioFieldView$AjcClosure5 extends AroundClosure {
    public PostRadioFieldView$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the caller, the target view and the join point, in that order, and the int
        // result is boxed for the advice.
        return Conversions.intObject(PostRadioFieldView.listItemSecondFontColor_aroundBody4((PostRadioFieldView) state[0], (PostRadioFieldView) state[1], (JoinPoint) state[2]));
    }
}
