/*
 * Closure handed to FragmentsNavigatorAspect by showMyAccountsPageBack; run passes the fragment
 * and join point to that method's body and returns its Bundle.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure13 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showMyAccountsPageBack_aroundBody12((MaterialPostCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
