/*
 * Runnable that opens a new support request by calling zendeskRequest on the SidePanel held by its
 * SidePanel$3, with the captured activity and a null requestId. SidePanel$3 hands it to
 * ZendeskManager.fillUpZendeskFields as the step to run after that call.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SidePanel$3$1 implements Runnable {
	private static JoinPoint.StaticPart ajc$tjp_0;
	private final Activity activity;
	final SidePanel$3 pickListener;

	static {
		ajc$preClinit();
	}

	/**
	 * Fields are set first because the after-constructor join point carries both of them as
	 * arguments.
	 */
	SidePanel$3$1(SidePanel$3 pickListener, Activity activity) {
		this.pickListener = pickListener;
		this.activity = activity;
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.pickListener, this.activity);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	}

	// Registers the join point descriptors used by the aspects.
	private static void ajc$preClinit() {
		Factory factory;
		ajc$tjp_0 = (factory = new Factory("SidePanel.java", SidePanel$3$1.class))
				.makeSJP("constructor-execution",
				factory.makeConstructorSig("0", "com.elsanix.library.receivers.SidePanel$3$1",
				"com.elsanix.library.receivers.SidePanel$3:android.app.Activity", "arg0:arg1", ""), 216);
	}

	@Override
	public void run() {
		// A null requestId is passed through to the ZendeskAspect after advice in zendeskRequest.
		pickListener.sidePanel.zendeskRequest(activity, null);
	}
}
