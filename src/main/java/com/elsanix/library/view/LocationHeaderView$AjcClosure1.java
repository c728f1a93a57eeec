/*
 * Defers the header's font color read: run takes view, target and join point from its state array,
 * calls the static body that returns the field, and boxes it.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocationHeaderView$AjcClosure1 extends AroundClosure {
    public LocationHeaderView$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(LocationHeaderView.listItemFontColor_aroundBody0((LocationHeaderView) state[0], (LocationHeaderView) state[1], (JoinPoint) state[2]));
    }
}
