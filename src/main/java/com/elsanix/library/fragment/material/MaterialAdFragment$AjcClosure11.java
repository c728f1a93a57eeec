/*
 * Closure over {MaterialAdFragment, boxed int, join point}. run unboxes the int with
 * Conversions.intValue, calls sendReplyAnalytics_aroundBody10 and returns null, ignoring the args
 * passed in.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialAdFragment$AjcClosure11 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure11(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.sendReplyAnalytics_aroundBody10((MaterialAdFragment)state[0],Conversions.intValue(state[1]),(JoinPoint)state[2]);
		return null;
	}
}
