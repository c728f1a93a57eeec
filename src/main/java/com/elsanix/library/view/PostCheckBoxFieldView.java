package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

/**
 * Check box bound to one PostFieldData: it shows the field's name and writes its checked state back
 * into the field. minHeight is filled by PostCheckBoxFieldView_ before onInit.
 */
public class PostCheckBoxFieldView extends CheckBox implements PostFieldView {

    protected int minHeight;

    private PostFieldData data;

    public PostCheckBoxFieldView(Context context) {
        super(context);
    }

    public PostCheckBoxFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCheckBoxFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        setMinHeight(minHeight);
        setOnCheckedChangeListener((button, checked) -> {
            if (data != null) {
                data.setChecked(checked);
            }
        });
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;
        setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
        setChecked(data.isChecked());
    }
}
