/*
 * Vertical RadioGroup that shows a set of post fields. setData clears it, adds a capitalised
 * header for the parent field, and adds one child per sub-field built by PostFieldViewFactory,
 * keeping CompoundButton check state in step with each sub-field. Reads of the annotated colour
 * fields go through AspectJ: the required colour through an inlined FieldAccessorAspect lookup,
 * the theme colour through ThemesAspect around advice with the AjcClosure3 and AjcClosure5
 * closures.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.extra.PostFieldViewFactory;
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

public class PostFieldSetView extends RadioGroup implements PostFieldView {

    /**
     * Static join point parts for the three field reads: index 0 for the required colour, 1 and 2
     * for the theme colour on the error and no-error paths.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Resolved by FieldAccessorAspect from the annotation's vvalue rather than read directly;
     * getRequiredFieldFontColor expects the result to be an Integer or null.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    /**
     * Theme colour supplied by ThemesAspect, reached only through the two closures.
     */
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * Last value passed to setData, null included; getData returns it.
     */
    private PostFieldData data;

    static {
        ajc$preClinit();
    }

    public PostFieldSetView(Context context) {
        super(context);
    }

    public PostFieldSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostFieldSetView.java", PostFieldSetView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostFieldSetView",
                        "java.lang.Object"), 60);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostFieldSetView", "int"), 61);
        ajc$tjp_2 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostFieldSetView", "int"), 62);
    }

    private static final Object fieldPostRequiredFieldColor_aroundBody0(PostFieldSetView self, PostFieldSetView target,
            JoinPoint joinPoint) {
        return target.fieldPostRequiredFieldColor;
    }

    // Inlined FieldAccessorAspect around-advice for reads of fieldPostRequiredFieldColor.
    private static final Object fieldPostRequiredFieldColor_aroundBody1$advice(PostFieldSetView self,
            PostFieldSetView target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Lookup order is weak cache, persistent storage, strong cache, then the
        // front-activity-state special case, with assignDefValue applied to whatever is found;
        // with no annotation fieldId is -1 and every lookup is skipped.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int fieldId;
        if (accessor != null) {
            fieldId = accessor.vvalue();
        } else {
            fieldId = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // A missing annotation counts as persistent, though with fieldId -1 storage is never
        // consulted.
        boolean persistent = accessor == null || accessor.persistent();
        if (fieldId > 0) {
            Object weakValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            // A weak-cache entry ends the lookup even when its referent has been collected, in
            // which case null is passed to assignDefValue.
            if (weakValue != null) {
                WeakReference reference = (WeakReference) weakValue;
                return aspect.assignDefValue(fieldId, reference != null ? reference.get() : null);
            }
            Object storedValue;
            if (persistent && (storedValue = FieldsStatesStorage.getInstance().get(fieldId)) != null) {
                return aspect.assignDefValue(fieldId, storedValue);
            }
            storedValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (storedValue != null) {
                return aspect.assignDefValue(fieldId, storedValue);
            }
            // The front activity state is computed rather than stored: the front Activity's class
            // name keys activitiesStates, and UNDEFINED covers both a missing activity and an
            // unknown name.
            if (fieldId == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                Activity activity = null;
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
        return aspect.assignDefValue(fieldId, null);
    }

    private PostFieldData getData() {
        return data;
    }

    /**
     * Picks the header colour: with an error, the required-field colour is used if it resolved to
     * non-null; otherwise, and whenever there is no error, the theme's second font colour is used.
     * Example: hasError true with a null lookup falls through to ThemesAspect with AjcClosure3.
     * data must be non-null; setData passes only a non-null field.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        Integer requiredColor = (Integer) fieldPostRequiredFieldColor_aroundBody1$advice(this, this, joinPoint,
                FieldAccessorAspect.aspectOf(), null, joinPoint);
        int color;
        if (data.hasError()) {
            if (requiredColor != null) {
                color = requiredColor;
            } else {
                JoinPoint themeJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
                ThemesAspect aspect = ThemesAspect.aspectOf();
                Object[] state = {this, this, themeJoinPoint};
                // The closure is the proceed path: if the advice proceeds, it reads
                // listItemSecondFontColor on this view.
                color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostFieldSetView$AjcClosure3(state),
                        themeJoinPoint);
            }
        } else {
            JoinPoint themeJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] state = {this, this, themeJoinPoint};
            color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostFieldSetView$AjcClosure5(state),
                    themeJoinPoint);
        }
        return color;
    }

    /**
     * Underlying reads run by AjcClosure3 and AjcClosure5 when ThemesAspect proceeds.
     */
    static final int listItemSecondFontColor_aroundBody2(PostFieldSetView self, PostFieldSetView target, JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    static final int listItemSecondFontColor_aroundBody4(PostFieldSetView self, PostFieldSetView target, JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    /**
     * Called from PostFieldSetView_.init_ during construction, before any children are added.
     */
    protected void onInit() {
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds the children from field: a null field is stored but leaves the current children in
     * place, while a field with no sub-field array empties the group and adds no header. Null
     * sub-fields, and those for which PostFieldViewFactory returns null, are skipped.
     */
    @Override
    public void setData(final PostFieldData field) {
        data = field;

        if (field != null) {
            removeAllViews();
            PostFieldData[] fields = field.getFields();

            if (fields != null) {
                UniversalListHeaderItemView header = UniversalListHeaderItemView_.build(getContext());

                header.setData(new UniversalListItem(-1,
                        -1,
                        WordCapitalize.capitalizeEveryWord(field.getDisplayName()),
                        UniversalListItem.UniversalListItemType.HEADER));
                // Only required parents recolour the header; others keep its default text colour.
                if (field.isRequired()) header.setTextColor(getRequiredFieldFontColor(field));
                addView(header);

                Context context = getContext();

                if (context != null) {
                    for (final PostFieldData f : fields) {
                        if (f != null) {
                            PostFieldView view = PostFieldViewFactory.create(context, f.getFieldType());

                            if (view != null) {
                                // Each child gets its sub-field name as content description before
                                // its data is set.
                                view.setContentDescription(f.getName());
                                view.setData(f);
                                // Children fill the width and take their own height.
                                addView((View) view, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                // The initial check state is set before the listener is attached,
                                // so it is not written back to f; after that every toggle updates
                                // f, keeping the model in step with the UI.
                                if (f != null && view instanceof CompoundButton) {
                                    ((CompoundButton) view).setChecked(f.isChecked());
                                    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            f.setChecked(isChecked);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs once per PostFieldSetView_ instance after its first onFinishInflate; children are built
     * in setData instead.
     */
    protected void onInitViews() {}
}
