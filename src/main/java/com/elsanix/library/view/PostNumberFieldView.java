/*
 * Shows one numeric post field as a horizontal row with a label and a HorizontalNumberPicker.
 * setData copies the field's display name, bounds and stored value into these two widgets. The
 * picker's listener writes each new number back into the same PostFieldData as a string. The text
 * and numberPicker fields are not assigned here, so onInitViews and setData need them bound first,
 * which PostNumberFieldView_ does after inflating its layout.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.widget.HorizontalNumberPicker;
import com.elsanix.library.view.widget.interfaces.HorizontalNumberPickerListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class PostNumberFieldView extends LinearLayout implements PostFieldView {

    // Value supplied by the themes aspect on read
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;
    
    private static final String TAG = PostNumberFieldView.class.getSimpleName();

    /**
     * The picker and label are assigned by PostNumberFieldView_ from the inflated layout, and they
     * stay null until then.
     */
    protected HorizontalNumberPicker numberPicker;

    protected TextView text;

    // Value supplied by the field accessor aspect on read; may be null
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    /**
     * Set by setData and read by the picker listener at each change, so that changes land in
     * whichever field was set most recently.
     */
    private PostFieldData data;

    public PostNumberFieldView(Context context) {
        super(context);
    }

    public PostNumberFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostNumberFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private PostFieldData getData() {
        return data;
    }

    /**
     * Returns the accessor-supplied color only when the field reports an error and that value is
     * non-null. Every other case returns the theme's second font color. The supplied object is
     * read as an Integer.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        Integer result = (Integer) fieldPostRequiredFieldColor;
        if (data.hasError())
        {
            if(result != null)
                return result;
            else
            return listItemSecondFontColor;
        }
        else
            return listItemSecondFontColor;
    }

    protected HorizontalNumberPicker getNumberPicker() {
        return numberPicker;
    }

    protected TextView getText() {
        return text;
    }

    protected void onInit() {

    }

    /**
     * Needs numberPicker already bound. Changes made before any setData are dropped because data
     * is still null.
     */
    protected void onInitViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        getNumberPicker().setListener(new HorizontalNumberPickerListener() {
            @Override
            public void onHorizontalNumberPickerChanged(HorizontalNumberPicker horizontalNumberPicker, int value) {
                PostFieldData data = getData();
                if (data != null) {
                     data.setValue(String.valueOf(value));
                }
            }
        });
    }

    /**
     * Sets the description on the picker instead of this layout. Calls made before the picker is
     * bound are ignored.
     */
    @Override
    public void setContentDescription(CharSequence str) {
        if (getNumberPicker() != null) {
            getNumberPicker().setContentDescription(str);
        }
    }

    /**
     * The data must be non-null, because its members are read at once.
     */
    @Override
    public void setData(PostFieldData data) {
        this.data = data;
        getText().setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
        // The bounds are applied before the value.
        getNumberPicker().setMinValue(data.getMin());
        getNumberPicker().setMaxValue(data.getMax());
        String value = data.getValue();
        // A null or empty stored value leaves the picker's current value as it is.
        if (!TextUtils.isEmpty(value)) {
            // A value of "7" sets 7. An unparsable value such as "abc" falls back to 1 and is only
            // logged in debug builds.
            int intValue = 1;
            try {
                intValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
            getNumberPicker().setValue(intValue);
        }

        // Only required fields have their label recolored. Other labels keep whatever color they
        // already have.
        if (data.isRequired()) {
            getText().setTextColor(getRequiredFieldFontColor(data));
        }
    }
}
