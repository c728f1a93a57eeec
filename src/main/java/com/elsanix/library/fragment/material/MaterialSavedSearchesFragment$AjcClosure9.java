/*
 * Closure passed to FragmentsNavigatorAspect for showAdsPage. run reads the fragment, search and
 * join point from state and returns the Bundle built by showAdsPage_aroundBody8 to the advice
 * unchanged.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSavedSearchesFragment$AjcClosure9 extends AroundClosure{

	public MaterialSavedSearchesFragment$AjcClosure9(Object[] args){
		super(args);
	}
		@Override
		public Object run(Object[] ajc$args) {
			Object[] state = this.state;
			return MaterialSavedSearchesFragment.showAdsPage_aroundBody8((com.elsanix.library.fragment.material.MaterialSavedSearchesFragment)state[0],(Search)state[1],(JoinPoint)state[2]);
		}
}
