/*
 * Wraps a call to MaterialAdFragment.captchaSolved_aroundBody72 for AspectJ around advice; state
 * holds the fragment, a Bundle and the join point at indexes 0 to 2.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure73 extends AroundClosure {
    public MaterialAdFragment$AjcClosure73(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.captchaSolved_aroundBody72((MaterialAdFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        // The wrapped body returns nothing, so run always yields null to the advice.
        return null;
    }
}
