/*
 * Closure with state {MaterialAdFragment$9 instance, join point}. run ignores its args, calls
 * onResultUi_aroundBody4 to refill the body data and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$9$AjcClosure5 extends AroundClosure { 
	public MaterialAdFragment$9$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment$9.onResultUi_aroundBody4((MaterialAdFragment$9)state[0],(JoinPoint)state[1]);
		return null;
	}
}
