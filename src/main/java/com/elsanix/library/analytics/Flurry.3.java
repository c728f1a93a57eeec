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
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/*
 * AspectJ advice bodies woven around the analytics event methods: the FlurryAspect advice
 * logs the method's @FlurryEvent (with its @FlurryArgs map, if any) to Flurry, and the
 * SkipExceptionsAspect advice swallows any exception thrown on the way.
 */
public final class Flurry implements CommonAnalyticsEvents {

	private static final Object adImpression_aroundBody201$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		// The cast assumes a method join point. Any other signature type throws ClassCastException
		// before the body is reached, so the outer advice swallows it and the original body never
		// runs.
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		// With no Method, both annotation arrays stay null. Nothing is logged, but the original
		// body still runs.
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			// Parameter annotations are indexed by parameter position, so methodArguments[i] is
			// the value of the annotated parameter. The break leaves only the inner loop, so when
			// several parameters carry @FlurryArgs, the last non-null Map among them wins.
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					// A null or non-Map argument is skipped rather than cast. The event is then
					// sent without parameters instead of failing.
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			// Only the first @FlurryEvent on the method is used. The break stops one call from
			// logging the event twice.
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						// The raw Map goes to Flurry unchanged, and its entry types are not
						// checked here.
						FlurryAgent.logEvent(event, map);
						// Debug output prints the whole parameter map through its toString, and is
						// written only when DEBUG is set.
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is logged before the original body runs, so it is sent even when the body then
		// throws. The SkipExceptionsAspect layer above hides that exception.
		adImpression_aroundBody200(analytics, params, thisJoinPoint);

