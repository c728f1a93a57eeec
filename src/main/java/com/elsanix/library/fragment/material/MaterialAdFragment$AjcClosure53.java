/*
 * Closure over {MaterialAdFragment, join point}. run ignores its args, calls
 * showCategoriesPageBack_aroundBody52 and returns that method's result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure53 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure53(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showCategoriesPageBack_aroundBody52((MaterialAdFragment)state[0],(JoinPoint)state[1]);
	}
}
