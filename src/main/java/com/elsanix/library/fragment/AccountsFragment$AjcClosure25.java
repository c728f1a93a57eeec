package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that FragmentsNavigatorAspect's advice runs for showPostWebPage; it reads fragment, url
 * and join point from slots 0 to 2 and returns the Bundle from showPostWebPage_aroundBody24.
 */
public class AccountsFragment$AjcClosure25 extends AroundClosure {
	public AccountsFragment$AjcClosure25(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment fragment = (AccountsFragment) state[0];
		String url = (String) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		return AccountsFragment.showPostWebPage_aroundBody24(fragment, url, joinPoint);
	}
}
