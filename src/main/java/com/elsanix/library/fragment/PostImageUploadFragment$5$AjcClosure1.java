/*
 * AspectJ around closure for the PostImageUploadFragment$5 callback. run passes the callback, a
 * PostResultContainer and the join point from state to onResultBody, then always returns null.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$5$AjcClosure1 extends AroundClosure {
    public PostImageUploadFragment$5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment$5.onResultBody((PostImageUploadFragment$5) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
        return null;
    }
}
