/*
 * Closure that MainThreadAspect's around advice runs for AccountsFragment$2.onResult; it reads the
 * callback, result and join point from state slots 0 to 2 and calls onResult_aroundBody0,
 * returning null because that body is void.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$2$AjcClosure1 extends AroundClosure {
	public AccountsFragment$2$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AccountsFragment$2 callback = (AccountsFragment$2) state[0];
		PostResultContainer result = (PostResultContainer) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		AccountsFragment$2.onResult_aroundBody0(callback, result, joinPoint);
		return null;
	}
}
