/*
 * Closure handed to BackgroundAspectV2's around advice for leaveUploadDialog; run calls
 * leaveUploadDialogBody.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostImageUploadFragment$AjcClosure9 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is fragment, boxed action id, JoinPoint; the id is unboxed to int before the
        // call.
        PostImageUploadFragment.leaveUploadDialogBody((PostImageUploadFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
