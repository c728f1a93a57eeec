/*
 * Closure handed to the themes around advice. It keeps the view, the target and the join point in
 * its state array, and when run it returns the stored textColor field boxed as an Integer.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;

public class MaterialUniversalListHeaderItemView$AjcClosure1
        extends org.aspectj.runtime.internal.AroundClosure
{
    public MaterialUniversalListHeaderItemView$AjcClosure1(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        return org.aspectj.runtime.internal.Conversions.intObject(MaterialUniversalListHeaderItemView.readTextColor((MaterialUniversalListHeaderItemView) state[0], (MaterialUniversalListHeaderItemView) state[1], (JoinPoint) state[2]));
    }
}
