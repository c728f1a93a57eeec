/*
 * Sets the required-field color to red when a form carries an error and otherwise to the themed
 * secondary list-item font color. Both fields are annotated for the velvetro aspects, and every
 * read or write goes through explicit AspectJ advice calls with join points built from the static
 * parts prepared at class load.
 */
package com.elsanix.library.common;

import android.graphics.Color;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.model.PostFormData;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public final class PostFieldFontColorHelper {
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;

	@AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
	private static int listItemSecondFontColor;

	@AFieldAccessor(vvalue = R.string.field_post_required_field_color, weakReference = false)
	private static Object fieldPostRequiredFieldColor;

	static {
		// Must run before any method, because updateRequiredFieldColor builds its join points from
		// these static parts.
		ajc$preClinit();
	}

	// Static join point descriptors for the woven field accesses
	private static void ajc$preClinit() {
		Factory factory = new Factory("PostFieldFontColorHelper.java", PostFieldFontColorHelper.class);
		ajc$tjp_0 = factory.makeSJP("field-set",
				factory.makeFieldSig("a", "fieldPostRequiredFieldColor", "com.elsanix.library.common.PostFieldFontColorHelper",
				"java.lang.Object"), 31);
		ajc$tjp_1 = factory.makeSJP("field-get",
				factory.makeFieldSig("a", "listItemSecondFontColor", "com.elsanix.library.common.PostFieldFontColorHelper",
				"int"), 33);
		ajc$tjp_2 = factory.makeSJP("field-set",
				factory.makeFieldSig("a", "fieldPostRequiredFieldColor", "com.elsanix.library.common.PostFieldFontColorHelper",
				"java.lang.Object"), 33);
	}

	/**
	 * Null data, or a null or empty error, counts as no errors.
	 */
	public static boolean formHasErrors(final PostFormData data) {
		if (data != null) {
			return !TextUtils.isEmpty(data.getError());
		}
		return false;
	}

	/**
	 * Raw field read run by AjcClosure1 when ThemesAspect proceeds; the value stored is whatever
	 * the around advice returns.
	 */
	static final int listItemSecondFontColor_aroundBody0(final JoinPoint joinPoint) {
		return listItemSecondFontColor;
	}

	public static void updateRequiredFieldColor(final PostFormData data) {
		if (PostFieldFontColorHelper.formHasErrors(data)) {
			final Integer red = Color.RED;
			// The FieldAccessorAspect before advice receives the new value and its field-set join
			// point ahead of the assignment, the same order in both branches.
			final JoinPoint setPoint = Factory.makeJP(ajc$tjp_0, null, null, red);
			FieldAccessorAspect.aspectOf()
					.ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(red, setPoint);
			fieldPostRequiredFieldColor = red;
		} else {
			final JoinPoint getPoint = Factory.makeJP(ajc$tjp_1, null, null);
			final ThemesAspect themesAspect = ThemesAspect.aspectOf();
			// AjcClosure1.run expects the get join point at index 0.
			final Object[] closureState = {getPoint};
			// Theme color is resolved by the ThemesAspect around advice
			final Integer listItemSecondFontColor = themesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
					new PostFieldFontColorHelper$AjcClosure1(closureState), getPoint);
			// Uses the advice's result, not the raw int field, as the value to store.
			final JoinPoint setPoint = Factory.makeJP(ajc$tjp_2, null, null, listItemSecondFontColor);
			FieldAccessorAspect.aspectOf()
					.ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(listItemSecondFontColor, setPoint);
			PostFieldFontColorHelper.fieldPostRequiredFieldColor = listItemSecondFontColor;
		}
	}
}
