/*
 * AspectJ around closure for PostLoginFormFragment. When the advice proceeds, run reads the
 * fragment and the join point from state and returns the result of showMyAccountsPage_aroundBody6.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostLoginFormFragment$AjcClosure7 extends AroundClosure {
    public PostLoginFormFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostLoginFormFragment.showMyAccountsPage_aroundBody6((PostLoginFormFragment) state[0], (JoinPoint) state[1]);
    }
}
