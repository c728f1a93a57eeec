/*
 * Switch labeled with a Location's name; its checked state shows favorite status.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import com.elsanix.library.model.Location;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

public class MaterialLocationView extends Switch {

    private Location data;


    private Location getData() {
        return data;
    }

    protected void onInitViews() {
    }

    public void setData(Location data) {
        // The Location is stored even when null, and in that case the label keeps its previous
        // text.
        this.data = data;

        if (data != null) {
            setText(HtmlHelper.fromHtml(data.getName()));
        }
    }

    /**
     * Only the switch state changes; no drawable is built.
     */
    public void setFavorite(boolean fav) {
        setChecked(fav);

    }


    public MaterialLocationView(Context context) {
        super(context);
    }

    public MaterialLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
