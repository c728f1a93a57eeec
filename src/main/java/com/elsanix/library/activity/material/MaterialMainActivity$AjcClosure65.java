/*
 * Around-advice closure for requestFavoriteLocationsPageStep1. run ignores its arguments, calls
 * requestFavoriteLocationsPageStep1_aroundBody64 with the activity and join point, and returns
 * null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure65 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure65( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.requestFavoriteLocationsPageStep1_aroundBody64( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
		return null;
	}
}
