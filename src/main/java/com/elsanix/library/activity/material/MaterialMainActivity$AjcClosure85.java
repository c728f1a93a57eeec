/*
 * Around-advice closure for showShortToastMessage with an int. run ignores its arguments, passes
 * entry 1 as Object and unboxes entry 2 with Conversions.intValue, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialMainActivity$AjcClosure85 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure85( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.showShortToastMessage_aroundBody84( (MaterialMainActivity) state[ 0 ], state[ 1 ], Conversions.intValue( state[ 2 ] ), (JoinPoint) state[ 3 ] );
		return null;
	}
}
