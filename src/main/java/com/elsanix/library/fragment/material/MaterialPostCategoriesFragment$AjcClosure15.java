/*
 * Closure handed to FragmentsNavigatorAspect by showPostPageBack; run calls that method's body
 * with the fragment and join point from its state.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure15 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showPostPageBack_aroundBody14((MaterialPostCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
