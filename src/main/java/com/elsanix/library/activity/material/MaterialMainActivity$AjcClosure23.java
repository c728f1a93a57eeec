/*
 * Around-advice closure for showAccountsPage. run ignores its arguments, casts entry 1 to
 * AccountsPageType for showAccountsPage_aroundBody22, and returns the body's result unchanged.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.fragment.AccountsPageType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure23 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure23( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showAccountsPage_aroundBody22( (MaterialMainActivity) state[ 0 ], (AccountsPageType) state[ 1 ], (JoinPoint) state[ 2 ] );
	}
}
