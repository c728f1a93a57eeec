/*
 * Around-advice closure for the no-argument showOneTimeError overload. run ignores its arguments,
 * calls showOneTimeError_aroundBody60 with activity and join point, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure61 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure61( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.showOneTimeError_aroundBody60( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
		return null;
	}
}
