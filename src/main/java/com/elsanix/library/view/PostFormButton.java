/*
 * TextView that centres its text and shows the top title of a PostFormData with every word
 * capitalised.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elsanix.library.model.PostFormData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class PostFormButton extends TextView {

    private PostFormData postFormData;

    public PostFormButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PostFormButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PostFormButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Shared by all three constructors; attrs and defStyleAttr are accepted but only gravity is
     * set.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setGravity(Gravity.CENTER);
    }

    public void setData(PostFormData postFormData) {
        this.postFormData = postFormData;
        // Null data is stored as is and a null title is handed to capitalizeEveryWord, so the
        // displayed text then depends on how that helper treats null.
        setText(WordCapitalize.capitalizeEveryWord(this.postFormData != null ? this.postFormData.getTopTitle() : null));
    }
}
