/*
 * Weak reference to a receiver object that can invoke a named public method on it by reflection,
 * passing a source object first and then the given parameters. Lookups are cached in static maps
 * shared by all instances: the public method array per class, and each resolved Method under a key
 * built from class name, method name and parameter type strings. Classes that threw
 * NoClassDefFoundError during lookup are recorded and skipped afterwards. call refuses when the
 * referent is gone, or is a LifecycleOwner that has no lifecycle or is destroyed, and its boolean
 * reports whether the call counts as handled.
 */
package com.velvetro.aspects.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Receiver extends WeakReference<Object> {

	private static final String TAG = Receiver.class.getSimpleName();

	@SuppressWarnings("rawtypes") private static final Map<Class<?>, Method[]> RECEIVERS_METHODS = new HashMap<Class<?>, Method[]>();
	/**
	 * Keys join class name, method name and type strings, e.g. Foo + onData + "class
	 * java.lang.Object" + "interface java.lang.Runnable".
	 */
	@SuppressWarnings("rawtypes") private static final Map<String, Method> RECEIVERS_METHOD = new HashMap<String, Method>();
	@SuppressWarnings("rawtypes") private static final Set<Class<?>> RECEIVERS_BLACK_LIST = new HashSet<Class<?>>();

	/**
	 * Captured at construction so toString still shows the class name after the referent has been
	 * cleared.
	 */
	private String name;

	public Receiver(Object referent) {
		super(referent);
		bindName(referent);
	}

	public Receiver(Object referent, ReferenceQueue<? super Object> q) {
		super(referent, q);
		bindName(referent);
	}

	private void bindName(Object referent) {
		if (referent != null) {
			name = referent.getClass().getSimpleName();
		}
	}

	@SuppressWarnings({"rawtypes"})
	private static String classesAsString(Class... clazz) {
		final StringBuilder buf = new StringBuilder();
		for (Class clas : clazz) {
			if (clas != null) {
				buf.append(clas.toString());
			}
		}
		return buf.toString();
	}

	@SuppressWarnings({"rawtypes", "unchecked"}) private static Method findMethod(
			final Class<?> receiverClass, String method, Class... clazz) {

		try {
			if (receiverClass == null || TextUtils.isEmpty(method)) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, "No such method found: " + method);
				}
				return null;
			}

			//check class is not in black list
			if (RECEIVERS_BLACK_LIST.contains(receiverClass)) {
				return null;
			}

			String hash = receiverClass.getName() + method;
			if (clazz != null) {
				final String clazzes = classesAsString(clazz);
				hash += clazzes;
			}

			// Only found methods are stored, so a miss scans the method array again on every later
			// call.
			Method m = RECEIVERS_METHOD.containsKey(hash) ? RECEIVERS_METHOD.get(hash) : null;
			if (m != null) {
				return m;
			} else {
				Method[] methods = null;
				if (RECEIVERS_METHODS.containsKey(receiverClass)) {
					methods = RECEIVERS_METHODS.get(receiverClass);
				} else {
					// getMethods lists public methods only, inherited ones included.
					methods = receiverClass.getMethods();
					RECEIVERS_METHODS.put(receiverClass, methods);
				}
				if (methods != null && methods.length > 0) {
					if (clazz != null) {

						for (Method mf : methods) {
							if (mf == null) {
								Logger.f("npe_failures.txt", "npe: " + TAG + " has params", 50);
							} else {
								if (method.equals(mf.getName())) {
									Class[] mclazz = mf.getParameterTypes();
									// Types must match exactly: a String argument gives
									// String.class, which finds a method declared (Object, String)
									// but not one declared (Object, CharSequence), and a null type
									// entry never matches.
									if (mclazz != null && Arrays.equals(mclazz, clazz)) {
										RECEIVERS_METHOD.put(hash, mf);
										return m = mf;
									}
								}
							}
						}
					} else {
						// Without a type array, the first public method with that name is taken,
						// whatever its parameters.
						for (Method mf : methods) {
							if (mf == null) {
								Logger.f("npe_failures.txt", "npe: " + TAG, 50);
							} else {
								if (method.equals(mf.getName())) {
									RECEIVERS_METHOD.put(hash, mf);
									return m = mf;
								}

							}
						}
					}
				}
			}

			// Reached only with m still null.
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, "No such method found: " + method);
			}

			return m;
		} catch (NoClassDefFoundError e) {
			//add class to black list
			RECEIVERS_BLACK_LIST.add(receiverClass);
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, "Class added to black list: " + receiverClass);
			}
		}

		return null;
	}

	//might be blocking
	public boolean call(Object source, int tag, String method, Object[] params) {
		// If the referent has been collected, the method falls through to false.
		Object referent = get();
		if (referent != null) {
			if (referent instanceof LifecycleOwner) {
				LifecycleOwner lifecycleOwner = (LifecycleOwner) referent;
				if (lifecycleOwner != null) {
					Lifecycle lifecycle = lifecycleOwner.getLifecycle();
					if (lifecycle == null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d(TAG, "Lifecycle attr for LifecycleOwner (" + referent + ") is null. Skip method call: " + method + " and remove object ref");
						}
						return false;
					}
					Lifecycle.State currentState = lifecycle.getCurrentState();
					if (currentState == Lifecycle.State.DESTROYED) {
						if (VelvetroApplication.DEBUG) {
							Logger.d(TAG, "LifecycleOwner (" + referent + ") was destroyed. Skip method call: " + method + " and remove object ref");
						}
						return false;
					}
				}
			}

			Method m = null;

			Object[] allParams = null;
			try {
				long time = System.currentTimeMillis();
				if (params != null) {
					// Source takes slot 0 before the parameters, e.g. params {"x", r} become
					// {source, "x", r} with types {Object, String, Runnable}.
					allParams = new Object[params.length + 1];
				} else {
					allParams = null;
				}

				if (allParams != null) {
					allParams[0] = source;
					System.arraycopy(params, 0, allParams, 1, params.length);
					Class[] classes = new Class[allParams.length];
					for (int i = 0; i < allParams.length; i++) {
						if (i == 0) {
							// The source is always typed Object, so the target method's first
							// parameter must be declared as Object.
							classes[i] = Object.class;
						} else {
							Object o = allParams[i];
							// Runnable and Drawable instances are typed as those base types so
							// that their subclasses still match a method declared with them.
							if (o instanceof Runnable) {
								classes[i] = Runnable.class;
							} else if (o instanceof Drawable) {
								classes[i] = Drawable.class;
							} else if (o != null) {
								classes[i] = o.getClass();
							}
						}
					}
					m = findMethod(referent.getClass(), method, classes);
					// If no method matches, nothing is invoked, yet the method still returns true
					// below.
					if (m != null) {
						m.invoke(referent, allParams);
					}
				} else {
					// With no parameters, the target must accept the source alone as a single
					// Object.
					m = findMethod(referent.getClass(), method, Object.class);
					if (m != null) {
						m.invoke(referent, source);
					}
				}
				if (VelvetroApplication.DEBUG) {
					// Timing is worked out only in debug builds.
					time = System.currentTimeMillis() - time;
					Logger.d(TAG, "Call method (" + time + "ms) " + method + "(" + Arrays.toString(params) + ")for " + referent);
				}

				return true;
			} catch (SecurityException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.i(TAG, "SecurityException", e);
				}
			} catch (IllegalArgumentException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.i(TAG, "IllegalArgumentException", e);
				}
				// An argument mismatch and an exception thrown by the target (next catch) both
				// count as handled and return true.
				return true;
			} catch (IllegalAccessException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.i(TAG, "IllegalAccessException", e);
				}
			} catch (InvocationTargetException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.i(TAG, "InvocationTargetException", e);
				}
				return true;
			} catch (NoClassDefFoundError e) {
				if (VelvetroApplication.DEBUG) {
					Logger.i(TAG, "NoClassDefFoundError", e);
				}
			}
		}

		return false;
	}

	@Override public String toString() {
		return super.toString() + " for " + name;
	}
}
