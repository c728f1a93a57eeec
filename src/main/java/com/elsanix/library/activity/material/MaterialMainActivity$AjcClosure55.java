/*
 * Around-advice closure for showTouPage. run ignores its arguments, casts entries 1 and 2 to
 * String for showTouPage_aroundBody54, and returns its result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure55 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure55( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showTouPage_aroundBody54( (MaterialMainActivity) state[ 0 ], (String) state[ 1 ], (String) state[ 2 ], (JoinPoint) state[ 3 ] );
	}
}
