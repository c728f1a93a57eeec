/*
 * Feeds an AdapterView one view per field of the current post form, using the field type's ordinal
 * as the view type, so each recycled view matches its field kind. Views come from the post-field
 * view factory and are filled through the PostFieldView interface, together with an accessibility
 * description built from the field's display name and required flag. With no form set, the adapter
 * reports zero items.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.view.extra.material.MaterialPostFieldViewFactory;
import com.velvetro.utils.common.managers.ResourcesManager;

/**
 * Adapter for {@link android.widget.AdapterView} feeding it with the fields of a {@link PostFormData}.
 */
public final class MaterialPostFieldsAdapter extends BaseAdapter {
    private Context context;
    private PostFormData postFormData;

    public MaterialPostFieldsAdapter(final Context context) {
        setContext(context);
    }

    @Override
    public int getCount() {
        PostFieldData[] items = getItems();

        // A null form or a null field array both count as empty.
        return items != null ? items.length : 0;
    }

    @Override
    public PostFieldData getItem(final int position) {
        PostFieldData[] items = getItems();
        // Positions past the end give null rather than an exception.
        return items != null && position < items.length ? items[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Resolves the item first, so a missing item falls back to view type 0.
        return getItemViewType(getItem(position));
    }

    public PostFieldData[] getItems() {
        return postFormData != null ? postFormData.getFields() : null;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        PostFieldData postData = getItem(position);
        // The type is taken from the data, and convertView is reused as it is, since the
        // AdapterView only passes back views of the same type.
        int itemViewType = getItemViewType(postData);

        View view = convertView;

        if (view == null) {
            // The view type maps back to the enum through values(), which is valid because
            // getViewTypeCount returns the same enum's length.
            view = (View) MaterialPostFieldViewFactory.create(
                    getContext(), PostFieldData.FieldType.values()[itemViewType], false);
        }

        String contentDescriptionString = null;

        if (postData != null) {
            // Checkbox fields and unnamed fields get no description here, so a null is set and any
            // description left on a recycled view is cleared.
            if (!TextUtils.isEmpty(postData.getName()) &&
                    postData.getFieldType() != PostFieldData.FieldType.checkbox) {
                contentDescriptionString = postData.getDisplayName();
                // Required fields have their display name wrapped in the required-field string
                // resource.
                if (postData.isRequired()) {
                    contentDescriptionString = ResourcesManager.getInstance().getString(R.string.content_description_post_form_field_required, contentDescriptionString);
                }
            }
        }

        PostFieldView postFieldView = (PostFieldView) view;

        postFieldView.setContentDescription(contentDescriptionString);
        postFieldView.setData(postData);

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per field type, so every ordinal from getItemViewType falls within 0 to
        // count minus 1.
        return PostFieldData.FieldType.values().length;
    }

    public void setPostFormData(final PostFormData postFormData) {
        // Observers are not notified here; the list shows the new fields only after the
        // AdapterView next asks for data.
        this.postFormData = postFormData;
    }

    private Context getContext() {
        return context;
    }

    private int getItemViewType(PostFieldData data) {
        int itemViewType = 0;

        if (data != null) {
            // A field type is needed for non-null data; the ordinal follows the enum's declaration
            // order.
            itemViewType = data.getFieldType().ordinal();
        }

        return itemViewType;
    }

    private void setContext(final Context context) {
        this.context = context;
    }
}
