/*
 * Base for post-form pages. It receives PostFormData through activate or restored state, builds
 * one view per field in the subclass's container, and submits the form from a single options-menu
 * item. notify dispatches action codes for back navigation, error reporting, view loading,
 * cancellation and keyboard hiding. The canceled flag is shared with the submission callback:
 * going back or canceling sets it, a new submission clears it, and a result that arrives while it
 * is set is dropped. stackPageId is saved and restored along with the form data and decides which
 * page back navigation opens when the back stack is empty.
 */
package com.elsanix.library.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostFieldsAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.PostFieldFontColorHelper;
import com.elsanix.library.common.PostFormReportHelper;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.HashSet;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("unused")
public abstract class PostFormBaseFragment extends BaseManageableFragment {
    private static final String TAG = PostFormBaseFragment.class.getSimpleName();

    private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";
    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";

    /**
     * Read through isFragmentTransitionInProgress and isBackStackEmpty; no code in this class
     * assigns either flag.
     */
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;
    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;

    /**
     * Null until activate or restore supplies a form; load and the error banner do nothing while
     * it is null.
     */
    private PostFormData postFormData;
    private boolean canceled;
    /**
     * EditText children found by the last load with form data, scanned when hiding the keyboard;
     * null before that.
     */
    private HashSet<View> editableViews;
    private InputMethodManager inputMethodManager;
    /**
     * Page the form was opened from, compared against page string ids in notify; stays 0 unless a
     * bundle or restored state sets it.
     */
    private int stackPageId;

    @Override
    public void activate(Bundle options, Object... activateData) {
        // Every Bundle in activateData is checked, so a later bundle overwrites the stack id and
        // form data set by an earlier one.
        if ((activateData != null) && (activateData.length > 0)) {
            for (Object data : activateData) {
                if ((data != null) && (data instanceof Bundle)) {
                    Bundle bundle = (Bundle) data;

                    if (bundle.containsKey("EXTRA_STACK_ID")) {
                        setStackPageId(bundle.getInt("EXTRA_STACK_ID"));
                    }

                    if (bundle.containsKey("EXTRA_DATA")) {
                        Parcelable p = bundle.getParcelable("EXTRA_DATA");

                        // EXTRA_DATA may hold a result container, whose inner model is used, or
                        // the form data itself; any other type is ignored.
                        if (p instanceof PostResultContainer) {
                            PostResultContainer model = bundle.getParcelable("EXTRA_DATA");

                            if (model != null) {
                                setPostFormData(model.getModel());
                                // Required-field colours are refreshed whenever new form data is
                                // set, here and on restore.
                                PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
                            }
                        } else if (p instanceof PostFormData) {
                            PostFormData model = (PostFormData) bundle.getParcelable("EXTRA_DATA");

                            setPostFormData(model);
                            PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
                        }
                    }
                }
            }
        }

        // The parent's activate runs only after the form data and stack id are in place.
        super.activate(options, activateData);
    }

