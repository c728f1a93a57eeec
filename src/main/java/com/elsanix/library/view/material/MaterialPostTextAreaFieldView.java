/*
 * A multi-line text input field built on BaseMaterialPostTextFieldView. Its overridden getters
 * return its own EditText, TextInputLayout, required marker and pixel sizes. The float dimensions
 * are truncated to ints when they are returned. onInitViews() runs afterViews() and then sets the
 * edit text's input type. setSingleLine() does nothing until editText has been bound.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class MaterialPostTextAreaFieldView extends BaseMaterialPostTextFieldView
{

    /**
     * Height in pixels taken from resources, returned truncated to an int.
     */
    protected float defaultEditTextHeight;
    protected EditText editText;
    protected TextView required;
    protected float requiredPadding;
    protected TextInputLayout textInputLayout;

    public MaterialPostTextAreaFieldView(Context context)
    {
        super(context);
    }

    public MaterialPostTextAreaFieldView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public MaterialPostTextAreaFieldView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public int getDefaultEditTextHeight()
    {
        return (int)defaultEditTextHeight;
    }

    @Override
    public int getDefaultPadding()
    {
        return defaultPadding;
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
        // The input type is set after afterViews(), so any input type left by that call is
        // replaced.
        afterViews();
        // text class, multi-line, capitalised sentences
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    @Override
    public void setDefaultPadding(int padding)
    {
        defaultPadding = padding;
    }

    /**
     * On a TextView, setSingleLine(true) also clears the multi-line input flag set in
     * onInitViews(). Calling it before the views are bound is ignored.
     */
    public void setSingleLine(boolean singleLine)
    {
        EditText editText = getEditText();
        if(editText == null)
        {
            return;
        } else
        {
            editText.setSingleLine(singleLine);
            return;
        }
    }
}
