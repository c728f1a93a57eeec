/*
 * run unpacks the captured state array, with element 0 as the fragment and element 1 as the join
 * point, and returns what showManageAccountDraftsPage_aroundBody10 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostFormBaseFragment$AjcClosure11 extends AroundClosure {
    public PostFormBaseFragment$AjcClosure11(Object[] args){super(args);}
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        return PostFormBaseFragment.showManageAccountDraftsPage_aroundBody10(
                (PostFormBaseFragment) state[0], (JoinPoint) state[1]);
    }
}
