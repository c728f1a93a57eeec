/*
 * Around-advice closure for oneTimeSignedIn. run ignores its arguments, casts entry 1 to String
 * for oneTimeSignedIn_aroundBody62 with the activity and join point, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure63 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure63( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.oneTimeSignedIn_aroundBody62( (MaterialMainActivity) state[ 0 ], (String) state[ 1 ], (JoinPoint) state[ 2 ] );
		return null;
	}
}
