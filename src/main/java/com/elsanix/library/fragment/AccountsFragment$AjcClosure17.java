/*
 * AspectJ around closure for AccountsFragment. When the advice proceeds, run reads the fragment
 * and the join point from state, in that order, and returns the result of
 * showManageAccountPage_aroundBody16.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure17 extends AroundClosure {
	public AccountsFragment$AjcClosure17(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment fragment = (AccountsFragment) state[0];
		JoinPoint joinPoint = (JoinPoint) state[1];
		return AccountsFragment.showManageAccountPage_aroundBody16(fragment, joinPoint);
	}
}
