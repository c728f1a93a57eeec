/*
 * A RelativeLayout row that shows a search field's label and a hint summing up its current
 * selection; tapping it opens the option dialog in MaterialSelectFieldView$1. setData binds a
 * SearchFieldProxy and initial values into a SearchFieldViewState that is created on first use, or
 * hides the row when there are no options. Value changes go out through changeSearchFieldValues
 * and clearSearchFieldValues, whose bodies only hand a join point to the NotificationsAspect
 * before advice. The stored values are read back through a shared SearchFieldsStateAccessor. The
 * class carries @AReceiver with the switcher receiver id, and changeSwitcherDependentFieldState
 * clears and disables a nearby field.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_search_fields_switcher)
public class MaterialSelectFieldView extends RelativeLayout implements MaterialSearchFieldView {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        ajc$preClinit();
    }

    /**
     * A single accessor shared by every instance. Reads are keyed by field name, and the name is
     * null when no field is bound.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();
    /**
     * Neither label view is assigned in this class. setData and updateHint call setText on them,
     * so they must be bound before either runs.
     */
    protected TextView text;
    protected TextView hintText;

    /**
     * Created on first use by getSearchFieldViewState. Always go through that getter, because this
     * field starts out null.
     */
    private SearchFieldViewState searchFieldViewState;

    public MaterialSelectFieldView(Context context) {
        super(context);
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, context);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    /**
     * This is called when the XML is inflating the layout
     */
    public MaterialSelectFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, context, attrs);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    public MaterialSelectFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this,
                new Object[]{context, attrs, Conversions.intObject(defStyle)});
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    /**
     * Runs once during class initialization and prepares the static parts for the three
     * constructors and the two notifying methods.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSelectFieldView.java", MaterialSelectFieldView.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.view.search.material.MaterialSelectFieldView",
                "android.content.Context", "context", ""), 70);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.view.search.material.MaterialSelectFieldView",
                "android.content.Context:android.util.AttributeSet", "context:attrs", ""), 74);
        ajc$tjp_2 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.view.search.material.MaterialSelectFieldView",
                "android.content.Context:android.util.AttributeSet:int", "context:attrs:defStyle", ""), 78);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "changeSearchFieldValues",
                "com.elsanix.library.view.search.material.MaterialSelectFieldView",
                "java.lang.String:java.util.List", "key:values", "", "void"), 204);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clearSearchFieldValues",
                "com.elsanix.library.view.search.material.MaterialSelectFieldView", "java.lang.String", "key",
                "", "void"), 208);
    }

    @Override
    public void attach(ViewGroup parent) {
        // A null parent is ignored. Otherwise the row fills the parent's width and wraps its
        // content height.
        if (parent != null) {
            parent.addView(MaterialSelectFieldView.this,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Installs the listener that opens the option dialog. Until this runs, tapping the row does
     * nothing.
     */
    protected void onInit() {
        setOnClickListener(new MaterialSelectFieldView$1(this));
    }

    /**
     * Returns whatever the accessor holds for the bound field's name, which may be null. With no
     * field bound, the lookup uses a null name.
     */
    final List<JSONValue> getCurrentSearchFieldState() {
        return STATE_ACCESSOR.read(getSearchFieldViewState().searchField() != null ? getSearchFieldViewState().searchField().getName() : null);
    }

    final SearchFieldViewState getSearchFieldViewState() {
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }
        return searchFieldViewState;
    }

    /**
     * Multiple-choice field with three stored values: the selected-count template is formatted
     * with 3, and an empty template leaves the hint unchanged. Single-choice field holding [A]:
     * the hint shows A's display name; an empty list leaves the hint unchanged. A null list shows
     * the not-selected text whatever the field type.
     */
    final void updateHint(List<JSONValue> currentState) {
        if (currentState != null) {
            if (getSearchFieldViewState().searchField() != null && getSearchFieldViewState().searchField().isMultiple()) {
                final String template = ResourcesManager.getInstance().getString(R.string.common_template_selected);
                if (!TextUtils.isEmpty(template)) {
                    getHintText().setText(String.format(template, currentState.size()));
                }
            } else {
                if (currentState.size() > 0) {
                    getHintText().setText(currentState.get(0).toDisplayName());
                }
            }
        } else {
            getHintText().setText(R.string.common_not_selected_lc);
        }
    }

    @Override
    public void setData(SearchFieldProxy data, List<JSONValue> value) {
        // With null data or no options the row is hidden and the view state is left untouched.
        JSONValue[] options = data != null ? data.getOptions() : null;
        if (options != null && options.length > 0) {
            // searchField returns the state object, which lets selectedValues chain onto it. The
            // initial values are stored as given, without going through the accessor.
            getSearchFieldViewState()
                    .searchField(data.getTarget())
                    .selectedValues(value);

            updateHint(value);

            // When the display name is empty, the label falls back to the field name with every
            // word capitalized.
            String textValue = TextUtils.isEmpty(data.getDisplayName()) ?
                    WordCapitalize.capitalizeEveryWord(data.getName()) :
                    data.getDisplayName();

            getText().setText(textValue);
        } else {
            MaterialSelectFieldView.this.setVisibility(GONE);
        }
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void changeSearchFieldValues (String key, List<JSONValue> value) {
        // The work is done by the NotificationsAspect before advice
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, key, value);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void clearSearchFieldValues(String key) {
        // The work is done by the NotificationsAspect before advice
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, key);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Acts only when the sender field is SEARCH_NEARBY and this row's field is NEARBY. Switching
     * it off clears the stored values, empties the view state, redraws the hint and disables the
     * row. Switching it on only re-enables the row and does not bring back the old selection.
     */
    public void changeSwitcherDependentFieldState(Object sender, SearchField searchField, Boolean newValue) {
        if (searchField.is(SearchField.SEARCH_NEARBY) && getSearchFieldViewState().searchField() != null && getSearchFieldViewState().searchField().is(SearchField.NEARBY)) {
            if (!newValue) {
                clearSearchFieldValues(getSearchFieldViewState().searchField().getName());
                getSearchFieldViewState().selectedValues(new ArrayList<JSONValue>());
                // The hint comes from the accessor, not from the empty list set above, so it shows
                // what storage holds after the clear. If that is null, the hint reads
                // not-selected.
                updateHint(getCurrentSearchFieldState());
                setEnabled(false);
            } else {
                setEnabled(true);
            }
        }
    }

    protected TextView getText() {
        return text;
    }

    protected TextView getHintText() {
        return hintText;
    }

}
