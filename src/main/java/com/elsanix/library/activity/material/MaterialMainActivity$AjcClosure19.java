/*
 * Around-advice closure for showAdsPageSavedSearch. run ignores its arguments, casts entry 1 to
 * Search for showAdsPageSavedSearch_aroundBody18, and returns the body's result unchanged.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.model.Search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure19 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure19( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showAdsPageSavedSearch_aroundBody18( (MaterialMainActivity) state[ 0 ], (Search) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
