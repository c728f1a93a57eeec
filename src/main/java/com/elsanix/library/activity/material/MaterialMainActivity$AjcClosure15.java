/*
 * Around-advice closure for showAdPage. run ignores its arguments, casts entries 1 and 2 to Ad and
 * FromPageType for showAdPage_aroundBody14, and returns the body's result unchanged.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure15 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure15( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		return MaterialMainActivity.showAdPage_aroundBody14( (MaterialMainActivity) state[ 0 ], (Ad) state[ 1 ], (FromPageType) state[ 2 ], (JoinPoint) state[ 3 ] );
	}
}
