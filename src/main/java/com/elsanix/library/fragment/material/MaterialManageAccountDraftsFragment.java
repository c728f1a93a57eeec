/*
 * Shows a user's post drafts in a RecyclerView whose header is built by DraftsAdapterListener. All
 * list state lives in one PostManageAccountData object, which also holds the category, active and
 * page filter arguments sent with each drafts request. reload clears the page and replaces that
 * data through DraftsReloadCallback. Endless scrolling calls loadMore, which merges the next page
 * in through DraftsLoadMoreCallback, and the loading flag stops loadMore while a request is marked
 * as running. notify drives the first load or the reuse of restored data, resumes a draft left
 * waiting for sign-in, and maps error statuses to dialogs or to returning to the categories page.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.adapter.PostManageAccountDataAdapter;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.exception.SignInException;
import com.elsanix.library.fragment.AccountsPageType;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.receivers.PasswordDialogEventsReceiver;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.extra.VerticalSpaceItemDecoration;
import com.elsanix.library.view.extra.material.FragmentOnViewClickListener;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.elsanix.library.view.material.EndlessRecyclerOnScrollListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AExecMethod;
import com.velvetro.aspects.annotations.AExecMethodMeta;
import com.velvetro.aspects.annotations.AExecMethods;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import javax.inject.Inject;

@AFragmentPage(vvalue = R.string.page_material_manage_account_drafts)
@AExecMethods(methods = {
        @AExecMethodMeta(signature = R.string.method_signature_assign_recycler_view_listener, timeout = 3000)
})
public class MaterialManageAccountDraftsFragment extends MaterialBaseListFragment {

    // The saved-state key under which the data object is stored and read back.
    private static final String EXTRA_MANAGE_ACCOUNT_DATA = "EXTRA_MANAGE_ACCOUNT_DATA";
    static final String TAG = MaterialManageAccountDraftsFragment.class.getSimpleName();

    protected BridgeTextView empty;

    // Holds an Object. deactivate stores the page id from ACTION_PAGE_ID here, or 0 when there is
    // none.
    @AFieldAccessor(persistent = true, vvalue = R.string.field_manage_account_page_id, weakReference = false)
    private Object manageAccountPageId;

    protected EmptyRecyclerView recyclerView;

    protected View progressBottom;

    // Holds an Object. isCurrentPostCreated() treats anything that is not a Boolean, including
    // null, as false.
    @AFieldAccessor(persistent = true, vvalue = R.string.field_post_current_created, weakReference = false)
    private Object isCurrentPostCreated;

    // The single data object shared with the adapter, the header listener and both callbacks.
    // While it is null, the filter setters below do nothing and the getters return null.
    private PostManageAccountData postManageAccountData;
    @AFieldAccessor(persistent = true, vvalue = R.string.field_accounts_page_type, weakReference = false)
    private Object accountsPageType;
    @Inject
    AccountsInteractor accountsInteractor;

    // Set by reload and loadMore. It is cleared by the callbacks, by ACTION_ERROR, by the
    // password-dialog listener and by a successful openDraft.
    private boolean loading;

    private PasswordDialogEventsReceiver passwordDialogEventsReceiver;

    // The draft URL kept while sign-in is being checked. It is cleared only when ensureUserSignIn
    // returns normally, so after an exception ACTION_SIGNED_IN_SILENTLY can reopen it.
    private String pendingUrl;

    public MaterialManageAccountDraftsFragment() {
        super();
    }

    private boolean isCurrentPostCreated() {
        return (this.isCurrentPostCreated instanceof Boolean) ? (Boolean) this.isCurrentPostCreated : false;
    }

    public void setCurrentPostCreated(boolean currentPostCreated) {
        this.isCurrentPostCreated = currentPostCreated;
    }

    // Reloads only while the fragment is added, and returns whether it did. notify passes that
    // result back to its caller.
    private boolean load() {
        if (isAdded()) {
            reload();
            return true;
        }
        return false;
    }

    // A full refresh. The page argument is cleared first, so the request carries only the current
    // category and active filters, and its response replaces the data.
    final void reload() {
        setLoading(true);
        showProgressDialog();
        setPageArg(null);
        getApiClient().drafts(getPostManageAccountData(), new DraftsReloadCallback(this));
    }

    private void openDraft(PostedListingData data) {
        if (data != null) {
            openDraft(data.getLink());
        }
    }

    private void openDraft(String url) {
        if (!TextUtils.isEmpty(url)) {
            // This is set before the sign-in check, so it stays true even when ensureUserSignIn
            // throws.
            setCurrentPostCreated(true);
            String currentAccountId = Prefs.i().p().lastSelectedMail().get();
            try {
                // The URL is stored first so that a sign-in finishing later can resume this draft
                // through ACTION_SIGNED_IN_SILENTLY.
                setPendingUrl(url);
                // The rest of this block runs only when this call returns without throwing
                // SignInException.
                accountsInteractor.ensureUserSignIn(currentAccountId);

                setLoading(false);
                hideProgressDialog();

                setPendingUrl(null);

                NavigationHelper.posting().clear();
                Influx.INSTANCE.postStarted("draft");

                this.accountsPageType = AccountsPageType.MANAGE_ACCOUNT;
                showUniversalPostPageUniquePageLoginDialogPrefer(url);
            } catch (SignInException e) {
                // Status 8 starts a new login request and hands its result to signInAsync for the
                // same account. Statuses 0 and 2 do nothing, which leaves the pending URL set.
                // Statuses 4 and 5 show the deleted-account message and switch to the categories
                // page. Any other status shows the generic connectivity dialog.
                switch (e.getStatus()) {
                    case 8:
                        getApiClient().login(new ApiClient.ApiCallbackWithFailure<PostResultContainer>() {
                            @Override
                            public void onResult(PostResultContainer result) {
                                accountsInteractor.signInAsync(currentAccountId, result);
                            }

                            @Override
                            public void onError(Exception error) {
                                hideProgressDialog();
                                ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                            }
                        });
                        break;
                    case 0:
                    case 2:
                        break;
                    case 4:
                    case 5:
                        DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(R.string.fragment_my_account_deleted_message));
                        switchToCategoriesPage();
                        break;
                    default:
                        DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(R.string.connectivity_error_message_def));
                        break;
                }
            }
        }
    }

    // Only the URL is used. arg and response are ignored. waitForCurrentPage registers this as the
    // navigation callback.
    private void showPostPage(String currentPostUrl, String arg, PostResultContainer response) {

        NavigationHelper.universalPostPages().showUniversalPostPageUniquePage(getActivity(), currentPostUrl);
    }

    protected BridgeTextView getEmpty() {
        return empty;
    }

    protected View getProgressBottom() {
        return progressBottom;
    }

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    private String getPendingUrl() {
        return pendingUrl;
    }

    protected boolean isLoading() {
        return loading;
    }

    // Wires the password-dialog listener first. Then it sets the layout manager, restores state or
    // attaches the scroll listener, and installs the adapter only while the activity is alive.
    protected void onInitViews() {

        getPasswordDialogEventsReceiver().setListener(new PasswordDialogEventsReceiver.DialogListener() {
            @Override
            public void showProgress() {
                showProgressDialog();
            }

            @Override
            public void hideProgress() {
                hideProgressDialog();
            }

            @Override
            public void setLoading(boolean loading) {
                MaterialManageAccountDraftsFragment.this.setLoading(loading);
            }

            // When drafts were already loaded (totalRaw is not 0), cancelling just clears the busy
            // state. With no data, or a raw total of 0, it leaves through ACTION_GO_BACK.
            @Override
            public void onCancel() {
                PostManageAccountData data = getPostManageAccountData();
                if (data != null && data.getTotalRaw() != 0) {
                    MaterialManageAccountDraftsFragment.this.setLoading(false);
                    hideProgressDialog();
                } else {
                    MaterialManageAccountDraftsFragment.this.notify(buildBundle(Constants.ACTION_GO_BACK));
                }
            }

            @Override
            public void onDialogDismissed() {

            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // This must come before assignRecyclerViewListener, which attaches only when the layout
        // manager is a LinearLayoutManager.
        getRecyclerView().setLayoutManager(llm);


        // Each path attaches the scroll listener once. A fresh start does it here. A restored
        // state does it in action 2.
        if (hasRestoredState()) {
            // This only reads the saved data back. It is displayed later, when ACTION_RESTORED or
            // ACTION_ANIMATION_END arrives.
            onRestoreInstanceState(getSavedInstanceState());
        } else {
            assignRecyclerViewListener();
        }
        hideSearchActionBar();
        hideProgress();

        final FragmentActivity activity = getActivity();


        getRecyclerView().setEmptyView(getEmpty());
        getRecyclerView().addItemDecoration(new VerticalSpaceItemDecoration(1));
        if (Compatibility.isActivityAlive(activity)) {
            PostManageAccountDataAdapter adapter = new PostManageAccountDataAdapter(activity);
            adapter.setListener(new DraftsAdapterListener(this, activity));
            // A click on a row opens that row's draft. The fragment is fetched through the
            // listener and checked for null before use.
            getRecyclerView().setOnViewItemClickListener(adapter, new FragmentOnViewClickListener<MaterialManageAccountDraftsFragment, PostedListingData>(this) {
                @Override
                public void onViewClick(int position, PostedListingData item, int id, int action) {
                    MaterialManageAccountDraftsFragment fragment = getFragment();
                    if (fragment != null && item != null) {
                        fragment.openDraft(item);
                    }
                }
            });
            getRecyclerView().setAdapter(adapter);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // A null bundle leaves the current data as it is.
        if (bundle != null) {
            postManageAccountData = bundle.getParcelable(EXTRA_MANAGE_ACCOUNT_DATA);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the navigation callback again on each resume.
        waitForCurrentPage(this);
    }

    @Override
    public Object notify(Bundle bundle) {

        switch (extractAction(bundle)) {
            case Constants.ACTION_DONE:
                // After reloading, the break passes the bundle on to super.notify as well.
                reload();
                break;
            case Constants.ACTION_SIGNED_IN_SILENTLY: {
                if (!isAdded()) {
                    return false;
                }
                // A pending URL means an earlier openDraft stopped at sign-in, so the draft is
                // opened now. Otherwise the list is refreshed.
                if (TextUtils.isEmpty(getPendingUrl())) {
                    reload();
                } else {
                    openDraft(getPendingUrl());
                }
                return true;
            }
            case Constants.ACTION_ERROR: {
                if (!isAdded()) {
                    return false;
                }

                setLoading(false);
                hideBottomProgress();
                hideProgressDialog();

                // Missing extras fall back to the generic connectivity message and status -1. -1
                // reaches the default branch, so that message is shown.
                String errorMessage = bundle.containsKey("EXTRA_MESSAGE") ? bundle.getString("EXTRA_MESSAGE") : getSafeString(R.string.connectivity_error_message_def);
                int errorStatus = !bundle.containsKey("EXTRA_STATUS_CODE") ? -1 : bundle.getInt("EXTRA_STATUS_CODE");

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "error status: " + errorStatus);
                }

                // The same status mapping as in openDraft, except that the default branch shows
                // the message from the bundle.
                switch (errorStatus) {
                    case 4:
                    case 5:
                        DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(R.string.fragment_my_account_deleted_message));
                        switchToCategoriesPage();
                        break;
                    case 0:
                    case 2:
                        break;
                    default:
                        DialogsManager.showRequestFailedWithotRetryDialog(errorMessage);
                        break;
                }

                return super.notify(bundle);
            }
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_material_manage_account_drafts);
                // continues with the animation end handling
            case Constants.ACTION_ANIMATION_END: {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }
                // Restored state with data shows the saved drafts without a request, restores the
                // scroll position and attaches the scroll listener. Restored state without data
                // attaches the listener and then loads. A fresh start only loads, because
                // onInitViews already attached the listener.
                if (hasRestoredState()) {
                    if (getPostManageAccountData() != null) {

                        setLoading(false);
                        hideProgressDialog();
                        if (Compatibility.isActivityAlive(getActivity())) {
                            swapAdapterData(getPostManageAccountData());
                        }

                        restoreListViewState();
                        assignRecyclerViewListener();
                        return true;
                    }
                    assignRecyclerViewListener();
                    return load();
                }
                return load();
            }
            case Constants.ACTION_GO_BACK: {
                // The adapter is detached before leaving for the categories page.
                performSafeCursorSwap((RecyclerView.Adapter) null);
                switchToCategoriesPage();
                return true;
            }
            case Constants.ACTION_PAGE_ID:
                // Returns the page's string resource id. deactivate casts this result to Integer.
                return R.string.page_material_manage_account_drafts;
            case Constants.ACTION_LOAD_CANCELED: {
                PostManageAccountData data = getPostManageAccountData();
                // With nothing to show (null data or a raw total of 0), the fragment leaves.
                // Otherwise it stays and returns false.
                if (data == null || data.getTotalRaw() == 0) {
                    return notify(buildBundle(Constants.ACTION_GO_BACK));
                }
                return false;
            }
        }

        return super.notify(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The two overloads carry opposite version checks, so onAttachAction runs only once when
        // both are invoked for the same attach.
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_material_manage_account_drafts);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreateView, so accountsInteractor is set before the view
        // setup that follows.
        CraigslistApplication_.getInstance().getAppComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The data is stored here and read back in onRestoreInstanceState under the same key.
        outState.putParcelable(EXTRA_MANAGE_ACCOUNT_DATA, getPostManageAccountData());
    }

    protected void setLoading(boolean loading) {
        this.loading = loading;
    }

    protected void showBottomProgress() {
        ViewHelper.setViewsVisibility(View.VISIBLE, getProgressBottom());
    }

    protected void hideBottomProgress() {
        ViewHelper.setViewsVisibility(View.GONE, getProgressBottom());
    }

    private void loadMore() {
        // A null next page, or null data, means there is nothing more to fetch. While loading is
        // set, scroll events do not start another request.
        if (!isLoading() && selectNextPage() != null) {
            setLoading(true);
            showBottomProgress();
            getApiClient().drafts(getPostManageAccountData(), new DraftsLoadMoreCallback(this));
        }
    }

    private PostFieldData selectNextPage() {
        PostManageAccountData data = getPostManageAccountData();
        return (data != null) ? data.selectNextPage() : null;
    }

    final String getCategoryArg() {
        PostManageAccountData data = getPostManageAccountData();
        return (data != null) ? data.getCategoryArg() : null;
    }

    final String getActiveArg() {
        PostManageAccountData data = getPostManageAccountData();
        return (data != null) ? data.getActiveArg() : null;
    }

    private PasswordDialogEventsReceiver getPasswordDialogEventsReceiver() {
        if (passwordDialogEventsReceiver == null) {
            passwordDialogEventsReceiver = new PasswordDialogEventsReceiver();
        }

        return passwordDialogEventsReceiver;
    }

    final PostManageAccountData getPostManageAccountData() {
        return postManageAccountData;
    }

    final PostFieldData selectCurrentPage() {
        PostManageAccountData data = getPostManageAccountData();
        return (data != null) ? data.selectCurrentPage() : null;
    }

    final void setActiveArg(String active) {
        PostManageAccountData data = getPostManageAccountData();
        if (data != null) {
            data.setActiveArg(active);
        }
    }

    final void setCategoryArg(String category) {
        PostManageAccountData data = getPostManageAccountData();
        if (data != null) {
            data.setCategoryArg(category);
        }
    }

    final void setPageArg(String page) {
        PostManageAccountData data = getPostManageAccountData();
        if (data != null) {
            data.setPageArg(page);
        }
    }

    // For example, name "cat" and value "sss" give "cat=sss". A null field, or an empty name or
    // value, gives null.
    final String postFieldToPage(PostFieldData activeField) {
        if (activeField != null) {
            String name = activeField.getName();
            String value = activeField.getValue();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                return name + "=" + value;
            }
        }
        return null;
    }

    private void setPendingUrl(String pendingUrl) {
        this.pendingUrl = pendingUrl;
    }

    final void setPostManageAccountData(PostManageAccountData postManageAccountData) {
        this.postManageAccountData = postManageAccountData;
    }

    @AFragmentsTransition(page = R.string.page_my_accounts, restoreState = true, reverseAnimation = true,
            target = R.id.activity_frame, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        return null;
    }

    @Override
    public Bundle deactivate() {
        // super may return null, and then a new Bundle is used.
        Bundle bundle = super.deactivate();
        if (bundle == null) {
            bundle = new Bundle();
        }

        Bundle extras = new Bundle();
        // The page id goes into the outer bundle and into a nested bundle under "EXTRA_BUNDLE_EX",
        // and it is also kept in manageAccountPageId.
        Integer prevFragmentPageStackId = (Integer) notify(buildBundle(Constants.ACTION_PAGE_ID));
        if (prevFragmentPageStackId != null) {
            this.manageAccountPageId = prevFragmentPageStackId;
            bundle.putInt("EXTRA_STACK_ID", prevFragmentPageStackId);
            extras.putInt("EXTRA_STACK_ID", prevFragmentPageStackId);
        } else {
            this.manageAccountPageId = 0;
        }

        bundle.putBundle("EXTRA_BUNDLE_EX", extras);

        return bundle;
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_fragment_in_manager)
    private void waitForCurrentPage(Fragment fragment) {
        // Registers showPostPage with the navigation helper as the callback that opens a post
        // page.
        NavigationHelper.activate((s, s2, postResultContainer) -> showPostPage(s, s2, postResultContainer));
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {

    }

    @AFragmentsTransition(page = R.string.page_material_manage_account, restoreState = true, reverseAnimation = true,
            target = R.id.activity_frame, uniquePage = true)
    private Bundle showManageAccountPageBack() {

        return null;
    }

    @AExecMethod(signature = R.string.method_signature_assign_recycler_view_listener)
    public void assignRecyclerViewListener() {
        // Each call adds another scroll listener. The listener checks the loading flag again
        // before calling loadMore.
        final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            getRecyclerView().addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) layoutManager) {
                @Override
                public void onLoadMore() {
                    if (!MaterialManageAccountDraftsFragment.this.isLoading()) {
                        MaterialManageAccountDraftsFragment.this.loadMore();
                    }
                }
            });
        }
    }

    // The data is pushed only when the recycler view exists and holds a
    // PostManageAccountDataAdapter. After ACTION_GO_BACK detaches the adapter, this does nothing.
    final void swapAdapterData(final PostManageAccountData data) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof PostManageAccountDataAdapter) {
                ((PostManageAccountDataAdapter) adapter).setData(data);
            }
        }
    }
}
