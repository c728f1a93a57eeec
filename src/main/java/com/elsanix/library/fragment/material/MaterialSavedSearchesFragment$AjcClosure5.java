/*
 * AspectJ around advice on showCantDeleteSearchAgentToast proceeds through this closure. run
 * passes the captured fragment and join point to the static body and returns null, since that body
 * has no result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSavedSearchesFragment$AjcClosure5 extends AroundClosure {

    public MaterialSavedSearchesFragment$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialSavedSearchesFragment.showCantDeleteSearchAgentToast_aroundBody4((MaterialSavedSearchesFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
