/*
 * Holds an integer clamped between a minimum and a maximum and shows it between a minus and a plus
 * button built in code. Every setter goes through setValue, which clamps and then calls show to
 * refresh the text and the enabled state of both buttons. Only the button clicks go through step,
 * and step alone notifies the listener, only when the value really changed.
 */
package com.elsanix.library.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.view.widget.interfaces.HorizontalNumberPickerListener;

/**
 * A number between a minimum and a maximum, shown between a minus and a plus button that step it by one.
 */
public class HorizontalNumberPicker extends LinearLayout {

    private final Button decrement;
    private final TextView valueView;
    private final Button increment;
    private int minValue;
    /**
     * Starts unbounded above; minValue starts at 0, so a new picker shows 0 with the minus button
     * disabled.
     */
    private int maxValue = Integer.MAX_VALUE;
    private int value;
    private HorizontalNumberPickerListener listener;

    public HorizontalNumberPicker(Context context) {
        this(context, null);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        decrement = new Button(context);
        decrement.setText("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        increment = new Button(context);
        increment.setText("+");
        addView(decrement, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(increment, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        decrement.setOnClickListener(v -> step(-1));
        increment.setOnClickListener(v -> step(1));
        show();
    }

    public void setListener(HorizontalNumberPickerListener listener) {
        this.listener = listener;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Re-clamps the current value to the new minimum; setValue applies the minimum last, so
        // with min 10 and max 5 the value becomes 10.
        setValue(value);
    }

    /** A maximum not above the minimum (a field that gives no range) leaves the value unbounded above. */
    public void setMaxValue(int maxValue) {
        // For example with min 1, both setMaxValue(1) and setMaxValue(0) store Integer.MAX_VALUE.
        this.maxValue = maxValue <= minValue ? Integer.MAX_VALUE : maxValue;
        setValue(value);
    }

    /** Sets the value, kept within the bounds, without telling the listener. */
    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        show();
    }

    private void step(int delta) {
        int old = value;
        setValue(value + delta);
        // A click at a bound clamps back to the old value, so nothing is reported.
        if (value != old && listener != null) {
            listener.onHorizontalNumberPickerChanged(this, value);
        }
    }

    private void show() {
        valueView.setText(String.valueOf(value));
        // Disabling each button at its bound also keeps value + delta in step from wrapping past
        // Integer.MAX_VALUE or Integer.MIN_VALUE.
        decrement.setEnabled(value > minValue);
        increment.setEnabled(value < maxValue);
    }
}
