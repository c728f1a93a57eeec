/*
 * AspectJ around closure for AddAccountFragment. When the advice proceeds, run reads the fragment
 * and the join point from state and returns the result of showMyAccountsPage_aroundBody0.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAccountFragment$AjcClosure1 extends AroundClosure {
	public AddAccountFragment$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AddAccountFragment fragment = (AddAccountFragment) state[0];
		JoinPoint point = (JoinPoint) state[1];
		return AddAccountFragment.showMyAccountsPage_aroundBody0(fragment, point);
	}
}
