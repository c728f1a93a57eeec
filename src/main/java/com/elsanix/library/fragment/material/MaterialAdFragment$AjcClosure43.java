/*
 * Closure over {MaterialAdFragment, untyped object, join point}. run ignores its args, calls
 * reply_aroundBody42 with the stored values and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure43 extends AroundClosure {  
	public MaterialAdFragment$AjcClosure43(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.reply_aroundBody42((MaterialAdFragment)state[0],state[1],(JoinPoint)state[2]);
		return null;
	}
}
