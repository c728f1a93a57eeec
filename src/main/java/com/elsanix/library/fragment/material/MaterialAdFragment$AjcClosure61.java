/*
 * Wraps a call to MaterialAdFragment.showManageAccountPostingsPage_aroundBody60 so AspectJ around
 * advice can run it on proceed; state holds the fragment at index 0 and the join point at 1.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure61 extends AroundClosure {
    public MaterialAdFragment$AjcClosure61(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // The args parameter goes unused; the call reads only the state array captured at
        // construction.
        Object[] state = this.state;
        return MaterialAdFragment.showManageAccountPostingsPage_aroundBody60((MaterialAdFragment) state[0], (JoinPoint) state[1]);
    }
}
