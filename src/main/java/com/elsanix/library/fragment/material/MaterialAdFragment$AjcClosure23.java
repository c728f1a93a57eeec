/*
 * Closure over {MaterialAdFragment, join point}. run ignores its args, calls
 * restoreMapState_aroundBody22 with the stored values and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure23 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure23(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.restoreMapState_aroundBody22((MaterialAdFragment)state[0],(JoinPoint)state[1]);
		return null;
	}
}
