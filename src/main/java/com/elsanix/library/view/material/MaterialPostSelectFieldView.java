/*
 * A field for one PostFieldData whose options are shown as a list to choose from. The name goes in
 * text and the chosen option's name goes in hintText. onInit() makes the whole view clickable. A
 * click opens a non-cancelable dialog of options from PostOptionsAdapter, where picking an option
 * unselects all others, selects the picked one and refreshes the hint. onInitViews() records
 * text's starting left padding after the views are bound. setData() fills the name and hint,
 * builds the accessibility description and shows or hides the required marker with the matching
 * padding, so the views must be bound before it is called.
 */
package com.elsanix.library.view.material;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostOptionsAdapter;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFieldOptionData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

public class MaterialPostSelectFieldView extends FrameLayout
    implements PostFieldView
{

    /**
     * Set only by setData(). While it is null, the hint shows "-" and picking an option changes no
     * stored data.
     */
    private PostFieldData data;
    /**
     * Left padding text had when its views were bound. It is restored for fields that are not
     * required.
     */
    protected int defaultPadding;
    protected TextView hintText;
    protected TextView required;
    /**
     * Left padding in pixels used for required fields. It is truncated to an int when applied.
     */
    protected float requiredPadding;
    protected TextView text;

    public MaterialPostSelectFieldView(Context context)
    {
        super(context);
    }

    public MaterialPostSelectFieldView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public MaterialPostSelectFieldView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
    }

    private PostFieldData getData()
    {
        return data;
    }

    /**
     * The "-" placeholder is shown when the data is null, the options array is null or no option
     * is selected. setData() compares against this placeholder. If more than one option is
     * selected, the last one in the array sets the hint.
     */
    private void updateHint()
    {
        boolean hintSet = false;
        PostFieldData postFieldData = getData();
        if(postFieldData != null)
        {
            PostFieldOptionData options[] = postFieldData.getOptions();
            if(options != null)
            {
                for(PostFieldOptionData option : options)
                {
                    if(option.isSelected())
                    {
                        getHintText().setText(option.getDisplayName());
                        hintSet = true;
                    }
                }
            }
        }
        if(!hintSet)
            getHintText().setText("-");
    }

    protected TextView getHintText()
    {
        return hintText;
    }

    protected TextView getText()
    {
        return text;
    }

    protected void onInit()
    {
        // Gives accessibility services a label for this view's click action.
        VoiceAccessibilityManager.getInstance().setClickActionText(this, R.string.accessibility_action_post_select_field);
        setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                final PostOptionsAdapter postOptionsAdapter = new PostOptionsAdapter(getContext());
                postOptionsAdapter.setPostFieldData(getData());
                // The title repeats the field name from text. Like the radio field, the dialog
                // closes only through the cancel button or a row pick.
                final AlertDialog alertDialog = (new android.app.AlertDialog.Builder(getContext())).setTitle(getText().getText()).setCancelable(false).setNegativeButton(R.string.common_cancel, new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        dialogInterface.dismiss();
                    }
                }).setAdapter(postOptionsAdapter, null).create();
                alertDialog.getListView().setItemsCanFocus(false);
                alertDialog.getListView().setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
                    {
                        // Every option in the data is unselected first, so at most one stays
                        // selected after the pick. If the adapter returns null for the position,
                        // nothing is selected and the hint falls back to "-".
                        PostFieldData postFieldData = getData();
                        if(postFieldData != null)
                        {
                            PostFieldOptionData options[] = postFieldData.getOptions();
                            if(options != null)
                            {
                                for(PostFieldOptionData option : options)
                                    option.setSelected(false);
                            }
                        }
                        PostFieldOptionData postFieldOptionData = postOptionsAdapter.getItem(position);
                        if(postFieldOptionData != null)
                            postFieldOptionData.setSelected(true);
                        updateHint();
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
    }

    protected void onInitViews()
    {
        defaultPadding = getText().getPaddingLeft();
    }

    @Override
    public void setData(PostFieldData postFieldData)
    {
        data = postFieldData;
        TextView textView = getText();
        textView.setText(WordCapitalize.capitalizeEveryWord(postFieldData.getDisplayName()));
        updateHint();
        String description = postFieldData.getDisplayName();
        String hint = getHintText().getText().toString();
        if(!hint.equals("-"))
            description = (new StringBuilder(String.valueOf(description))).append(" ").append(hint).toString();
        else
            description = (new StringBuilder(String.valueOf(description))).append(ResourcesManager.getInstance().getString(R.string.content_description_post_form_field_not_selected)).toString();
        // The ResourcesManager instance is fetched only for required fields and is used only in
        // the required branch below.
        ResourcesManager resourcesManager;
        String contentDescription;
        if(postFieldData.isRequired())
            resourcesManager = ResourcesManager.getInstance();
        else
            resourcesManager = null;
        if(postFieldData.isRequired())
            contentDescription = resourcesManager.getString(R.string.content_description_post_form_field_required, new Object[] {
                description
            });
        else
            contentDescription = description;
        setContentDescription(contentDescription);
        // VISIBLE shows the required marker and GONE removes it from the layout. Required fields
        // indent text by requiredPadding; others go back to defaultPadding.
        required.setVisibility(postFieldData.isRequired() ? View.VISIBLE : View.GONE);
        // Only the left padding changes and the other three sides are kept. For example, a
        // requiredPadding of 24.5 is applied as 24 pixels.
        if(postFieldData.isRequired())
        {
            required.setVisibility(View.VISIBLE);
            textView.setPadding((int)requiredPadding, textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
            return;
        } else
        {
            required.setVisibility(View.GONE);
            textView.setPadding(defaultPadding, textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
            return;
        }
    }
}
