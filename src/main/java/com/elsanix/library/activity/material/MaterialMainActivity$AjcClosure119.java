/*
 * Around-advice closure for showPostLocationsPage. run uses the captured state rather than its
 * arguments, casting entry 1 to AccountsPageType for showPostLocationsPage_aroundBody118, and
 * returns the body's result.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.fragment.AccountsPageType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure119 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure119( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showPostLocationsPage_aroundBody118( (MaterialMainActivity) state[ 0 ], (AccountsPageType) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
