/*
 * AspectJ around advice on showCategoriesPageBack proceeds through this closure. run casts the
 * captured state to the fragment, the Category and the join point, in that order, and returns what
 * the static body returns.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Category;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSubSubCategoriesFragment$AjcClosure1 extends AroundClosure {

    public MaterialSubSubCategoriesFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialSubSubCategoriesFragment.showCategoriesPageBack_aroundBody0((MaterialSubSubCategoriesFragment) state[0], (Category) state[1], (JoinPoint) state[2]);
    }
}
