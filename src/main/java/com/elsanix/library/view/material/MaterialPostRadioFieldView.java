/*
 * A field that lets the user pick one entry from a list of PostFieldData, showing the chosen
 * entry's display name in the text view. Tapping text opens a non-cancelable dialog that has one
 * row per entry, built by PostRadioSelectAdapter. Picking a row unchecks every entry, checks the
 * picked one and shows its name with each word capitalised. afterViews() installs the tap
 * listener, so it can only run after text has been bound. addData() appends to the list, setData()
 * replaces the whole list, and update() redraws the text from whichever entry is checked.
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
import com.elsanix.library.adapter.PostRadioSelectAdapter;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.ArrayList;

public class MaterialPostRadioFieldView extends FrameLayout implements PostFieldView
{

    protected TextView required;
    protected TextView text;
    /**
     * Set to a new empty list by every constructor. setData() swaps in a fresh list, and the
     * checked flags on its entries hold the current selection.
     */
    private ArrayList<PostFieldData> dataList;

    public MaterialPostRadioFieldView(Context context)
    {
        super(context);
        dataList = new ArrayList<>();
    }

    public MaterialPostRadioFieldView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        dataList = new ArrayList<>();
    }

    public MaterialPostRadioFieldView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
        dataList = new ArrayList<>();
    }

    /**
     * The dialog title is taken from text's current content. setCancelable(false) means the dialog
     * closes only through the cancel button or a row pick. The adapter is passed with a null
     * listener, and row clicks are handled instead by a listener put on the built dialog's list
     * view, which keeps a reference to the dialog so it can dismiss it.
     */
    private void showOptions(View view)
    {
        PostRadioSelectAdapter postRadioSelectAdapter = new PostRadioSelectAdapter(getContext());
        postRadioSelectAdapter.setPostFieldData(getDataList());
        final AlertDialog alertDialog = (new android.app.AlertDialog.Builder(getContext())).setTitle(getText().getText()).setCancelable(false).setNegativeButton(R.string.common_cancel, new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                dialogInterface.dismiss();
            }
        }).setAdapter(postRadioSelectAdapter, null).create();
        // Stops row children from taking focus, so a click on a row reaches the item click
        // listener.
        alertDialog.getListView().setItemsCanFocus(false);
        alertDialog.getListView().setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id)
            {
                onItemSelected(alertDialog, adapterView, itemView, position, id);
            }
        });
        alertDialog.show();
    }

    /**
     * The size check skips out-of-range positions: with 3 entries, position 3 changes nothing. If
     * the entry at the position is null, all entries stay unchecked and the text keeps its old
     * value. The dialog is dismissed in every case.
     */
    private void onItemSelected(AlertDialog alertDialog, AdapterView<?> adapterView, View view, int position, long id)
    {
        ArrayList<PostFieldData> dataList = getDataList();
        if(dataList != null && dataList.size() > position)
        {
            for(PostFieldData item : dataList)
                item.setChecked(false);
            PostFieldData postFieldData = dataList.get(position);
            if(postFieldData != null)
            {
                postFieldData.setChecked(true);
                text.setText(WordCapitalize.capitalizeEveryWord(postFieldData.getDisplayName()));
            }
        }
        alertDialog.dismiss();
    }

    private ArrayList<PostFieldData> getDataList()
    {
        return dataList;
    }

    public void addData(PostFieldData postFieldData)
    {
        getDataList().add(postFieldData);
    }

    /**
     * Needs text to be bound already, or the call fails on a null reference.
     */
    protected void afterViews()
    {
        text.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                showOptions(view);
            }
        });
    }

    protected TextView getText()
    {
        return text;
    }

    /**
     * Drops every entry added earlier: after two addData() calls, one setData() call leaves a list
     * of exactly one entry.
     */
    @Override
    public void setData(PostFieldData postFieldData)
    {
        dataList = new ArrayList<>();
        dataList.add(postFieldData);
    }

    /**
     * If several entries are checked, the last one in list order decides the text. If none is
     * checked, the text is left unchanged.
     */
    public void update()
    {
        for(PostFieldData postFieldData : getDataList())
        {
            if(postFieldData.isChecked())
            {
                getText().setText(WordCapitalize.capitalizeEveryWord(postFieldData.getDisplayName()));
            }
        }
    }
}
