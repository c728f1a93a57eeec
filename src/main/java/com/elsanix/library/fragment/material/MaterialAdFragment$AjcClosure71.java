/*
 * Wraps a call to MaterialAdFragment.updateDescription_aroundBody70 for AspectJ around advice;
 * state holds the fragment at index 0 and the join point at 1.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure71 extends AroundClosure {
    public MaterialAdFragment$AjcClosure71(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.updateDescription_aroundBody70((MaterialAdFragment) state[0], (JoinPoint) state[1]);
        // The wrapped body returns nothing, so run always yields null to the advice.
        return null;
    }
}
