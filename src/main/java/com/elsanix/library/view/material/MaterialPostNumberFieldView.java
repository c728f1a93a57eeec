/*
 * Edits one numeric post field: a label, a HorizontalNumberPicker, and a required marker. setData
 * copies the display name, min, max and current value from PostFieldData into the picker. The
 * listener set in onInitViews writes every picker change back into the same PostFieldData as a
 * string, so the model is edited in place. Required fields show the marker and indent the label by
 * requiredPadding. Other fields get back the left padding captured in onInitViews. text,
 * numberPicker, required and requiredPadding must already be assigned before onInitViews and
 * setData run.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.widget.HorizontalNumberPicker;
import com.elsanix.library.view.widget.interfaces.HorizontalNumberPickerListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class MaterialPostNumberFieldView extends FrameLayout implements PostFieldView {

    private static final String TAG = MaterialPostNumberFieldView.class.getSimpleName();

    protected TextView text;

    protected HorizontalNumberPicker numberPicker;

    protected float requiredPadding;

    protected int defaultPadding;

    TextView required;

    private PostFieldData data;

    public MaterialPostNumberFieldView(Context context) {
        super(context);
    }

    public MaterialPostNumberFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPostNumberFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {}

    protected void onInitViews() {
        // Records the layout's original left padding once, so setData can restore it after a
        // required field has shifted the label.
        defaultPadding=getText().getPaddingLeft();
        getNumberPicker().setListener(new HorizontalNumberPickerListener() {
            @Override
            public void onHorizontalNumberPickerChanged(HorizontalNumberPicker picker, int value) {
                // The data is read when the change happens, so the listener follows whichever
                // object setData received last. Before setData is called, changes are not
                // recorded.
                PostFieldData data = getData();
                if (data != null) {
                    // The value is stored as a decimal string; for example, picker value 5 becomes
                    // "5".
                    data.setValue(String.valueOf(value));
                }
            }
        });
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;
        // data must be non-null here, since its getters are called without a check.
        getText().setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
        getNumberPicker().setMinValue(data.getMin());
        getNumberPicker().setMaxValue(data.getMax());
        String s = data.getValue();
        // A null or empty value leaves the picker at whatever value it already holds.
        if (!TextUtils.isEmpty(s)) {
            // Unparseable text such as "abc" falls back to 1. The exception is logged only when
            // VelvetroApplication.DEBUG is set.
            int value = 1;
            try {
                value = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
            }
            getNumberPicker().setValue(value);
        }
        required.setVisibility(data.isRequired() ? VISIBLE : GONE);
        if (data.isRequired()) {
            required.setVisibility(VISIBLE);
            // Only the left padding changes; the top, right and bottom padding are kept.
            text
                    .setPadding((int)requiredPadding,
                            text.getPaddingTop(),
                            text.getPaddingRight(),
                            text.getPaddingBottom());
        } else {
            required.setVisibility(GONE);
            text
                    .setPadding(defaultPadding,
                            text.getPaddingTop(),
                            text.getPaddingRight(),
                            text.getPaddingBottom());
        }
    }

    protected HorizontalNumberPicker getNumberPicker() {
        return numberPicker;
    }

    protected TextView getText() {
        return text;
    }

    private PostFieldData getData() { return data; }
}
