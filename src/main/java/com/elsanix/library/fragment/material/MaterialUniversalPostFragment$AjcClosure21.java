/*
 * Closure that showPostWebPage hands to FragmentsNavigatorAspect's around advice. run unpacks the
 * captured state {fragment, data, url, boxed flag, join point}. Index 3 must hold the Boolean made
 * by Conversions.booleanObject, because Conversions.booleanValue unboxes it here.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialUniversalPostFragment$AjcClosure21 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showPostWebPage_aroundBody20((MaterialUniversalPostFragment) state[0], (PostResultContainer) state[1], (String) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
    }
}
