/*
 * A search field that stands for a group of sub-fields and lays out one child field view per
 * sub-field. setData asks the factory for a view matching each sub-field's type, makes text
 * children numeric and weighted, and feeds each child the values stored under that sub-field's own
 * name. It then attaches each child to the items container. The values passed to setData itself
 * are not used, and a group with no sub-fields hides itself.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.extra.material.MaterialSearchFieldViewFactory;
import com.elsanix.library.model.extra.material.SearchFieldProxyInstance;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EViewGroup(R.layout.view_material_group_field)
public class MaterialGroupFieldView
        extends RelativeLayout
        implements MaterialSearchFieldView {
    /**
     * Static, so every group view reads through the same accessor instance.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

    @ViewById(R.id.items)
    protected LinearLayout items;

    protected LinearLayout getItems() {
        return items;
    }

    @Override
    public void attach(ViewGroup parent) {
        if (parent != null) {
            parent.addView(this);
        }
    }

    @Override
    public void setData(SearchFieldProxy sfp, List<JSONValue> values) {
        if (sfp != null && sfp.getSubFields() != null && sfp.getSubFields().length > 0) {
            for (SearchField sf : sfp.getSubFields()) {
                // A null result, for a type the factory does not handle, skips that sub-field.
                MaterialSearchFieldView materialSearchFieldView = MaterialSearchFieldViewFactory.create(getContext(), sf.getType());

                if (materialSearchFieldView != null) {
                    if (sf.getType() == SearchField.SearchFieldType.TEXT) {
                        // Relies on the factory returning a MaterialTextFieldView for TEXT; any
                        // other class would throw ClassCastException here.
                        MaterialTextFieldView materialTextFieldView = (MaterialTextFieldView) materialSearchFieldView;

                        materialTextFieldView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

                        // Weight 1 lets each text child take a share of the container's spare
                        // space along its orientation.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT,
                                1
                        );

                        materialTextFieldView.setLayoutParams(layoutParams);
                    }

                    // Each child gets the values stored under its sub-field's name, not the
                    // group's values.
                    List<JSONValue> fieldValues = STATE_ACCESSOR.read(sf.getName());

                    materialSearchFieldView.setData(SearchFieldProxyInstance.newInstance(sfp.getTarget(), sf, new Class[]{SearchFieldProxy.class}), fieldValues);

                    // The child is attached after setData, so a child that hid itself in setData
                    // is still added, just GONE.
                    materialSearchFieldView.attach(getItems());
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

    // @formatter:off
    @SuppressWarnings("WeakerAccess")
    public MaterialGroupFieldView(Context context) { super(context); }
    @SuppressWarnings("WeakerAccess")
    public MaterialGroupFieldView(Context context, AttributeSet attrs) { super(context, attrs); }
    @SuppressWarnings("WeakerAccess")
    public MaterialGroupFieldView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    // @formatter:on
}
