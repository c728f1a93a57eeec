/*
 * Closure that lets PitStopAspect's around advice run the body of fakeBulkSearchFreeAds when it
 * proceeds.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AtomicBooleanTimeout;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure17 extends AroundClosure {
    public MaterialBaseAdsFragment$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only four state entries are read, in packing order: fragment, flag, timeout and join
        // point. The args parameter is ignored.
        MaterialBaseAdsFragment.fakeBulkSearchFreeAds_aroundBody16((MaterialBaseAdsFragment) state[0], (AtomicBoolean) state[1], (AtomicBooleanTimeout) state[2], (JoinPoint) state[3]);
        return null;
    }
}
