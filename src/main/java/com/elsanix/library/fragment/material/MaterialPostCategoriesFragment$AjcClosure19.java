/*
 * Closure handed to FragmentsNavigatorAspect by showManageAccountDraftsPage; run calls that
 * method's body with the fragment and join point held in state.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure19 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure19(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showManageAccountDraftsPage_aroundBody18((MaterialPostCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
