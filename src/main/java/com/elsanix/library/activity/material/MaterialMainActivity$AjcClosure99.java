/*
 * Around-advice closure for savedSearchesWithNotifyIcon. run ignores its arguments, passes two
 * activity entries and the join point to savedSearchesWithNotifyIcon_aroundBody98, and returns its
 * result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure99 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure99( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.savedSearchesWithNotifyIcon_aroundBody98( (MaterialMainActivity) state[ 0 ], (MaterialMainActivity) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
