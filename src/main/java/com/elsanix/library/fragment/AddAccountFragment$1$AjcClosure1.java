/*
 * AspectJ around closure for the AddAccountFragment$1 callback. run reads the callback, the
 * PostResultContainer response and the join point from state, in that order. It passes them to
 * onResult_aroundBody0 and always returns null.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAccountFragment$1$AjcClosure1 extends AroundClosure {
	public AddAccountFragment$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AddAccountFragment$1 callback = (AddAccountFragment$1) state[0];
		PostResultContainer response = (PostResultContainer) state[1];
		JoinPoint point = (JoinPoint) state[2];
		AddAccountFragment$1.onResult_aroundBody0(callback, response, point);
		return null;
	}
}
