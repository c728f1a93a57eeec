/*
 * Shows a one-button notice before personals content and records that it was seen. OK stores true
 * in the personalsDialogShowed preference, calls the empty, @ANotify-annotated
 * continueWithPersonals, then dismisses. Closing the dialog with the back button skips both the
 * preference write and the call.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.velvetro.aspects.annotations.ANotify;

public final class PersonalsDialog extends BaseDialog {

    @ANotify(vvalue = R.string.nt_continue_with_personals)
    private void continueWithPersonals() {
        /**
         * For handle notify
         */
    }

    public static PersonalsDialog newInstance() {
        return new PersonalsDialog();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_daily_craigslist)
                .setMessage(String.format(
                        getSafeString(R.string.fragment_categories_personals_imgs_message),
                        getSafeString(R.string.common_google)))
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        Prefs.i().p().personalsDialogShowed().put(true);
                        continueWithPersonals();
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
