package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that BackgroundAspectV2's advice runs for asquirePostLink; it calls
 * asquirePostLink_aroundBody26 with the fragment and join point, and returns null because that
 * body is void.
 */
public class AccountsFragment$AjcClosure27 extends AroundClosure {
	public AccountsFragment$AjcClosure27(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment fragment = (AccountsFragment) state[0];
		JoinPoint joinPoint = (JoinPoint) state[1];
		AccountsFragment.asquirePostLink_aroundBody26(fragment, joinPoint);
		return null;
	}
}
