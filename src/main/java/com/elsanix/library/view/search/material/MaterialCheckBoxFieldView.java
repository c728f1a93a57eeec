/*
 * A Switch that edits one on/off search field. setData picks the value that "on" stands for,
 * labels the switch, records the field and its stored values, and sets the checked state by
 * comparing the first stored value with that on-value. The listener installed by onInit reacts to
 * each real change: checked saves the on-value under the field's name, unchecked clears that name,
 * and either way dependent fields are told the new state. The notify methods have empty bodies;
 * their effect rests on the @ANotify receiver each one names.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;
import org.androidannotations.annotations.res.DimensionRes;

import java.util.List;

@EView
public class MaterialCheckBoxFieldView
        extends Switch
        implements MaterialSearchFieldView {
    /**
     * Injected as whole pixels and applied by onInit as the switch's exact height.
     */
    @DimensionPixelSizeRes(R.dimen.view_material_search_field_middle_height)
    protected int height;
    /**
     * Holds a raw pixel dimension, so onInit applies it with COMPLEX_UNIT_PX to avoid scaling it a
     * second time.
     */
    @DimensionRes(R.dimen.view_search_field_text_size)
    protected float textSize;

    /**
     * The string saved while checked; null until the first setData call, which leaves it non-null.
     * It is not reset between calls, so a later setData with no JSON_VALUE option keeps the
     * earlier value.
     */
    private String onValue;

    private SearchFieldViewState searchFieldViewState;
    /**
     * The state object is created on first use, so searchField() and firstSelectedValueString()
     * can be read before setData runs. Until then searchField() has not been assigned here.
     */
    private SearchFieldViewState getSearchFieldViewState() {
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }

        return searchFieldViewState;
    }

    /**
     * A null parent is ignored rather than raising an error.
     */
    @Override
    public void attach(ViewGroup parent) {
        if (parent != null) {
            parent.addView(this);
        }
    }

    /**
     * Overridable so a subclass can change the height that onInit applies.
     */
    protected int getHeightRes() {
        return height;
    }

    /**
     * Overridable so a subclass can change the text size that onInit applies.
     */
    protected float getTextSizeRes() {
        return textSize;
    }

    /**
     * Runs once during construction, after height and textSize have been filled in, so both
     * getters return the resource values here.
     */
    @AfterInject
    protected void onInit() {
        setHeight(getHeightRes());

        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizeRes());
        setTextColor(ResourcesManager.getInstance().getColor(R.color.view_material_search_field_text_color));
        setTypeface(null, Typeface.BOLD);

        // Fires only when the checked state actually changes, including the change made by
        // setData's setChecked call.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SearchField searchField = getSearchFieldViewState().searchField();

                // Nothing is saved or announced before setData has set a target, or when the
                // target's name is empty.
                if (searchField != null) {
                    String name = searchField.getName();

                    if (!TextUtils.isEmpty(name)) {
                        if (isChecked()) {
                            saveSearchFieldValue(name, new JSONValue(onValue), false);
                        } else {
                            clearSearchFieldValues(name);
                        }

                        // Sent after the save or clear, carrying the field itself and the new
                        // checked state.
                        changeSwitcherDependentFieldState(getSearchFieldViewState().searchField(), isChecked());
                    }
                }
            }

            // Empty body; the replacer receiver named in @ANotify gives the call its effect. Here
            // it is always called with a single on-value and multiple set to false.
            @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
            public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) {
            }

            @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
            public void clearSearchFieldValues(String key) {
            }
        });
    }

    @ANotify(vvalue = R.string.receiver_search_fields_switcher)
    public void changeSwitcherDependentFieldState(SearchField searchField, Boolean value) {
    }

    @Override
    public void setData(SearchFieldProxy sfp, List<JSONValue> values) {
        if (sfp != null) {
            JSONValue[] options = null;

            if (sfp != null) {
                options = sfp.getOptions();
            }

            if (options != null && options.length > 0) {

                // Only the first option of type JSON_VALUE counts: the loop breaks on it even when
                // its inner value is null, which leaves onValue as it was.
                for (JSONValue option : options) {
                    if (option.getType() == JSONValue.SearchFieldValueType.JSON_VALUE) {
                        JSONValue jsonValue = option.getJsonValue();

                        if (jsonValue != null) {
                            onValue = jsonValue.toValue();
                        }

                        break;
                    }
                }
            }

            // Fallback when no option supplied an on-value; for example, with empty options
            // onValue becomes "1", so stored values starting with "1" show as checked.
            if (onValue == null) {
                onValue = "1";
            }

            setText(sfp.getDisplayName());
            // The target must be set before setChecked. setChecked fires onCheckedChanged when the
            // state actually changes, and that listener reads searchField() and saves or clears under its
            // name.
            getSearchFieldViewState().searchField(sfp.getTarget()).selectedValues(values);
            // Because onValue is non-null here, a null first value leaves the switch unchecked.
            // Example: an option gives "yes" and the values begin with "yes", so the switch is
            // checked; values beginning with "1" leave it unchecked.
            setChecked(TextUtils.equals(getSearchFieldViewState().firstSelectedValueString(), onValue));
        }
    }

    // @formatter:off
    @SuppressWarnings("WeakerAccess")
    public MaterialCheckBoxFieldView(Context context) { super(context); }
    @SuppressWarnings("WeakerAccess")
    public MaterialCheckBoxFieldView(Context context, AttributeSet attrs) { super(context, attrs); }
    @SuppressWarnings("WeakerAccess")
    public MaterialCheckBoxFieldView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    // @formatter:on
}
