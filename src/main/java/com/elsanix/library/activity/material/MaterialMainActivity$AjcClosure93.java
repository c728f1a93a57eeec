/*
 * Around-advice closure for drawerItemSelected. run ignores its arguments, passes an Object, a
 * PageType and a Boolean kept boxed, so a null entry stays null, and returns null.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.fragment.PageType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure93 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure93( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.drawerItemSelected_aroundBody92( (MaterialMainActivity) state[ 0 ], state[ 1 ], (PageType) state[ 2 ], (Boolean) state[ 3 ], (JoinPoint) state[ 4 ] );
		return null;
	}
}
