/*
 * Around-advice closure for showInfoDialog. run ignores its arguments, unboxes entries 1 and 2
 * with Conversions.intValue for showInfoDialog_aroundBody78, and returns null, since the body
 * returns nothing.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialMainActivity$AjcClosure79 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure79( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.showInfoDialog_aroundBody78( (MaterialMainActivity) state[ 0 ], Conversions.intValue( state[ 1 ] ), Conversions.intValue( state[ 2 ] ), (JoinPoint) state[ 3 ] );
		return null;
	}
}
