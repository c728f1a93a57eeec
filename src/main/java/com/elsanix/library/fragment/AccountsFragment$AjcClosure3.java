/*
 * AspectJ around closure for AccountsFragment. run reads four values from state: the fragment, an
 * AtomicBoolean, a Runnable and the join point. It passes them to waitForPostingLink_aroundBody2,
 * then returns null, because no result is handed back.
 */
package com.elsanix.library.fragment;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure3 extends AroundClosure {
	public AccountsFragment$AjcClosure3(Object[] args) {
		super(args);
	}

	/**
	 * The args parameter is not read; every value comes from the state array given to the
	 * constructor.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment fragment = (AccountsFragment) state[0];
		AtomicBoolean atomicBoolean = (AtomicBoolean) state[1];
		Runnable runnable = (Runnable) state[2];
		JoinPoint joinPoint = (JoinPoint) state[3];
		AccountsFragment.waitForPostingLink_aroundBody2(fragment, atomicBoolean, runnable, joinPoint);
		return null;
	}
}
