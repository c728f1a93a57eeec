/*
 * AspectJ around closure for PostImageUploadFragment. run passes the fragment, a ClipData and the
 * join point to the ClipData overload of postProcessBitmapByUriBody, then returns null.
 */
package com.elsanix.library.fragment;

import android.content.ClipData;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure3 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment.postProcessBitmapByUriBody((PostImageUploadFragment) state[0], (ClipData) state[1], (JoinPoint) state[2]);
        return null;
    }
}
