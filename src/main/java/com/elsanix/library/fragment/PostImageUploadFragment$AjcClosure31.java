/*
 * Closure handed to PitStopAspect's around advice for waitForCurrentPage; run calls
 * waitForCurrentPageBody.
 */
package com.elsanix.library.fragment;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure31 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is the Fragment passed to waitForCurrentPage, which onResume sets to the
        // fragment itself.
        PostImageUploadFragment.waitForCurrentPageBody((PostImageUploadFragment) state[0], (Fragment) state[1], (JoinPoint) state[2]);
        return null;
    }
}
