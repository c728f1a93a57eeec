/*
 * Serves annotated field reads and writes from in-memory stores keyed by an int vvalue, and tracks
 * activity lifecycle to count app sessions. A write goes either to a weak-reference map, or to a
 * strong map plus FieldsStatesStorage. A default-value write fills defaultValuesCache. A read
 * consults the weak map, then storage, then the strong map, then a front-activity-state special
 * case, and passes its result through assignDefValue to enforce the default's type. Lifecycle
 * advices keep per-class activity states, the front and back activity references, and a
 * started-activity counter whose moves to and from zero start and end a session with a broadcast.
 */
package com.velvetro.aspects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFieldDefValue;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

public class FieldAccessorAspect {
	private static final String TAG = "FieldAccessorAspect";

	void ajc$pointcut$$onActivityResumed$46b() {
	}

	void ajc$pointcut$$onActivitySaveInstanceStateReceived$551() {
	}

	void ajc$pointcut$$onActivityStarted$3f8() {
	}

	void ajc$pointcut$$onActivityStopped$4de() {
	}

	/**
	 * Static and atomic; one lifecycle advice increments it and another decrements it, and only
	 * its crossings of zero open or close a session.
	 */
	private static final AtomicInteger activitiesCount = new AtomicInteger(0);
	/**
	 * All three maps share one key space of int vvalues, and string resource ids serve as keys for
	 * the activity and session entries.
	 */
	private HashMap<Integer, WeakReference<Object>> weakReferenceCache = new HashMap<Integer, WeakReference<Object>>();
	private HashMap<Integer, Object> strongReferenceCache = new HashMap<Integer, Object>();
	private HashMap<Integer, Object> defaultValuesCache = new HashMap<Integer, Object>();
	/**
	 * It starts true, so the first counted activity opens a session.
	 */
	private boolean appInBackground = true;
	private int sessions;
	private final String PREFERENCES_FILE_NAME = "velvetro_app_global_values";
	/**
	 * The count is written only while it is below this limit: a stored 99 becomes 100 and is not
	 * committed, so every later session reads 99 again and reports 100.
	 */
	private final int sessionsLimit = 100;
	/**
	 * Keyed by class name, so two live instances of one activity class share a single state.
	 */
	private HashMap<String, ActivityStateType> activitiesStates = new HashMap<String, ActivityStateType>();

	/**
	 * Hands the closure to AspectsUtils.proceed with an empty argument array; the around advice
	 * below never calls it, so a read's result comes only from the stores and defaults.
	 */
	static Object ajc$around$com_velvetro_aspects_FieldAccessorAspect$3$a8004e53proceed(AroundClosure closure) {
		return AspectsUtils.proceed(closure, new Object[0]);
	}

	/**
	 * These static accessors let code outside the class read or replace the three maps directly.
	 */
	public static HashMap ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(FieldAccessorAspect aspect) {
		return aspect.activitiesStates;
	}

	public static HashMap ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(FieldAccessorAspect aspect) {
		return aspect.strongReferenceCache;
	}

	public static HashMap ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(FieldAccessorAspect aspect) {
		return aspect.weakReferenceCache;
	}

	public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(FieldAccessorAspect aspect,
			HashMap activitiesStates) {
		aspect.activitiesStates = activitiesStates;
	}

	public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(FieldAccessorAspect aspect,
			HashMap strongReferenceCache) {
		aspect.strongReferenceCache = strongReferenceCache;
	}

	public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(FieldAccessorAspect aspect,
			HashMap weakReferenceCache) {
		aspect.weakReferenceCache = weakReferenceCache;
	}

	/**
	 * Returns null when the field has no AFieldAccessor annotation or the helper returns another
	 * type.
	 */
	public static AFieldAccessor extractFieldAnnotation(JoinPoint joinPoint) {
		Annotation annotation = AspectsUtils.findFieldAnnotation(joinPoint,
				AFieldAccessor.class);
		return annotation instanceof AFieldAccessor ? (AFieldAccessor) annotation
				: null;
	}

	public static AFieldDefValue extractFieldDefAnnotation(JoinPoint joinPoint) {
		Annotation annotation = AspectsUtils.findFieldAnnotation(joinPoint,
				AFieldDefValue.class);
		return annotation instanceof AFieldDefValue ? (AFieldDefValue) annotation
				: null;
	}

