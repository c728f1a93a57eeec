/*
 * Asks for a name for the current search query and, optionally, how often to notify about new
 * matches. It then hands the query, name and a frequency code to the annotated saveSearch hook.
 * The query arrives through the arguments, prefills the title field, and is read again at save
 * time through getQuery. The notification controls are used only for one content source. For any
 * other source they are hidden and unchecked, so the saved frequency is empty.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Switch;

import com.elsanix.library.R;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.view.RadioGroupEx;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.ViewHelper;

public final class SaveSearchDialog extends BaseDialog {

    /**
     * Filled in onCreateDialog from the arguments; it is null if newInstance was given null.
     */
    private String query;
    private static final String EXTRA_QUERY = "EXTRA_QUERY";

    public static SaveSearchDialog newInstance(String query) {
        SaveSearchDialog dialog = new SaveSearchDialog();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_QUERY, query);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        query = getArguments().getString(EXTRA_QUERY);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_save_search, null);
        final EditText title = (EditText) dialogView.findViewById(R.id.title);
        final Switch notifyMeSwitch = (Switch) dialogView.findViewById(R.id.notify_me_new_matches);
        final RadioGroupEx notifyMeFrequency = (RadioGroupEx) dialogView.findViewById(R.id.notify_frequency);

        boolean isCraigslist = HidewayZoneHelper.get() == ContentSource.CRAIGSLIST;
        // The switch is unchecked before it is hidden, so the save handler sees it off and sends
        // an empty frequency even if the layout starts it checked.
        if (!isCraigslist) {
            notifyMeSwitch.setChecked(false);
            ViewHelper.setViewsVisibility(View.GONE, notifyMeSwitch, notifyMeFrequency);
        }

        // This local shadows the field and holds the same value; the save handler still reads the
        // field through getQuery.
        final String query = getQuery();
        title.setText(query);
        // Moves the cursor after the prefilled text, for example to position 5 for the query
        // "bikes". This is skipped when there is no query.
        if (query != null) {
            title.setSelection(query.length());
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.view_search_bar_dialog_title)
                .setView(dialogView)
                .setPositiveButton(R.string.common_save, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        String name = null;
                        Editable titleEditable = title.getText();
                        if (titleEditable != null) {
                            name = titleEditable.toString();
                        }

                        // The frequency stays empty when notifications are off, and also when the
                        // switch is on but the checked id matches none of the three buttons.
                        String freq = "";
                        if (notifyMeSwitch.isChecked()) {
                            int currentId = notifyMeFrequency.getCheckedRadioButtonId();
                            if (currentId == R.id.daily) {
                                freq = "one_per_day";
                            } else if (currentId == R.id.hourly) {
                                freq = "one_per_hour";
                            } else if (currentId == R.id.three_per_day) {
                                freq = "three_per_day";
                            }
                        }

                        // A null query or name is passed as an empty string, so the hook never
                        // receives null for these. A blank title is passed as typed.
                        SaveSearchDialog.this.saveSearch(getQuery() == null ? "" : getQuery(), name == null ? "" : name, freq);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Requests the soft keyboard together with the dialog, so the title field can be
            // edited right away.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    private String getQuery() {
        return query;
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void saveSearch(String query, String name, String freq) {
        // handled by NotificationsAspect through @ANotify
    }

}
