/*
 * Closure given to PitStopAspect by waitForCurrentPage; run calls the body with the fragment and
 * its Fragment argument and returns null because the method is void.
 */
package com.elsanix.library.fragment.material;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure25 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure25(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialPostCategoriesFragment.waitForCurrentPage_aroundBody24((MaterialPostCategoriesFragment) state[0], (Fragment) state[1], (JoinPoint) state[2]);
        return null;
    }
}
