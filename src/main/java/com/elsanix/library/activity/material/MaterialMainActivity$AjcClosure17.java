/*
 * Around-advice closure for showAdsPage. run ignores its arguments, casts entry 1 to Search for
 * showAdsPage_aroundBody16, and returns the body's result.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.model.Search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure17 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure17( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showAdsPage_aroundBody16( (MaterialMainActivity) state[ 0 ], (Search) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
