/*
 * Lets around advice proceed into MaterialBaseListFragment.postponedRestoreListViewStateBody: run
 * ignores its args, calls the body with the fragment and JoinPoint held in state, then returns
 * null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseListFragment$PostponedRestoreListViewStateClosure extends AroundClosure {

    public MaterialBaseListFragment$PostponedRestoreListViewStateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialBaseListFragment.postponedRestoreListViewStateBody((MaterialBaseListFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
