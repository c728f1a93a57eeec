/*
 * AspectJ around closure for PostLoginFormFragment. When the advice proceeds, run reads the
 * fragment and the join point from state and returns the result of
 * showManageAccountPage_aroundBody10.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostLoginFormFragment$AjcClosure11 extends AroundClosure {
    public PostLoginFormFragment$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostLoginFormFragment.showManageAccountPage_aroundBody10((PostLoginFormFragment) state[0], (JoinPoint) state[1]);
    }
}
