/*
 * Around-advice closure for savedSearchesIcon, separate from AjcClosure101. It passes two activity
 * entries and the join point to savedSearchesIcon_aroundBody30 and returns its result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure31 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure31( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.savedSearchesIcon_aroundBody30( (MaterialMainActivity) state[ 0 ], (MaterialMainActivity) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
