/*
 * Closure over {MaterialAdFragment, join point}. run ignores its args, calls
 * showSavedSearchAdsPageBack_aroundBody54 and returns that method's result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure55 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure55(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showSavedSearchAdsPageBack_aroundBody54((MaterialAdFragment)state[0],(JoinPoint)state[1]);
	}
}
