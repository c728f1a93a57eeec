/*
 * ActivityPickListener used by the help drawer item. On success it calls
 * ZendeskManager.fillUpZendeskFields with a SidePanel$2$1 runnable, which opens the FAQ page for
 * the same activity. On fail it shows the default connectivity error toast. Both callbacks reach
 * their static _aroundBody bodies through MainThreadAspect around advice, via AjcClosure1 and
 * AjcClosure3.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import com.elsanix.library.R;
import com.elsanix.library.common.ZendeskManager;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SidePanel$2 implements SidePanel.ActivityPickListener {
	/**
	 * Descriptors for the constructor (tjp_0), success (tjp_1) and fail (tjp_2), set in
	 * ajc$preClinit.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	/**
	 * Panel whose zendeskFAQs the follow-up runnable calls.
	 */
	final SidePanel sidePanel;

	static {
		ajc$preClinit();
	}

	SidePanel$2(SidePanel sidePanel) {
		this.sidePanel  = sidePanel;
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.sidePanel);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	}

	// Registers the join point descriptors used by the aspects.
	private static void ajc$preClinit() {
		Factory factory = new Factory("SidePanel.java", SidePanel$2.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("0", "com.elsanix.library.receivers.SidePanel$2",
				"com.elsanix.library.receivers.SidePanel", "arg0", ""), 121);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "success", "com.elsanix.library.receivers.SidePanel$2", "android.app.Activity",
				"activity", "", "void"), 124);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "fail", "com.elsanix.library.receivers.SidePanel$2", "", "", "", "void"), 135);
	}

	static final void fail_aroundBody2(SidePanel$2 listener, JoinPoint point) {
		// When no front activity turned up within the polling timeout, this toast is the only
		// feedback.
		ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
	}

	static final void success_aroundBody0(SidePanel$2 listener, Activity activity, JoinPoint point) {
		// The FAQ page opens only if fillUpZendeskFields runs the runnable it is given.
		ZendeskManager.fillUpZendeskFields(activity, new SidePanel$2$1(listener, activity));
	}

	@AMainThread
	@Override
	public void success(final Activity activity) {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, activity);
		MainThreadAspect aspect = MainThreadAspect.aspectOf();
		Object[] closureArgs = {this, activity, point};
		aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$2$AjcClosure1(closureArgs), point);
	}

	@AMainThread
	@Override
	public void fail() {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
		MainThreadAspect aspect = MainThreadAspect.aspectOf();
		Object[] closureArgs = {this, point};
		aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$2$AjcClosure3(closureArgs), point);
	}
}
