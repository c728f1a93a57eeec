/*
 * Around-advice closure for showSettingsPage. run ignores its arguments, calls
 * showSettingsPage_aroundBody116 with the activity and join point, and returns the body's result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure117 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure117( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showSettingsPage_aroundBody116( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
