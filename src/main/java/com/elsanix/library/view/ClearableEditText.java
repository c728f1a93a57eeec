/*
 * A plain edit text with a clear icon in its right compound drawable slot while it holds text. A
 * touch on the icon empties the field, and other touches go to the listener kept by the overridden
 * setOnTouchListener. onInit needs clearButton to be set first. The icon hit test compares screen
 * coordinates rather than view-relative ones.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ClearableEditText extends EditText implements View.OnTouchListener, TextWatcher {
    private static final int DRAWABLE_RIGHT = 2;

    protected Drawable clearButton;

    private Drawable getClearButton() {
        return clearButton;
    }

    private OnTouchListener touchListener;

    public ClearableEditText(Context context) {
        super(context);

    }

    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        // Keeps the caller's listener so the view can stay its own real touch listener and
        // delegate to it afterwards.
        this.touchListener = touchListener;
    }

    protected void onInit() {
        // setCompoundDrawables draws at the drawable's current bounds, so the icon is sized to its
        // intrinsic size first. A null clearButton throws here.
        getClearButton().setBounds(0, 0, getClearButton().getIntrinsicWidth(), getClearButton().getIntrinsicHeight());
        super.setOnTouchListener(this);
        addTextChangedListener(this);

        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        // The right slot is only rewritten when the requested state differs from the current one,
        // and the other three slots are kept.
        boolean wasVisible = (getCompoundDrawables()[DRAWABLE_RIGHT] != null);
        if (visible != wasVisible) {
            Drawable x = visible ? getClearButton() : null;
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], x, getCompoundDrawables()[3]);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(!TextUtils.isEmpty(s));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getCompoundDrawables()[DRAWABLE_RIGHT] != null) {

            // Compares raw screen x with the right edge of the view's visible area. For example,
            // with edRect.right at 1080 and an icon 48 wide, raw x from 1032 counts as the icon.
            // If the view is clipped on the right, the clipped edge is used.
            Rect edRect = new Rect();
            v.getGlobalVisibleRect(edRect);

            boolean tappedX = event.getRawX() >= (edRect.right - getClearButton().getBounds().width());


            if (tappedX) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Clears only on ACTION_DOWN; the resulting text change hides the icon through
                    // onTextChanged.
                    ClearableEditText.this.setText("");
                }
                // Every event over the icon is consumed, so the outer listener sees none of them.
                return true;
            }
        }
        // Without an outer listener the event is not consumed here and is left to the default
        // handling.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
