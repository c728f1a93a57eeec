/*
 * Around-advice closure for the one-String showOneTimeError overload. run ignores its arguments,
 * passes entry 1 to showOneTimeError_aroundBody58, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure59 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure59( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.showOneTimeError_aroundBody58( (MaterialMainActivity) state[ 0 ], (String) state[ 1 ], (JoinPoint) state[ 2 ] );
		return null;
	}
}
