/*
 * AroundClosure that unpacks the state built in SidePanel.zendeskFAQs as [panel, activity, join
 * point] and calls zendeskFAQs_aroundBody10.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SidePanel$AjcClosure11 extends AroundClosure{
	public SidePanel$AjcClosure11(Object[] args) {
		super(args);
		
	}
	
	public Object run(Object[] args) {
		Object[] state = this.state;
		Object this_ = state[0];
		Object activity = state[1];
		
		JoinPoint jp$ = (JoinPoint)state[2];
		SidePanel.zendeskFAQs_aroundBody10((SidePanel)this_, (Activity)activity, jp$);
		// null because the advised method is void.
		return null;
	}
}
