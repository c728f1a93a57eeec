/*
 * Around-advice closure for checkSearchBadgeValue. run ignores its arguments, calls
 * checkSearchBadgeValue_aroundBody40 with the activity and join point from state, and returns
 * null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure41 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure41( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.checkSearchBadgeValue_aroundBody40( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
		return null;
	}
}
