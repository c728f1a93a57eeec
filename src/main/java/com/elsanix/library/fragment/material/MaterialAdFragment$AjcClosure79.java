/*
 * Wraps a call to MaterialAdFragment.influxBestOf_aroundBody78 for AspectJ around advice; state
 * holds the fragment, a String and the join point at indexes 0 to 2.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure79 extends AroundClosure {
    public MaterialAdFragment$AjcClosure79(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.influxBestOf_aroundBody78((MaterialAdFragment) state[0], (String) state[1], (JoinPoint) state[2]);
        // The wrapped body returns nothing, so run always yields null.
        return null;
    }
}
