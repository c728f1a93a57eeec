/*
 * Re-runs an intercepted method after a delay: call() reads the join point's arguments and posts a
 * UI-handler task that invokes method on parent with them.
 */
package com.velvetro.aspects;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;

public class PostponedMethodCallable implements Callable<Object> {
	private final JoinPoint thisJoinPoint;
	private final Method method;
	private final Object parent;
	final FragmentsNavigatorAspect aspect;

	public PostponedMethodCallable(FragmentsNavigatorAspect aspect, JoinPoint joinPoint, Method method, Object parent) {
		this.aspect = aspect;
		thisJoinPoint = joinPoint;
		this.method = method;
		this.parent = parent;
	}

	@Override
	public Object call() {
		final Object[] params = thisJoinPoint.getArgs();

		VelvetroApplication.UI_HANDLER.post(
				new Runnable() {
					@Override
					public void run() {
						try {
							if (VelvetroApplication.DEBUG) {
								Logger.d("FragmentsNavigatorAspect", "Invoke postponed method call");
							}
							// There is no setAccessible call here, so a non-public method ends in
							// IllegalAccessException. That and any failure thrown by the method
							// are only logged in debug builds.
							method.invoke(parent, params);
						} catch (IllegalAccessException e) {
							if (VelvetroApplication.DEBUG) {
								Logger.e("FragmentsNavigatorAspect", null, e);
							}
						} catch (InvocationTargetException e) {
							if (VelvetroApplication.DEBUG) {
								Logger.e("FragmentsNavigatorAspect", null, e);
							}
						}
					}
				});

		return null;
	}
}
