/*
 * Closure passed to BackgroundAspectV2 for deleteSearchAgent. run reads the fragment, the boxed
 * agent id (unboxed with Conversions.intValue) and the join point from state, calls
 * deleteSearchAgent_aroundBody2, and returns null for the void method.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialSavedSearchesFragment$AjcClosure3 extends AroundClosure{

	public MaterialSavedSearchesFragment$AjcClosure3(Object[] args){
		super(args);
	}
		@Override
		public Object run(Object[] ajc$args) {
			Object[] state = this.state;
			MaterialSavedSearchesFragment.deleteSearchAgent_aroundBody2((com.elsanix.library.fragment.material.MaterialSavedSearchesFragment)state[0],Conversions.intValue(state[1]),(JoinPoint)state[2]);
			return null;
		}
}
