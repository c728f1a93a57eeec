/*
 * A single-line text input field built on BaseMaterialPostTextFieldView. It exposes its views and
 * resource sizes through overridden getters, with the float dimensions truncated to ints. Unlike
 * the text area, it does not override the default-padding accessors and does not change the input
 * type. onInitViews() only forwards to afterViews().
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class MaterialPostTextFieldView extends BaseMaterialPostTextFieldView
{

    /**
     * Pixel sizes meant to be filled in by a subclass before use. While unset they read as 0.
     */
    protected float defaultEditTextHeight;
    protected EditText editText;
    protected TextView required;
    protected float requiredPadding;
    protected TextInputLayout textInputLayout;

    public MaterialPostTextFieldView(Context context)
    {
        super(context);
    }

    public MaterialPostTextFieldView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public MaterialPostTextFieldView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public int getDefaultEditTextHeight()
    {
        return (int)defaultEditTextHeight;
    }

    @Override
    public EditText getEditText()
    {
        return editText;
    }

    @Override
    public int getRequiredPadding()
    {
        return (int)requiredPadding;
    }

    @Override
    public TextView getRequiredView()
    {
        return required;
    }

    @Override
    public TextInputLayout getTextInputLayout()
    {
        return textInputLayout;
    }

    protected void onInitViews()
    {
        afterViews();
    }
}
