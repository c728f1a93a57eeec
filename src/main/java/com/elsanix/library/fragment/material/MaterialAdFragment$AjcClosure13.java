/*
 * Closure over {MaterialAdFragment, join point}. run ignores its args, calls
 * markAdAsReadWithTimeout_aroundBody12 with the stored values and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure13 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure13(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.markAdAsReadWithTimeout_aroundBody12((MaterialAdFragment)state[0],(JoinPoint)state[1]);
		return null;
	}
}
