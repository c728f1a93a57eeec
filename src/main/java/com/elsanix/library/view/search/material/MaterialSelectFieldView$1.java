/*
 * Click listener that MaterialSelectFieldView.onInit installs. It opens an option dialog for the
 * view's search field. onClick fills a JSONValuesAdapter with the field's options, preselects the
 * current selection, and wires three handlers: Done for multiple-choice fields ($1$1), Cancel with
 * a snapshot taken here ($1$2), and item clicks ($1$3). save is the commit step those handlers
 * share.
 */
package com.elsanix.library.view.search.material;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.JSONValuesAdapter;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.velvetro.aspects.NotificationsAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialSelectFieldView$1 implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    final MaterialSelectFieldView view;

    static {
        MaterialSelectFieldView$1.ajc$preClinit();
    }

    MaterialSelectFieldView$1(final MaterialSelectFieldView arg0) {
        super();
        this.view = arg0;
        final JoinPoint thisJoinPoint = Factory.makeJP(MaterialSelectFieldView$1.ajc$tjp_0, this, this, this.view);
        NotificationsAspect.aspectOf()
                .ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(thisJoinPoint);
    }

    private static void ajc$preClinit() {
        Factory
                factory = new Factory("MaterialSelectFieldView.java",
                MaterialSelectFieldView$1.class);
        MaterialSelectFieldView$1.ajc$tjp_0 = factory.makeSJP(
                "constructor-execution", factory.makeConstructorSig("0",
                        "com.elsanix.library.view.search.material.MaterialSelectFieldView$1",
                        "com.elsanix.library.view.search.material.MaterialSelectFieldView",
                        "arg0", ""), 84);
    }

    /**
     * Reads the values now stored under the field's name, which item clicks have updated through
     * the advice. It copies them into the view state and redraws the hint. The view therefore
     * shows what was stored, not what the adapter holds.
     */
    final void save() {
        final List currentState = this.view.getCurrentSearchFieldState();
        this.view.getSearchFieldViewState().selectedValues(currentState);
        this.view.updateHint(currentState);
    }

    @Override
    public void onClick(final View v) {
        final SearchField field = this.view.getSearchFieldViewState()
                .searchField();
        // With no field, options stays null and the check below skips the dialog.
        final JSONValue[] options = field != null ? field.getOptions() : null;
        // Taken before the dialog opens so Cancel can undo every item click made while it is open.
        final List savedStateCopy = this.view.getSearchFieldViewState()
                .selectedValuesCopy();
        // A missing field or an empty options array opens nothing.
        if (options != null && options.length > 0) {
            final JSONValuesAdapter adapter = new JSONValuesAdapter(
                    this.view.getContext());
            // The adapter gets its own selectedValuesCopy() result, separate from the copy kept for Cancel.
            adapter.setSelected(this.view.getSearchFieldViewState()
                    .selectedValuesCopy());
            adapter.setItems(options);
            adapter.setMultiple(field.isMultiple());
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    this.view.getContext());
            // Single-choice dialogs get no Done button because an item tap commits and closes
            // them.
            if (field.isMultiple()) {
                builder.setPositiveButton(R.string.common_done,
                        new MaterialSelectFieldView$1$1(this));
            }
            // The dialog cannot be cancelled, so Back and outside taps do nothing; it ends only
            // through Done, Cancel or a single-choice tap, each of which leaves the state
            // consistent. setAdapter gets no listener because the list's own item listener is set
            // below.
            final AlertDialog dialog = builder
                    .setTitle(this.view.getText().getText())
                    .setCancelable(false)
                    .setNegativeButton(R.string.common_cancel,
                            new MaterialSelectFieldView$1$2(this, field, savedStateCopy))
                    .setAdapter(adapter, null).create();
            // Stops row contents from taking focus so that taps reach the list's item-click
            // listener.
            dialog.getListView().setItemsCanFocus(false);
            // In multiple mode the list keeps a checked state per row. In single mode, checking
            // one row unchecks the previous one.
            dialog.getListView().setChoiceMode(
                    field.isMultiple() ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
            dialog.getListView().setOnItemClickListener(
                    new MaterialSelectFieldView$1$3(
                            this, field, adapter, dialog));
            dialog.show();
        }
    }
}
