/*
 * Around-advice closure for setSearchBarQuery. run ignores its arguments, passes entry 1 uncast as
 * Object and entry 2 as the String query to setSearchBarQuery_aroundBody132, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure133 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure133( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.setSearchBarQuery_aroundBody132( (MaterialMainActivity) state[ 0 ], state[ 1 ], (String) state[ 2 ], (JoinPoint) state[ 3 ] );
		return null;
	}
}
