/*
 * Maps a field type to a new view by calling that view's build method. For the select view, build
 * returns the view after onFinishInflate. A null type, and every type without its own case, falls
 * back to the text field view, and file shares the hidden field view with hidden. Each call builds
 * a new view, and nothing is cached.
 */
package com.elsanix.library.view.extra;

import android.content.Context;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.PostCalendarFieldView_;
import com.elsanix.library.view.PostCheckBoxFieldView_;
import com.elsanix.library.view.PostEmailFieldView_;
import com.elsanix.library.view.PostFieldSetView_;
import com.elsanix.library.view.PostHiddenFieldView_;
import com.elsanix.library.view.PostNumberFieldView_;
import com.elsanix.library.view.PostPasswordFieldView_;
import com.elsanix.library.view.PostRadioFieldView_;
import com.elsanix.library.view.PostSelectFieldView_;
import com.elsanix.library.view.PostSubmitFieldView_;
import com.elsanix.library.view.PostTextAreaFieldView_;
import com.elsanix.library.view.PostTextFieldView_;

/**
 * Builds the plain (non-material) view that shows a field of the given type. Types without a view
 * of their own are shown as text fields.
 */
public class PostFieldViewFactory {

    public static PostFieldView create(Context context, PostFieldData.FieldType fieldType) {
        // A null type would make the switch throw a NullPointerException, so it is handled here
        // first.
        if (fieldType == null) {
            return PostTextFieldView_.build(context);
        }
        switch (fieldType) {
            case checkbox:
                return PostCheckBoxFieldView_.build(context);
            case radio:
                return PostRadioFieldView_.build(context);
            case textarea:
                return PostTextAreaFieldView_.build(context);
            case select:
                return PostSelectFieldView_.build(context);
            case password:
                return PostPasswordFieldView_.build(context);
            case email:
                return PostEmailFieldView_.build(context);
            case fieldset:
                return PostFieldSetView_.build(context);
            case number:
                return PostNumberFieldView_.build(context);
            case calendar:
                return PostCalendarFieldView_.build(context);
            case submit:
                return PostSubmitFieldView_.build(context);
            case file:
            case hidden:
                return PostHiddenFieldView_.build(context);
            // default catches every constant not listed above, so a type with no case here is
            // shown as a text field.
            default:
                return PostTextFieldView_.build(context);
        }
    }
}
