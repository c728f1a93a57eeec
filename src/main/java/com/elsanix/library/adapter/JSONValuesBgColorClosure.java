/*
 * AspectJ around closure whose run reads the adapter's bgColor straight from its saved state and
 * boxes it as an Integer for the advice.
 */
package com.elsanix.library.adapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JSONValuesBgColorClosure extends AroundClosure {
    public JSONValuesBgColorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(JSONValuesAdapter.bgColor_aroundBody0((JSONValuesAdapter) state[0], (JSONValuesAdapter) state[1],
                (JoinPoint) state[2]));
    }
}
