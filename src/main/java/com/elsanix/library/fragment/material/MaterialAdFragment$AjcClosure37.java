/*
 * Closure over {MaterialAdFragment, String, String, boxed int, join point}. run unboxes the int,
 * calls showAdsPage_aroundBody36 and, unlike the void closures, returns that method's result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialAdFragment$AjcClosure37 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure37(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showAdsPage_aroundBody36((MaterialAdFragment)state[0],(String)state[1],(String)state[2],Conversions.intValue(state[3]),(JoinPoint)state[4]);
	}
}
