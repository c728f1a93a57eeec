/*
 * Around-advice closure for showMaterialFavoriteLocationsPage. run ignores its arguments, calls
 * showMaterialFavoriteLocationsPage_aroundBody128 with the activity and join point, and returns
 * the result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure129 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure129( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showMaterialFavoriteLocationsPage_aroundBody128( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
