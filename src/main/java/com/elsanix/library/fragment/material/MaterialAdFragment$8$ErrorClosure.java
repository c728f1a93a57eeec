/*
 * Holds the state of one error callback of MaterialAdFragment$8 and, when the around-advice runs
 * it, forwards that state to onErrorBody.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$8$ErrorClosure extends AroundClosure {
    public MaterialAdFragment$8$ErrorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 is the callback, slot 1 the Exception and slot 2 the JoinPoint; any other packing
        // order fails here with ClassCastException.
        MaterialAdFragment$8.onErrorBody((MaterialAdFragment$8) state[0], (Exception) state[1], (JoinPoint) state[2]);
        return null;
    }
}