    @Override
    public Object notify(Bundle options) {
        int action = extractAction(options);

        switch (action) {
            case Constants.ACTION_GO_BACK: // go back
                // Set first so that a submission result arriving during navigation is discarded by
                // the callback.
                setCanceled(true);

                // With an empty back stack the target comes from stackPageId. A form opened from
                // the drafts page returns there, and 0 or any other id falls back to the
                // categories page.
                if (this.isBackStackEmpty()) {
                    switch (getStackPageId()) {
                        case R.string.page_manage_account_drafts:
                            showManageAccountDraftsPage();
                            break;

                        case R.string.page_manage_account_postings:
                            showManageAccountPostingsPage();
                            break;

                        default:
                            switchToCategoriesPage();
                            break;
                    }
                } else {
                    // Otherwise the previous stacked page is shown, after the progress indicator
                    // is turned on.
                    showProgress();
                    showPostPageBack();
                }

                return Boolean.TRUE;

            case Constants.ACTION_ERROR: // form issues
                // The message is optional; a null options bundle reports a null message.
                String message = null;

                if (options != null) {
                    message = options.getString("EXTRA_MESSAGE");
                }

                PostFormData postFormData = getPostFormData();
                // Used as the reported title when there is no form data.
                String universalTitle = "Undefined";

                if (postFormData != null) {
                    universalTitle = UniversalItemHelper.createTitle(getPostFormData());
                }

                AllAnalyticsServices.getInstance().postFormIssues(
                        PostFormReportHelper.locationString(),
                        PostFormReportHelper.rawLocationString(),
                        universalTitle,
                        PostFormReportHelper.uberProxyString(),
                        message
                );

                ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                hideProgressDialog();

                return Boolean.TRUE;

            // This case and the next two break instead of returning, so super.notify also receives
            // them.
            case Constants.ACTION_RESTORED: // init view
                setupActionBar(getPageId());
                this.load();
                break;

            case Constants.ACTION_ANIMATION_END: // animation end
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " " + "ACTION_ANIMATION_END");
                }

                this.load();
                break;

            case Constants.ACTION_PAGE_ID: // current page id
                // The page id itself is the result here, not Boolean.TRUE.
                return getPageId();

            case Constants.ACTION_LOAD_CANCELED: // cancel
                setCanceled(true);
                break;

            case Constants.ACTION_CLOSE_KEYBOARD: // hide keyboard
                // Only the focused EditText from the last load is considered. With none, or with
                // no input manager, nothing is hidden, but TRUE is still returned.
                EditText t = getFocusedEditTextView();

