/*
 * Around-advice closure for showFlagResultDialog. run ignores its arguments, passes entry 1 as
 * Object and entry 2 cast to Flag to showFlagResultDialog_aroundBody72, and returns null.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.model.Flag;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMainActivity$AjcClosure73 extends AroundClosure {
	
	public MaterialMainActivity$AjcClosure73( Object[] args ) {
		super( args );
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		MaterialMainActivity.showFlagResultDialog_aroundBody72( (MaterialMainActivity) state[ 0 ], state[ 1 ], (Flag) state[ 2 ], (JoinPoint) state[ 3 ] );
		return null;
	}
}
