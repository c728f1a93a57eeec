/*
 * Closure over {MaterialAdFragment, join point}. run ignores its args, calls
 * setupMapFragment_aroundBody20 with the stored values and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure21 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure21(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.setupMapFragment_aroundBody20((MaterialAdFragment)state[0],(JoinPoint)state[1]);
		return null;
	}
}
