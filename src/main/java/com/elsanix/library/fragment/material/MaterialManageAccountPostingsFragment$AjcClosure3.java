/*
 * AspectJ around advice on showManageAccountPageBack proceeds through this closure. run reads the
 * fragment and the join point, in that order, from the captured state and returns the static
 * body's result.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountPostingsFragment$AjcClosure3 extends AroundClosure {
    public MaterialManageAccountPostingsFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountPostingsFragment.showManageAccountPageBack_aroundBody2((MaterialManageAccountPostingsFragment) state[0], (JoinPoint) state[1]);
    }
}
