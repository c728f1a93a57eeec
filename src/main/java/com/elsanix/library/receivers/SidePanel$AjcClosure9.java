/*
 * AroundClosure that unpacks the state built in SidePanel.zendeskRequest as [panel, activity,
 * requestId, join point] and calls zendeskRequest_aroundBody8.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SidePanel$AjcClosure9 extends AroundClosure{
	public SidePanel$AjcClosure9(Object[] args) {
		super(args);
		
	}
	
	public Object run(Object[] args) {
		Object[] state = this.state;
		Object this_ = state[0];
		Object activity = state[1];
		Object requestId = state[2];
		JoinPoint jp$ = (JoinPoint)state[3];
		SidePanel.zendeskRequest_aroundBody8((SidePanel)this_, (Activity)activity, (String)requestId, jp$);
		// null because the advised method is void.
		return null;
	}
}
