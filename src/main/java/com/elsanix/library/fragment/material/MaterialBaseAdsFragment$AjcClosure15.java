/*
 * Closure that lets PitStopAspect's around advice run the body of bulkSearchFreeAds when it
 * proceeds.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.model.StringsArray;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure15 extends AroundClosure {
    public MaterialBaseAdsFragment$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts the eight state entries in packing order: fragment, flag, timeout, StringsArray,
        // three strings and join point. The args parameter is unused, and null is returned for the
        // void body.
        MaterialBaseAdsFragment.bulkSearchFreeAds_aroundBody14((MaterialBaseAdsFragment) state[0], (AtomicBoolean) state[1], (AtomicBooleanTimeout) state[2], (StringsArray) state[3], (String) state[4], (String) state[5], (String) state[6], (JoinPoint) state[7]);
        return null;
    }
}
