/*
 * Closure whose state is {MaterialAdFragment$9 instance, Runnable, join point}. run ignores its
 * args, passes the stored values to runCallback_aroundBody2 and returns null for the void body.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$9$AjcClosure3 extends AroundClosure { 
	public MaterialAdFragment$9$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment$9.runCallback_aroundBody2((MaterialAdFragment$9)state[0],(Runnable)state[1],(JoinPoint)state[2]);
		return null;
	}
}
