/*
 * Closure over {MaterialAdFragment, Ad, boxed boolean, join point}. run unboxes the flag with
 * Conversions.booleanValue, calls showInAppBrowserPage_aroundBody46 and returns its result,
 * ignoring the args passed in.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialAdFragment$AjcClosure47 extends AroundClosure {  
	public MaterialAdFragment$AjcClosure47(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showInAppBrowserPage_aroundBody46((MaterialAdFragment)state[0],(Ad)state[1],Conversions.booleanValue(state[2]),(JoinPoint)state[3]);
	}
}
