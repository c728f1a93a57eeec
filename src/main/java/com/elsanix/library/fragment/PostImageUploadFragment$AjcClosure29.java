/*
 * Closure handed to MainThreadAspect's around advice for showPhotoUploadDialog; run calls
 * showPhotoUploadDialogBody.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostImageUploadFragment$AjcClosure29 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is fragment, boxed action id, JoinPoint; the id is unboxed before the call
        // and run returns null.
        PostImageUploadFragment.showPhotoUploadDialogBody((PostImageUploadFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
