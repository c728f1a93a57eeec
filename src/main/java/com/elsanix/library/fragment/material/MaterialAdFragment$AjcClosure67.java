/*
 * Wraps a call to MaterialAdFragment.loadImgsThenShow_aroundBody66 for AspectJ around advice;
 * state holds the fragment at index 0 and the join point at 1.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure67 extends AroundClosure {
    public MaterialAdFragment$AjcClosure67(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.loadImgsThenShow_aroundBody66((MaterialAdFragment) state[0], (JoinPoint) state[1]);
        // The wrapped body returns nothing, so run always yields null to the advice.
        return null;
    }
}
