/*
 * Field holder with no visible content: setData keeps the PostFieldData, and the view measures
 * itself without regard to the size its parent offers.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;

public class PostHiddenFieldView extends View implements PostFieldView {

    private PostFieldData data;

    public PostHiddenFieldView(Context context) {
        super(context);
    }

    public PostHiddenFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostHiddenFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero specs mean UNSPECIFIED with size 0, so View's default measurement falls back to its
        // suggested minimum size, which is zero unless a background or minimum size is set.
        super.onMeasure(0, 0);
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;
    }
}
