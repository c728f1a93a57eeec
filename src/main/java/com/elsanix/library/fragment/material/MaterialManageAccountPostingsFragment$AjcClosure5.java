/*
 * Closure that waitForCurrentPage passes to PitStopAspect's around advice. run unpacks the
 * fragment, its Fragment argument and the join point, calls waitForCurrentPage_aroundBody4 and
 * returns null for the void method.
 */
package com.elsanix.library.fragment.material;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountPostingsFragment$AjcClosure5 extends AroundClosure {
    public MaterialManageAccountPostingsFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The closure reads the state captured at construction, not the args array passed to run.
        Object[] state = this.state;
        MaterialManageAccountPostingsFragment.waitForCurrentPage_aroundBody4((MaterialManageAccountPostingsFragment) state[0], (Fragment) state[1], (JoinPoint) state[2]);
        return null;
    }
}
