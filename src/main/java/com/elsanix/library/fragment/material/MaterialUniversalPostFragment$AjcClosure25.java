/*
 * Closure that showPostPageBack hands to FragmentsNavigatorAspect's around advice. run unpacks the
 * captured state {fragment, join point} and returns the body's result, which is null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure25 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showPostPageBack_aroundBody24((MaterialUniversalPostFragment) state[0], (JoinPoint) state[1]);
    }
}
