/*
 * Around-advice closure for showManageAccountPostingsPage. run ignores its arguments, calls
 * showManageAccountPostingsPage_aroundBody120 with the activity and join point, and returns the
 * result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure121 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure121( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showManageAccountPostingsPage_aroundBody120( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
