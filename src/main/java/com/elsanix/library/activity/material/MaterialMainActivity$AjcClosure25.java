/*
 * Around-advice closure for showReplyTemplatesPage. run ignores its arguments, calls
 * showReplyTemplatesPage_aroundBody24 with the activity and join point, and returns its result.
 */
package com.elsanix.library.activity.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure25 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure25( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showReplyTemplatesPage_aroundBody24( (MaterialMainActivity) state[ 0 ], (JoinPoint) state[ 1 ] );
	}
}