	/**
	 * Without an annotation, vvalue is -1, every lookup is skipped, and the result is
	 * assignDefValue(-1, null), which is null.
	 */
	public Object ajc$around$com_velvetro_aspects_FieldAccessorAspect$3$a8004e53(AroundClosure closure,
			JoinPoint joinPoint) {
		AFieldAccessor annotation = extractFieldAnnotation(joinPoint);

		final int vvalue = annotation != null ? annotation.vvalue() : -1;
		if (annotation != null) {
			annotation.weakReference();
		}
		final boolean persistent = annotation != null ? annotation
				.persistent() : true;

		if (vvalue > 0) {
			// 1. проверить НЕ хранится ли значение в слабой ссылке
			Object cached = weakReferenceCache.get(vvalue);
			// Any weak-map entry ends the search, even one whose referent was collected; that case
			// yields the default, and neither storage nor the strong map is consulted.
			if (cached != null) {
				@SuppressWarnings("unchecked")
				WeakReference<Object> reference = (WeakReference<Object>) cached;

				Object referent = reference != null ? reference.get() : null;
				return assignDefValue(vvalue, referent);
			}

			// Storage is checked before the strong map, so for the same key a persisted value wins
			// over the in-memory copy.
			if (persistent) {
				// 2. проверить НЕ хранится ли значение в постоянном хранилище
				cached = FieldsStatesStorage.getInstance().get(vvalue);
				if (cached != null) {
					return assignDefValue(vvalue, cached);
				}
			}

			// 3. проверить НЕ хранится ли значение в постоянном кеше
			cached = strongReferenceCache.get(vvalue);
			if (cached != null) {
				return assignDefValue(vvalue, cached);
			}

			// 4. если требуется значение состояния активности, то вернуть его
			if (vvalue == R.string.field_front_activity_state) {
				// The front-activity-state key returns the ActivityStateType stored for the front
				// activity's class, or UNDEFINED if that activity is gone or has no recorded
				// state, and it bypasses assignDefValue.
				Activity activity = null;
				cached = weakReferenceCache.get(R.string.field_front_activity);
				if (cached != null) {
					@SuppressWarnings("unchecked")
					WeakReference<Activity> reference = (WeakReference<Activity>) cached;
					activity = reference.get();
				}
				if (activity != null) {
					String activity_clazz_name = activity.getClass().getName();
					ActivityStateType activity_state_type = activitiesStates
							.get(activity_clazz_name);
					if (activity_state_type == null) {
						activity_state_type = ActivityStateType.UNDEFINED;
					}
					return activity_state_type;
				} else {
					return ActivityStateType.UNDEFINED;
				}
			}
		}

		// 5. если ничего не найдено, вернуть значение по умолчанию
		return assignDefValue(vvalue, null);
	}

