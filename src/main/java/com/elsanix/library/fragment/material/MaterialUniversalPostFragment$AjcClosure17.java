/*
 * Closure that showPostImageUploadPage hands to FragmentsNavigatorAspect's around advice. run
 * ignores its args and unpacks the captured state {fragment, data, join point} to return
 * showPostImageUploadPage_aroundBody16's Bundle.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure17 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showPostImageUploadPage_aroundBody16((MaterialUniversalPostFragment) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
    }
}
