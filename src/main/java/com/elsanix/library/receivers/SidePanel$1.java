/*
 * Looks up SidePanel's front activity on a background thread and reports the result to an
 * ActivityPickListener. run polls getFrontActivity, then callListener passes the activity, or
 * null, through MainThreadAspect around advice. The closure for that advice leads to
 * callListener_aroundBody0, which calls success or fail. Building an instance also fires
 * NotificationsAspect after-constructor advice with the panel and the listener.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SidePanel$1 implements Runnable {
	/**
	 * Join point descriptors set by ajc$preClinit: tjp_0 for this constructor and tjp_1 for
	 * callListener.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	final SidePanel sidePanel;
	private final SidePanel.ActivityPickListener listener;

	static {
		ajc$preClinit();
	}

	/**
	 * Both fields are assigned before the join point is built, because makeJP reads them as the
	 * advised arguments.
	 */
	SidePanel$1(SidePanel sidePanel, SidePanel.ActivityPickListener listener) {
		this.sidePanel  = sidePanel;
		this.listener = listener;
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.sidePanel, this.listener);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	}

	// Registers the join point descriptors used by the aspects.
	private static void ajc$preClinit() {
		Factory factory = new Factory("SidePanel.java", SidePanel$1.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("0", "com.elsanix.library.receivers.SidePanel$1",
				"com.elsanix.library.receivers.SidePanel:com.elsanix.library.receivers.SidePanel$ActivityPickListener",
				"arg0:arg1", ""), 73);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "callListener", "com.elsanix.library.receivers.SidePanel$1",
				"android.app.Activity:com.elsanix.library.receivers.SidePanel$ActivityPickListener",
				"activity:listener", "", "void"), 76);
	}

	@AMainThread
	private void callListener(Activity activity, SidePanel.ActivityPickListener pickListener) {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, activity, pickListener);
		MainThreadAspect aspect = MainThreadAspect.aspectOf();
		Object[] closureArgs = {this, activity, pickListener, point};
		// callListener_aroundBody0 runs only if the around advice proceeds through the closure.
		aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$1$AjcClosure1(closureArgs), point);
	}

	static final void callListener_aroundBody0(SidePanel$1 runnable, Activity activity,
			SidePanel.ActivityPickListener pickListener, JoinPoint point) {
		// A null listener gets no callback at all. A null activity, which means the timeout ran
		// out, goes to fail.
		if (pickListener != null) {
			if (activity != null) {
				pickListener.success(activity);
			}
			else {
				pickListener.fail();
			}
		}
	}

	@Override
	public void run() {
		Activity activity;
		// Polls every 100 ms until an activity appears or 2000 ms pass, so the loop sleeps at most
		// about 20 times. A found activity ends the loop at once, even on the first check.
		long startTime = System.currentTimeMillis();
		while ((activity = sidePanel.getFrontActivity()) == null // Activity not found yet
				&& (System.currentTimeMillis() - startTime) < 2000L) { // 2 sec. timeout
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(SidePanel.TAG, null, e);
				}
			}
		}
		// activity is null here only when the last check before the timeout still found nothing.
		callListener(activity, listener);
	}

}
