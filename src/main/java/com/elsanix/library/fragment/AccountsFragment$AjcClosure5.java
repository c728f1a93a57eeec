/*
 * AspectJ around closure for AccountsFragment. When the advice proceeds, run reads the fragment
 * and the join point from state and returns the result of showPostPage_aroundBody4.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure5 extends AroundClosure {
	public AccountsFragment$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment fragment = (AccountsFragment) state[0];
		JoinPoint joinPoint = (JoinPoint) state[1];
		return AccountsFragment.showPostPage_aroundBody4(fragment, joinPoint);
	}
}
