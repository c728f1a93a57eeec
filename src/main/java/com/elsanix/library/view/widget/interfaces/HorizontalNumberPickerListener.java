package com.elsanix.library.view.widget.interfaces;

import com.elsanix.library.view.widget.HorizontalNumberPicker;

/**
 * Told each time the user steps a {@link HorizontalNumberPicker} to a new value.
 */
public interface HorizontalNumberPickerListener {

    void onHorizontalNumberPickerChanged(HorizontalNumberPicker picker, int value);
}
