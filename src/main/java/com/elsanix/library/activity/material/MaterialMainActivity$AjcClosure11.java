/*
 * Around-advice closure for showSSResultsSnackBar. run ignores its arguments, passes two activity
 * entries and the join point to showSSResultsSnackBar_aroundBody10, and returns its result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure11 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure11( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showSSResultsSnackBar_aroundBody10( (MaterialMainActivity) state[ 0 ], (MaterialMainActivity) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
