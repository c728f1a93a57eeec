/*
 * Closure that lets FragmentsNavigatorAspect's around advice run
 * showManageAccountPostingsPageBody.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure21 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Returns the body's Bundle, which is null, to the advice.
        return PostImageUploadFragment.showManageAccountPostingsPageBody((PostImageUploadFragment) state[0], (JoinPoint) state[1]);
    }
}
