/*
 * Holds the state of one result callback of MaterialAdFragment$8 and, when the around-advice runs
 * it, forwards that state to onResultBody.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AdReplyInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$8$ResultClosure extends AroundClosure {
    public MaterialAdFragment$8$ResultClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 is the callback, slot 1 the AdReplyInfo and slot 2 the JoinPoint; null is
        // returned because the body returns nothing.
        MaterialAdFragment$8.onResultBody((MaterialAdFragment$8) state[0], (AdReplyInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