                if (t != null) {
                    InputMethodManager inputManager = getInputMethodManager();

                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(t.getWindowToken(), 0);
                        t.clearFocus();
                    }
                }

                return Boolean.TRUE;
        }

        return super.notify(options);
    }

    protected abstract int getPageId();
    protected abstract LinearLayout getViewContainer();
    protected abstract int menuActionId();
    protected abstract int menuActionTextId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Each onAttach overload checks the version, so onAttachAction runs from only one of them
        // and the action bar is not set up twice.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    private void onAttachAction() {
        this.setupActionBar(this.getPageId());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The single item takes its id and title from the subclass, and onOptionsItemSelected
        // matches that same id.
        menu.add(0, menuActionId(), 0, menuActionTextId()).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        super.onCreateOptionsMenu(menu, inflater);
    }

    protected void onInitViewsBase() {
        this.hideSearchActionBar();

        // Restoring first means the form data read below is the saved form.
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }

        PostFormData postFormData = getPostFormData();

        if (postFormData != null) {
            // A non-empty error string is shown as HTML in a new WebView at index 0, above the
            // field views added by load.
            if (!TextUtils.isEmpty(postFormData.getError())) {
                WebView webView = new WebView(getActivity());
                webView.loadData(postFormData.getError(), "text/html", null);
                getViewContainer().addView(webView, 0);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == menuActionId()) {
            // Taps during a fragment transition go to the parent's handler instead of submitting.
            if (!isFragmentTransitionInProgress()) {
                hideKeyboard();
                // Cleared so that an earlier cancel does not cause the result of this submission
                // to be dropped.
                setCanceled(false);
                showProgressDialog();

                // Submits the current form asynchronously; PostFormBaseFragment$1 handles the
                // result.
                getApiClient().formAsync(
                        getPostFormData(),
                        new PostFormBaseFragment$1(this),
                        PostResultContainerResponse.class,
                        PostResultContainer.class
                );

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The body only returns null; the page, container and animation settings exist only as
     * annotation attributes. notify calls this when the back stack is empty and the stack id is
     * the postings page.
     */
    @AFragmentsTransition(
            page = R.string.page_manage_account_postings,
            target = R.id.container,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    private Bundle showManageAccountPostingsPage() {
        return null;
    }

    /**
     * Same as the postings method, but for the drafts page id.
     */
    @AFragmentsTransition(
            page = R.string.page_manage_account_drafts,
            target = R.id.container,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    private Bundle showManageAccountDraftsPage() {
        return null;
    }

    /**
     * Public counterpart for the accounts page; nothing in this class calls it.
     */
    @AFragmentsTransition(
            page = R.string.page_my_accounts,
            target = R.id.container,
            reverseAnimation = true,
            restoreState = true,
            uniquePage = true
    )
    public Bundle showMyAccountsPageBack() {
        return null;
    }

    /**
     * Used by notify when the back stack is not empty. It differs from the others by setting stack
     * and leaving out uniquePage.
     */
    @AFragmentsTransition(
            page = 0,
            target = 0,
            stack = true,
            reverseAnimation = true,
            restoreState = true
    )
    public Bundle showPostPageBack() {
        return null;
    }

    /**
     * Static bodies reached through the around-closures with the fragment and the join point; both
     * return null.
     */
    static final Bundle showManageAccountDraftsPage_aroundBody10(PostFormBaseFragment fragment, JoinPoint point) {
        return null;
    }

    static final Bundle showManageAccountPostingsPage_aroundBody8(PostFormBaseFragment fragment, JoinPoint point) {
        return null;
    }

    protected PostFormData getPostFormData() {
        return postFormData;
    }

    private void setPostFormData(PostFormData postFormData) {
        this.postFormData = postFormData;
    }

    private boolean isFragmentTransitionInProgress() {
        return fragmentTransitionInProgress;
    }

    private boolean isBackStackEmpty() {
        return backStackEmpty;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    private void load() {
        // Skipped while not added, since building views needs getActivity.
        if (this.isAdded()) {
            this.hideProgress();

            PostFormData postFormData = this.getPostFormData();
            if (postFormData != null) {
                // Each adapter position becomes one view appended in order. For example, three
                // fields add three views after any error WebView at index 0.
                PostFieldsAdapter adapter = new PostFieldsAdapter(getActivity());
                adapter.setPostFormData(postFormData);

                for (int i = 0; i < adapter.getCount(); i++) {
                    View view = adapter.getView(i, null, null);
                    getViewContainer().addView(view);
                }

                // Recomputed after every load, so the keyboard lookup sees the current fields.
                editableViews = ViewHelper.findChildViews(getViewContainer(), EditText.class);
            }
        }
    }

    private EditText getFocusedEditTextView() {
        if (editableViews != null) {
            for (View view : editableViews) {
                if (view instanceof EditText) {
                    // Returns the first focused EditText met while iterating the set.
                    if (view.hasFocus()) {
                        return (EditText) view;
                    }
                }
            }
        }

        return null;
    }

    private InputMethodManager getInputMethodManager() {
        // Cached after the first successful lookup; while the activity is not alive it stays null
        // and is retried on the next call.
        if (inputMethodManager == null) {
            Activity activity = getActivity();

            if (Compatibility.isActivityAlive(activity)) {
                inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }

        return inputMethodManager;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        BaseEntity model = getPostFormData();
        // Form data is stored as bytes, or null when absent, together with the stack page id,
        // under this class's own keys.
        outState.putByteArray(EXTRA_POST_FORM_DATA, (model != null) ? model.marshall() : null);
        outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
        super.onSaveInstanceState(outState);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            PostFormData model = PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA));
            setPostFormData(model);
            PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());

            // getInt yields 0 when the key is missing, which sends an empty-stack back press to
            // the categories page.
            setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));
        }
    }

    private int getStackPageId() {
        return stackPageId;
    }

    private void setStackPageId(int stackPageId) {
        this.stackPageId = stackPageId;
    }

    @SuppressWarnings("EmptyMethod")
    @ANotify(vvalue = R.string.hide_search_actionbar)
    public void hideSearchActionBar() {
    }

}
