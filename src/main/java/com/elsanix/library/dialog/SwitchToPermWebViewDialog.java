/*
 * Warns before switching to the permanent web view. Continue calls an annotated hook that requests
 * the switch and then closes the dialog. The dialog can only be left through its two buttons.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;

public final class SwitchToPermWebViewDialog extends BaseDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialog dialog = new AlertDialog.Builder(activity)
            .setTitle(R.string.common_warning)
            .setMessage(R.string.dialog_switch_to_web_view_message)
            .setPositiveButton(R.string.common_continue, (dialog1, which) -> onContinueClicked(dialog1, which))
            .setNegativeButton(R.string.common_cancel, (dialog1, which) -> dialog1.dismiss())
            .create();
        // setCancelable on the fragment blocks back, and setCanceledOnTouchOutside blocks outside
        // taps, so the user has to press Continue or Cancel.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void onContinueClicked(DialogInterface dialog, int which) {
        // The switch is requested before the dialog closes; Cancel only closes it.
        switchToPermWebView();
        dialog.dismiss();
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void switchToPermWebView() {
        // handled by NotificationsAspect through @ANotify
    }

    public static SwitchToPermWebViewDialog newInstance() {
        return new SwitchToPermWebViewDialog();
    }

}
