/*
 * Around-advice closure for showFavoriteLocationsPage. run ignores its arguments, calls
 * showFavoriteLocationsPage_aroundBody126 with the activity and join point, and returns the
 * result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure127 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure127( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showFavoriteLocationsPage_aroundBody126( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
