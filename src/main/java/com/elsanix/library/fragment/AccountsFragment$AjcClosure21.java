package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Inner closure of showAddAccountPage, run by FragmentsNavigatorAspect's advice; it reads
 * fragment, url, location href and join point by index and calls showAddAccountPage_aroundBody20
 * to build the page's Bundle.
 */
public class AccountsFragment$AjcClosure21 extends AroundClosure {
	public AccountsFragment$AjcClosure21(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment fragment = (AccountsFragment) state[0];
		String url = (String) state[1];
		String postingLocationHref = (String) state[2];
		JoinPoint joinPoint = (JoinPoint) state[3];
		return AccountsFragment.showAddAccountPage_aroundBody20(fragment, url, postingLocationHref, joinPoint);
	}
}
