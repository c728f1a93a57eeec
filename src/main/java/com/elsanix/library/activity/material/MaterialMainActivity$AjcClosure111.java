/*
 * Around-advice closure for updateSettingsLocations. run ignores its arguments, calls
 * updateSettingsLocations_aroundBody110 with the activity and join point from state, and returns
 * null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure111 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure111( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.updateSettingsLocations_aroundBody110( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
		return null;
	}
}