	/**
	 * Records a value assigned to an AFieldDefValue field as the default for its key; null values
	 * and non-positive keys are ignored, and a later assignment replaces the earlier default.
	 */
	public void ajc$before$com_velvetro_aspects_FieldAccessorAspect$1$6f8ef93e(Object obj, JoinPoint joinPoint) {
		AFieldDefValue annotation = extractFieldDefAnnotation(joinPoint);
		final int vvalue = annotation != null ? annotation.vvalue() : -1;

		if (vvalue > 0 && obj != null) {
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "'" + obj + "' has been saved as default for key: "
						+ vvalue);

			defaultValuesCache.put(vvalue, obj);
		}
	}

	/**
	 * With weakReference true, which is also the value used without an annotation, only a
	 * WeakReference is stored and persistent is ignored; otherwise the value goes to the strong
	 * map and, when persistent, to FieldsStatesStorage, where a stored null later reads back as a
	 * miss.
	 */
	public void ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(final Object obj, JoinPoint joinPoint) {
		AFieldAccessor annotation = extractFieldAnnotation(joinPoint);
		final int vvalue = annotation != null ? annotation.vvalue() : -1;
		final boolean weakReference = annotation != null ? annotation
				.weakReference() : true;
		final boolean persistent = annotation != null ? annotation
				.persistent() : true;

		if (vvalue > 0) {
			if (weakReference) {
				if (VelvetroApplication.DEBUG)
					Logger.d(TAG, "Set key - " + vvalue + " obj - " + obj
							+ " to weak reference cache");
				weakReferenceCache.put(vvalue, new WeakReference<Object>(obj));
			} else {
				if (VelvetroApplication.DEBUG)
					Logger.d(TAG, "Set key - " + vvalue + " obj - " + obj
							+ " to strong reference cache");
				strongReferenceCache.put(vvalue, obj);

				// save to the persistent storage
				if (persistent) {
					FieldsStatesStorage.getInstance().put(vvalue, obj);
				}
			}
		}
	}

	/**
	 * Marks the activity's class as STASHED when its instance state is being saved.
	 */
	public void ajc$before$com_velvetro_aspects_FieldAccessorAspect$4$c383a285(Activity activity, Bundle bundle) {
		String activity_clazz_name = activity.getClass().getName();

		activitiesStates.put(activity_clazz_name, ActivityStateType.STASHED);
	}

	/**
	 * Marks the class ALIVE and makes this activity the front one, moving the previous front, if
	 * still reachable, to the back-activity key.
	 */
	public void ajc$before$com_velvetro_aspects_FieldAccessorAspect$5$dc256598(Activity activity) {
		String activity_clazz_name = activity.getClass().getName();

		activitiesStates.put(activity_clazz_name, ActivityStateType.ALIVE);

		Activity front_activity = null;
		WeakReference<Object> objWR_front = weakReferenceCache
				.get(R.string.field_front_activity);
		if (objWR_front != null) {
			front_activity = (Activity) objWR_front.get();
		}
		if (front_activity != null) {
			weakReferenceCache.put(R.string.field_back_activity,
					new WeakReference<Object>(front_activity));
		}
		weakReferenceCache.put(R.string.field_front_activity,
				new WeakReference<Object>(activity));
	}

	/**
	 * Only the drop to zero ends a session; the broadcast action is the package name followed by
	 * .ACTION_SESSION_ENDED.
	 */
	public void ajc$before$com_velvetro_aspects_FieldAccessorAspect$6$80644762(Activity activity) {
		if (activitiesCount.decrementAndGet() == 0) {
			appInBackground = true;
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "End session");
			Intent intent = new Intent(VelvetroApplication
					.getInstanceAlt().getPackageName()
					+ ".ACTION_SESSION_ENDED");
			VelvetroApplication.getInstanceAlt().sendBroadcast(intent);
		}
	}

	public void ajc$before$com_velvetro_aspects_FieldAccessorAspect$7$5ee8912e(Activity activity) {
		// Only the first activity after a background period starts a session: for example, a
		// stored 4 becomes 5, is committed, and is placed under the session-number key before the
		// broadcast.
		activitiesCount.incrementAndGet();

		if (appInBackground) {
			appInBackground = false;

			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "Start session");
			SharedPreferences pref = VelvetroApplication
					.getInstanceAlt().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
			sessions = pref.getInt("sessions", 0);
			++sessions;
			if (sessions < sessionsLimit)
				pref.edit().putInt("sessions", sessions).commit();
			weakReferenceCache.put(R.string.field_session_number,
					new WeakReference<Object>(sessions));

			Intent intent = new Intent(VelvetroApplication
					.getInstanceAlt().getPackageName()
					+ ".ACTION_SESSION_STARTED");
			VelvetroApplication.getInstanceAlt().sendBroadcast(intent);
		}
	}

	/**
	 * A null value yields the default, and a non-null value is kept only when no default exists or
	 * its class exactly equals the default's; a default Integer 5 with a found String returns 5,
	 * and a subclass instance is replaced too.
	 */
	public Object assignDefValue(int vvalue, Object obj) {
		Object def_val = null;

		if (vvalue > 0 && defaultValuesCache.containsKey(vvalue)) {
			def_val = defaultValuesCache.get(vvalue);
		}

		if (obj == null) {
			// if it is default value, just return def_val
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "obj is null and default value has been assigned. key: "
						+ vvalue + ", val: " + def_val);

			return def_val;
		} else {
			if (def_val == null || obj.getClass() == def_val.getClass()) {
				return obj;
			} else {
				if (VelvetroApplication.DEBUG)
					Logger.d(TAG,
							String.format("incompatible types detected.\n"
									+ "expected: %1$s\n" + "found: %2$s\n"
									+ "key: %3$s\n" + "val: %4$s",
									def_val.getClass(), obj.getClass(),
									vvalue, def_val));

				return def_val;
			}
		}
	}

	/**
	 * Returns the shared instance whose maps hold all state, or throws NoAspectBoundException with
	 * the stored cause if creation failed.
	 */
	public static FieldAccessorAspect aspectOf() {
		FieldAccessorAspect aspect = ajc$perSingletonInstance;
		if (aspect == null) {
			throw new NoAspectBoundException(
					"com_velvetro_aspects_FieldAccessorAspect",
					ajc$initFailureCause);
		}
		return aspect;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static Throwable ajc$initFailureCause;
	public static FieldAccessorAspect ajc$perSingletonInstance;

	static {
		// A failure while creating the instance is kept for aspectOf rather than aborting class
		// initialization.
		try {
			ajc$postClinit();
		} catch (Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new FieldAccessorAspect();
	}

}
