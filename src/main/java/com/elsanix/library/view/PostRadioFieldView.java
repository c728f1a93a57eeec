/*
 * Radio button that shows one PostFieldData entry: setData sets its word-capitalized label and,
 * for required fields, a text color, and a click marks the bound data as checked. The color comes
 * from two aspect-driven field reads. The required-field color is resolved by the
 * FieldAccessorAspect lookup chain. The theme color comes from ThemesAspect around advice, which
 * can proceed through the closure classes to the stored field. The static join point parts are
 * built when the class loads, and onInit needs minHeight set first, which PostRadioFieldView_
 * does.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostRadioFieldView extends RadioButton implements PostFieldView {
    /**
     * Join point descriptors for the three field reads in getRequiredFieldFontColor; ajc$preClinit
     * fills them in the static initializer, before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    protected int minHeight;

    /**
     * Held as Object because the FieldAccessorAspect advice resolves its value from the annotation
     * key rather than reading this field; getRequiredFieldFontColor expects an Integer or null.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    private PostFieldData data;

    static {
        ajc$preClinit();
    }

    public PostRadioFieldView(Context context) {
        super(context);
    }

    public PostRadioFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostRadioFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Relies on minHeight being set beforehand; PostRadioFieldView_.init_ loads it from resources
     * just before calling this.
     */
    protected void onInit() {
        setMinHeight(minHeight);
        setOnClickListener(this::selectOnClick);
    }

    /**
     * Only flags the bound data as checked; with no data bound, this listener does nothing.
     */
    private void selectOnClick(View view) {
        PostFieldData fieldData = getData();
        if (fieldData != null) fieldData.setChecked(true);
    }

    private PostFieldData getData() {
        return data;
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;
        // A null argument clears the binding but leaves the current text and color unchanged.
        if (data != null) {
            setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
            // Non-required data leaves the current text color as it is.
            if (data.isRequired()) {
                setTextColor(getRequiredFieldFontColor(data));
            }

        }
    }

    /**
     * With an error, prefers the resolved required-field color and falls back to the theme color;
     * without an error it always uses the theme color. For example, hasError true with a resolved
     * color returns that color, while hasError true with a null result returns the themed
     * listItemSecondFontColor.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        // The advice is called directly with a null closure, so it answers from its caches and
        // storage; the result must be an Integer or null, or the cast throws ClassCastException.
        Integer requiredColor = (Integer) fieldPostRequiredFieldColor_aroundBody1$advice(this, this, point,
                FieldAccessorAspect.aspectOf(), null, point);
        if (data.hasError()) {
            // Auto-unboxed to int here; the null check keeps the unboxing from throwing.
            if (requiredColor != null) return requiredColor;
            JoinPoint themePoint = Factory.makeJP(ajc$tjp_1, this, this);
            // ThemesAspect's around advice decides the returned color; proceeding runs
            // PostRadioFieldView$AjcClosure3, which reads the stored field.
            return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                    new PostRadioFieldView$AjcClosure3(new Object[]{this, this, themePoint}), themePoint);
        }
        JoinPoint themePoint = Factory.makeJP(ajc$tjp_2, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new PostRadioFieldView$AjcClosure5(new Object[]{this, this, themePoint}), themePoint);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostRadioFieldView.java", PostRadioFieldView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostRadioFieldView",
                        "java.lang.Object"), 63);
        // Both listItemSecondFontColor reads get their own static part, one for each read site.
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostRadioFieldView", "int"), 64);
        ajc$tjp_2 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostRadioFieldView", "int"), 65);
    }

    private static final Object fieldPostRequiredFieldColor_aroundBody0(PostRadioFieldView view,
            PostRadioFieldView target, JoinPoint point) {
        return target.fieldPostRequiredFieldColor;
    }

    // Field access advice: resolves the value from the aspect's caches and the persisted field states.
    private static final Object fieldPostRequiredFieldColor_aroundBody1$advice(PostRadioFieldView view,
            PostRadioFieldView target, JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Without the annotation the key is -1, which skips every lookup below and goes straight
        // to assignDefValue(-1, null).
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
        // A missing annotation counts as persistent.
        boolean persistent = accessor == null || accessor.persistent();
        // Lookups run in order: weak cache, persisted field states (persistent keys only), strong
        // cache, then the front-activity-state case; the first hit wins.
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // A weak cache hit returns even if its referent has been collected, passing null to
            // assignDefValue instead of trying the other sources.
            if (weakCached != null) {
                WeakReference reference = (WeakReference) weakCached;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : null);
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
            // This key is computed, not stored: the class name of the activity held in the weak
            // cache is mapped to its recorded state, giving UNDEFINED when no activity is held or
            // no state is recorded.
            if (vvalue == R.string.field_front_activity_state) {
                Activity activity = null;
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached when nothing matched; the result is whatever assignDefValue gives for the key
        // with a null value.
        return aspect.assignDefValue(vvalue, null);
    }

    /**
     * Return the field as stored, with no aspect involved; the closures call these when the theme
     * advice proceeds.
     */
    static final int listItemSecondFontColor_aroundBody2(PostRadioFieldView view, PostRadioFieldView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    static final int listItemSecondFontColor_aroundBody4(PostRadioFieldView view, PostRadioFieldView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }
}