		// The advised methods return nothing, as the void wrapper below shows, so null is the only
		// value this advice gives back.
		return null;

	}

	/**
	 * Middle layer. It passes the FlurryAspect instance and the same join point in both join-point
	 * slots. The closure is null because the advice calls the original body directly.
	 */
	private static final void adImpression_aroundBody202(Flurry analytics, Map params, JoinPoint joinPoint1) {
		adImpression_aroundBody201$advice(analytics, params, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Outermost layer for adImpression. Calls run 203 → 202 → 201 → 200, so any Exception from the
	 * reflection, from FlurryAgent or from the method body itself is caught here and printed, and
	 * the caller gets null. Errors and other throwables that are not Exceptions are not caught and
	 * still propagate.
	 */
	private static final Object adImpression_aroundBody203$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adImpression_aroundBody202(analytics, params, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	private static final Object adLoaded_aroundBody197$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// As in adImpression, the event is sent first and the original body runs after it.
		adLoaded_aroundBody196(analytics, params, thisJoinPoint);

		return null;
	}

	private static final void adLoaded_aroundBody198(Flurry analytics, Map params, JoinPoint joinPoint1) {
		adLoaded_aroundBody197$advice(analytics, params, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adLoaded, with the chain 199 → 198 → 197 → 196.
	 */
	private static final Object adLoaded_aroundBody199$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adLoaded_aroundBody198(analytics, params, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	/**
	 * Both arguments are Strings, and a String is never a Map, so this event is always logged
	 * without parameters.
	 */
	private static final Object adReplyClicked_aroundBody169$advice(Flurry analytics, String adId, String partnerAdId, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		adReplyClicked_aroundBody168(analytics, adId, partnerAdId, thisJoinPoint);

		return null;
	}

	private static final void adReplyClicked_aroundBody170(Flurry analytics, String adId, String partnerAdId, JoinPoint joinPoint1) {
		adReplyClicked_aroundBody169$advice(analytics, adId, partnerAdId, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adReplyClicked, with the chain 171 → 170 → 169 → 168.
	 */
	private static final Object adReplyClicked_aroundBody171$advice(Flurry analytics, String adId, String partnerAdId, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adReplyClicked_aroundBody170(analytics, adId, partnerAdId, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	private static final Object adReplyWithTemplateClicked_aroundBody173$advice(Flurry analytics, String adId, String message, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		adReplyWithTemplateClicked_aroundBody172(analytics, adId, message, thisJoinPoint);

		return null;
	}

	private static final void adReplyWithTemplateClicked_aroundBody174(Flurry analytics, String adId, String message, JoinPoint joinPoint1) {
		adReplyWithTemplateClicked_aroundBody173$advice(analytics, adId, message, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adReplyWithTemplateClicked, with the chain 175 → 174 → 173 →
	 * 172.
	 */
	private static final Object adReplyWithTemplateClicked_aroundBody175$advice(Flurry analytics, String adId, String message, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adReplyWithTemplateClicked_aroundBody174(analytics, adId, message, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	private static final Object adRequested_aroundBody189$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		adRequested_aroundBody188(analytics, params, thisJoinPoint);

		return null;
	}


	private static final void adRequested_aroundBody190(Flurry analytics, Map params, JoinPoint joinPoint1) {
		adRequested_aroundBody189$advice(analytics, params, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adRequested, with the chain 191 → 190 → 189 → 188.
	 */
	private static final Object adRequested_aroundBody191$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adRequested_aroundBody190(analytics, params, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	private static final Object adTapped_aroundBody185$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		adTapped_aroundBody184(analytics, params, thisJoinPoint);

		return null;
	}


	private static final void adTapped_aroundBody186(Flurry analytics, Map params, JoinPoint joinPoint1) {
		adTapped_aroundBody185$advice(analytics, params, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for adTapped, with the chain 187 → 186 → 185 → 184.
	 */
	private static final Object adTapped_aroundBody187$advice(Flurry analytics, Map params, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			adTapped_aroundBody186(analytics, params, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	/**
	 * The method takes no arguments, so the parameter scan finds nothing and the event is logged
	 * without parameters.
	 */
	private static final Object addLocFieldTapped_aroundBody325$advice(Flurry analytics, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		addLocFieldTapped_aroundBody324(analytics, thisJoinPoint);

		return null;
	}

	private static final void addLocFieldTapped_aroundBody326(Flurry analytics, JoinPoint joinPoint1) {
		addLocFieldTapped_aroundBody325$advice(analytics, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for addLocFieldTapped, with the chain 327 → 326 → 325 → 324.
	 */
	private static final Object addLocFieldTapped_aroundBody327$advice(Flurry analytics, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			addLocFieldTapped_aroundBody326(analytics, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	/**
	 * No arguments, so the event is always logged without parameters.
	 */
	private static final Object addLocHintButtonTapped_aroundBody333$advice(Flurry analytics, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		addLocHintButtonTapped_aroundBody332(analytics, thisJoinPoint);

		return null;
	}

	private static final void addLocHintButtonTapped_aroundBody334(Flurry analytics, JoinPoint joinPoint1) {
		addLocHintButtonTapped_aroundBody333$advice(analytics, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for addLocHintButtonTapped, with the chain 335 → 334 → 333 → 332.
	 */
	private static final Object addLocHintButtonTapped_aroundBody335$advice(Flurry analytics, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			addLocHintButtonTapped_aroundBody334(analytics, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

	/**
	 * No arguments, so the event is always logged without parameters.
	 */
	private static final Object addLocHintInPostingShown_aroundBody337$advice(Flurry analytics, JoinPoint thisJoinPoint, FlurryAspect aspectOf0, AroundClosure aroundClosure, JoinPoint joinPoint1) {
		Annotation[] mthdAnnotations;
		Annotation[][] parAnnotations;
		Map map;
		Annotation mthdAnnotation;
		MethodSignature signature = (MethodSignature) joinPoint1.getSignature();
		Method method = signature.getMethod();
		if (method != null) {
			mthdAnnotations = method.getAnnotations();
		}
		else {
			mthdAnnotations = null;
		}
		if (method != null) {
			parAnnotations = method.getParameterAnnotations();
		}
		else {
			parAnnotations = null;
		}
		map = null;
		Object[] methodArguments = joinPoint1.getArgs();
		if (parAnnotations != null) {
			for (int i = 0; i < parAnnotations.length; i++) {
				Annotation[] allParameterAnnotation = parAnnotations[i];
				for (Annotation parameterAnnotation : allParameterAnnotation) {
					if ((parameterAnnotation instanceof FlurryArgs) && methodArguments[i] != null && (methodArguments[i] instanceof Map)) {
						map = (Map) methodArguments[i];
						break;
					}
				}
			}
		}

		if (mthdAnnotations != null) {
			int length = mthdAnnotations.length;
			for (int j = 0; j < length; j++) {
				mthdAnnotation = mthdAnnotations[j];
				if (mthdAnnotation instanceof FlurryEvent) {
					String event = ((FlurryEvent) mthdAnnotation).name();
					if (map != null) {
						FlurryAgent.logEvent(event, map);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event + "(" + map + ")");
						}
					} else {
						FlurryAgent.logEvent(event);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + event);
						}
					}
					break;
				}
			}
		}

		// The event is sent first and the original body runs after it.
		addLocHintInPostingShown_aroundBody336(analytics, thisJoinPoint);

		return null;
	}

	private static final void addLocHintInPostingShown_aroundBody338(Flurry analytics, JoinPoint joinPoint1) {
		addLocHintInPostingShown_aroundBody337$advice(analytics, joinPoint1, FlurryAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * Exception-swallowing layer for addLocHintInPostingShown, with the chain 339 → 338 → 337 →
	 * 336.
	 */
	private static final Object addLocHintInPostingShown_aroundBody339$advice(Flurry analytics, JoinPoint thisJoinPoint, SkipExceptionsAspect aspectOf0, AroundClosure aroundClosure) {
		Object retVal;
		try {
			addLocHintInPostingShown_aroundBody338(analytics, thisJoinPoint);
			retVal = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}
}
