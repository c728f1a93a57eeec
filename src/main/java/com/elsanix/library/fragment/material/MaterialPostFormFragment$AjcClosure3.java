/*
 * Wraps a read of MaterialPostFormFragment.textColor so the themes aspect's around advice can run
 * it and receive the value as an object.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialPostFormFragment$AjcClosure3
        extends AroundClosure {
    public MaterialPostFormFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the fragment, the target and the join point in the order notify packs them,
        // and intObject boxes the int so it fits run's Object return type.
        return Conversions.intObject(MaterialPostFormFragment.readTextColor((MaterialPostFormFragment)state[0], (MaterialPostFormFragment)state[1], (JoinPoint)state[2]));
    }
}
