/*
 * Shows one post form field as a horizontal LinearLayout: a label TextView beside a single-line
 * EditText, both bound to a PostFieldData. setData fills the views from the data, and the
 * TextWatcher added in onInitViews stores each edit back with data.setValue. When the field is
 * required, getRequiredFieldFontColor picks the label colour. It uses the annotated
 * fieldPostRequiredFieldColor from the FieldAccessorAspect caches and storage, or the theme colour
 * read through ThemesAspect around advice and the two closure classes. A subclass must assign text
 * and editText before onInitViews or setData is called.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class PostTextFieldView extends LinearLayout implements PostFieldView {

    /**
     * Static field-read descriptions, combined with this instance in getRequiredFieldFontColor to
     * form join points.
     */
    private static JoinPoint.StaticPart requiredColorGetPart;
    private static JoinPoint.StaticPart errorFontColorGetPart;
    private static JoinPoint.StaticPart fontColorGetPart;

    static {
        // Runs at class load, so the parts already exist when any instance builds join points.
        initJoinPointParts();
    }

    /**
     * Null until a subclass binds it; onInitViews and setData use text and editText without null
     * checks.
     */
    protected TextView text;

    protected EditText editText;

    protected EditText getEditText() {
        return editText;
    }

    protected TextView getText() {
        return text;
    }

    /**
     * Never assigned in this class; its value reaches callers only through the closures passed to
     * ThemesAspect.
     */
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * The annotation's vvalue is the key for every cache and storage lookup in
     * readFieldPostRequiredFieldColorAdvice.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    public PostTextFieldView(Context context) {
        super(context);
    }

    public PostTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostTextFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static void initJoinPointParts() {
        Factory factory = new Factory("PostTextFieldView.java", PostTextFieldView.class);
        requiredColorGetPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostTextFieldView",
                "java.lang.Object"), 100);
        // This part and fontColorGetPart describe the same field, one for each colour read in
        // getRequiredFieldFontColor.
        errorFontColorGetPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostTextFieldView", "int"), 101);
        fontColorGetPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostTextFieldView", "int"), 102);
    }

    private static final Object readFieldPostRequiredFieldColor(PostTextFieldView view, PostTextFieldView target,
            JoinPoint point) {
        return target.fieldPostRequiredFieldColor;
    }

    /**
     * Resolves the accessor field value from the aspect caches and the persistent storage.
     */
    private static final Object readFieldPostRequiredFieldColorAdvice(PostTextFieldView view,
            PostTextFieldView target, JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint enclosingPoint) {
        // If enclosingPoint carries no AFieldAccessor, vvalue becomes -1, the lookups are skipped
        // and assignDefValue(-1, null) is returned.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(enclosingPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // Missing annotation means persistent is true.
        boolean persistent = accessor == null || accessor.persistent();
        Object activity = null;
        // Sources are tried in this order: the weak cache, persistent storage, the strong cache,
        // the front-activity-state key, then the default. The first non-null value wins.
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // Any weak cache entry ends the search; if its referent is gone, null is handed to
            // assignDefValue.
            if (weakCached != null) {
                WeakReference reference = (WeakReference) weakCached;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object stored;
            // Persistent storage is read only when persistent is true; the value is kept by the
            // assignment inside the condition.
            if (persistent && (stored = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (stored != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            // This key skips assignDefValue. It yields the state recorded for the front activity's
            // class name, or UNDEFINED if there is no such activity or no state.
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
        // Covers a non-positive vvalue and the case where no source returned a value.
        return aspect.assignDefValue(vvalue, null);
    }

    /**
     * Package-private for the closure classes, whose run hands this value to ThemesAspect's around
     * advice.
     */
    static final int readErrorFontColor(PostTextFieldView view, PostTextFieldView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    static final int readFontColor(PostTextFieldView view, PostTextFieldView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    /**
     * Empty hook run by a subclass during construction, before the child views are bound.
     */
    protected void onInit() {
    }

    protected void onInitViews() {
        // HORIZONTAL puts the label beside the input.
        setOrientation(HORIZONTAL);
        getEditText().setSingleLine(true);
        // The combined input type has no multi-line flag, so the single-line mode set just above
        // is kept; CAP_SENTENCES asks the keyboard for a capital at each sentence start.
        getEditText().setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);

        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because setData assigns data before its setText call, the write triggered by
                // that call stores the same value. Typing before any setData is not recorded.
                PostFieldData data = getData();
                if (data != null) {
                    data.setValue(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // Goes to the input, not super, so the layout keeps no description of its own; the check
        // covers calls made before editText is bound.
        if (getEditText() != null) {
            getEditText().setContentDescription(contentDescription);
        }
    }

    /**
     * Stays null until setData is called.
     */
    private PostFieldData data;

    private PostFieldData getData() {
        return data;
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;
        // setData needs a non-null argument, since getDisplayName is called on it without a check.
        getText().setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
        getEditText().setText(data.getValue());
        getEditText().setHint(data.getPlaceholder());

        // For fields that are not required, the label keeps whatever colour it had, which may have
        // been set by an earlier setData.
        if (data.isRequired()) {
            getText().setTextColor(getRequiredFieldFontColor(data));
        }
    }

    private int getRequiredFieldFontColor(PostFieldData data) {
        // Both this and target of the join point are this view.
        JoinPoint requiredColorPoint = Factory.makeJP(requiredColorGetPart, this, this);
        // point also serves as enclosingPoint, from which the annotation is read. A null lookup
        // result leaves color null after the Integer cast.
        Integer color = (Integer) readFieldPostRequiredFieldColorAdvice(this, this, requiredColorPoint,
                FieldAccessorAspect.aspectOf(), null, requiredColorPoint);
        // An error with a stored colour returns that colour. An error without one reads the theme
        // colour through the error part. With no error the stored colour is ignored and the theme
        // colour is read through the font part.
        if (data.hasError()) {
            if (color != null) {
                return color;
            }
            JoinPoint point = Factory.makeJP(errorFontColorGetPart, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] state = {this, this, point};
            return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostTextFieldViewErrorFontColorClosure(state),
                    point);
        }
        JoinPoint point = Factory.makeJP(fontColorGetPart, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, point};
        // ThemesAspect's around advice gets the closure with view, target and point, and returns
        // the label colour as an int.
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostTextFieldViewFontColorClosure(state),
                point);
    }

}
