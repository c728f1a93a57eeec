/*
 * Closure over {MaterialAdFragment, untyped object, join point}. run ignores its args, calls
 * replyWithTemplate_aroundBody38 and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure39 extends AroundClosure {  
	public MaterialAdFragment$AjcClosure39(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.replyWithTemplate_aroundBody38((MaterialAdFragment)state[0],state[1],(JoinPoint)state[2]);
		return null;
	}
}
