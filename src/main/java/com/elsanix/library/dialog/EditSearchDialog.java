/*
 * Shows a form for renaming a saved search and, for one content source, editing its new-match
 * notifications (an on/off switch and a daily, three-per-day or hourly frequency). onCreateDialog
 * reads the search from the arguments, keeps a clone as a baseline, and for that source disables
 * the notification controls and starts loadNotificationsSettings. That load fetches the search's
 * agent, copies its state into the switch, the radio group and the baseline fields, then
 * re-enables the controls and hides the progress bar. The progress bar's visibility works as the
 * "still loading" flag that both the show listener and the save click check. Saving maps the
 * checked radio button to a frequency string and passes it to update, which sends an agent request
 * only when something changed and always stores the search locally.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.Search;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.model.CreateUpdateSearchAgentResponse;
import com.elsanix.library.plugin.search.model.SearchAgent;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.RadioGroupEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ObjectComparator;
import com.velvetro.utils.common.helpers.ViewHelper;

public final class EditSearchDialog extends BaseDialog {

    /**
     * Bundle key under which newInstance stores the search and onCreateDialog reads it back.
     */
    private static final String EXTRA_SEARCH = "EXTRA_SEARCH";

    private static final String TAG = EditSearchDialog.class.getSimpleName();

    private Search search;

    /**
     * Clone of the search taken before any edit, so update can tell whether the name changed after
     * save has renamed the original.
     */
    private Search state;

    /**
     * Agent loaded for this search; it stays null when loading finds none or never runs, and a
     * null here makes update create an agent instead of updating one.
     */
    private SearchAgent searchAgentState;

    /**
     * Notification settings as loaded from the agent; update compares the user's choices against
     * these to decide whether a request is needed.
     */
    private boolean notifyState;

    private String notifyFreqState;

    private Button saveButton;

    private Switch notifyMeSwitch;

    private RadioGroupEx notifyMeFrequency;

    private RadioButton radioButtonDaily;

    private RadioButton radioButtonThreePerDay;

    private RadioButton radioButtonHourly;

    /**
     * Visible while the agent is loading; the save click and show listener read its visibility to
     * decide whether saving is allowed.
     */
    private ProgressBar notificationsLoadingProgress;

    @AMainThread
    private void enableNotificationsViews() {
        // Hiding the progress bar is what lets the save click proceed, since that click skips
        // saving while the bar is visible.
        ViewHelper.setViewsVisibility(View.GONE, notificationsLoadingProgress);
        notifyMeSwitch.setEnabled(true);
        radioButtonDaily.setEnabled(true);
        radioButtonThreePerDay.setEnabled(true);
        radioButtonHourly.setEnabled(true);
        // The button is only known after the dialog is shown, so it may still be null if loading
        // finishes first.
        final Button saveButton = getSaveButton();
        if (saveButton != null) {
            saveButton.setEnabled(true);
        }
    }

    private Button getSaveButton() {
        return saveButton;
    }

    private Search getSearch() {
        return search;
    }

    @ABackground(network = true)
    private void loadNotificationsSettings() {
        // The frequency group can be missing from the layout, and then the agent is not loaded at
        // all.
        if (notifyMeFrequency != null) {
            final SearchRestPluginInterface searchPlugin = LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class);
            // Load agent params
            if (searchPlugin != null) {
                final Search search = getSearch();
                if (search != null) {
                    final SearchAgent searchAgent = searchPlugin.one(search.getAgentId());
                    // Stored before the null check so a missing agent also clears any earlier
                    // value.
                    searchAgentState = searchAgent;
                    if (searchAgent != null) {
                        final String freq = searchAgent.getFreq();
                        notifyState = searchAgentState.isEnabled();
                        notifyFreqState = freq;
                        setNotificationsSwitcherState(searchAgentState.isEnabled());
                        // Reverse of the mapping in the save click; an unknown frequency string
                        // leaves the radio group as it was.
                        if ("one_per_day".equals(freq)) {
                            switchMode(notifyMeFrequency, R.id.daily);
                        } else if ("three_per_day".equals(freq)) {
                            switchMode(notifyMeFrequency, R.id.three_per_day);
                        } else if ("one_per_hour".equals(freq)) {
                            switchMode(notifyMeFrequency, R.id.hourly);
                        }
                    } else {
                        notifyState = false;
                        setNotificationsSwitcherState(false);
                    }
                }
            }
        }
        // Runs on every path, including a missing plugin or search, so the controls never stay
        // disabled and saving is unblocked.
        enableNotificationsViews();
    }

    public static EditSearchDialog newInstance(Search search) {
        EditSearchDialog dialog = new EditSearchDialog();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_SEARCH, search);
        dialog.setArguments(args);

        return dialog;
    }

    @AMainThread
    private void setNotificationsSwitcherState(final boolean isOn) {
        notifyMeSwitch.setChecked(isOn);
    }

    private void setSaveButton(final Button saveButton) {
        this.saveButton = saveButton;
    }

    @AMainThread
    private void switchMode(final RadioGroupEx radioGroup, final int radioButtonId) {
        radioGroup.check(radioButtonId);
    }

    @ABackground(network = true)
    private void update(final Search nextSearch, final SearchAgent searchAgent, final String freq, final boolean notifyMeNewMatches) {
        // Category abbreviation is looked up from the search's href and sent with both create and
        // update requests.
        final String category = ContentProvidersHelper.categories().byHref(nextSearch.getHref()).getAbbr();
        final SearchRestPluginInterface plugin = LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class);
        if (searchAgent != null) {
            // sameState means no agent request is needed.
            boolean sameState = (state == null && nextSearch == null) || (state != null && nextSearch == null);

            if (!sameState && state != null && nextSearch != null) {
                // Example: name "Bikes" kept, notifications on before and after, frequency
                // "one_per_day" unchanged, so sameState is true and no update is sent.
                sameState = ObjectComparator.areEqual(state.getName(), nextSearch.getName())
                        && notifyState == notifyMeNewMatches
                        && ObjectComparator.areEqual(notifyFreqState, freq);
            }

            if (!sameState) {
                plugin.update(searchAgent.getId(), nextSearch, category, freq, notifyMeNewMatches);
            }
        } else if (notifyMeNewMatches && plugin != null) {
            // Create new agent
            final CreateUpdateSearchAgentResponse response = plugin.create(nextSearch, category, freq);
            // The agent id is recorded only for a valid response, so a failed create leaves the
            // search without an agent.
            if ((response != null) && response.isValid()) {
                nextSearch.setAgentId(response.getId());
            }
        }
        // The search is saved locally whether or not an agent request was made or succeeded.
        ContentProvidersHelper.savedSearches().update(nextSearch);
    }

    /**
     * Body is empty; calling it after saving exists only to trigger what its annotation declares.
     */
    @ANotify(vvalue = R.string.notification_saved_searches_updated)
    private void updateTitle() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        search = getArguments().getParcelable(EXTRA_SEARCH);
        state = search != null ? search.clone() : null;

        final View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_save_search, null);
        final EditText title = layout.findViewById(R.id.title);

        notifyMeSwitch = layout.findViewById(R.id.notify_me_new_matches);
        notifyMeFrequency = layout.findViewById(R.id.notify_frequency);
        notificationsLoadingProgress = layout.findViewById(R.id.notifications_loading_progress);

        if (notifyMeFrequency != null) {
            radioButtonDaily = notifyMeFrequency.findViewById(R.id.daily);
            radioButtonThreePerDay = notifyMeFrequency.findViewById(R.id.three_per_day);
            radioButtonHourly = notifyMeFrequency.findViewById(R.id.hourly);
        }

        // For any other source the notification controls are hidden and settings are never loaded.
        if (HidewayZoneHelper.get() != ContentSource.CRAIGSLIST) {
            notifyMeSwitch.setChecked(false);
            ViewHelper.setViewsVisibility(View.GONE, notifyMeSwitch, notifyMeFrequency);
        } else {
            // Controls stay disabled until loadNotificationsSettings re-enables them, so stale
            // defaults cannot be edited or saved.
            ViewHelper.setViewsVisibility(View.VISIBLE, notificationsLoadingProgress);
            notifyMeSwitch.setEnabled(false);
            radioButtonDaily.setEnabled(false);
            radioButtonThreePerDay.setEnabled(false);
            radioButtonHourly.setEnabled(false);

            loadNotificationsSettings();
        }

        final String titleStr = search != null ? search.getName() : null;
        title.setText(titleStr);
        if (titleStr != null) {
            // Puts the cursor after the existing name so typing appends to it.
            title.setSelection(titleStr.length());
        }

        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.view_edit_search_bar_dialog_title)
                .setView(layout)
                .setPositiveButton(R.string.common_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Verify have download job
                        if ((notificationsLoadingProgress == null) || (notificationsLoadingProgress.getVisibility() == View.VISIBLE)) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d(TAG, "Skip saved search saving. In progress.");
                            }
                        } else if (search == null) {
                            dialog.dismiss();
                        } else {
                            final CharSequence name = title.getText();
                            final String titleStr = name != null ? name.toString() : "";
                            String freq = "";
                            // Example: the hourly button yields "one_per_hour"; if no button is
                            // checked, freq stays the empty string.
                            switch (notifyMeFrequency.getCheckedRadioButtonId()) {
                                case R.id.daily:
                                    freq = "one_per_day";
                                    break;
                                case R.id.three_per_day:
                                    freq = "three_per_day";
                                    break;
                                case R.id.hourly:
                                    freq = "one_per_hour";
                                    break;
                            }

                            // Renames the original search; state keeps the old name for the
                            // comparison in update.
                            search.setName(titleStr);
                            update(search, searchAgentState, freq, notifyMeSwitch.isChecked());

                            updateTitle();

                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (dialog instanceof AlertDialog) {
                    setSaveButton(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));

                    // Saving stays disabled until notification settings are loaded (their load may
                    // have ended already, and hidden its progress)
                    if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST && notificationsLoadingProgress.getVisibility() == View.VISIBLE) {
                        final Button saveButton = getSaveButton();
                        if (saveButton != null) {
                            saveButton.setEnabled(false);
                        }
                    }
                }
            }
        });

        final Window window = dialog.getWindow();
        if (window != null) {
            // Opens the keyboard with the dialog so the name field can be edited at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        return dialog;
    }
}
