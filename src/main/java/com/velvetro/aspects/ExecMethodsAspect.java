/*
 * Runs a delayed fallback for classes annotated with AExecMethods. Constructing such a class
 * registers each listed signature and posts a runnable with that entry's timeout on UI_HANDLER.
 * When an AExecMethod-annotated method with a positive signature runs, the second advice removes
 * that signature from the shared cache. A runnable that still finds its signature invokes the
 * AExecMethod methods of the most recently constructed target, then drops the signature. The
 * synchronized cache is the only link between the two advices and the delayed runnables.
 */
package com.velvetro.aspects;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AExecMethod;
import com.velvetro.aspects.annotations.AExecMethodMeta;
import com.velvetro.aspects.annotations.AExecMethods;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * After an AExecMethods class is constructed, each listed signature is scheduled on the UI
 * handler. If no AExecMethod with that signature runs before its timeout, the
 * AExecMethod-annotated methods of the last recorded target are invoked.
 */
public class ExecMethodsAspect {
	private static final String TAG = "ExecMethodsAspect";

	void ajc$pointcut$$annotatedWith$34a() {
	}

	void ajc$pointcut$$methodCalls$2df() {
	}

	/**
	 * Holds only the latest constructed target, and each construction replaces it, so a runnable
	 * acts on whichever target is current when it fires, not necessarily the one that scheduled
	 * it.
	 */
	private WeakReference<Object> targetObj;
	/**
	 * Being a set, two pending registrations with the same signature collapse into one entry, and
	 * one removal silences both runnables.
	 */
	private Set<Integer> cache = new HashSet<Integer>(); // saves signature to
															// check if method
															// called by timeout
															// is already cancel

	public void ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(final JoinPoint joinPoint) {
		// The advice acts only on constructor signatures and ignores every other join point it is
		// given.
		final Signature signature = joinPoint.getSignature();

		if (signature instanceof org.aspectj.lang.reflect.ConstructorSignature) {
			Object target = joinPoint.getTarget();
			if (target != null) {
				this.targetObj = new WeakReference<Object>(target);
			}

			Annotation[] annotations = signature.getDeclaringType()
					.getAnnotations();

			// Only the first AExecMethods annotation found is processed, because the break below
			// ends the scan.
			for (Annotation annotation : annotations) {
				if (annotation instanceof AExecMethods) {
					AExecMethods exec_methods = (AExecMethods) annotation;
					AExecMethodMeta[] methods_metas = exec_methods.methods();

					if (methods_metas != null) {
						for (AExecMethodMeta method_meta : methods_metas) {
							final int execSignature = method_meta.signature();
							// The signature goes into the set before the runnable is posted, so a
							// matching AExecMethod call at any time during the delay can cancel
							// it.
							synchronized (cache) { cache.add(execSignature); }
							final int timeout = method_meta.timeout();

							VelvetroApplication.getInstanceAlt();
							// The delay is in milliseconds, so a timeout of 3000 runs the check
							// about three seconds later on UI_HANDLER's thread.
							VelvetroApplication.UI_HANDLER.postDelayed(
									new Runnable() {
										@Override
										public void run() {
											synchronized (cache) {
												// If the signature is still present, no AExecMethod
												// with this signature ran during the delay.
												if (cache.contains(execSignature)) {
													if (targetObj != null) {
														Object obj = targetObj.get();
														if (VelvetroApplication.DEBUG)
															Logger.d(TAG, "obj: "
																	+ obj);

														List<Method> annotatedMethods = null;
														try {
															// If the weak referent has been collected, obj is
															// null and this call throws; the catch logs it and
															// no method is invoked.
															annotatedMethods = AspectsUtils
																	.getMethodsAnnotatedWith(
																			obj.getClass(),
																			AExecMethod.class);
														} catch (Exception e) {
															if (VelvetroApplication.DEBUG)
																Logger.e(
																		TAG,
																		null,
																		e);
														}
														if (annotatedMethods != null) {
															// Every AExecMethod-annotated method found is
															// invoked with no arguments, whatever its own
															// signature value, and one throwing method does not
															// stop the rest.
															for (Method invMethod : annotatedMethods) {
																try {
																	if (VelvetroApplication.DEBUG)
																		Logger.d(TAG,
																				"AExecMethod(signature = "
																						+ execSignature
																						+ ") is called by timeout: "
																						+ timeout);
																	invMethod.invoke(obj);
																} catch (Exception e) {
																	if (VelvetroApplication.DEBUG)
																		Logger.e(
																				TAG,
																				null,
																				e);
																}
															}
														}
													}

													if (VelvetroApplication.DEBUG)
														Logger.d(TAG,
																"AExecMethod(signature = "
																		+ execSignature
																		+ ") is removed by timeout: "
																		+ timeout);
													// The entry is removed whether or not any method
													// ran, so each registration fires its action at most
													// once.
													cache.remove(execSignature);
												}
											}
										}
									}, timeout);
						}
					}

					break;
				}
			}
		}
	}

	/**
	 * Removes the positive signature of the AExecMethod method that just ran, so its pending
	 * runnable finds nothing and skips; signatures of zero or below never cancel anything.
	 */
	public void ajc$after$com_velvetro_aspects_ExecMethodsAspect$2$ade4ed75(JoinPoint joinPoint) {
		joinPoint.getArgs();
		MethodSignature sig = (MethodSignature) joinPoint.getSignature();
		Annotation[] annotations = sig.getMethod().getAnnotations();
		if (annotations != null) {
			for (Annotation annotation : annotations) {
				if (annotation instanceof AExecMethod) {
					AExecMethod exec_method = (AExecMethod) annotation;
					int execSignature = exec_method.signature();
					
					if (execSignature > 0) {
						synchronized (cache) {
							if (cache.contains(execSignature)) {
								cache.remove(execSignature);
							}
						}
					}

					if (VelvetroApplication.DEBUG)
						Logger.d(TAG, "AExecMethod(signature = " + execSignature
								+ ")");
				}
			}
		}
	}

	/**
	 * Returns the single instance made by the static initializer, or throws NoAspectBoundException
	 * carrying the stored failure cause when creation failed.
	 */
	public static ExecMethodsAspect aspectOf() {
		ExecMethodsAspect aspect = ajc$perSingletonInstance;
		if (aspect == null) {
			throw new NoAspectBoundException("com_velvetro_aspects_ExecMethodsAspect",
					ajc$initFailureCause);
		}
		return aspect;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static Throwable ajc$initFailureCause;
	public static ExecMethodsAspect ajc$perSingletonInstance;

	static {
		// A Throwable from creating the instance is stored instead of propagated, so class loading
		// still completes and aspectOf reports the cause later.
		try {
			ajc$postClinit();
		} catch (Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ExecMethodsAspect();
	}

}
