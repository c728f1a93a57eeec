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

/**
 * Flurry analytics events. The woven wrappers log the matching Flurry event
 * (with the map argument marked by {@link FlurryArgs}, if any) and then run
 * the original body; exceptions thrown inside are printed and swallowed.
 */
public final class Flurry implements CommonAnalyticsEvents {

	/**
	 * Around advice for postingDetailsExpired. It reads the FlurryEvent and FlurryArgs annotations
	 * from the intercepted method, logs the event, and then runs the original body. The value
	 * returned is always null because the wrapped method returns nothing.
	 */
	private static final Object postingDetailsExpired_aroundBody45$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		// The method comes from the static part of the join point. Callers pass the same join
		// point for both arguments, so the signature and args describe the same call.
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		// If the method cannot be resolved, both annotation arrays stay null and no event is
		// logged. The body still runs.
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		// Parameter annotations are indexed by parameter position, which matches the order of
		// getArgs, so args[i] is the value of the annotated parameter.
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					// The break only leaves the inner loop. If several parameters carry FlurryArgs
					// with a Map value, the last one wins. An annotated parameter whose value is
					// null or not a Map leaves the event without parameters.
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						// This cast is unchecked, so the map's entries are handed to Flurry as
						// they are.
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		// Only the first FlurryEvent found on the method is used.
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		// A method with no FlurryEvent annotation still runs its body, only without logging.
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			// An event with parameters is logged when a map argument was found. Otherwise only the
			// event name is sent.
			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				// This debug line is written after logEvent returns. It is skipped entirely unless
				// VelvetroApplication.DEBUG is set.
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			// Logging comes before the body, so the event is recorded even if the body then
			// throws. If logEvent itself throws, the body never runs and the outer exception
			// advice prints the error.
			postingDetailsExpired_aroundBody44(flurry, thisJoinPoint);

		} else {
			postingDetailsExpired_aroundBody44(flurry, thisJoinPoint);
		}

		return null;
	}

	/**
	 * This links the exception advice to the Flurry advice. The closure argument is null because
	 * the advice calls the body directly and never reads it.
	 */
	private static final void postingDetailsExpired_aroundBody46(Flurry flurry, JoinPoint thisJoinPoint) {
		postingDetailsExpired_aroundBody45$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * This is the outermost layer, so it covers both the Flurry logging and the body. Any
	 * Exception is printed and swallowed, while Errors still propagate to the caller.
	 */
	private static final Object postingDetailsExpired_aroundBody47$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			postingDetailsExpired_aroundBody46(flurry, thisJoinPoint);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * This follows the same pattern as postingDetailsExpired: it logs the annotated event first,
	 * then runs the postingDetailsOpened body, and returns null.
	 */
	private static final Object postingDetailsOpened_aroundBody41$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			postingDetailsOpened_aroundBody40(flurry, thisJoinPoint);

		} else {
			postingDetailsOpened_aroundBody40(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void postingDetailsOpened_aroundBody42(Flurry flurry, JoinPoint thisJoinPoint) {
		postingDetailsOpened_aroundBody41$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * Exceptions from logging or from the postingDetailsOpened body are printed here and never
	 * reach the caller.
	 */
	private static final Object postingDetailsOpened_aroundBody43$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 postingDetailsOpened_aroundBody42(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This follows the same pattern for prohibitedTapped. The method takes no arguments, so the
	 * parameter loop finds nothing and the event is always logged without parameters.
	 */
	private static final Object prohibitedTapped_aroundBody309$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			prohibitedTapped_aroundBody308(flurry, thisJoinPoint);

		} else {
			prohibitedTapped_aroundBody308(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void prohibitedTapped_aroundBody310(Flurry flurry, JoinPoint thisJoinPoint) {
		prohibitedTapped_aroundBody309$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * Any Exception from prohibitedTapped is printed and swallowed here.
	 */
	private static final Object prohibitedTapped_aroundBody311$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 prohibitedTapped_aroundBody310(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This follows the same pattern for recallTapped. With no arguments, the event is always
	 * logged by name only.
	 */
	private static final Object recallTapped_aroundBody313$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			recallTapped_aroundBody312(flurry, thisJoinPoint);

		} else {
			recallTapped_aroundBody312(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void recallTapped_aroundBody314(Flurry flurry, JoinPoint thisJoinPoint) {
		recallTapped_aroundBody313$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	private static final Object recallTapped_aroundBody315$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 recallTapped_aroundBody314(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This follows the same pattern for registeredPushToken, which takes no arguments, so no
	 * parameters are ever attached.
	 */
	private static final Object registeredPushToken_aroundBody141$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			registeredPushToken_aroundBody140(flurry, thisJoinPoint);

		} else {
			registeredPushToken_aroundBody140(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void registeredPushToken_aroundBody142(Flurry flurry, JoinPoint thisJoinPoint) {
		registeredPushToken_aroundBody141$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	private static final Object registeredPushToken_aroundBody143$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 registeredPushToken_aroundBody142(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This follows the same pattern for saNotificationOpened, which takes no arguments, so the
	 * event is logged by name only.
	 */
	private static final Object saNotificationOpened_aroundBody149$advice(Flurry flurry, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			saNotificationOpened_aroundBody148(flurry, thisJoinPoint);

		} else {
			saNotificationOpened_aroundBody148(flurry, thisJoinPoint);
		}

		return null;
	}

	private static final void saNotificationOpened_aroundBody150(Flurry flurry, JoinPoint thisJoinPoint) {
		saNotificationOpened_aroundBody149$advice(flurry, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	private static final Object saNotificationOpened_aroundBody151$advice(Flurry flurry, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 saNotificationOpened_aroundBody150(flurry, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This is the advice for searchAdded, the one wrapper here with a Map argument. The map is
	 * sent as event parameters only if that parameter carries FlurryArgs. Either way it is passed
	 * unchanged to the body.
	 */
	private static final Object searchAdded_aroundBody121$advice(Flurry flurry, Map map, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			for (int i = 0; i < parametrAannotations.length; i++) {
				for (Annotation a : parametrAannotations[i]) {
					// A null map fails the null check, so the event is then logged without
					// parameters.
					if (a instanceof FlurryArgs && args[i] != null && args[i] instanceof Map) {
						mapArgs = (Map) args[i];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			searchAdded_aroundBody120(flurry, map, thisJoinPoint);

		} else {
			searchAdded_aroundBody120(flurry, map, thisJoinPoint);
		}

		return null;
	}

	private static final void searchAdded_aroundBody122(Flurry flurry, Map map, JoinPoint thisJoinPoint) {
		searchAdded_aroundBody121$advice(flurry, map, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * Exceptions from logging the search event or from its body are printed and swallowed here.
	 */
	private static final Object searchAdded_aroundBody123$advice(Flurry flurry, Map map, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 searchAdded_aroundBody122(flurry, map, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This is the advice for replyTemplateAdded. Its only argument is an int, which can never be a
	 * Map, so the event is always logged without parameters and the int is passed through to the
	 * body.
	 */
	private static final Object replyTemplateAdded_aroundBody177$advice(Flurry flurry, int i, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			// The loop index is named i2 so that it does not shadow the int argument i, which the
			// body still needs.
			for (int i2 = 0; i2 < parametrAannotations.length; i2++) {
				for (Annotation a : parametrAannotations[i2]) {
					if (a instanceof FlurryArgs && args[i2] != null && args[i2] instanceof Map) {
						mapArgs = (Map) args[i2];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			replyTemplateAdded_aroundBody176(flurry, i, thisJoinPoint);

		} else {
			replyTemplateAdded_aroundBody176(flurry, i, thisJoinPoint);
		}

		return null;
	}

	private static final void replyTemplateAdded_aroundBody178(Flurry flurry, int i, JoinPoint thisJoinPoint) {
		replyTemplateAdded_aroundBody177$advice(flurry, i, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	private static final Object replyTemplateAdded_aroundBody179$advice(Flurry flurry, int i, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 replyTemplateAdded_aroundBody178(flurry, i, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	/**
	 * This is the advice for replyTemplateRemoved. As with replyTemplateAdded, the int argument
	 * never becomes event parameters.
	 */
	private static final Object replyTemplateRemoved_aroundBody181$advice(Flurry flurry, int i, JoinPoint thisJoinPoint, FlurryAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
		String eventName;
		FlurryEvent flurryEvent = null;
		Map<String, String> mapArgs = null;
		Method m = ((MethodSignature) thisJoinPointStaticPart.getSignature()).getMethod();
		Annotation[] annotations = m != null ? m.getAnnotations() : null;
		Annotation[][] parametrAannotations = m != null ? m.getParameterAnnotations() : null;
		Object[] args = thisJoinPointStaticPart.getArgs();
		if (parametrAannotations != null) {
			// The index is named i2 to keep the int argument i intact for the body call.
			for (int i2 = 0; i2 < parametrAannotations.length; i2++) {
				for (Annotation a : parametrAannotations[i2]) {
					if (a instanceof FlurryArgs && args[i2] != null && args[i2] instanceof Map) {
						mapArgs = (Map) args[i2];
						break;
					}
				}
			}
		}
		if (annotations != null) {
			Annotation[] methodAnnotations = annotations;
			int count = methodAnnotations.length;
			for (int index = 0; index < count; index++) {
				Annotation a2 = methodAnnotations[index];
				if (a2 instanceof FlurryEvent) {
					flurryEvent = (FlurryEvent) a2;
					break;
				}
			}
		}
		if (flurryEvent != null) {
			eventName = flurryEvent.name();


			if (mapArgs != null) {
				FlurryAgent.logEvent(eventName, mapArgs);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName + "(" + mapArgs + ")");
			} else {
				FlurryAgent.logEvent(eventName);
				if (VelvetroApplication.DEBUG)
					Logger.d("FlurryAspect", "Sent event " + eventName);
			}


			replyTemplateRemoved_aroundBody180(flurry, i, thisJoinPoint);

		} else {
			replyTemplateRemoved_aroundBody180(flurry, i, thisJoinPoint);
		}

		return null;
	}

	private static final void replyTemplateRemoved_aroundBody182(Flurry flurry, int i, JoinPoint thisJoinPoint) {
		replyTemplateRemoved_aroundBody181$advice(flurry, i, thisJoinPoint, FlurryAspect.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * Any Exception from replyTemplateRemoved is printed and swallowed here.
	 */
	private static final Object replyTemplateRemoved_aroundBody183$advice(Flurry flurry, int i, JoinPoint thisJoinPoint, SkipExceptionsAspect skipExceptionsAspect, AroundClosure ajc$aroundClosure) {
		try {
			 replyTemplateRemoved_aroundBody182(flurry, i, thisJoinPoint);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return null;
	}

	
	/**
	 * This builds the parameter map for a search and sends it through searchAdded. That call goes
	 * through the same exception and Flurry layers as a direct call.
	 */
	private static final void searchAdded_aroundBody428(Flurry flurry, String category, int numberOfSearches) {
		/**
		 * @analytics param category_name - the name of the category
		 * @analytics param the_average_number_of_searches - the number of searches user made in this category
		 */
		Map<String, String> params = new HashMap<String, String>();
		// HashMap accepts a null category, so a null name is stored as a null value rather than
		// rejected.
		params.put("category_name", category);
		// The count is turned into text because the map holds only strings. For example, 3
		// searches becomes "3" and 0 becomes "0".
		params.put("the_average_number_of_searches", "" + numberOfSearches);
		// Calling through the instance method runs the wrapped version, so the event is logged
		// with these two entries whenever its map parameter is marked with FlurryArgs.
		flurry.searchAdded(params);
	}
}
