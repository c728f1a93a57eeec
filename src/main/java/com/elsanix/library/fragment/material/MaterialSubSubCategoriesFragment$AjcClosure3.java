/*
 * AspectJ around advice on fillMoPubLocalParams proceeds through this closure. run hands the
 * captured fragment, ObjectChecker and join point to the static body; it returns null because the
 * body produces no value.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.interfaces.ObjectChecker;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSubSubCategoriesFragment$AjcClosure3 extends AroundClosure {

    public MaterialSubSubCategoriesFragment$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialSubSubCategoriesFragment.fillMoPubLocalParams_aroundBody2((MaterialSubSubCategoriesFragment) state[0], (ObjectChecker) state[1], (JoinPoint) state[2]);
        return null;
    }
}
