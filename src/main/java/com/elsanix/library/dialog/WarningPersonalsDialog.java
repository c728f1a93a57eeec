/*
 * Asks the user to confirm turning on personals content, with the message rendered from an HTML
 * string. Continue stores the enabled flag, tells the content resolver that categories and saved
 * searches changed, and sends a user attribute update. Cancel asks the switcher whose id came in
 * through the arguments to turn itself off. The dialog cannot be closed except through one of its
 * two buttons.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

public final class WarningPersonalsDialog extends BaseDialog {

    private static final String SWITCHER_ID = "SWITCHER_ID";
    /**
     * The id passed to newInstance; it is read back from the arguments in onCreateDialog and sent
     * unchanged with the uncheck request.
     */
    private int switcherId;

    public static WarningPersonalsDialog newInstance(int switcherId) {
        WarningPersonalsDialog dialog = new WarningPersonalsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(SWITCHER_ID, switcherId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        switcherId = getArguments().getInt(SWITCHER_ID);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_warning)
                .setMessage(HtmlHelper.fromHtml((getString(R.string.fragment_categories_personals_switcher_dialog_message))))
                .setPositiveButton(R.string.common_continue, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // The preference is written before the category and saved search URIs are
                        // notified, so any reload those notifications start runs after the new
                        // value is stored.
                        WarningPersonalsDialog.this.onPersonalsStateChanged(true);
                        LocalLoaderManager.notifyContentResolver(Contract.Category.contentUri, null);
                        LocalLoaderManager.notifyContentResolver(Contract.SavedSearch.contentUri, null);
                        // The attribute value is the string "true" produced by String.valueOf.
                        updateUserAttr("setting.personals", String.valueOf(true));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, int which) {
                        // Only the switch is reset here; Cancel does not write the personals
                        // preference.
                        WarningPersonalsDialog.this.changeSwictherCheckState(switcherId, false);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create();
        // The fragment's cancelable flag blocks back, and outside taps are blocked separately, so
        // the user has to pick Continue or Cancel.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @ANotify(vvalue = R.string.receiver_personals_state_watcher)
    public void onPersonalsStateChanged(Boolean enabled) {
        Prefs.i().p().personalsEnabled().put(enabled);
    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String name, String value) {
        // handled by NotificationsAspect through @ANotify
    }

    @ANotify(vvalue = R.string.receiver_switcher_state)
    private void changeSwictherCheckState(int id, boolean checkState) {
        // handled by NotificationsAspect through @ANotify
    }
}
