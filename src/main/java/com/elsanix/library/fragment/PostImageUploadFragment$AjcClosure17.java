/*
 * Closure through which FragmentsNavigatorAspect runs showPostPageBackBody for showPostPageBack.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure17 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State holds the fragment, then the JoinPoint; the body's Bundle result is passed back.
        return PostImageUploadFragment.showPostPageBackBody((PostImageUploadFragment) state[0], (JoinPoint) state[1]);
    }
}
