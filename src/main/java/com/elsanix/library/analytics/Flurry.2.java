package com.elsanix.library.analytics;

import com.flurry.android.FlurryAgent;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

public final class Flurry implements CommonAnalyticsEvents {

	/**
	 * This only catches Exception, so an Error still propagates. Any failure is printed to stderr
	 * and the caller gets null.
	 */
	private static final Object adBlockerNotFound_aroundBody251$advice(Flurry flurry, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adBlockerNotFound_aroundBody250(flurry, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	// Logs the @FlurryEvent of the called method, with its @FlurryArgs map when present, then runs the body.
	private static final Object adBodyLoaded_aroundBody137$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			// This indexes args by declared parameter position, so getArgs() must hold one entry
			// per parameter.
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The break leaves only this parameter's annotation loop, and the scan moves
					// on to the next parameter. So the last @FlurryArgs parameter that holds a Map
					// supplies the event args. A null or non-Map value there is skipped and keeps
					// any earlier choice.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				// Only the first @FlurryEvent counts, since both branches break. With no
				// @FlurryEvent, or with a null method, nothing is sent, but the body still runs.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					// An args map, even an empty one, selects the two-argument logEvent. Only a
					// missing map falls back to the name-only call.
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						// This is debug output only. With DEBUG off the event is still sent.
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The event is sent before the body runs, so it is recorded even when the body throws.
		// That exception then reaches the outer wrapper, which prints and discards it.
		adBodyLoaded_aroundBody136(flurry, map, point);
		return null;
	}

	private static final void adBodyLoaded_aroundBody138(Flurry flurry, Map map, JoinPoint point) {
		// The same join point is passed twice: once to run the body and once to read annotations
		// and arguments. The closure is not used on this path, so null is passed.
		adBodyLoaded_aroundBody137$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * This wraps the adBodyLoaded event path so that a failure in logging or in the body is
	 * printed and discarded.
	 */
	private static final Object adBodyLoaded_aroundBody139$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adBodyLoaded_aroundBody138(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The flag becomes the string YES or NO under has_coordinates. The one-key map is then handed
	 * to adBodyLoaded.
	 */
	private static final void adBodyLoaded_aroundBody434(Flurry flurry, boolean hasCoordinates) {
		flurry.adBodyLoaded(flurry.buildSingleKeyMap("has_coordinates", hasCoordinates ? "YES" : "NO"));
	}

	/**
	 * A failure while building the map or sending the event is printed and discarded, so no event
	 * is recorded.
	 */
	private static final Object adBodyLoaded_aroundBody435$advice(Flurry flurry, boolean hasCoordinates,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adBodyLoaded_aroundBody434(flurry, hasCoordinates);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adDetailsLinkOpened body runs.
	 */
	private static final Object adDetailsLinkOpened_aroundBody233$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		adDetailsLinkOpened_aroundBody232(flurry, map, point);
		return null;
	}

	private static final void adDetailsLinkOpened_aroundBody234(Flurry flurry, Map map, JoinPoint point) {
		adDetailsLinkOpened_aroundBody233$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adDetailsLinkOpened path is printed and the caller gets null.
	 */
	private static final Object adDetailsLinkOpened_aroundBody235$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsLinkOpened_aroundBody234(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * A null url is stored as a null value, since HashMap allows one. The map passed on is never
	 * null itself.
	 */
	private static final void adDetailsLinkOpened_aroundBody438(Flurry flurry, String url) {
		Map<String, String> map = new HashMap<>();
		map.put("url", url);
		flurry.adDetailsLinkOpened(map);
	}

	/**
	 * A failure anywhere in the url path ends here, and no error reaches the caller.
	 */
	private static final Object adDetailsLinkOpened_aroundBody439$advice(Flurry flurry, String url,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsLinkOpened_aroundBody438(flurry, url);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adDetailsSwiped body runs.
	 */
	private static final Object adDetailsSwiped_aroundBody237$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		adDetailsSwiped_aroundBody236(flurry, map, point);
		return null;
	}

	private static final void adDetailsSwiped_aroundBody238(Flurry flurry, Map map, JoinPoint point) {
		adDetailsSwiped_aroundBody237$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adDetailsSwiped path is printed and the caller gets null.
	 */
	private static final Object adDetailsSwiped_aroundBody239$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsSwiped_aroundBody238(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adDetailsTimeSpent body runs.
	 */
	private static final Object adDetailsTimeSpent_aroundBody241$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		adDetailsTimeSpent_aroundBody240(flurry, map, point);
		return null;
	}

	private static final void adDetailsTimeSpent_aroundBody242(Flurry flurry, Map map, JoinPoint point) {
		adDetailsTimeSpent_aroundBody241$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adDetailsTimeSpent path is printed and the caller gets null.
	 */
	private static final Object adDetailsTimeSpent_aroundBody243$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsTimeSpent_aroundBody242(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adFailed body runs.
	 */
	private static final Object adFailed_aroundBody193$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		adFailed_aroundBody192(flurry, map, point);
		return null;
	}

	private static final void adFailed_aroundBody194(Flurry flurry, Map map, JoinPoint point) {
		adFailed_aroundBody193$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adFailed path is printed and the caller gets null.
	 */
	private static final Object adFailed_aroundBody195$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adFailed_aroundBody194(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adFlagged body runs.
	 */
	private static final Object adFlagged_aroundBody133$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		adFlagged_aroundBody132(flurry, map, point);
		return null;
	}

	private static final void adFlagged_aroundBody134(Flurry flurry, Map map, JoinPoint point) {
		adFlagged_aroundBody133$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adFlagged path is printed and the caller gets null.
	 */
	private static final Object adFlagged_aroundBody135$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adFlagged_aroundBody134(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * A null type throws NullPointerException on toString(). The enclosing wrapper prints and
	 * swallows it, so no flag event is sent.
	 */
	private static final void adFlagged_aroundBody432(Flurry flurry, FlagAdType type) {
		flurry.adFlagged(flurry.buildSingleKeyMap("flag_type", type.toString()));
	}

	/**
	 * This catches failures while building the flag_type map, including a null type.
	 */
	private static final Object adFlagged_aroundBody433$advice(Flurry flurry, FlagAdType type,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adFlagged_aroundBody432(flurry, type);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adImpressionFailed body runs.
	 */
	private static final Object adImpressionFailed_aroundBody209$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		adImpressionFailed_aroundBody208(flurry, map, point);
		return null;
	}

	private static final void adImpressionFailed_aroundBody210(Flurry flurry, Map map, JoinPoint point) {
		adImpressionFailed_aroundBody209$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adImpressionFailed path is printed and the caller gets null.
	 */
	private static final Object adImpressionFailed_aroundBody211$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adImpressionFailed_aroundBody210(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The event logging follows the same rules as adBodyLoaded_aroundBody137$advice, then the
	 * adImpressionSuccess body runs.
	 */
	private static final Object adImpressionSuccess_aroundBody205$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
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
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs = null;
		if (parameterAnnotations != null) {
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		adImpressionSuccess_aroundBody204(flurry, map, point);
		return null;
	}

	private static final void adImpressionSuccess_aroundBody206(Flurry flurry, Map map, JoinPoint point) {
		adImpressionSuccess_aroundBody205$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
	}

	/**
	 * Any Exception from the adImpressionSuccess path is printed and the caller gets null.
	 */
	private static final Object adImpressionSuccess_aroundBody207$advice(Flurry flurry, Map map, JoinPoint point,
			SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adImpressionSuccess_aroundBody206(flurry, map, point);
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
