/*
 * Around-advice closure for the posting callback's onResult. run ignores its own arguments and
 * calls onResult_aroundBody0 with the callback, response and join point held at state indices 0, 1
 * and 2, then returns null.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$3$2$AjcClosure1 extends AroundClosure {
	
	public MaterialMainActivity$3$2$AjcClosure1( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity$3$2.onResult_aroundBody0( (MaterialMainActivity$3$2) state[ 0 ], (PostResultContainer) state[ 1 ], (JoinPoint) state[ 2 ] );
		return null;
	}
}
