/*
 * Around-advice closure for showFavoriteAdsPage. run ignores its arguments, calls
 * showFavoriteAdsPage_aroundBody112 with the activity and join point, and returns the body's
 * result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure113 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure113( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showFavoriteAdsPage_aroundBody112( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
