/*
 * Carries the state of one run call of MaterialAdFragment$7 into MainThreadAspect's around-advice;
 * invoking it shows the favorited toast.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$7$ShowToastClosure extends AroundClosure {
    public MaterialAdFragment$7$ShowToastClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 is the runnable and slot 1 is its join point, in the order run packs them; the
        // args parameter is ignored.
        Object[] state = this.state;
        MaterialAdFragment$7.showFavoritedToast((MaterialAdFragment$7) state[0], (JoinPoint) state[1]);
        return null;
    }
}
