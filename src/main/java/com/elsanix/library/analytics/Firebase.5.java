package com.elsanix.library.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.analytics.FirebaseArgs;
import com.velvetro.aspects.annotations.analytics.FirebaseEvent;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

public final class Firebase implements CommonAnalyticsEvents {

	/**
	 * Holder idiom: INSTANCE is built on the first getInstance() call. JVM class initialization
	 * makes that creation happen once, even with concurrent callers.
	 */
	private static class SingletonHolder {
		public static final Firebase INSTANCE = new Firebase();
	}

	// Sends the method's @FirebaseEvent with the @FirebaseArgs map as parameters, then runs the method body.
	private static final Object failedToRegisterPushToken_aroundBody149$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		// The same join point arrives as both point and adviceJoinPoint, so the method and
		// arguments read here belong to the intercepted call. If getMethod() yields null, no event
		// is sent and only the body runs.
		Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = adviceJoinPoint.getArgs();
		int i = 0;
		// Stays null when no parameter is marked @FirebaseArgs, or the marked argument is null or
		// not a Map. The event is then sent with an empty Bundle.
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						// This break leaves only the inner loop, so later parameters are still
						// scanned and the last qualifying @FirebaseArgs Map wins.
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			// Only the first @FirebaseEvent is acted on, because both the send path and the
			// rejected-name path break out.
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					// Names of 1 to 40 characters are sent. A null or empty name, or for example a
					// 41-character one, is dropped with only a debug-build warning, and the body
					// still runs.
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								// Keys and values are cast to String, and a null value passes the
								// cast. A non-String entry throws ClassCastException, which skips
								// both the send and the method body; the outer exception layer
								// then swallows it.
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						// The event goes out before the body runs, so it is logged even if the
						// body later throws.
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after the event step unless that step threw. The null result is discarded
		// by the caller.
		failedToRegisterPushToken_aroundBody148(firebase, point);
		return null;
	}

	/**
	 * Links the exception layer to the event layer. It fetches the FirebaseAspect instance and
	 * passes no closure, because the body is called directly.
	 */
	private static final void failedToRegisterPushToken_aroundBody150(Firebase firebase, JoinPoint point) {
		failedToRegisterPushToken_aroundBody149$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	// Runs the body and swallows any exception.
	private static final Object failedToRegisterPushToken_aroundBody151$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// Catches Exception only, so an Error from the event step or the body still propagates.
		// Otherwise the stack trace is printed and the caller sees a normal return.
		try {
			failedToRegisterPushToken_aroundBody150(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static final Object favoriteAdded_aroundBody117$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = adviceJoinPoint.getArgs();
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		favoriteAdded_aroundBody116(firebase, point);
		return null;
	}

	/**
	 * Links favoriteAdded's exception layer to its event layer.
	 */
	private static final void favoriteAdded_aroundBody118(Firebase firebase, JoinPoint point) {
		favoriteAdded_aroundBody117$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object favoriteAdded_aroundBody119$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in favoriteAdded's event step or body is printed and dropped here.
		try {
			favoriteAdded_aroundBody118(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by favoriteRemoved's body.
	 */
	private static final Object favoriteRemoved_aroundBody121$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = adviceJoinPoint.getArgs();
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		favoriteRemoved_aroundBody120(firebase, point);
		return null;
	}

	/**
	 * Links favoriteRemoved's exception layer to its event layer.
	 */
	private static final void favoriteRemoved_aroundBody122(Firebase firebase, JoinPoint point) {
		favoriteRemoved_aroundBody121$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object favoriteRemoved_aroundBody123$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in favoriteRemoved's event step or body is printed and dropped here.
		try {
			favoriteRemoved_aroundBody122(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by featuredItemTapped's body.
	 */
	private static final Object featuredItemTapped_aroundBody355$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = adviceJoinPoint.getArgs();
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		featuredItemTapped_aroundBody354(firebase, point);
		return null;
	}

	/**
	 * Links featuredItemTapped's exception layer to its event layer.
	 */
	private static final void featuredItemTapped_aroundBody356(Firebase firebase, JoinPoint point) {
		featuredItemTapped_aroundBody355$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object featuredItemTapped_aroundBody357$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in featuredItemTapped's event step or body is printed and dropped here.
		try {
			featuredItemTapped_aroundBody356(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by feeDetailsTapped's body.
	 */
	private static final Object feeDetailsTapped_aroundBody307$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = adviceJoinPoint.getArgs();
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		feeDetailsTapped_aroundBody306(firebase, point);
		return null;
	}

	/**
	 * Links feeDetailsTapped's exception layer to its event layer.
	 */
	private static final void feeDetailsTapped_aroundBody308(Firebase firebase, JoinPoint point) {
		feeDetailsTapped_aroundBody307$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object feeDetailsTapped_aroundBody309$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in feeDetailsTapped's event step or body is printed and dropped here.
		try {
			feeDetailsTapped_aroundBody308(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by galleryOpened's body.
	 */
	private static final Object galleryOpened_aroundBody323$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = adviceJoinPoint.getArgs();
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		galleryOpened_aroundBody322(firebase, point);
		return null;
	}

	/**
	 * Links galleryOpened's exception layer to its event layer.
	 */
	private static final void galleryOpened_aroundBody324(Firebase firebase, JoinPoint point) {
		galleryOpened_aroundBody323$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object galleryOpened_aroundBody325$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in galleryOpened's event step or body is printed and dropped here.
		try {
			galleryOpened_aroundBody324(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Always returns the same instance. The first call triggers its creation.
	 */
	public static Firebase getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Same event step as failedToRegisterPushToken, followed by hasIntercontinentalLocs's body.
	 */
	private static final Object hasIntercontinentalLocs_aroundBody255$advice(Firebase firebase, JoinPoint point,
			FirebaseAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = adviceJoinPoint.getArgs();
		int i = 0;
		Map map = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FirebaseArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						map = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FirebaseEvent) {
					String eventName = ((FirebaseEvent) annotation).name();
					if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
						Bundle bundle = new Bundle();
						if (map != null) {
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								bundle.putString((String) entry.getKey(), (String) entry.getValue());
							}
						}
						FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect)
								.logEvent(eventName, bundle);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
						}
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
					}
					break;
				}
			}
		}
		hasIntercontinentalLocs_aroundBody254(firebase, point);
		return null;
	}

	/**
	 * Links hasIntercontinentalLocs's exception layer to its event layer.
	 */
	private static final void hasIntercontinentalLocs_aroundBody256(Firebase firebase, JoinPoint point) {
		hasIntercontinentalLocs_aroundBody255$advice(firebase, point, FirebaseAspect.aspectOf(), null, point);
	}

	private static final Object hasIntercontinentalLocs_aroundBody257$advice(Firebase firebase, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		// A failure in hasIntercontinentalLocs's event step or body is printed and dropped here.
		try {
			hasIntercontinentalLocs_aroundBody256(firebase, point);
			return null;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
}
