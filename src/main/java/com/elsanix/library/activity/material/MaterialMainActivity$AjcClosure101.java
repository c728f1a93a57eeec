/*
 * Around-advice closure for savedSearchesIcon. run ignores its arguments, passes state entries 0
 * and 1 (both activities) and the join point to savedSearchesIcon_aroundBody100, and returns its
 * result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure101 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure101( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.savedSearchesIcon_aroundBody100( (MaterialMainActivity) state[ 0 ], (MaterialMainActivity) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
