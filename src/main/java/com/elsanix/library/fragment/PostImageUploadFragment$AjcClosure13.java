/*
 * Closure for clearTempFiles under BackgroundAspectV2; run invokes clearTempFilesBody with the
 * stored fragment and JoinPoint.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure13 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored; only the captured state is used.
        PostImageUploadFragment.clearTempFilesBody((PostImageUploadFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
