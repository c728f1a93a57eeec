/*
 * Builds human-readable status strings for a report: whether the UberProxy plugin is in proxy
 * mode, the raw automatic location's coordinates and the named automatic location with its
 * geocoded coordinates. The two location values sit in annotated static fields, and each getter
 * reads them through inlined FieldAccessorAspect around advice rather than from the field, so the
 * result comes from the aspect's stores keyed by the annotation's resource id.
 */
package com.elsanix.library.common;

import android.app.Activity;
import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class PostFormReportHelper {
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;

	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private static Object location;

	@AFieldAccessor(vvalue = R.string.field_autolocation_raw)
	private static Object locationRaw;

	static {
		// Prepares the field-get static parts that getAutoLocation and getAutolocationRaw need for
		// their join points.
		ajc$preClinit();
	}

	// Static join point descriptors for the woven field reads
	private static void ajc$preClinit() {
		Factory factory = new Factory("PostFormReportHelper.java", PostFormReportHelper.class);
		ajc$tjp_0 = factory.makeSJP("field-get",
				factory.makeFieldSig("a", "location", "com.elsanix.library.common.PostFormReportHelper", "java.lang.Object"),
				28);
		ajc$tjp_1 = factory.makeSJP("field-get",
				factory.makeFieldSig("a", "locationRaw", "com.elsanix.library.common.PostFormReportHelper", "java.lang.Object"),
				32);
	}

	/**
	 * Picks the plugin from the shared agents client; a null result is reported by
	 * uberProxyString.
	 */
	private static UberProxyRestPluginV2Interface getUberProxyRestPlugin() {
		return (UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class);
	}

	private static Location getAutoLocation() {
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
		// The join point is passed both as thisJoinPoint and joinPoint, with a null closure, and
		// the advice never proceeds to the field. The cast throws ClassCastException if the stored
		// value is not a Location.
		return (Location) location_aroundBody1$advice(joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
	}

	private static final Object location_aroundBody0(final JoinPoint joinPoint) {
		return location;
	}

	// Inlined FieldAccessorAspect around advice for reading the location field
	private static final Object location_aroundBody1$advice(final JoinPoint thisJoinPoint, final FieldAccessorAspect aspect,
			final AroundClosure closure, final JoinPoint joinPoint) {
		// The resource id comes from the field's AFieldAccessor annotation; without one it is -1,
		// which skips every lookup and falls to the call at the end.
		final AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(joinPoint);
		final int vvalue;
		if (accessor != null) {
			vvalue = accessor.vvalue();
		} else {
			vvalue = -1;
		}
		if (accessor != null) {
			accessor.weakReference();
		}
		// Persistent storage is consulted when the annotation is absent or its persistent flag is
		// set.
		final boolean persistent = accessor == null || accessor.persistent();
		if (vvalue > 0) {
			// A weak cache entry wins even if its referent has been cleared, so that null is
			// passed to assignDefValue without checking the other stores.
			final Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
					.get(vvalue);
			if (weakCached != null) {
				final WeakReference reference = (WeakReference) weakCached;
				return aspect.assignDefValue(vvalue, reference.get());
			}
			Object stored;
			// A null from persistent storage falls through to the strong cache.
			if (persistent && (stored = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
				return aspect.assignDefValue(vvalue, stored);
			}
			stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
					.get(vvalue);
			if (stored != null) {
				return aspect.assignDefValue(vvalue, stored);
			}
			// The front activity state id is resolved from the activity held weakly under
			// field_front_activity, looked up by class name in the recorded states, with UNDEFINED
			// when either is missing.
			if (vvalue == R.string.field_front_activity_state) {
				final WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
						.get(R.string.field_front_activity);
				Activity activity = null;
				if (reference != null) {
					activity = (Activity) reference.get();
				}
				if (activity != null) {
					final String name = activity.getClass().getName();
					final ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
							.get(name);
					return type == null ? ActivityStateType.UNDEFINED : type;
				}
				return ActivityStateType.UNDEFINED;
			}
		}
		// No store held a value, so assignDefValue gets the id and null.
		return aspect.assignDefValue(vvalue, null);
	}

	private static android.location.Location getAutolocationRaw() {
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null);
		// Same lookup as getAutoLocation for the raw android.location.Location field, with its own
		// field-get join point.
		return (android.location.Location) locationRaw_aroundBody3$advice(joinPoint, FieldAccessorAspect.aspectOf(), null,
				joinPoint);
	}

	private static final Object locationRaw_aroundBody2(final JoinPoint joinPoint) {
		return locationRaw;
	}

	// Inlined FieldAccessorAspect around advice for reading the locationRaw field
	private static final Object locationRaw_aroundBody3$advice(final JoinPoint thisJoinPoint, final FieldAccessorAspect aspect,
			final AroundClosure closure, final JoinPoint joinPoint) {
		// Same lookup order as location_aroundBody1$advice: weak cache, persistent storage, strong
		// cache, the front activity state case, then assignDefValue with null.
		final AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(joinPoint);
		final int vvalue;
		if (accessor != null) {
			vvalue = accessor.vvalue();
		} else {
			vvalue = -1;
		}
		if (accessor != null) {
			accessor.weakReference();
		}
		final boolean persistent = accessor == null || accessor.persistent();
		if (vvalue > 0) {
			final Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
					.get(vvalue);
			if (weakCached != null) {
				final WeakReference reference = (WeakReference) weakCached;
				return aspect.assignDefValue(vvalue, reference.get());
			}
			Object stored;
			if (persistent && (stored = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
				return aspect.assignDefValue(vvalue, stored);
			}
			stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
					.get(vvalue);
			if (stored != null) {
				return aspect.assignDefValue(vvalue, stored);
			}
			if (vvalue == R.string.field_front_activity_state) {
				final WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
						.get(R.string.field_front_activity);
				Activity activity = null;
				if (reference != null) {
					activity = (Activity) reference.get();
				}
				if (activity != null) {
					final String name = activity.getClass().getName();
					final ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
							.get(name);
					return type == null ? ActivityStateType.UNDEFINED : type;
				}
				return ActivityStateType.UNDEFINED;
			}
		}
		return aspect.assignDefValue(vvalue, null);
	}

	/**
	 * Gives one of three fixed messages depending on whether the plugin exists and is in proxy
	 * mode.
	 */
	public static String uberProxyString() {
		final UberProxyRestPluginV2Interface uberProxyRestPlugin = getUberProxyRestPlugin();
		if (uberProxyRestPlugin != null) {
			if (uberProxyRestPlugin.isUberProxyMode())
				return "UberProxy is activate (IP has been blocked)";
			else
				return "UberProxy deactivated";
		} else {
			return "UberProxy plugin is null";
		}
	}

	public static String rawLocationString() {
		final android.location.Location location = getAutolocationRaw();
		if (location != null) {
			// Coordinates print as doubles, e.g. latitude 48.85 and longitude 2.35 give [48.85,
			// 2.35].
			return "[" + location.getLatitude() + ", " + location.getLongitude() + "]";
		} else {
			return "Undefined";
		}
	}

	public static String locationString() {
		final Location l = getAutoLocation();
		if (l != null) {
			final String name = l.getName();
			final LocationGeocodingInfo info = l.getGeocodingInfo();
			// Both a non-empty name and geocoding info are needed, e.g. Paris [48.85, 2.35];
			// otherwise Undefined.
			if (!TextUtils.isEmpty(name) && info != null) {
				return name + " [" + info.getLat() + ", " + info.getLng() + "]";
			}
		}
		return "Undefined";
	}
}
