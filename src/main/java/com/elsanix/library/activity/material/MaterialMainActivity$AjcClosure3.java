/*
 * Around-advice closure for nativeAdsCTA. run ignores its arguments, passes state entries 0 and 1
 * (both activities) and the join point to nativeAdsCTA_aroundBody2, and returns its result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure3 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure3( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.nativeAdsCTA_aroundBody2( (MaterialMainActivity) state[ 0 ], (MaterialMainActivity) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
