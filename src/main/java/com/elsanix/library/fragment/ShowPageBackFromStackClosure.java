/*
 * Lets FragmentsNavigatorAspect's around advice run BaseFragment.showPageBackFromStackBody: run
 * reads the fragment and the join point from the state array by position, ignores args and returns
 * the Bundle the body builds.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowPageBackFromStackClosure extends AroundClosure {
    public ShowPageBackFromStackClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return BaseFragment.showPageBackFromStackBody((BaseFragment) state[0], (JoinPoint) state[1]);
    }
}
