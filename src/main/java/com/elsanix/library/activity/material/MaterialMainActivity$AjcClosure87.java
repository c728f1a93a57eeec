/*
 * Around-advice closure for showShortToastMessage with a String. run ignores its arguments, passes
 * entry 1 as Object and entry 2 as String to showShortToastMessage_aroundBody86, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure87 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure87( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.showShortToastMessage_aroundBody86( (MaterialMainActivity) state[ 0 ], state[ 1 ], (String) state[ 2 ], (JoinPoint) state[ 3 ] );
		return null;
	}
}
