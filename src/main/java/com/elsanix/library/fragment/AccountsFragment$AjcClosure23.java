package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Outer closure of showAddAccountPage, run by PitStopAspect's advice; with the same four-slot
 * state it calls showAddAccountPage_aroundBody22, which forwards through FragmentsNavigatorAspect
 * and AccountsFragment$AjcClosure21.
 */
public class AccountsFragment$AjcClosure23 extends AroundClosure {
	public AccountsFragment$AjcClosure23(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment fragment = (AccountsFragment) state[0];
		String url = (String) state[1];
		String postingLocationHref = (String) state[2];
		JoinPoint joinPoint = (JoinPoint) state[3];
		return AccountsFragment.showAddAccountPage_aroundBody22(fragment, url, postingLocationHref, joinPoint);
	}
}
