/*
 * Around-advice closure for showMainCategoriesPage. run ignores its arguments, passes entry 1
 * uncast as Object to showMainCategoriesPage_aroundBody70, and returns null.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure71 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure71( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.showMainCategoriesPage_aroundBody70( (MaterialMainActivity) state[ 0 ], state[ 1 ], (JoinPoint) state[ 2 ] );
		return null;
	}
}
