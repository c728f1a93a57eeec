/*
 * Handles the response of a contact-info request for a MaterialAdFragment. It clears the
 * fragment's contact loading flag, copies the body and description of a resolved response onto the
 * fragment's ad, saves the ad, refreshes the body views and finally runs an optional callback.
 * onResult itself runs directly on the calling thread. Only onError, onResultUi and runCallback
 * pass a closure carrying the instance, the arguments and a join point to MainThreadAspect's
 * around advice. The run methods of those closures call the matching static aroundBody methods.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;
import com.elsanix.library.net.ApiClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class MaterialAdFragment$9 implements ApiClient.ApiCallbackWithFailure<Ad> {
	final MaterialAdFragment fragment;

	private final Runnable callback;
	
	private static JoinPoint.StaticPart errorPoint;
	private static JoinPoint.StaticPart runCallbackPoint;
	private static JoinPoint.StaticPart resultUiPoint;
	private static JoinPoint.StaticPart constructorPoint;
    /**
     * Builds join-point signatures for the constructor, onError, runCallback and onResultUi. It is
     * called once from the static block, before the constructor needs constructorPoint.
     */
    private static void initJoinPoints() {
		Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$9.class);
					
		constructorPoint = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$9", "com.elsanix.library.fragment.material.MaterialAdFragment:java.lang.Runnable", "arg0:arg1", ""), 1782);
		errorPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onError", "com.elsanix.library.fragment.material.MaterialAdFragment$9", "java.lang.Exception", "e", "", "void"), 1790);
		runCallbackPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "runCallback", "com.elsanix.library.fragment.material.MaterialAdFragment$9", "java.lang.Runnable", "callback", "", "void"), 1816);
		resultUiPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "onResultUi", "com.elsanix.library.fragment.material.MaterialAdFragment$9", "", "", "", "void"), 1823);
				
	}

	MaterialAdFragment$9(MaterialAdFragment fragment_, Runnable callback) {
		this.fragment = fragment_;

		this.callback = callback;
		
		JoinPoint constructor = Factory.makeJP(constructorPoint, this, this, fragment_, callback);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(constructor);
	}

	/**
	 * Only clears the loading flag. On success the views are refreshed separately through
	 * onResultUi.
	 */
	private void onComplete() {
		fragment.contactInfoLoading.set(false);
	}

	static final void onError_aroundBody0(MaterialAdFragment$9 mt, Exception e, JoinPoint thisJoinPoint) {
		if (VelvetroApplication.DEBUG) {
			Logger.d(MaterialAdFragment.TAG, "Reply info request completed: " + e);
		}
		mt.onComplete();
	}

	@AMainThread
	@Override
	public void onError(Exception e) {
		JoinPoint onErrorThisJoinPoint = Factory.makeJP(errorPoint, this, this, e);	
		MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$9$AjcClosure1(new Object[]{this, e, onErrorThisJoinPoint}), onErrorThisJoinPoint);
	}

	static final void onResultUi_aroundBody4(MaterialAdFragment$9 mt, JoinPoint thisJoinPoint) {
		mt.fragment.fillBodyData();
	}

	@AMainThread
	private void onResultUi() {
		JoinPoint onResultThisJoinPoint = Factory.makeJP(resultUiPoint, this, this);	
		MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$9$AjcClosure5(new Object[]{this, onResultThisJoinPoint}), onResultThisJoinPoint);
	}

	/**
	 * A null callback is skipped, so callers may pass null.
	 */
	static final void runCallback_aroundBody2(MaterialAdFragment$9 mt, Runnable callback, JoinPoint thisJoinPoint) {
		if (callback != null) {
			callback.run();
		}
	}

	@AMainThread
	private void runCallback(Runnable callback) {
		JoinPoint runCallbackThisJoinPoint = Factory.makeJP(runCallbackPoint, this, this, callback);	
		MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$9$AjcClosure3(new Object[]{this, callback, runCallbackThisJoinPoint}), runCallbackThisJoinPoint);
	}


	/**
	 * This method is not routed through the aspect, so onComplete, the ad updates and updateAdInDb
	 * all happen on the thread that delivers the response. Every exit ends in runCallback,
	 * including the three early returns for a null response, a missing ad and an unresolved
	 * (captcha) response. onError never runs the callback.
	 */
	@Override
	public void onResult(Ad response) {
		onComplete();

		if (response == null) {
			runCallback(callback);
			return;
		}

		final Ad ad = fragment.getAd();
		if (ad == null) {
			runCallback(callback);
			return;
		}

		if (!fragment.isReplyInfoResolved(response)) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(MaterialAdFragment.TAG, "Contact info leads to captcha");
			}
			runCallback(callback);
			return;
		}

		// The ad is saved only after the unhidden contact-info URL is set to null, so the stored
		// copy no longer carries it. The view refresh comes after the save.
		ad.setBody(response.getBody());
		ad.setDesc(response.getDesc());

		ad.setUnhiddenContactInfoUrl(null);
		fragment.updateAdInDb();

		onResultUi();

		runCallback(callback);
	}

	static {
		initJoinPoints();
	}
}
