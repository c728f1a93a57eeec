/*
 * Closure holding {MaterialAdFragment$9 instance, Exception, join point} in its state. run ignores
 * its args, calls onError_aroundBody0 with the stored values and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$9$AjcClosure1 extends AroundClosure { 
	public MaterialAdFragment$9$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment$9.onError_aroundBody0((MaterialAdFragment$9)state[0],(Exception)state[1],(JoinPoint)state[2]);
		return null;
	}
}
