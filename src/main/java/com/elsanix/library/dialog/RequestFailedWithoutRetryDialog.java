/*
 * Shows a network error message with a single OK button and no retry path; pressing OK closes the
 * dialog and then calls an annotated hook that reports the dismissal.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;

public final class RequestFailedWithoutRetryDialog extends BaseDialog {

    private static final String EXTRA_ERROR = "EXTRA_ERROR";
    private String error;

    public static RequestFailedWithoutRetryDialog newInstance(String error) {
        RequestFailedWithoutRetryDialog dialog = new RequestFailedWithoutRetryDialog();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_ERROR, error);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires the arguments from newInstance; if the error passed there was null, the dialog
        // shows no message text.
        error = getArguments().getString(EXTRA_ERROR);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_network)
                .setMessage(error)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the OK button calls this hook. Closing the dialog another way, such
                        // as with back, skips it in this class.
                        errorDialogWithoutRetryDismissed();
                    }
                })
                .create();
    }

    @ANotify(vvalue = R.string.receiver_error_dialog_without_retry_dismissed)
    public void errorDialogWithoutRetryDismissed() {
        // handled by NotificationsAspect through @ANotify
    }

}
