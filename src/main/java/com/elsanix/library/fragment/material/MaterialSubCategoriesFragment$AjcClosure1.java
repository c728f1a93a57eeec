/*
 * AspectJ around advice on showCategoriesPage proceeds through this closure. run reads the
 * fragment, the Category and the join point, in that order, from the captured state and returns
 * the body's result.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Category;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSubCategoriesFragment$AjcClosure1 extends AroundClosure {

    public MaterialSubCategoriesFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialSubCategoriesFragment.showCategoriesPage_aroundBody0((MaterialSubCategoriesFragment) state[0], (Category) state[1], (JoinPoint) state[2]);
    }
}
