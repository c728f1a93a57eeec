/*
 * Shows a fixed connectivity error with an OK button that dismisses it; it takes no arguments.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;

public final class FailDialog extends BaseDialog {

    public static FailDialog newInstance() {
        return new FailDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Title and message come from string resources, so every instance looks the same.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_oops)
                .setMessage(R.string.connectivity_error_message_def)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

}
