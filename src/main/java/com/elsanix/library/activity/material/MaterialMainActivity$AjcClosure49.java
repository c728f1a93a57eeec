/*
 * Around-advice closure for updateNotificationsV2Flag. run ignores its arguments, unboxes entry 1
 * with Conversions.booleanValue for updateNotificationsV2Flag_aroundBody48, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialMainActivity$AjcClosure49 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure49( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.updateNotificationsV2Flag_aroundBody48( (MaterialMainActivity) state[ 0 ], Conversions.booleanValue( state[ 1 ] ), (JoinPoint) state[ 2 ] );
		return null;
	}
}
