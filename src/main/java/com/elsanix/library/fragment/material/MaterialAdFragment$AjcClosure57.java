/*
 * Closure over {MaterialAdFragment, join point}. run ignores its args, calls
 * showPostingUserAdsPageBack_aroundBody56 and returns that method's result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure57 extends AroundClosure {
	public MaterialAdFragment$AjcClosure57(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showPostingUserAdsPageBack_aroundBody56((MaterialAdFragment)state[0],(JoinPoint)state[1]);
	}
}
