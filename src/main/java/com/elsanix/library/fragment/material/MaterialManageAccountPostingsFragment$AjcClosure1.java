/*
 * AspectJ around advice on showMyAccountsPageBack proceeds through this closure. run ignores its
 * parameter, takes the fragment and the join point from the state array filled at construction,
 * and returns the static body's result.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountPostingsFragment$AjcClosure1 extends AroundClosure {
    public MaterialManageAccountPostingsFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountPostingsFragment.showMyAccountsPageBack_aroundBody0((MaterialManageAccountPostingsFragment) state[0], (JoinPoint) state[1]);
    }
}
