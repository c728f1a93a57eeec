/*
 * Builds the account-settings list screen and opens each selected setting in a web page once the
 * account session is confirmed. onItemSelected gets a URL from ContentSourceConfig, stores it as
 * pendingUrl and fetches it through the API client with a SignInCallback. That callback opens the
 * web page directly, or, when it gets a login form or an error, signs in again on a background
 * Task and handles the status on the UI thread. Status 0 opens the page, 8 logs in again through
 * signInRequired, and 4 or 5 show the deleted-account message and return to categories. pendingUrl
 * is shared between the first request and signInRequired, and is set back to null once the page
 * opens.
 */
package com.elsanix.library.fragment.material;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import bolts.Task;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.exception.SignInException;
import com.elsanix.library.fragment.BaseUniversalListFragment;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.concurrent.Callable;

import javax.inject.Inject;

@AFragmentPage(vvalue = R.string.page_material_manage_account_settings)
public class MaterialManageAccountSettingsFragment extends BaseUniversalListFragment {

    /**
     * Filled in by the injection in onCreateView. Sign-out and every SignInCallback reach it
     * through the fragment, so item handling must not run before that injection.
     */
    @Inject
    AccountsInteractor accountsInteractor;

    private static final String TAG = MaterialManageAccountSettingsFragment.class.getSimpleName();

    @Override
    public int getPageId() {
        return R.string.page_material_manage_account_settings;
    }

    @Override
    public Uri getContentUri() {
        return Contract.ManageAccountSettingsItem.contentUri;
    }

    /**
     * Set just before the fetch in onItemSelected. signInRequired reads it to build a new
     * SignInCallback, and it goes back to null each time the web page is opened.
     */
    private String pendingUrl;

    private String getPendingUrl() {
        return pendingUrl;
    }

