/*
 * Closure handed to MainThreadAspect's around advice for processResponse; run calls
 * processResponseBody.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostImageUploadFragment$AjcClosure7 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is fragment, response, boxed updateUi flag, JoinPoint; the flag is unboxed
        // back to boolean.
        PostImageUploadFragment.processResponseBody((PostImageUploadFragment) state[0], (PostResultContainer) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
