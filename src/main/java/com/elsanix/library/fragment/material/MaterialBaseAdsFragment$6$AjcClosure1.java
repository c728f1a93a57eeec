/*
 * Closure that lets PitStopAspect's around advice run the body of onViewClick when it proceeds.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$6$AjcClosure1 extends AroundClosure {
    public MaterialBaseAdsFragment$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.intValue unboxes the position and the two touch coordinates that onViewClick
        // boxed into the state array.
        MaterialBaseAdsFragment$6.onViewClick_aroundBody0((MaterialBaseAdsFragment$6) state[0], Conversions.intValue(state[1]), (Ad) state[2], Conversions.intValue(state[3]), Conversions.intValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}
