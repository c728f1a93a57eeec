/*
 * Outer closure of showPostLocationsPage, given to PitStopAspect; its run continues into the
 * navigator advice, so the pit stop wraps the transition.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure23 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure23(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showPostLocationsPage_aroundBody22((MaterialPostCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
