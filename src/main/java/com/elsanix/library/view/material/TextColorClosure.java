/*
 * Wraps a read of textColor as an AspectJ around-closure. run takes the title view, target and
 * join point from state and returns the int boxed by Conversions.intObject.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TextColorClosure extends AroundClosure {
    public TextColorClosure(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialPostFieldSetTitleView.readTextColor((MaterialPostFieldSetTitleView) state[0], (MaterialPostFieldSetTitleView) state[1], (JoinPoint) state[2]));
    }
}
