/*
 * Closure over {MaterialAdFragment, AtomicBoolean, AtomicBooleanTimeout, join point}, in that
 * order. run casts each slot, calls load_aroundBody14 and returns null, ignoring the args it
 * receives.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AtomicBooleanTimeout;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure15 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure15(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.load_aroundBody14((MaterialAdFragment)state[0],(AtomicBoolean)state[1],(AtomicBooleanTimeout)state[2],(JoinPoint)state[3]);
		return null;
	}
}
