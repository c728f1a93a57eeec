/*
 * Wraps a read of listItemSecondFontColor as an AspectJ around-closure. run takes the view, target
 * and join point from state and returns the int boxed by Conversions.intObject.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FontColorClosure extends AroundClosure {
    public FontColorClosure(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialPostFieldSetView.readFontColor((MaterialPostFieldSetView) state[0], (MaterialPostFieldSetView) state[1], (JoinPoint) state[2]));
    }
}
