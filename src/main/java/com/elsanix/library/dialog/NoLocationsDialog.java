/*
 * Shows a notice that automatic location lookup failed, in one of two forms chosen by the extended
 * flag passed through newInstance. The extended form offers to add a location, which dismisses and
 * then calls the empty, @ANotify-annotated showMaterialFavoriteLocationsPage, next to a Cancel
 * button. The plain form has only an OK button. Neither form can be cancelled, so only a button
 * closes it.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;

public final class NoLocationsDialog extends BaseDialog {
    private static final String EXTRA_EXTENDED = "EXTRA_EXTENDED";

    /**
     * Read from the arguments in onCreateDialog; true selects the two-button variant.
     */
    private boolean extended;

    public static NoLocationsDialog newInstance(final boolean extended) {
        final Bundle arguments = new Bundle();
        arguments.putBoolean(EXTRA_EXTENDED, extended);
        final NoLocationsDialog dialog = new NoLocationsDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * The empty body does nothing on its own; it runs only from the extended form's positive
     * button, after the dialog is dismissed.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showMaterialFavoriteLocationsPage() {
        /**
         * For intercept method
         */
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Expects the arguments bundle set by newInstance; a missing key reads as false and gives
        // the plain OK form.
        extended = getArguments().getBoolean(EXTRA_EXTENDED);
        // Both the fragment and the builder are made non-cancelable, so back presses and outside
        // touches do not close it.
        setCancelable(false);
        final AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fragment_fav_auto_location_failed_title)
                .setMessage(R.string.dialog_auto_location_failed_message)
                .setCancelable(false);
        if (extended)
            b.setPositiveButton(R.string.view_search_add_location_hint, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                    NoLocationsDialog.this.showMaterialFavoriteLocationsPage();
                }
            })
                    .setNegativeButton(R.string.common_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            });
        else
            b.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            });
        return b.create();
    }
}
