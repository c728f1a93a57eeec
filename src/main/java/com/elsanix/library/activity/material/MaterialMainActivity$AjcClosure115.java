/*
 * Around-advice closure for showSavedSearchesPage. run ignores its arguments, calls
 * showSavedSearchesPage_aroundBody114 with the activity and join point, and returns the body's
 * result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure115 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure115( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showSavedSearchesPage_aroundBody114( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
