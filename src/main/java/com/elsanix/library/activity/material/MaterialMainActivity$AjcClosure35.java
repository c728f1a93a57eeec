/*
 * Around-advice closure for checkCategoryBeforeOpen. run ignores its arguments, casts entries 1
 * and 2 to Category and String for checkCategoryBeforeOpen_aroundBody34, and returns null.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.model.Category;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure35 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure35( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.checkCategoryBeforeOpen_aroundBody34( (MaterialMainActivity) state[ 0 ], (Category) state[ 1 ], (String) state[ 2 ], (JoinPoint) state[ 3 ] );
		return null;
	}
}
