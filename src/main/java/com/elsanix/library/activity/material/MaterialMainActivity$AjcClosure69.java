/*
 * Around-advice closure for switchToCategoriesPage. run ignores its arguments, passes entry 1
 * uncast as Object to switchToCategoriesPage_aroundBody68, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure69 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure69( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.switchToCategoriesPage_aroundBody68( (MaterialMainActivity) state[ 0 ], state[ 1 ], (JoinPoint) state[ 2 ] );
		return null;
	}
}
