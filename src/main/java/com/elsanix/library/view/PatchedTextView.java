/*
 * AppCompatTextView that survives IndexOutOfBoundsException from measuring, gravity changes and
 * setText by retrying with the text's plain string, which drops its spans. setText also logs and
 * ignores StackOverflowError. onInit is a hook that subclass construction calls. A second failure
 * during a measure or gravity retry is not caught.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

public class PatchedTextView extends AppCompatTextView {
    private final static String TAG = PatchedTextView.class.getSimpleName();

    protected void onInit() {
        // selectable text is switched off on Android 4.3
        if (isTextSelectable() && Compatibility.isJellyBean18()) {
            setTextIsSelectable(false);
        }
    }

    // retries measuring with plain text when the layout throws IndexOutOfBoundsException
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        } catch (IndexOutOfBoundsException e) {

            // toString drops spans. setText(CharSequence) routes through the override below, so
            // this call is guarded too.
            setText(getText().toString());

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }
    }

    // retries with plain text when the layout throws IndexOutOfBoundsException
    @Override
    public void setGravity(int gravity) {
        try {

            super.setGravity(gravity);

        } catch (IndexOutOfBoundsException e) {

            setText(getText().toString());

            // An exception from this second attempt propagates to the caller.
            super.setGravity(gravity);

        }
    }

    // falls back to plain text on IndexOutOfBoundsException and swallows StackOverflowError
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {

            super.setText(text, type);

        } catch (IndexOutOfBoundsException e) {

            // Logged only in debug builds.
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG, null, e);

            // Retries with the plain string, re-entering this override.
            super.setText(text.toString());

        } catch (StackOverflowError e) {

            // Nothing is retried after a StackOverflowError; it is only logged in debug builds.
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG, null, e);
        }
    }

    public PatchedTextView(Context context) {
        super(context);
    }

    public PatchedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatchedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
