/*
 * Inner closure of showPostLoginFormPage, run by FragmentsNavigatorAspect's around advice. It
 * reads fragment, data, url, location href, boxed flag and join point by index and returns the
 * argument Bundle from showPostLoginFormPage_aroundBody12.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AccountsFragment$AjcClosure13 extends AroundClosure {
	public AccountsFragment$AjcClosure13(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment fragment = (AccountsFragment) state[0];
		PostResultContainer data = (PostResultContainer) state[1];
		String url = (String) state[2];
		String postingLocationHref = (String) state[3];
		// Conversions.booleanValue unboxes the Boolean that Conversions.booleanObject put in slot
		// 4.
		boolean isAccountEmailsDisabled = Conversions.booleanValue(state[4]);
		JoinPoint joinPoint = (JoinPoint) state[5];
		return AccountsFragment.showPostLoginFormPage_aroundBody12(fragment, data, url, postingLocationHref, isAccountEmailsDisabled, joinPoint);
	}
}
