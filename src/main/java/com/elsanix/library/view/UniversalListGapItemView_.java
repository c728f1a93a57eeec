/*
 * Gives UniversalListGapItemView ready-made instances. Every constructor runs onInit at once, so
 * the row is disabled and has its minimum height before build calls onFinishInflate. With a
 * display density of 2, for example, the minimum height is 32 pixels.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

public final class UniversalListGapItemView_
    extends UniversalListGapItemView {

    public UniversalListGapItemView_(Context context) {
        super(context);
        init_();
    }

    public UniversalListGapItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static UniversalListGapItemView build(Context context) {
        UniversalListGapItemView_ instance = new UniversalListGapItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static UniversalListGapItemView build(Context context, AttributeSet attrs) {
        UniversalListGapItemView_ instance = new UniversalListGapItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        onInit();
    }
}
