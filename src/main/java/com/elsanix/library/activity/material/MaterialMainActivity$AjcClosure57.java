/*
 * Around-advice closure for showPostWebPage. run ignores its arguments, casts entries 1 and 2 to
 * String for showPostWebPage_aroundBody56, and returns its result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure57 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure57( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showPostWebPage_aroundBody56( (MaterialMainActivity) state[ 0 ], (String) state[ 1 ], (String) state[ 2 ], (JoinPoint) state[ 3 ] );
	}
}
