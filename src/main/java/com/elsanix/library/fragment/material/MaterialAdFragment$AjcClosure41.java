/*
 * Closure over {MaterialAdFragment, Ad, join point}. run ignores its args, calls
 * showReplyTemplatePage_aroundBody40 and returns that method's result.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure41 extends AroundClosure {  
	public MaterialAdFragment$AjcClosure41(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showReplyTemplatePage_aroundBody40((MaterialAdFragment)state[0],(Ad)state[1],(JoinPoint)state[2]);
	}
}
