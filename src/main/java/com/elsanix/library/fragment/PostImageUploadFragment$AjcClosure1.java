/*
 * AspectJ around closure for PostImageUploadFragment. run passes the fragment, a Uri and the join
 * point from state to postProcessBitmapByUriBody, then returns null.
 */
package com.elsanix.library.fragment;

import android.net.Uri;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure1 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment.postProcessBitmapByUriBody((PostImageUploadFragment) state[0], (Uri) state[1], (JoinPoint) state[2]);
        return null;
    }
}
