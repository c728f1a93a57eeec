/*
 * Item-click listener for the option list in the select dialog. Each click looks up the clicked
 * JSONValue through the adapter. When the row is a CheckedTextView, the value goes to
 * saveSearchFieldValue if the row is now checked, or to removeSearchFieldValue if it is not. Those
 * two methods only build a join point for the NotificationsAspect before advice, tagged by
 * @ANotify with the state-replacer receiver. For a single-choice field one tap also commits
 * through save and closes the dialog. A multiple-choice dialog stays open until Done or Cancel.
 */
package com.elsanix.library.view.search.material;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.elsanix.library.adapter.JSONValuesAdapter;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import com.elsanix.library.R;

class MaterialSelectFieldView$1$3 implements AdapterView.OnItemClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

    final MaterialSelectFieldView$1 listener;

    private final SearchField searchField;

    private final JSONValuesAdapter adapter;

    private final AlertDialog dialog;

    static {
        MaterialSelectFieldView$1$3.ajc$preClinit();
    }

    MaterialSelectFieldView$1$3(final MaterialSelectFieldView$1 arg0, final SearchField arg1, final JSONValuesAdapter arg2, final AlertDialog arg3) {
        super();
        this.listener = arg0;
        this.searchField = arg1;
        this.adapter = arg2;
        this.dialog = arg3;
        final JoinPoint thisJoinPoint = Factory.makeJP(MaterialSelectFieldView$1$3.ajc$tjp_0, this, this,
                new Object[]{this.listener, this.searchField, this.adapter, this.dialog});
        NotificationsAspect
                .aspectOf()
                .ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(
                        thisJoinPoint);
    }

    /**
     * Prepares three static parts, one each for the constructor, saveSearchFieldValue and
     * removeSearchFieldValue. Every join point built later reuses one of them.
     */
    private static void ajc$preClinit() {
        Factory
                factory = new Factory("MaterialSelectFieldView.java",
                MaterialSelectFieldView$1$3.class);
        MaterialSelectFieldView$1$3.ajc$tjp_0 = factory
                .makeSJP("constructor-execution", factory.makeConstructorSig(
                        "0",
                        "com.elsanix.library.view.search.material.MaterialSelectFieldView$1$3",
                        "com.elsanix.library.view.search.material.MaterialSelectFieldView$1:com.elsanix.library.model.SearchField:com.elsanix.library.adapter.JSONValuesAdapter:android.app.AlertDialog",
                        "arg0:arg1:arg2:arg3", ""), 135);
        MaterialSelectFieldView$1$3.ajc$tjp_1 = factory
                .makeSJP("method-execution", factory.makeMethodSig(
                        "1",
                        "saveSearchFieldValue",
                        "com.elsanix.library.view.search.material.MaterialSelectFieldView$1$3",
                        "java.lang.String:com.elsanix.library.model.JSONValue:boolean",
                        "key:value:multiple", "", "void"), 138);
        MaterialSelectFieldView$1$3.ajc$tjp_2 = factory
                .makeSJP("method-execution", factory.makeMethodSig(
                        "1",
                        "removeSearchFieldValue",
                        "com.elsanix.library.view.search.material.MaterialSelectFieldView$1$3",
                        "java.lang.String:com.elsanix.library.model.JSONValue",
                        "key:value", "", "void"), 141);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v,
                            final int position, final long id) {
        final String name = this.searchField.getName();
        // The position is used directly as the adapter index, so the adapter must be the one shown
        // in this dialog's list.
        final JSONValue value = this.adapter.getItem(position);
        // A row that is not a CheckedTextView changes no stored value, but a single-choice dialog
        // still commits and closes below.
        if (v instanceof CheckedTextView) {
            final CheckedTextView view = (CheckedTextView) v;
            // ListView applies its choice mode to the row before calling this listener, so
            // isChecked returns the state after the tap.
            if (view.isChecked()) {
                // The field's multiple flag travels with the key and value as a join point
                // argument for the advice.
                this.saveSearchFieldValue(name, value,
                        this.searchField.isMultiple());
            } else {
                this.removeSearchFieldValue(name, value);
            }
        }
        // Single choice: tapping option B stores B, then save reads B back into the view state and
        // the hint, then the dialog closes. Multiple choice skips this, so several rows can be
        // toggled.
        if (!this.searchField.isMultiple()) {
            this.listener.save();
            this.dialog.dismiss();
        }
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void saveSearchFieldValue(final String key, final JSONValue value,
                              final boolean multiple) {
        final org.aspectj.lang.JoinPoint thisJoinPoint = Factory
                .makeJP(MaterialSelectFieldView$1$3.ajc$tjp_1, this, this,
                        new Object[]{key, value, Conversions
                                .booleanObject(multiple)});
        NotificationsAspect
                .aspectOf()
                .ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(
                        thisJoinPoint);
    }

    /**
     * Like saveSearchFieldValue but with only the key and the value. The advice, not this body,
     * removes the value.
     */
    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void removeSearchFieldValue(final String key, final JSONValue value) {
        final org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(
                MaterialSelectFieldView$1$3.ajc$tjp_2, this, this, key, value);
        NotificationsAspect
                .aspectOf()
                .ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(
                        thisJoinPoint);
    }
}
