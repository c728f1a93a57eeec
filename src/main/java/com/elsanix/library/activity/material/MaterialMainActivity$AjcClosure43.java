/*
 * Around-advice closure for favoriteLocationById. run ignores its arguments, unboxes the id at
 * entry 1 with Conversions.intValue for favoriteLocationById_aroundBody42, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialMainActivity$AjcClosure43 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure43( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.favoriteLocationById_aroundBody42( (MaterialMainActivity) state[ 0 ], Conversions.intValue( state[ 1 ] ), (JoinPoint) state[ 2 ] );
		return null;
	}
}
