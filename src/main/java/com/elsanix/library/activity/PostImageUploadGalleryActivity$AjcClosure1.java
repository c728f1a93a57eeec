/*
 * Lets an around advice proceed into appendLastAdded: run ignores its args, calls
 * appendLastAdded_aroundBody0 with the activity and join point held in state[0] and state[1], and
 * returns null.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadGalleryActivity$AjcClosure1 extends AroundClosure {
    public PostImageUploadGalleryActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadGalleryActivity.appendLastAdded_aroundBody0((PostImageUploadGalleryActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
