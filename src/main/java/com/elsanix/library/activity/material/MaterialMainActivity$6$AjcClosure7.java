/*
 * Around-advice closure for the listener's hideProgressDialog. run ignores its arguments, calls
 * hideProgressDialog_aroundBody6 with the listener and join point from state, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$6$AjcClosure7 extends AroundClosure {
	
	public MaterialMainActivity$6$AjcClosure7( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity$6.hideProgressDialog_aroundBody6( (MaterialMainActivity$6) state[ 0 ], (JoinPoint) state[ 1 ] );
		return null;
	}
}
