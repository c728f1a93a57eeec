/*
 * Renders a group of post fields inside a vertical RadioGroup: a capitalized title, then one child
 * view per sub-field, each created by MaterialPostFieldViewFactory. setData rebuilds everything
 * from scratch on each call. Consecutive select fields are packed into a shared FlowLayout at half
 * the screen width. Radio fields that share a name are merged into one MaterialPostRadioFieldView.
 * Every other field gets a full-width row. The title color depends on whether the field is
 * required and has an error. It is resolved through requiredFieldColorAdvice and ThemesAspect
 * closures built from three static join points. onInit needs wm to be set beforehand, and
 * selectFieldHeight must be set before any select field is laid out.
 */
package com.elsanix.library.view.material;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.extra.material.MaterialPostFieldViewFactory;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.wefika.flowlayout.FlowLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostFieldSetView extends RadioGroup implements PostFieldView {

    /**
     * ajc$tjp_0 is for fieldPostRequiredFieldColor. ajc$tjp_1 and ajc$tjp_2 both describe reads of
     * listItemSecondFontColor, one for the error branch and one for the non-error branch.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Set once in onInit and used as the width of each select cell. It stays 0 until onInit has
     * run.
     */
    private int screenHalfWidth;

    protected WindowManager wm;

    protected float selectFieldHeight;

    /**
     * Radio group views keyed by field name. The map is created lazily by addRadioView and cleared
     * on every setData, so null means no radio field has been added yet.
     */
    private HashMap<String, MaterialPostRadioFieldView> radioViewsByName;

    private PostFieldData data;

    /**
     * getRequiredFieldFontColor casts the value resolved for this key to Integer, so it must be an
     * Integer or null.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    static {
        ajc$preClinit();
    }

    public MaterialPostFieldSetView(Context context) {
        super(context);
    }

    public MaterialPostFieldSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialPostFieldSetView.java", MaterialPostFieldSetView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor",
                "com.elsanix.library.view.material.MaterialPostFieldSetView", "java.lang.Object"), 75);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor",
                "com.elsanix.library.view.material.MaterialPostFieldSetView", "int"), 76);
        ajc$tjp_2 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor",
                "com.elsanix.library.view.material.MaterialPostFieldSetView", "int"), 77);
    }

    protected void onInit() {
        setOrientation(LinearLayout.VERTICAL);
        Point size = new Point();
        // wm must be non-null before this line runs. Integer division rounds down, so a display
        // 1081 pixels wide gives 540.
        wm.getDefaultDisplay().getSize(size);
        screenHalfWidth = size.x / 2;
    }

    @Override
    public void setData(PostFieldData data) {
        // Old children and old radio groups are cleared first, so repeated calls do not pile up
        // views.
        removeAllViews();
        if (radioViewsByName != null) {
            radioViewsByName.clear();
        }
        this.data = data;
        // Null data leaves the view empty, without even a title.
        if (data == null) {
            return;
        }
        addTitleView(data);
        PostFieldData[] fields = data.getFields();
        Context context = getContext();
        // By this point the title has already been added, so a field set with no sub-fields still
        // shows its header.
        if (fields == null || context == null) {
            return;
        }
        // Null means no select row is open, so the first select field starts a new one.
        FlowLayout viewGroup = null;
        for (PostFieldData field : fields) {
            if (field == null) {
                continue;
            }
            // The returned layout is carried into the next iteration, which is how adjacent select
            // fields end up in the same row.
            viewGroup = addViewForPostFieldData(context, field, viewGroup);
        }
        if (radioViewsByName == null) {
            return;
        }
        // update runs once per radio group after all fields are added, so each group sees every
        // option merged in through addData.
        for (Map.Entry<String, MaterialPostRadioFieldView> entry : radioViewsByName.entrySet()) {
            MaterialPostRadioFieldView view = entry.getValue();
            view.update();
        }
    }

    // Consecutive select fields share one FlowLayout; any other field ends that row.
    private FlowLayout addViewForPostFieldData(Context context, PostFieldData data, FlowLayout currentFlowLayout) {
        // For example, fields select, select, text, select produce a FlowLayout holding two cells,
        // then a full-width text row, then a second FlowLayout holding one cell.
        PostFieldData.FieldType type = data.getFieldType();
        PostFieldView view = MaterialPostFieldViewFactory.create(context, type, true);
        view.setData(data);
        if (type == PostFieldData.FieldType.select) {
            // The factory result is cast to View here and in the default branch, and to
            // MaterialPostRadioFieldView in the radio branch, so the factory must return those
            // types for these field types.
            currentFlowLayout = addSelectView(context, currentFlowLayout, (View) view);
        }
        else if (type == PostFieldData.FieldType.radio) {
            // If a group with this name already exists, this new view is never added to the
            // layout; only its data is merged into the existing group.
            addRadioView((MaterialPostRadioFieldView) view, data);
            currentFlowLayout = null;
        }
        else {
           addDefaultView((View) view, data);
           currentFlowLayout = null;
        }
        return currentFlowLayout;
    }

    private void addTitleView(PostFieldData data) {
        MaterialPostFieldSetTitleView titleView = MaterialPostFieldSetTitleView_.build(getContext());
        // The display name is capitalized word by word and wrapped as a HEADER item.
        titleView.setData(new UniversalListItem(-1, -1, WordCapitalize.capitalizeEveryWord(data.getDisplayName()), UniversalListItem.UniversalListItemType.HEADER));
        // A title for a non-required field keeps the title view's own themed color.
        if (data.isRequired()) {
            titleView.setTextColor(getRequiredFieldFontColor(data));
        }
        addView(titleView);
    }

    private static final Object readRequiredFieldColor(MaterialPostFieldSetView view,
            MaterialPostFieldSetView target, JoinPoint point) {
        return target.fieldPostRequiredFieldColor;
    }

    // FieldAccessorAspect advice resolving the annotated field from its caches or the stored field states.
    private static final Object requiredFieldColorAdvice(MaterialPostFieldSetView view,
            MaterialPostFieldSetView target, JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint advicePoint) {
        // Without an annotation, vvalue is -1. Every cache lookup is then skipped and the result
        // is assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(advicePoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // persistent is 0 only when an annotation exists and says it is not persistent. A missing
        // annotation counts as persistent.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        // Lookups go in order: the weak cache, then the stored field states (only when
        // persistent), then the strong cache, then the front-activity special case. The first
        // non-null hit is returned.
        if (vvalue > 0) {
            Object cachedReference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (cachedReference != null) {
                WeakReference reference = (WeakReference) cachedReference;
                // A cached weak entry ends the lookup even if its referent has been cleared, in
                // which case assignDefValue receives null.
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object value;
            if (persistent != 0 && (value = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (value != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            // Only the field_front_activity_state key reaches this branch. It returns the state
            // recorded for the current front activity's class name, or UNDEFINED when there is no
            // such activity or no recorded state.
            if (vvalue == R.string.field_front_activity_state) {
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
        // Reached when vvalue is not positive or when every lookup missed.
        return aspect.assignDefValue(vvalue, null);
    }

    /**
     * If the field has an error and a required color was resolved, that color is used. In every
     * other case the themed listItemSecondFontColor is used, read through a different join point
     * in each branch.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        int fontColor;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        // No closure is passed, so the advice can only return what it resolves from the caches and
        // storage, never the raw field.
        Integer requiredFieldColor = (Integer) requiredFieldColorAdvice(this, this, point,
                FieldAccessorAspect.aspectOf(), null, point);
        if (data.hasError()) {
            if (requiredFieldColor != null) {
                fontColor = requiredFieldColor;
            } else {
                JoinPoint colorPoint = Factory.makeJP(ajc$tjp_1, this, this);
                ThemesAspect aspect = ThemesAspect.aspectOf();
                Object[] state = {this, this, colorPoint};
                // ErrorFontColorClosure lets ThemesAspect fall back to the raw field through
                // readErrorFontColor.
                fontColor = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ErrorFontColorClosure(state),
                        colorPoint);
            }
        } else {
            JoinPoint colorPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] state = {this, this, colorPoint};
            fontColor = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new FontColorClosure(state),
                    colorPoint);
        }
        return fontColor;
    }

    /**
     * Reached only through ErrorFontColorClosure, just as readFontColor is reached only through
     * FontColorClosure. Both return the same field, and view and point are not used.
     */
    static final int readErrorFontColor(MaterialPostFieldSetView view, MaterialPostFieldSetView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    static final int readFontColor(MaterialPostFieldSetView view, MaterialPostFieldSetView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    private FlowLayout addSelectView(Context context, FlowLayout currentFlowLayout, View view) {
        // A new row is full width, wraps its content, and is appended after the current last
        // child.
        if (currentFlowLayout == null) {
            currentFlowLayout = new FlowLayout(context);
            addView(currentFlowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Each cell is screenHalfWidth wide and selectFieldHeight tall, with the height truncated
        // to int. Two cells fit on a line only when the row is about as wide as the screen;
        // otherwise FlowLayout wraps them.
        currentFlowLayout.addView(view, new FlowLayout.LayoutParams(getScreenHalfWidth(), (int) selectFieldHeight));
        return currentFlowLayout;
    }

    private void addDefaultView(View view, PostFieldData data) {
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addRadioView(MaterialPostRadioFieldView radioFieldView, PostFieldData data) {
        if (radioViewsByName == null) {
            radioViewsByName = new HashMap<>();
        }
        String name = data.getName();
        // The first view seen for a name is the one kept and shown, and it stays at that field's
        // position. Later fields with the same name only add their data to it.
        if (radioViewsByName.containsKey(name)) {
            radioViewsByName.get(name).addData(data);
        } else {
            radioViewsByName.put(name, radioFieldView);
            addView(radioFieldView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public int getScreenHalfWidth() {
        return screenHalfWidth;
    }

    private PostFieldData getData() {
        return data;
    }

}
