/*
 * Around-advice closure for dump. run ignores its arguments, calls dump_aroundBody130 with the
 * activity and join point held in state, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure131 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure131( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.dump_aroundBody130( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
		return null;
	}
}
