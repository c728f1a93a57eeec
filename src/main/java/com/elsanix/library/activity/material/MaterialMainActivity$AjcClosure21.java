/*
 * Around-advice closure for restoreAdsPage. run ignores its arguments, calls
 * restoreAdsPage_aroundBody20 with the activity and join point, and returns its result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure21 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure21( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.restoreAdsPage_aroundBody20( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
