/*
 * Around-advice closure for showManageAccountDraftsPage. run ignores its arguments, calls
 * showManageAccountDraftsPage_aroundBody122 with the activity and join point, and returns the
 * result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure123 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure123( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showManageAccountDraftsPage_aroundBody122( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
