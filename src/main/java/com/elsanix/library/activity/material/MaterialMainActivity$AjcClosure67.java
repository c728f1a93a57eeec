/*
 * Around-advice closure for requestFavoriteLocationsPageStep2. run ignores its arguments, calls
 * requestFavoriteLocationsPageStep2_aroundBody66 with the activity and join point, and returns
 * null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure67 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure67( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.requestFavoriteLocationsPageStep2_aroundBody66( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
		return null;
	}
}
