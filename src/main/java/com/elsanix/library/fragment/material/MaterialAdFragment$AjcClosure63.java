/*
 * Wraps a call to MaterialAdFragment.showManageAccountDraftsPage_aroundBody62 so AspectJ around
 * advice can run it on proceed; state holds the fragment at index 0 and the join point at 1.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure63 extends AroundClosure {
    public MaterialAdFragment$AjcClosure63(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // The args parameter goes unused; the call reads only the state array captured at
        // construction.
        Object[] state = this.state;
        return MaterialAdFragment.showManageAccountDraftsPage_aroundBody62((MaterialAdFragment) state[0], (JoinPoint) state[1]);
    }
}
