/*
 * AspectJ around closure for PostImageUploadFragment. run passes the fragment, a String and the
 * join point from state to postProcessBitmapByUriUiBody, then returns null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure5 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment.postProcessBitmapByUriUiBody((PostImageUploadFragment) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
