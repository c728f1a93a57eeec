/*
 * Around-advice closure for showManageAccountSettingsPage. run ignores its arguments, calls
 * showManageAccountSettingsPage_aroundBody124 with the activity and join point, and returns the
 * result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure125 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure125( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showManageAccountSettingsPage_aroundBody124( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
