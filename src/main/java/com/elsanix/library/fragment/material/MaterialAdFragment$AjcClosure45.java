/*
 * Closure over {MaterialAdFragment, untyped object, join point}. run ignores its args, calls
 * share_aroundBody44 with the stored values and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure45 extends AroundClosure {  
	public MaterialAdFragment$AjcClosure45(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.share_aroundBody44((MaterialAdFragment)state[0],state[1],(JoinPoint)state[2]);
		return null;
	}
}
