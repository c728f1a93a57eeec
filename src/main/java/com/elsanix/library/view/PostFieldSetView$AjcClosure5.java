/*
 * Counterpart of AjcClosure3 for the no-error path: run takes the view, target and join point from
 * state, calls listItemSecondFontColor_aroundBody4 and boxes the int it returns.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostFieldSetView$AjcClosure5 extends AroundClosure {
    public PostFieldSetView$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(PostFieldSetView.listItemSecondFontColor_aroundBody4((PostFieldSetView) state[0], (PostFieldSetView) state[1], (JoinPoint) state[2]));
    }
}
