/*
 * Closure that showMapPostFormPage hands to FragmentsNavigatorAspect's around advice. run ignores
 * its args and unpacks the state captured at construction, in the order {fragment, data, join
 * point}, returning showMapPostFormPage_aroundBody14's Bundle.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure15 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showMapPostFormPage_aroundBody14((MaterialUniversalPostFragment) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
    }
}
