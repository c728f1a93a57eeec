/*
 * Around-advice closure for showCategoriesPage. run reads the captured state rather than its
 * arguments, unboxing the flag at entry 2 with Conversions.booleanValue, and returns
 * showCategoriesPage_aroundBody12's result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialMainActivity$AjcClosure13 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure13( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showCategoriesPage_aroundBody12( (MaterialMainActivity) state[ 0 ], (String) state[ 1 ], Conversions.booleanValue( state[ 2 ] ), (JoinPoint) state[ 3 ] );
	}
}
