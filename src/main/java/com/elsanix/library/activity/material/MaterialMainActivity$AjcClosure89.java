/*
 * Around-advice closure for a one-Search saveSearch join point. run ignores its arguments, casts
 * entry 1 to Search for saveSearch_aroundBody88, and returns null.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.model.Search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure89 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure89( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.saveSearch_aroundBody88( (MaterialMainActivity) state[ 0 ], (Search) state[ 1 ], (JoinPoint) state[ 2 ] );
		return null;
	}
}
