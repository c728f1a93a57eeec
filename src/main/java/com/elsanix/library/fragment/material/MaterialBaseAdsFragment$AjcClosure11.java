/*
 * Closure that lets PitStopAspect's around advice run the body of the fragment's reload when it
 * proceeds.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$AjcClosure11 extends AroundClosure {
    public MaterialBaseAdsFragment$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] holds the boxed int argument, which Conversions.intValue unboxes. The args
        // parameter is not read.
        MaterialBaseAdsFragment.reload_aroundBody10((MaterialBaseAdsFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
