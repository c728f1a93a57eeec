/*
 * Lets the user pick, with three spinners, which network index the regular, originale and native
 * MoPub ad units use, and applies only the choices that changed. onCreateDialog must run
 * createView before loadSavedValues, because the spinners exist only after inflation. The indexes
 * loaded there are kept in fields so the Save listener can compare the current selections against
 * them. Save writes and applies each changed index through MoPubConfigs, then calls
 * mopubKeysReloaded.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.elsanix.library.R;
import com.elsanix.library.configs.MoPubConfigs;
import com.velvetro.aspects.annotations.ANotify;

public class MoPubDialog extends BaseDialog {
    private View baseView;
    private Spinner spnMoPubRegular;
    private Spinner spnMoPubOriginale;
    private Spinner spnMoPubNative;

    /**
     * Indexes read from MoPubConfigs when the dialog is built; a negative value means nothing was
     * saved. Save compares each spinner's selection against its field to detect a change.
     */
    private int savedRegularIdx;
    private int savedOriginaleIdx;
    private int savedNativeIdx;

    private void createView() {
        baseView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_mopub, null);
        spnMoPubRegular = (Spinner) baseView.findViewById(R.id.spn_mopub_regular);
        spnMoPubOriginale = (Spinner) baseView.findViewById(R.id.spn_mopub_originale);
        spnMoPubNative = (Spinner) baseView.findViewById(R.id.spn_mopub_native);
        // Regular and originale share the same network list, so their indexes point into the same
        // entries; native has its own list.
        setAdapterToSpinner(spnMoPubRegular, MoPubConfigs.MOPUB_NETWORK);
        setAdapterToSpinner(spnMoPubOriginale, MoPubConfigs.MOPUB_NETWORK);
        setAdapterToSpinner(spnMoPubNative, MoPubConfigs.MOPUB_NATIVE_NETWORK);
    }

    private void setAdapterToSpinner(Spinner spinner, String[] data) {
        // A spinner missing from the layout is skipped rather than given an adapter.
        if (spinner == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.view_simple_spinner_dropdown_item);
        adapter.addAll(data);
        spinner.setAdapter(adapter);
    }

    private void loadSavedValues() {
        savedRegularIdx = MoPubConfigs.getSavedRegular();
        // A negative index leaves the spinner on its default first item. Example: saved -1 and the
        // user leaves item 0, so on Save 0 != -1 and index 0 gets saved.
        if (savedRegularIdx >= 0) {
            spnMoPubRegular.setSelection(savedRegularIdx);
        }
        savedOriginaleIdx = MoPubConfigs.getSavedOriginale();
        if (savedOriginaleIdx >= 0) {
            spnMoPubOriginale.setSelection(savedOriginaleIdx);
        }
        savedNativeIdx = MoPubConfigs.getSavedNative();
        if (savedNativeIdx >= 0) {
            spnMoPubNative.setSelection(savedNativeIdx);
        }
    }

    private final DialogInterface.OnClickListener saveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            int selectedItem = spnMoPubRegular.getSelectedItemPosition();
            // A unit is saved and then applied only when its selection differs from the loaded
            // index, so an untouched spinner causes no writes.
            if (selectedItem != savedRegularIdx) {
                MoPubConfigs.saveAdUnitRegularByIdx(selectedItem);
                MoPubConfigs.changeAdUnitRegular(selectedItem);
            }
            selectedItem = spnMoPubOriginale.getSelectedItemPosition();
            if (selectedItem != savedOriginaleIdx) {
                MoPubConfigs.saveAdUnitOriginaleByIdx(selectedItem);
                MoPubConfigs.changeAdUnitOriginale(selectedItem);
            }
            selectedItem = spnMoPubNative.getSelectedItemPosition();
            if (selectedItem != savedNativeIdx) {
                MoPubConfigs.saveAdUnitNativeByIdx(selectedItem);
                MoPubConfigs.changeAdUnitNative(selectedItem);
            }
            // Called after all three checks whether or not anything changed.
            mopubKeysReloaded();
            dialog.dismiss();
        }
    };

    private final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void mopubKeysReloaded() {
        /**
         * For handle notification
         */
    }

    public static MoPubDialog newInstance() {
        final MoPubDialog dialog = new MoPubDialog();
        // An empty Bundle is attached so getArguments is non-null, though nothing is read from it.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Order matters: loadSavedValues calls setSelection on the spinners that createView finds.
        createView();
        loadSavedValues();
        return new AlertDialog.Builder(getActivity())
                .setTitle("MoPub config")
                .setView(baseView)
                .setPositiveButton("Save", saveListener)
                .setNegativeButton("Cancel", cancelListener)
                .create();
    }
}
