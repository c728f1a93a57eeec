/*
 * Base Application that installs MultiDex when the subclass asks for it, publishes itself as a
 * static instance in onCreate, and relays every activity lifecycle callback to abstract hooks. The
 * static initializer calls AspectsUtils.staticInit when the class loads, before any instance
 * exists.
 */
package com.velvetro.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.velvetro.common.AspectsUtils;

public abstract class VelvetroApplication extends Application {

	/**
	 * Bound to the main looper, so a Runnable posted here from any thread runs on the UI thread.
	 */
	public static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
	/**
	 * Mutable global switch; the aspects check it before writing debug logs.
	 */
	public static boolean DEBUG = false;

	/**
	 * Null until onCreate runs, so getInstanceAlt returns null before then.
	 */
	private static VelvetroApplication INSTANCE;

	static {
		AspectsUtils.staticInit();
	}

	/**
	 * Before onCreate sets the instance, falls back to the loader of the framework's Context
	 * class.
	 */
	public static ClassLoader mainClassLoader() {
		VelvetroApplication instance = getInstanceAlt();
		if (instance != null) {
			return instance.getClassLoader();
		} else {
			return Context.class.getClassLoader();
		}
	}

	public static VelvetroApplication getInstanceAlt() {
		return INSTANCE;
	}

	public VelvetroApplication() {
		super();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// This hook is called before onCreate, so a subclass must answer it without state set up
		// there; install follows super.attachBaseContext so the base context is already attached.
		if (isMultiDex()) {
			MultiDex.install(this);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		INSTANCE = this;

		// One listener forwards each callback unchanged to the matching abstract method, so
		// subclasses need not register their own.
		super.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				VelvetroApplication.this.onActivityCreatedReceived(activity, savedInstanceState);
			}

			@Override
			public void onActivityStarted(Activity activity) {
				VelvetroApplication.this.onActivityStartedReceived(activity);
			}

			@Override
			public void onActivityResumed(Activity activity) {
				VelvetroApplication.this.onActivityResumedReceived(activity);
			}

			@Override
			public void onActivityPaused(Activity activity) {
				VelvetroApplication.this.onActivityPausedReceived(activity);
			}

			@Override
			public void onActivityStopped(Activity activity) {
				VelvetroApplication.this.onActivityStoppedReceived(activity);
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
				VelvetroApplication.this.onActivitySaveInstanceStateReceived(activity, outState);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				VelvetroApplication.this.onActivityDestroyedReceived(activity);
			}
		});
	}

	public abstract boolean isMultiDex();

	public abstract void onActivityCreatedReceived(Activity activity, Bundle savedInstanceState);
	public abstract void onActivityStartedReceived(Activity activity);
	public abstract void onActivityResumedReceived(Activity activity);
	public abstract void onActivityPausedReceived(Activity activity);
	public abstract void onActivityStoppedReceived(Activity activity);
	public abstract void onActivitySaveInstanceStateReceived(Activity activity, Bundle outState);
	public abstract void onActivityDestroyedReceived(Activity activity);

}
