/*
 * Closure that lets FragmentsNavigatorAspect's around advice run
 * showMaterialManageAccountPostingsPageBody.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure25 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State is fragment then JoinPoint; the body's null Bundle is returned as is.
        return PostImageUploadFragment.showMaterialManageAccountPostingsPageBody((PostImageUploadFragment) state[0], (JoinPoint) state[1]);
    }
}
