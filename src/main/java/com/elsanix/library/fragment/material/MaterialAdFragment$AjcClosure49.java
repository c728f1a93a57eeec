/*
 * Closure over {MaterialAdFragment, join point}. run ignores its args, calls
 * showFavoriteAdsPageBack_aroundBody48 and returns that method's result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure49 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure49(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showFavoriteAdsPageBack_aroundBody48((MaterialAdFragment)state[0],(JoinPoint)state[1]);
	}
}
