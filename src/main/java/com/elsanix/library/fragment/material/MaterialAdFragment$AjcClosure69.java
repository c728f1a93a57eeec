/*
 * Wraps a call to MaterialAdFragment.iterateImgs_aroundBody68 for AspectJ around advice; state
 * holds the fragment, a CountDownLatch, the ImageSpans and the join point at indexes 0 to 3.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.ImageSpans;

import java.util.concurrent.CountDownLatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure69 extends AroundClosure {
    public MaterialAdFragment$AjcClosure69(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.iterateImgs_aroundBody68((MaterialAdFragment) state[0], (CountDownLatch) state[1], (ImageSpans) state[2], (JoinPoint) state[3]);
        // The wrapped body returns nothing, so run always yields null; any result reaches the
        // caller only through the latch and spans it was given.
        return null;
    }
}
