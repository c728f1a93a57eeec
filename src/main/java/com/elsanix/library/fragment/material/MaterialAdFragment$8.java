/*
 * Receives the outcome of a reply-info request for a MaterialAdFragment. It clears the fragment's
 * loading flag, stores a non-captcha reply on the fragment's ad, and then runs an optional
 * callback. Each public callback packs itself, its argument and a join point into a closure and
 * hands that closure to MainThreadAspect's around advice. The logic itself lives in the static
 * onErrorBody and onResultBody methods, which take the instance as a parameter. The static
 * join-point parts are built once in the static initializer, before any instance can exist.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.net.ApiClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class MaterialAdFragment$8 implements ApiClient.ApiCallbackWithFailure<AdReplyInfo> {
	final MaterialAdFragment fragment;

	private final Runnable val$callback;
	
	private static JoinPoint.StaticPart errorPoint;
	private static JoinPoint.StaticPart resultPoint;
	private static JoinPoint.StaticPart constructorPoint;
    /**
     * Builds join-point signatures for the constructor, onError and onResult. This has to run
     * before any constructor call, which the static block at the end of the class guarantees.
     */
    private static void initJoinPoints() {
		Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$8.class);
					
		constructorPoint = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$8", "com.elsanix.library.fragment.material.MaterialAdFragment:java.lang.Runnable", "arg0:arg1", ""), 1709);
		errorPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onError", "com.elsanix.library.fragment.material.MaterialAdFragment$8", "java.lang.Exception", "e", "", "void"), 1718);
		resultPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.material.MaterialAdFragment$8", "com.elsanix.library.model.AdReplyInfo", "response", "", "void"), 1725);
				
	}

	MaterialAdFragment$8(MaterialAdFragment fragment_, Runnable callback) {
		this.fragment = fragment_;

		this.val$callback = callback;
		
		// Both fields are set before the join point is made, so the after advice sees a fully
		// built object.
		JoinPoint constructor = Factory.makeJP(constructorPoint, this, this, fragment_, val$callback);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(constructor);
	}

	/**
	 * Called on both the error and the result paths. On the result path it runs before the
	 * response is examined, so the loading flag is cleared and the contact-owner state is
	 * re-rendered even for a null or captcha reply.
	 */
	private void onComplete() {
		fragment.replyInfoLoading.set(false);
		fragment.renderContactOwnerState();
	}

	static final void onErrorBody(MaterialAdFragment$8 mt, Exception e, JoinPoint thisJoinPoint) {
		if (VelvetroApplication.DEBUG) {
			Logger.d(MaterialAdFragment.TAG, "Reply info request completed: " + e);
		}
		mt.onComplete();
	}

	@AMainThread
	@Override
	public void onError(Exception e) {
		JoinPoint onErrorThisJoinPoint = Factory.makeJP(errorPoint, this, this, e);	
		MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$8$ErrorClosure(new Object[]{this, e, onErrorThisJoinPoint}), onErrorThisJoinPoint);
	}

	/**
	 * A null response only resets the flag and runs the callback, and a captcha reply stores
	 * nothing. Otherwise the reply info is set on the ad and persisted only when the fragment has
	 * an ad, while fillKnownData runs either way. The callback runs on every result path, but
	 * onErrorBody never runs it.
	 */
	static final void onResultBody(MaterialAdFragment$8 mt, AdReplyInfo response, JoinPoint thisJoinPoint) {
		if (VelvetroApplication.DEBUG) {
			Logger.d(MaterialAdFragment.TAG, "Reply info request completed");
		}

		mt.onComplete();

		if (response != null) {
			if (response.hasCaptcha()) {
				if (VelvetroApplication.DEBUG) {
					Logger.d(MaterialAdFragment.TAG, "Reply leads to captcha");
				}
			} else {
				if (mt.fragment.ad != null) {
					mt.fragment.ad.setAdReplyInfo(response);
					mt.fragment.updateAdInDb();
				}
				mt.fragment.fillKnownData();
			}
		}

		if (mt.val$callback != null) {
			mt.val$callback.run();
		}
	}

	@AMainThread
	@Override
	public void onResult(AdReplyInfo response) {
		JoinPoint onResultThisJoinPoint = Factory.makeJP(resultPoint, this, this, response);	
		MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$8$ResultClosure(new Object[]{this, response,onResultThisJoinPoint}), onResultThisJoinPoint);
	}

	static {
		initJoinPoints();
	}
}
