/*
 * Inner closure of showPostLocationsPage, given to FragmentsNavigatorAspect from inside the
 * pit-stop body; run calls the innermost body and returns its Bundle.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure21 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure21(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showPostLocationsPage_aroundBody20((MaterialPostCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
