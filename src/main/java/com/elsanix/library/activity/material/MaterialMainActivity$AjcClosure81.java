/*
 * Around-advice closure for the four-argument saveSearch. run ignores its arguments, casts entry 1
 * to Search and entries 2 and 3 to String for saveSearch_aroundBody80, and returns null.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.model.Search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure81 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure81( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.saveSearch_aroundBody80( (MaterialMainActivity) state[ 0 ], (Search) state[ 1 ], (String) state[ 2 ], (String) state[ 3 ], (JoinPoint) state[ 4 ] );
		return null;
	}
}
