/*
 * Shows a network error message with Try again and Cancel buttons, and re-runs the failed request
 * after the dialog is gone, but only if Try again was pressed. The button only sets a flag.
 * onDismiss runs however the dialog closes; it reads that flag and calls the two annotated hooks.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANetworkRetry;
import com.velvetro.aspects.annotations.ANotify;

public final class RequestFailedDialog extends BaseDialog {

    private static final String EXTRA_ERROR = "EXTRA_ERROR";
    private String error;
    /**
     * Set true only by the Try again button; it stays false for Cancel, back or any other
     * dismissal.
     */
    private boolean willRetryOnDismiss;

    public static RequestFailedDialog newInstance(String error) {
        RequestFailedDialog dialog = new RequestFailedDialog();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_ERROR, error);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message comes from the arguments written by newInstance, so the dialog must be built
        // through that factory; otherwise getArguments() is null.
        error = getArguments().getString(EXTRA_ERROR);
        return new AlertDialog.Builder(getActivity())
            .setTitle(R.string.common_network)
            .setMessage(error)
            .setPositiveButton(R.string.common_try_again, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    setWillRetryOnDismiss(true);
                    dialog.dismiss();
                }
            })
            .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Order matters here: preRetryRequest is called first, then retryRequest. Both have empty
        // bodies and depend on their annotations.
        if (isRetryOnDismiss()) {
            preRetryRequest();
            retryRequest();
        }
    }

    @ANetworkRetry
    public void retryRequest() {
        // handled by NetworkAspect through @ANetworkRetry
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void preRetryRequest() {
        // handled by NotificationsAspect through @ANotify
    }

    private void setWillRetryOnDismiss(boolean willRetryOnDismiss) {
        this.willRetryOnDismiss = willRetryOnDismiss;
    }

    private boolean isRetryOnDismiss() {
        return willRetryOnDismiss;
    }
}
