/*
 * Shows a please-wait message that the user can close only with its Cancel button. A click
 * dismisses the dialog and then calls cancelLoading, an empty method on the listener carrying
 * @ANotify with the load-canceled receiver resource.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;

public final class ProgressDialog extends BaseDialog {

    public static ProgressDialog newInstance() {
        return new ProgressDialog();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setMessage(R.string.common_please_wait)
                .setPositiveButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    // Declared on the anonymous listener, so it is reached only through onClick;
                    // the empty body does nothing on its own.
                    @ANotify(vvalue = R.string.receiver_load_canceled)
                    public void cancelLoading() {
                        /**
                         * For cancel loading
                         */
                    }

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        cancelLoading();
                    }
                })
                .create();
        // The fragment-level flag controls back presses for a DialogFragment, and the
        // touch-outside flag blocks outside taps, so only Cancel closes the dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
