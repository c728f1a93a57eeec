/*
 * Search view whose query hint names the user's favorite locations once they are known. A
 * FavoriteLocationsStringifyLoader produces the locations as one string; its listener stores that
 * string and recomputes the hint. The favoriteLocations field is not read directly:
 * getFavoriteLocations and setFavoriteLocations run FieldAccessorAspect lookup code keyed by the
 * field's annotation id, and the stored value is a StringHolder wrapping the string. onInit must
 * run before onInitViews, onAttachedToWindow or onDetachedFromWindow, because they use the loader
 * it creates. SearchViewExWithLocationsHint_ makes that call and supplies searchInHint and
 * searchHint.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elsanix.library.R;
import com.elsanix.library.common.FavoriteLocationsStringifyLoader;
import com.elsanix.library.model.hacks.ObjectHolder;
import com.elsanix.library.model.hacks.StringHolder;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchViewExWithLocationsHint
        extends
        SearchViewEx {

	/**
	 * Two field-get static parts, used by the getter and the setter, and one field-set static
	 * part, used when a new holder is stored.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;

	private FavoriteLocationsStringifyLoader favoriteLocationsStringifyLoader;
	/**
	 * Lookups use only this annotation id, never the instance, so every instance reading the same
	 * id gets the same holder.
	 */
	@AFieldAccessor(vvalue = R.string.field_main_abh_favorite_locations)
	private Object favoriteLocations;
	/**
	 * Used as a String.format pattern with the locations string as its only argument.
	 */
	protected String searchInHint;
	protected String searchHint;
	private boolean focused;

	static {
		ajc$preClinit();
	}

	public SearchViewExWithLocationsHint(Context context) {
		super(context);
	}

	public SearchViewExWithLocationsHint(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SearchViewExWithLocationsHint.java", SearchViewExWithLocationsHint.class);
		ajc$tjp_0 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "favoriteLocations", "com.elsanix.library.view.SearchViewExWithLocationsHint",
						"java.lang.Object"), 36);
		ajc$tjp_1 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "favoriteLocations", "com.elsanix.library.view.SearchViewExWithLocationsHint",
						"java.lang.Object"), 41);
		ajc$tjp_2 = factory.makeSJP("field-set",
				factory.makeFieldSig("2", "favoriteLocations", "com.elsanix.library.view.SearchViewExWithLocationsHint",
						"java.lang.Object"), 45);
	}

	private static final Object favoriteLocations_aroundBody0(SearchViewExWithLocationsHint self,
			SearchViewExWithLocationsHint target, JoinPoint joinPoint) {
		return target.favoriteLocations;
	}

	// Woven read of favoriteLocations: the value comes from the aspect's caches, not from the field
	private static final Object favoriteLocations_aroundBody1$advice(SearchViewExWithLocationsHint self,
			SearchViewExWithLocationsHint target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
			JoinPoint thisJoinPoint) {
		// Without the annotation, vvalue is -1, the whole lookup block is skipped and the result
		// is assignDefValue(-1, null).
		AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
		int vvalue;
		if (accessor != null) {
			vvalue = accessor.vvalue();
		} else {
			vvalue = -1;
		}
		if (accessor != null) {
			accessor.weakReference();
		}
		// Treats a read without an annotation as persistent; otherwise the annotation decides.
		boolean persistent = accessor == null || accessor.persistent();
		// The sources are tried in order: weak-reference cache, persistent FieldsStatesStorage,
		// strong-reference cache, the front-activity-state special case, and finally the default.
		if (vvalue > 0) {
			Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
					.get(vvalue);
			// Any entry in the weak cache wins, even one whose referent is gone, in which case
			// assignDefValue gets null and the later sources are never consulted.
			if (cached != null) {
				WeakReference reference = (WeakReference) cached;
				return aspect.assignDefValue(vvalue, reference != null ? reference.get() : null);
			}
			Object value;
			if (persistent && (value = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
				return aspect.assignDefValue(vvalue, value);
			}
			value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
					.get(vvalue);
			if (value != null) {
				return aspect.assignDefValue(vvalue, value);
			}
			// Taken only for the front-activity-state key; it answers with the stored state of the
			// current front activity, or UNDEFINED when there is none.
			if (vvalue == R.string.field_front_activity_state) {
				Activity frontActivity = null;
				WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
						.get(R.string.field_front_activity);
				if (reference != null) {
					frontActivity = (Activity) reference.get();
				}
				if (frontActivity != null) {
					String name = frontActivity.getClass().getName();
					ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
							.get(name);
					return type == null ? ActivityStateType.UNDEFINED : type;
				}
				return ActivityStateType.UNDEFINED;
			}
		}
		return aspect.assignDefValue(vvalue, null);
	}

	private static final Object favoriteLocations_aroundBody2(SearchViewExWithLocationsHint self,
			SearchViewExWithLocationsHint target, JoinPoint joinPoint) {
		return target.favoriteLocations;
	}

	// Woven read of favoriteLocations: the value comes from the aspect's caches, not from the field
	private static final Object favoriteLocations_aroundBody3$advice(SearchViewExWithLocationsHint self,
			SearchViewExWithLocationsHint target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
			JoinPoint thisJoinPoint) {
		// Same lookup as the first advice body, reached through the second field-get static part,
		// which setFavoriteLocations uses to find an existing holder.
		AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
		int vvalue;
		if (accessor != null) {
			vvalue = accessor.vvalue();
		} else {
			vvalue = -1;
		}
		if (accessor != null) {
			accessor.weakReference();
		}
		boolean persistent = accessor == null || accessor.persistent();
		// Same order as above: weak cache, persistent storage, strong cache, the
		// front-activity-state case, then the default.
		if (vvalue > 0) {
			Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
					.get(vvalue);
			if (cached != null) {
				WeakReference reference = (WeakReference) cached;
				return aspect.assignDefValue(vvalue, reference != null ? reference.get() : null);
			}
			Object value;
			if (persistent && (value = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
				return aspect.assignDefValue(vvalue, value);
			}
			value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
					.get(vvalue);
			if (value != null) {
				return aspect.assignDefValue(vvalue, value);
			}
			if (vvalue == R.string.field_front_activity_state) {
				Activity frontActivity = null;
				WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
						.get(R.string.field_front_activity);
				if (reference != null) {
					frontActivity = (Activity) reference.get();
				}
				if (frontActivity != null) {
					String name = frontActivity.getClass().getName();
					ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
							.get(name);
					return type == null ? ActivityStateType.UNDEFINED : type;
				}
				return ActivityStateType.UNDEFINED;
			}
		}
		return aspect.assignDefValue(vvalue, null);
	}

	protected void onInit() {
		// The listener runs setFavoriteLocations and then adjustQueryHint, so the hint changes as
		// soon as a result arrives.
		favoriteLocationsStringifyLoader = new FavoriteLocationsStringifyLoader();
		favoriteLocationsStringifyLoader.setListener(new FavoriteLocationsStringifyLoader.LocationsStringifyLoaderListener() {
			@Override
			public void loaded(String result) {
				setFavoriteLocations(result);
				adjustQueryHint();
			}
		});
	}

	private FavoriteLocationsStringifyLoader getFavoriteLocationsStringifyLoader() {
		return favoriteLocationsStringifyLoader;
	}

	protected void onInitViews() {
		// Shows whatever value is already stored under the key, possibly from an earlier instance,
		// before the new load finishes.
		adjustQueryHint();
		getFavoriteLocationsStringifyLoader().load();
	}

	public void focus(boolean focus) {
		focused = focus;
		adjustQueryHint();
	}

	private boolean focused() {
		return focused;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Attach and detach are forwarded so the loader can follow the view's window lifecycle.
		getFavoriteLocationsStringifyLoader().attached();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getFavoriteLocationsStringifyLoader().detached();
	}

	private String getFavoriteLocations() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		// The advice result is cast to StringHolder; a null result makes the getter return null.
		ObjectHolder holder = (StringHolder) favoriteLocations_aroundBody1$advice(this, this, joinPoint,
				FieldAccessorAspect.aspectOf(), null, joinPoint);
		return (String) (holder != null ? holder.getValue() : null);
	}

	private void setFavoriteLocations(String locations) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
		ObjectHolder holder = (StringHolder) favoriteLocations_aroundBody3$advice(this, this, joinPoint,
				FieldAccessorAspect.aspectOf(), null, joinPoint);
		// An existing holder is updated in place, so every reader of that holder sees the new
		// string.
		if (holder != null) {
			holder.setValue(locations);
		} else {
			StringHolder newHolder = new StringHolder();
			newHolder.setValue(locations);
			// Reads come only from the aspect's stores, not from the field, so a new holder is
			// visible to later reads only once the before-advice has recorded it.
			JoinPoint setPoint = Factory.makeJP(ajc$tjp_2, this, this, newHolder);
			FieldAccessorAspect.aspectOf()
					.ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(newHolder, setPoint);
			favoriteLocations = newHolder;
		}
	}

	public void adjustQueryHint() {
		final String locations = getFavoriteLocations();
		// A null or empty string falls back to searchHint. For example, with locations "A, B" the
		// hint becomes searchInHint with "A, B" substituted in.
		if (TextUtils.isEmpty(locations)) {
			setQueryHint(searchHint);
		} else {
			setQueryHint(String.format(searchInHint, locations));
		}
	}
}
