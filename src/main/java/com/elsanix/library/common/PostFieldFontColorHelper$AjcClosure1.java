/*
 * Around closure whose run reads the join point from state[0] and returns
 * PostFieldFontColorHelper's raw theme color field boxed as an Integer through
 * Conversions.intObject.
 */
package com.elsanix.library.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostFieldFontColorHelper$AjcClosure1 extends AroundClosure {

	public PostFieldFontColorHelper$AjcClosure1(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		return Conversions.intObject(PostFieldFontColorHelper.listItemSecondFontColor_aroundBody0((JoinPoint) this.state[0]));
	}
}
