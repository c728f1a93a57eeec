/*
 * Around-advice closure for the receiver's contentSourceChanged. run ignores its arguments, calls
 * contentSourceChanged_aroundBody0 with the receiver and join point from state, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$3$AjcClosure1 extends AroundClosure {
	
	public MaterialMainActivity$3$AjcClosure1( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity$3.contentSourceChanged_aroundBody0( (MaterialMainActivity$3) state[ 0 ], (JoinPoint) state[ 1 ] );
		return null;
	}
}
