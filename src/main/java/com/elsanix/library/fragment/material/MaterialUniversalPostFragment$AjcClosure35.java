/*
 * Closure that onError hands to MainThreadAspect's around advice. run unpacks {fragment, join
 * point}, calls onError_aroundBody34, and returns null because that body returns nothing.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure35 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure35(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialUniversalPostFragment.onError_aroundBody34((MaterialUniversalPostFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
