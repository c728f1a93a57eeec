/*
 * List adapter for a dialog of JSONValue choices: header entries appear as themed text rows, and
 * other entries appear as checked rows in a single-choice or multiple-choice layout. Callers fill
 * it with setItems, setMultiple and setSelected, and getView reads those fields on every bind. The
 * header background color is read through the ThemesAspect around advice, using the static join
 * point built when the class loads and a JSONValuesBgColorClosure that reads the field back.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.JSONValueHeader;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.List;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public final class JSONValuesAdapter extends BaseAdapter {

    /**
     * Static join-point part, set once by the static block before any adapter is created.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Read only through getBgColor, so the color actually used is the value returned by the
     * ThemesAspect advice.
     */
    @AThemeColor(vvalue = R.attr.themeDialogHeaderBgColor)
    private int bgColor;
    private Context context;
    private boolean multiple;
    private JSONValue[] items;
    /**
     * Checked with List.contains, so selection depends on JSONValue equality; a null list means no
     * row is checked.
     */
    private List<JSONValue> selected;

    static {
        ajc$preClinit();
    }

    public JSONValuesAdapter(Context context) {
        setContext(context);
    }

    // Join point for reading bgColor, routed through the theme aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("JSONValuesAdapter.java", JSONValuesAdapter.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "bgColor", "com.elsanix.library.adapter.JSONValuesAdapter", "int"), 50);
    }

    static final int bgColor_aroundBody0(JSONValuesAdapter thisAdapter, JSONValuesAdapter target, JoinPoint point) {
        return target.bgColor;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Null items and JSONValueHeader items give 0; any other item gives 2 when multiple is set and
     * 1 otherwise.
     */
    private int getItemViewType(JSONValue item) {
        return item != null && !(item instanceof JSONValueHeader) ?
                isMultiple() ? 2 : 1 : 0;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private int getBgColor() {
        // Builds the runtime join point with this adapter as both this and target, then lets the
        // around advice return the color; the closure's state array keeps the order adapter,
        // adapter, join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, point};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new JSONValuesBgColorClosure(state),
                point);
    }

    @Override
    public int getCount() {
        return getItems() != null ? getItems().length : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return getItemViewType(getItem(i));
    }

    @Override
    public int getViewTypeCount() {
        // Fixed at three to cover the types 0, 1 and 2 produced by getItemViewType.
        return 3;
    }

    /*
    * available view types are:
    * 0 - TYPE_HEADER
    * 1 - TYPE_SINGLE
    * 2 - TYPE_MULTIPLE
    * */
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        JSONValue item = getItem(i);
        int itemViewType = getItemViewType(item);
        // A layout is inflated only for a fresh row; a recycled view is reused as it is, which
        // relies on the list passing back a view of the same type.
        if (view == null) {
            switch (itemViewType) {
                case 0:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.view_json_value_header, null);
                    break;
                case 1:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.view_json_value_single_choice, null);
                    break;
                case 2:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.view_json_value_multiple_choice, null);
                    break;
                default:
                    break;
            }
        }
        switch (itemViewType) {
            case 0:
                TextView textView = (TextView) view;
                textView.setText(item.getStringValue());
                textView.setBackgroundColor(getBgColor());
                // Header rows are set clickable with a null tag, while choice rows are set not
                // clickable and keep their JSONValue as the tag.
                textView.setClickable(true);
                textView.setTag(null);
                break;
            // The checked state is set on the parent, so the parent must be a ListView; it is
            // applied again on every bind because rows are recycled.
            case 1:
            case 2:
                ((CheckedTextView) view).setText(WordCapitalize.capitalizeEveryWord(
                        item.toDisplayName()));
                ((ListView) parent).setItemChecked(i, isSelected(item));
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setClickable(false);
                view.setTag(item);
                break;
            default:
                break;
        }
        return view;
    }

    private boolean isSelected(JSONValue value) {
        return selected != null && selected.contains(value);
    }

    public JSONValue[] getItems() {
        return items;
    }

    public boolean isMultiple() {
        return multiple;
    }

    @Override
    public JSONValue getItem(int position) {
        // A null array, or a position at or past its length, gives null.
        return getItems() != null && position < getItems().length ? getItems()[position] : null;
    }

    public void setItems(JSONValue[] items) {
        this.items = items;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public void setSelected(List<JSONValue> selected) {
        this.selected = selected;
    }

}
