/*
 * Lists the actions available for a posted listing and runs the one the user taps. onCreateDialog
 * unpacks the PostedListingData argument into aligned lists of labels and form data, skipping null
 * entries, or shows a no-actions message when none remain. A tapped action either broadcasts its
 * form data under the open-posting action, or, for display-type actions, fetches the ad in the
 * background behind the progress dialog and broadcasts it on the UI thread. A lazily created
 * LoadCancelledReceiver gets cancelAndDetach as its listener, which cancels the current token
 * source.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import bolts.CancellationTokenSource;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.receivers.LoadCancelledReceiver;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.BroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PostingActionsDialog extends BaseDialog {
    private static final String EXTRA_POSTING = "EXTRA_POSTING";

    private PostedListingData postedListingData;
    private LoadCancelledReceiver cancelledReceiver;
    /**
     * Replaced by a new source for each display action and null until the first one, which
     * cancelTask checks for.
     */
    private CancellationTokenSource taskCancellationTokenSource;

    /**
     * Cancelling affects only the UI-thread step that takes the token; the background requestAd
     * call is not given it.
     */
    private void cancelTask() {
        final CancellationTokenSource cts = getTaskCancellationTokenSource();
       if (cts != null)
            cts.cancel();
    }

    /**
     * After cancelling, clears the receiver's listener so this dialog is no longer attached to it.
     */
    private void cancelAndDetach() {
        cancelTask();
        getCancelledReceiver().setListener(null);
    }

    /**
     * Uses the value of the first non-null field, with every word capitalized. Returns null for
     * null form data, no fields, or only null fields, which makes that action's label null.
     */
    private String extractFormActionName(final PostFormData formData) {
        final PostFieldData[] fields = formData != null ? formData.getFields() : null;
        if (fields != null)
            for (final PostFieldData field : fields) {
                if (field != null)
                    return WordCapitalize.capitalizeEveryWord(field.getValue());
            }
        return null;
    }

    private void onActionSelected(final List<PostFormData> actionData, final DialogInterface dialog,
                                  final int which) {
        // Guards against a null list and a which past its end; which is a position in actionData,
        // which lines up with the labels built in onCreateDialog.
        final PostFormData formData = actionData != null && which < actionData.size() ?
                actionData.get(which) : null;
        if (formData != null)
            if (isFormActionDisplay(formData)) {
                DialogsManager.showProgressDialog();
                // A fresh source per request, so cancelling one request does not affect a later
                // one.
                taskCancellationTokenSource = new CancellationTokenSource();
                // The first continuation runs whatever the outcome, so the progress dialog is
                // dismissed on success, failure or cancellation. It turns a cancelled, faulted or
                // null result into a faulted task, leaving the next step a single success case.
                Task.callInBackground(()-> requestAd(formData)).continueWithTask(task->{
                    DialogsManager.dismissProgressDialog();
                    if (!task.isCancelled() && !task.isFaulted()) {
                        final Ad ad = task.getResult();
                        if (ad != null) {
                            final TaskCompletionSource<Ad> ts = new TaskCompletionSource<>();
                            ts.setResult(ad);
                            return ts.getTask();
                        }
                    }
                    final TaskCompletionSource<Ad> ts = new TaskCompletionSource<>();
                    ts.setError(new RuntimeException("Loaded ad is null"));
                    return ts.getTask();
                }).continueWith(task->{
                    // Runs on the UI thread with the token; if the token is cancelled before this
                    // step starts, the step is skipped and no open-ad broadcast is sent.
                    if (!task.isCancelled() && !task.isFaulted()) {
                        final Ad ad = task.getResult();
                        if (ad != null) {
                            final Bundle bundle = new Bundle();
                            bundle.putParcelable("EXTRA_DATA", ad);
                            BroadcastManager.getInstance().localBroadcast(
                                    "com.brisatia.googleplay.craig.freever.INTENT_ACTION_OPEN_AD", bundle);
                        }
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR, getTaskCancellationTokenSource().getToken());
            } else {
                // Non-display actions need no network call; the form data itself is broadcast
                // under the open-posting action.
                final Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_DATA", formData);
                BroadcastManager.getInstance().localBroadcast(
                        "com.brisatia.googleplay.craig.freever.INTENT_ACTION_OPEN_POSTING", bundle);
            }
    }

    private LoadCancelledReceiver getCancelledReceiver() {
        if (cancelledReceiver == null)
            cancelledReceiver = new LoadCancelledReceiver();
        return cancelledReceiver;
    }

    private PostedListingData getPostedListingData() {
        return postedListingData;
    }

    private CancellationTokenSource getTaskCancellationTokenSource() {
        return taskCancellationTokenSource;
    }

    /**
     * Called on a background thread through Task.callInBackground, using the form's action URL.
     */
    private Ad requestAd(final PostFormData formData) {
        return getApiClient().requestAd(formData.getActionUrl(), "mac");
    }

    /**
     * Decides from the first non-null field only. Example: value "Display" matches ignoring case
     * and gives true; value "Edit" with an action URL containing "manage" gives false; any URL
     * without "manage" gives true whatever the value. Null form data or no non-null field gives
     * false.
     */
    private boolean isFormActionDisplay(final PostFormData formData) {
        final PostFieldData[] fields = formData != null ? formData.getFields() : null;
        if (fields != null)
            for (final PostFieldData field : fields) {
                if (field != null) {
                    final String url = formData.getActionUrl();
                    return "display".equalsIgnoreCase(StringTrimmer.trim(field.getValue(), " ")) ||
                            !StringAnalyzer.contains(url, "manage");
                }
            }
        return false;
    }

    public static PostingActionsDialog newInstance(final PostedListingData postedListingData) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_POSTING, postedListingData);
        final PostingActionsDialog dialog = new PostingActionsDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    protected ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Set before the dialog is built, so the receiver points at this dialog from the start.
        getCancelledReceiver().setListener(this::cancelAndDetach);
        postedListingData = getArguments().getParcelable(EXTRA_POSTING);
        final PostedListingData postedListingData = getPostedListingData();
        final PostFormData[] postActionData = postedListingData != null ?
                postedListingData.getPostFormDatas() : null;
        // actions and actionData are filled at the same index i, so position k in the shown list
        // maps to actionData.get(k).
        final List<PostFormData> actionData = new ArrayList<>();
        final int actionsSize = postActionData != null ? postActionData.length : 0;
        final String[] actions = new String[actionsSize];
        if (postActionData != null) {
            int i = 0;
            for (final PostFormData formData : postActionData)
                if (formData != null) {
                    final String action = extractFormActionName(formData);
                    actions[i] = action;
                    actionData.add(formData);
                    i++;
                }
        }
        // Example: [A, null, B] gives labels [a, b, null] and two actions; Arrays.copyOf drops the
        // unused tail slot so the list shows only two items.
        if (!actionData.isEmpty())
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.common_choose_action)
                    .setItems(Arrays.copyOf(actions, actionData.size()),
                            (dialog, which)-> onActionSelected(actionData, dialog, which))
                    .setNegativeButton(R.string.common_cancel, (dialog, which)-> dialog.dismiss())
                    .create();
        else
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.common_choose_action)
                    .setMessage(R.string.fragment_my_account_no_posting_actions_message)
                    .setPositiveButton(R.string.common_ok, (dialog, which)-> dialog.dismiss())
                    .create();
    }
}
