/*
 * Around-advice closure for ssResultsSnackbarDuration. run ignores its arguments, passes two
 * activity entries and the join point to ssResultsSnackbarDuration_aroundBody102, and returns its
 * result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure103 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure103( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.ssResultsSnackbarDuration_aroundBody102( (MaterialMainActivity) state[ 0 ], (MaterialMainActivity) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