    /**
     * Returns true only while the fragment is attached, and only logs the resolved URL in debug
     * builds. notify returns this value for ACTION_ANIMATION_END.
     */
    private boolean load() {
        if (isAdded()) {
            String url = getSafeString(R.string.craigslist_manage_account);
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "url: " + url);
            return true;
        } else {
            return false;
        }
    }

    final void setPendingUrl(String url) {
        pendingUrl = url;
    }

    @AFragmentsTransition(page = R.string.page_material_my_account_email, target = R.id.fragment_container, reverseAnimation = true, restoreState = true, uniquePage = true)
    private Bundle showManageAccountPageBack() {
        return null;
    }

    /**
     * The body returns null, so this method supplies no arguments to the transition declared by
     * the annotation.
     */
    @AFragmentsTransition(page = R.string.page_material_my_accounts, target = R.id.fragment_container, reverseAnimation = true, restoreState = true, uniquePage = true)
    public Bundle showMyAccountsPage() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_my_accounts, target = R.id.fragment_container, reverseAnimation = true, restoreState = true, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        return null;
    }

    /**
     * Passes Integer.MAX_VALUE as the redirect count, so the web page gets no practical redirect
     * limit.
     */
    final Bundle showWebPage(String url) {
        return showWebPage(url, Integer.MAX_VALUE);
    }

    /**
     * The returned Bundle holds the arguments for the web page, which the annotation stacks onto
     * activity_frame.
     */
    @AFragmentsTransition(page = R.string.page_web, target = R.id.activity_frame, stack = true, uniquePage = true)
    private Bundle showWebPage(String url, int maxRedirects) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        bundle.putInt("EXTRA_ALLOWED_REDIRECTS_COUNT", maxRedirects);
        bundle.putString("EXTRA_OVERRIDE_JS", "without_header_footer_android.js");
        return bundle;
    }

    /**
     * Runs a new login, then signs in with its result on a background thread and reads the status
     * on the UI thread.
     */
    final void signInRequired() {
        getApiClient().login(new ApiClient.ApiCallbackWithFailure<PostResultContainer>() {
            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
            }

            @Override
            public void onResult(PostResultContainer response) {
                // Built with pendingUrl, so a successful sign-in opens the setting the user picked
                // before the login was needed.
                final SignInCallback callback = new SignInCallback(MaterialManageAccountSettingsFragment.this, getPendingUrl());
                Task.callInBackground(() -> callback.signInWithContainer(response)).continueWith(task -> {
                    // Status 8 is handled here instead of in handleSignInResult, because
                    // handleSignInResult would call signInRequired again and could loop.
                    if (task.getResult() != null && task.getResult() == 8) {
                        hideProgressDialog();
                        DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(R.string.connectivity_error_message_def));
                        return null;
                    }
                    return callback.handleSignInResult(task);
                }, Task.UI_THREAD_EXECUTOR);
            }
        }, false);
    }

    @Override
    @ANotify(vvalue = R.string.id_background_hide_search_action_bar)
    public void hideSearchActionBar() {
        // The notification is sent by the aspect before this method runs.
    }

    @Override
    public Object notify(final Bundle data) {
        // Actions not handled below, and errors without a status code, fall through to
        // super.notify.
        final int action = extractAction(data);
        switch (action) {
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, this + " " + "ACTION_ANIMATION_END");
                return load();
            case Constants.ACTION_GO_BACK:
                hideProgress();
                switchToCategoriesPage();
                return Boolean.TRUE;
            case Constants.ACTION_ERROR:
                if (!isAdded()) {
                    return Boolean.FALSE;
                }
                hideProgressDialog();
                // Falls back to the default connectivity message when the data has no
                // EXTRA_MESSAGE.
                String errorMessage = data.containsKey("EXTRA_MESSAGE") ? data.getString("EXTRA_MESSAGE") : getSafeString(R.string.connectivity_error_message_def);
                int statusCode = data.containsKey("EXTRA_STATUS_CODE") ? data.getInt("EXTRA_STATUS_CODE") : -1;
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, "error status: " + statusCode);
                // A missing status code becomes -1 and skips this block. For example, status 3
                // with EXTRA_MESSAGE "x" shows a dialog reading "x" and returns TRUE.
                if (statusCode >= 0) {
                    switch (statusCode) {
                        // Statuses 4 and 5 mean the account was deleted.
                        case 4:
                        case 5:
                            DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(R.string.fragment_my_account_deleted_message));
                            switchToCategoriesPage();
                            break;
                        // Statuses 0 and 2 are consumed without any dialog, though the progress
                        // dialog is already hidden.
                        case 0:
                        case 2:
                            break;
                        default:
                            DialogsManager.showRequestFailedWithotRetryDialog(errorMessage);
                            break;
                    }
                    return Boolean.TRUE;
                }
                break;
        }
        return super.notify(data);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Injection comes before super.onCreateView so that accountsInteractor is set before any
        // list interaction.
        CraigslistApplication_.getInstance().getAppComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        hideSearchActionBar();
        hideProgress();
    }

    @Override
    public void onItemSelected(UniversalListItem item) {
        // A null selection is ignored, and no progress dialog is shown.
        if (item == null) return;

        ContentSourceConfig mConfig = ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance());
        final String url;
        switch (item.getId()) {
            case R.string.id_my_account_settings_change_email:
                url = mConfig.urlChangeLogin();
                break;
            case R.string.id_my_account_settings_change_password:
                url = mConfig.urlChangePassword();
                break;
            case R.string.id_my_account_settings_deactivate_account:
                url = mConfig.urlDeactivateAccount();
                break;
            case R.string.id_my_account_settings_sign_out_account:
                // Sign-out is skipped when there is no activity, before the interactor is touched.
                if (getActivity() == null) return;
                accountsInteractor.signOut();
                switchToCategoriesPage();
                return;
            default:
                // Unknown item ids end up with no URL and go to the toast branch below.
                url = null;
        }
        // An empty URL, including an empty one from the config, shows a toast and sends no
        // request.
        if (!TextUtils.isEmpty(url)) {
            // Each outcome of SignInCallback hides this progress dialog again.
            showProgressDialog();
            setPendingUrl(url);
            getApiClient().get(url, new SignInCallback(this, url), false);
        } else {
            ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
        }
    }

    @Override
    public void onItemRemoved(UniversalListItem item) {

    }

    /**
     * Keeps the requested URL with the callback, so it can be opened after any number of sign-in
     * steps.
     */
    private abstract static class LocalApiCallbackWithFailure<T> implements ApiClient.ApiCallbackWithFailure<T> {
        private String url;

        public LocalApiCallbackWithFailure(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Handles the login started after a failed fetch. On success it hands the login response to
     * the original SignInCallback, which keeps its URL.
     */
    class ReSignInCallback implements ApiClient.ApiCallbackWithFailure<PostResultContainer> {

        final SignInCallback callback;

        ReSignInCallback(SignInCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(PostResultContainer response) {
            callback.reSignIn(response);
        }

        @AMainThread
        @Override
        public void onError(Exception e) {
            hideProgressDialog();
            // A toast appears only when the exception has a cause. Otherwise only the progress
            // dialog is hidden.
            if (e != null) {
                Throwable ex = e.getCause();
                if (ex != null) {
                    String message = ex.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        ToastManager.getInstance().showToast(message, Toast.LENGTH_LONG);
                    } else {
                        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                    }
                }
            }
        }
    }

    /**
     * Keeps an explicit fragment reference, which it uses for the interactor, the API client and
     * page switching.
     */
    class SignInCallback extends LocalApiCallbackWithFailure<PostResultContainer> {

        MaterialManageAccountSettingsFragment fragment;

        SignInCallback(MaterialManageAccountSettingsFragment fragment, String url) {
            super(url);
            this.fragment = fragment;
        }

        /**
         * Runs on the UI thread after signInWithContainer. Status 0 clears pendingUrl and opens
         * this callback's URL, 8 restarts the login, 2 does nothing, and any other code shows the
         * default error dialog.
         */
        private Object handleSignInResult(Task task) {
            hideProgressDialog();
            int status = (int) task.getResult();
            String errorMessage = fragment.getSafeString(R.string.connectivity_error_message_def);
            switch (status) {
                case 0:
                    setPendingUrl(null);
                    fragment.showWebPage(getUrl());
                    break;
                case 8:
                    signInRequired();
                    break;
                case 2:
                    break;
                // Statuses 4 and 5 mean the account was deleted.
                case 4:
                case 5:
                    DialogsManager.showRequestFailedWithotRetryDialog(fragment.getSafeString(R.string.fragment_my_account_deleted_message));
                    fragment.switchToCategoriesPage();
                    break;
                default:
                    DialogsManager.showRequestFailedWithotRetryDialog(errorMessage);
                    break;
            }
            return null;
        }

        /**
         * Signs in with the last selected email from Prefs and the given container. It returns the
         * SignInException status on failure and 0 on success, and it is run through
         * Task.callInBackground.
         */
        private Integer signInWithContainer(PostResultContainer response) {
            try {
                fragment.accountsInteractor.signInAsync(Prefs.i().p().lastSelectedMail().get(), response);
            } catch (SignInException e) {
                return e.getStatus();
            }
            return 0;
        }

        /**
         * Signs out first, so the new sign-in with this response starts from a signed-out state.
         * The result is then passed to handleSignInResult on the UI executor.
         */
        final void reSignIn(PostResultContainer response) {
            fragment.accountsInteractor.signOut();

            Callable<Integer> callable = () -> signInWithContainer(response);

            Task.callInBackground(callable).continueWith(task -> handleSignInResult(task), Task.UI_THREAD_EXECUTOR);
        }

        /**
         * Any fetch error triggers a login, whose result goes back to this callback through
         * ReSignInCallback.
         */
        @Override
        public void onError(Exception e) {
            fragment.getApiClient().login(new ReSignInCallback(this), false);
        }

        @AMainThread
        @Override
        public void onResult(PostResultContainer response) {
            // A null response, a null type or an unlisted type all hide the dialog and show the
            // default toast.
            if (response != null) {
                PostResultContainer.PostResultType type = response.getType();
                if (type != null) {
                    switch (type) {
                        // A login-form response leads to a sign-in with that form. Logged-in or
                        // web-view responses open the stored URL right away.
                        case PostLoginForm:
                            reSignIn(response);
                            break;
                        case PostLoggedIn:
                        case PostWebView:
                            fragment.hideProgressDialog();
                            setPendingUrl(null);
                            fragment.showWebPage(getUrl());
                            break;
                        default:
                            fragment.hideProgressDialog();
                            ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                            break;
                    }
                } else {
                    fragment.hideProgressDialog();
                    ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                }
            } else {
                fragment.hideProgressDialog();
                ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
            }
        }
    }

}
