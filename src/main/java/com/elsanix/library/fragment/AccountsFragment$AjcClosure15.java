package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Outer closure of showPostLoginFormPage, run by PitStopAspect's around advice with the six-slot
 * state built there. It calls showPostLoginFormPage_aroundBody14, which forwards the same values
 * through FragmentsNavigatorAspect and AccountsFragment$AjcClosure13.
 */
public class AccountsFragment$AjcClosure15 extends AroundClosure {
	public AccountsFragment$AjcClosure15(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment fragment = (AccountsFragment) state[0];
		PostResultContainer data = (PostResultContainer) state[1];
		String url = (String) state[2];
		String postingLocationHref = (String) state[3];
		boolean isAccountEmailsDisabled = Conversions.booleanValue(state[4]);
		JoinPoint joinPoint = (JoinPoint) state[5];
		// Returns whatever Bundle the navigator chain yields.
		return AccountsFragment.showPostLoginFormPage_aroundBody14(fragment, data, url, postingLocationHref, isAccountEmailsDisabled, joinPoint);
	}
}
