/*
 * Closure handed to PitStopAspect's around advice for leaveDialogAction; run calls
 * leaveDialogActionBody with the values stored when it was created.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostImageUploadFragment$AjcClosure11 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is fragment, boxed action id, JoinPoint; the id is unboxed back to int.
        PostImageUploadFragment.leaveDialogActionBody((PostImageUploadFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
