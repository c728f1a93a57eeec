/*
 * Closure passed to BackgroundAspectV2 for influxSavedSearchesOpened. run reads the fragment,
 * query, href, category name and join point from state in that order, calls
 * influxSavedSearchesOpened_aroundBody6, and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSavedSearchesFragment$AjcClosure7 extends AroundClosure{

	public MaterialSavedSearchesFragment$AjcClosure7(Object[] args){
		super(args);
	}
		@Override
		public Object run(Object[] ajc$args) {
			Object[] state = this.state;
			MaterialSavedSearchesFragment.influxSavedSearchesOpened_aroundBody6((com.elsanix.library.fragment.material.MaterialSavedSearchesFragment)state[0],(String)state[1],(String)state[2],(String)state[3],(JoinPoint)state[4]);
			return null;
		}
}
