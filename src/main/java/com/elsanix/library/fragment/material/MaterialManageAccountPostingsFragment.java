/*
 * Fragment that lists an account's postings in an EmptyRecyclerView under a filter header, pages
 * through them on scroll and reacts to page actions sent through notify. One PostManageAccountData
 * object holds the state: filter and page arguments are read from and written to it, and it is the
 * payload of every postings request. reload clears its page argument, and the
 * MaterialManageAccountPostingsFragment$1 callback then replaces it. loadMore advances its page,
 * and the MaterialManageAccountPostingsFragment$2 callback merges the next page in. The loading
 * flag keeps scrolling from overlapping requests. The object is saved as a parcelable and restored
 * in onInitViews, then shown in notify. Several methods only build an AspectJ join point and pass
 * it to an aspect's advice.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.adapter.PostManageAccountDataAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.receivers.PasswordDialogEventsReceiver;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.extra.VerticalSpaceItemDecoration;
import com.elsanix.library.view.extra.material.FragmentOnViewClickListener;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.elsanix.library.view.material.EndlessRecyclerOnScrollListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.ExecMethodsAspect;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AExecMethods(methods = {
        @AExecMethodMeta(signature = R.string.method_signature_assign_recycler_view_listener,
                timeout = 3000)
})
@AFragmentPage(vvalue = R.string.page_material_manage_account_postings)
public class MaterialManageAccountPostingsFragment extends MaterialBaseListFragment {
    // Package-visible so the header and spinner listener classes log under the same tag.
    static final String TAG = MaterialManageAccountPostingsFragment.class.getSimpleName();
    // Bundle key under which the data object is saved and restored.
    private static final String EXTRA_MANAGE_ACCOUNT_DATA = "EXTRA_MANAGE_ACCOUNT_DATA";
    // Static join-point descriptions, one for each advised constructor, method or field write,
    // filled by ajc$preClinit when the class initialises.
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private PasswordDialogEventsReceiver passwordDialogEventsReceiver;
    // The single model for this screen. It is null until the first response or a restore, and
    // while it is null, every filter and page accessor below returns null or does nothing.
    private PostManageAccountData postManageAccountData;
    private InputMethodManager inputMethodManager;
    // Written only in deactivate, where FieldAccessorAspect's before advice receives each new
    // value first.
    @AFieldAccessor(persistent = true, vvalue = R.string.field_manage_account_page_id, weakReference = false)
    private Object manageAccountPageId;
    protected BridgeTextView empty;
    protected View progressBottom;
    protected EmptyRecyclerView recyclerView;
    // Set true when a request starts and cleared by the reload response, the next-page response,
    // an error or a cancel. loadMore and the scroll listener both check it.
    private boolean loading;
    // Package-visible for the response callbacks, which call signInAsync on it.
    AccountsInteractor accountsInteractor;

    static {
        ajc$preClinit();
    }

    // The constructor reports its own execution to ExecMethodsAspect's after advice.
    public MaterialManageAccountPostingsFragment() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        ExecMethodsAspect.aspectOf().ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(point);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountPostingsFragment.java", MaterialManageAccountPostingsFragment.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "", "",
                ""), 102);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMyAccountsPageBack",
                "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "", "", "",
                "android.os.Bundle"), 359);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountPageBack",
                "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "", "", "",
                "android.os.Bundle"), 479);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideSearchActionBar",
                "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "", "", "",
                "void"), 484);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "assignRecyclerViewListener",
                "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "", "", "",
                "void"), 487);
        ajc$tjp_5 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "manageAccountPageId",
                "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment",
                "java.lang.Object"), 1002);
        ajc$tjp_6 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "manageAccountPageId",
                "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment",
                "java.lang.Object"), 1008);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "waitForCurrentPage",
                "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment",
                "androidx.fragment.app.Fragment", "fragment", "", "void"), 1083);
    }

    // Only sessionId is forwarded; step and resultContainer are accepted to match the callback
    // shape used in waitForCurrentPage_aroundBody4.
    private void showUniversalPostPageUniquePage(String sessionId, String step, PostResultContainer resultContainer) {
        NavigationHelper.universalPostPages().showUniversalPostPageUniquePage(this.getActivity(), sessionId);
    }

    // Builds the name=value page argument, so a name of page and a value of 2 give page=2. It
    // returns null if the field is null or its name or value is empty.
    final String postFieldToPage(PostFieldData postFieldData) {
        if (postFieldData != null) {
            String name = postFieldData.getName();
            String value = postFieldData.getValue();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                return name + "=" + value;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    final PostManageAccountData getPostManageAccountData() {
        return this.postManageAccountData;
    }

    final void setPostManageAccountData(PostManageAccountData postManageAccountData) {
        this.postManageAccountData = postManageAccountData;
    }

    final String getActiveArg() {
        PostManageAccountData data = this.getPostManageAccountData();
        return data != null ? data.getActiveArg() : null;
    }

    final String getCategoryArg() {
        PostManageAccountData data = this.getPostManageAccountData();
        return data != null ? data.getCategoryArg() : null;
    }

    final String getMonthArg() {
        PostManageAccountData data = this.getPostManageAccountData();
        return data != null ? data.getMonthArg() : null;
    }

    final String getDayArg() {
        PostManageAccountData data = this.getPostManageAccountData();
        return data != null ? data.getDayArg() : null;
    }

    // Each setter writes through to the data object and does nothing while no data is held, so
    // choices made before the first response are not recorded.
    final void setActiveArg(String activeArg) {
        PostManageAccountData data = this.getPostManageAccountData();
        if (data != null) {
            data.setActiveArg(activeArg);
        }
    }

    final void setCategoryArg(String categoryArg) {
        PostManageAccountData data = this.getPostManageAccountData();
        if (data != null) {
            data.setCategoryArg(categoryArg);
        }
    }

    final void setMonthArg(String monthArg) {
        PostManageAccountData data = this.getPostManageAccountData();
        if (data != null) {
            data.setMonthArg(monthArg);
        }
    }

    final void setDayArg(String dayArg) {
        PostManageAccountData data = this.getPostManageAccountData();
        if (data != null) {
            data.setDayArg(dayArg);
        }
    }

    final void resetDayArg() {
        PostManageAccountData data = this.getPostManageAccountData();
        if (data != null) {
            data.resetDayArg();
        }
    }

    // Both page selectors delegate to the data object and return null while none is held; loadMore
    // sends no request when the next page is null.
    final PostFieldData selectCurrentPage() {
        PostManageAccountData data = this.getPostManageAccountData();
        return data != null ? data.selectCurrentPage() : null;
    }

    private PostFieldData selectNextPage() {
        PostManageAccountData data = this.getPostManageAccountData();
        return data != null ? data.selectNextPage() : null;
    }

    final void setPageArg(String pageArg) {
        PostManageAccountData data = this.getPostManageAccountData();
        if (data != null) {
            data.setPageArg(pageArg);
        }
    }

    // Fills the adapter only when the list has a PostManageAccountDataAdapter. Before onInitViews
    // installs one, or if the activity was gone at that point, this call does nothing.
    final void swapAdapterData(@Nullable PostManageAccountData data) {
        RecyclerView recyclerView = this.getRecyclerView();
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof PostManageAccountDataAdapter) {
                ((PostManageAccountDataAdapter)adapter).setData(data);
            }
        }

    }

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    // Adds an endless-scroll listener when the layout manager is linear, and every call adds
    // another listener. onInitViews calls it only without restored state, and notify calls it only
    // with restored state. The finally block runs the after advice even when the body throws, for
    // example when there is no recycler view.
    @AExecMethod(signature = R.string.method_signature_assign_recycler_view_listener)
    public void assignRecyclerViewListener() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            RecyclerView recyclerView = this.getRecyclerView();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore() {
                        // Loading is skipped while a request is in flight, and loadMore checks the
                        // flag again.
                        if (!MaterialManageAccountPostingsFragment.this.isLoading()) {
                            MaterialManageAccountPostingsFragment.this.loadMore();
                        }
                    }
                });
            }
        } finally {
            ExecMethodsAspect.aspectOf().ajc$after$com_velvetro_aspects_ExecMethodsAspect$2$ade4ed75(point);
        }
    }

    // Fetched lazily, only once the activity is alive; until then it stays null and is tried again
    // on the next call.
    private InputMethodManager getInputMethodManager() {
        if (this.inputMethodManager == null) {
            Activity activity = this.getActivity();
            if (Compatibility.isActivityAlive(activity)) {
                this.inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
            }
        }

        return this.inputMethodManager;
    }

    private PasswordDialogEventsReceiver getPasswordDialogEventsReceiver() {
        if (this.passwordDialogEventsReceiver == null) {
            this.passwordDialogEventsReceiver = new PasswordDialogEventsReceiver();
        }

        return this.passwordDialogEventsReceiver;
    }

    // The body returns null, so the Bundle the caller receives is whatever
    // FragmentsNavigatorAspect's around advice returns.
    @AFragmentsTransition(
            page = R.string.page_my_accounts,
            target = R.id.activity_frame,
            uniquePage = true,
            restoreState = true,
            reverseAnimation = true
    )
    public Bundle showMyAccountsPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountPostingsFragment$AjcClosure1(args),
                point);
    }

    static final Bundle showMyAccountsPageBack_aroundBody0(MaterialManageAccountPostingsFragment self,
            JoinPoint point) {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_material_manage_account,
            target = R.id.activity_frame,
            uniquePage = true,
            restoreState = true,
            reverseAnimation = true
    )
    private Bundle showManageAccountPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountPostingsFragment$AjcClosure3(args),
                point);
    }

    static final Bundle showManageAccountPageBack_aroundBody2(MaterialManageAccountPostingsFragment self,
            JoinPoint point) {
        return null;
    }

    // Called from onResume on every resume; it wraps the fragment and a join point in AjcClosure5
    // for PitStopAspect's around advice.
    @APitStop(vvalue = R.string.pitstop_wait_for_fragment_in_manager)
    private void waitForCurrentPage(Fragment fragment) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, fragment);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] args = {this, fragment, point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialManageAccountPostingsFragment$AjcClosure5(args),
                point);
    }

    // Passes NavigationHelper.activate a callback that opens the universal post page for the
    // session id it receives; the fragment argument is not used.
    static final void waitForCurrentPage_aroundBody4(MaterialManageAccountPostingsFragment self, Fragment fragment,
            JoinPoint point) {
        NavigationHelper.activate((pageTitle, step, resultContainer) -> {
            self.showUniversalPostPageUniquePage(pageTitle, step, resultContainer);
        });
    }

    private void onAttachAction() {
        this.setupActionBar(R.string.page_material_manage_account_postings);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The two onAttach overloads split on API level so that setupActionBar runs once: this
        // overload acts only below M (API 23), and the Context overload only from M onwards.
        if (!Compatibility.atLeastM23()) {
            this.onAttachAction();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Compatibility.atLeastM23()) {
            this.onAttachAction();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dependencies are injected before the base view is created.
        CraigslistApplication_.getInstance().getAppComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // Wires the password dialog receiver to this fragment's loading and progress state and sets a
    // vertical linear layout. It then either restores saved data or attaches the scroll listener,
    // and installs the adapter and header listener only while the activity is alive.
    protected void onInitViews() {
        this.getPasswordDialogEventsReceiver().setListener(new PasswordDialogEventsReceiver.DialogListener() {
            @Override
            public void onDialogDismissed() {
            }

            @Override
            public void onCancel() {
                // A dialog cancel is turned into ACTION_LOAD_CANCELED and handled by notify.
                MaterialManageAccountPostingsFragment.this.notify(MaterialManageAccountPostingsFragment.this.buildBundle(Constants.ACTION_LOAD_CANCELED));
            }

            @Override
            public void setLoading(boolean loading) {
                MaterialManageAccountPostingsFragment.this.setLoading(loading);
            }

            @Override
            public void showProgress() {
                MaterialManageAccountPostingsFragment.this.showProgressDialog();
            }

            @Override
            public void hideProgress() {
                MaterialManageAccountPostingsFragment.this.hideProgressDialog();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false);
        this.getRecyclerView().setLayoutManager(layoutManager);
        // Restoring only repopulates postManageAccountData; the adapter is filled later, in
        // notify, on ACTION_RESTORED or ACTION_ANIMATION_END.
        if (this.hasRestoredState()) {
            this.onRestoreInstanceState(this.getSavedInstanceState());
        } else {
            this.assignRecyclerViewListener();
        }

        this.hideSearchActionBar();
        this.hideProgress();
        FragmentActivity activity = this.getActivity();
        this.getRecyclerView().setEmptyView(this.getEmpty());
        this.getRecyclerView().addItemDecoration(new VerticalSpaceItemDecoration(1));
        if (Compatibility.isActivityAlive(activity)) {
            PostManageAccountDataAdapter adapter = new PostManageAccountDataAdapter(activity);
            adapter.setListener(new MaterialManageAccountPostingsFragment$5(this, activity));
            this.getRecyclerView().setOnViewItemClickListener(adapter, new FragmentOnViewClickListener<MaterialManageAccountPostingsFragment, PostedListingData>(this) {
                @Override
                public void onViewClick(int action, PostedListingData value, int position, int viewId) {
                    MaterialManageAccountPostingsFragment fragment = this.getFragment();
                    if (fragment != null && value != null) {
                        fragment.showPostingDialog(value);
                    }
                }
            });
            this.getRecyclerView().setAdapter(adapter);
        }

    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    protected BridgeTextView getEmpty() {
        return this.empty;
    }

    @Override
    public Object notify(Bundle data) {
        // Dispatches on the action in the bundle: cases that break continue to super.notify, while
        // cases that return skip it.
        switch(this.extractAction(data)) {
            case Constants.ACTION_GO_BACK:
                // A null adapter is swapped in before the fragment switches to the categories
                // page.
                this.performSafeCursorSwap((RecyclerView.Adapter)null);
                this.switchToCategoriesPage();
                return true;
            // On restore, the action bar is reset first, and then the animation-end path runs.
            case Constants.ACTION_RESTORED:
                this.setupActionBar(R.string.page_material_manage_account_postings);
                // falls through to the animation-end handling
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }

                // A fresh instance, without restored state, always loads from scratch.
                if (!this.hasRestoredState()) {
                    return this.load();
                }

                // Restored data is shown without a request, then the list state and scroll
                // listener are restored.
                if (this.postManageAccountData != null) {
                    this.setLoading(false);
                    this.hideProgressDialog();
                    if (Compatibility.isActivityAlive(this.getActivity())) {
                        this.swapAdapterData(this.getPostManageAccountData());
                    }

                    this.restoreListViewState();
                    this.assignRecyclerViewListener();
                    return true;
                }

                // A restored instance without data still has to load, and gets its scroll
                // listener here too.
                this.assignRecyclerViewListener();
                return this.load();
            // Errors are ignored once the fragment is detached; otherwise every loading indicator
            // is cleared. Status 0 and 2 show nothing, while 4 and 5 show the deleted-account
            // message and switch to the categories page. Any other status, including the default
            // of -1 when none is given, shows the bundle's message or a default message.
            case Constants.ACTION_ERROR:
                if (!this.isAdded()) {
                    return false;
                }

                this.setLoading(false);
                this.hideBottomProgress();
                this.hideProgressDialog();
                String errorMessage = data.containsKey("EXTRA_MESSAGE") ? data.getString("EXTRA_MESSAGE") : this.getSafeString(R.string.connectivity_error_message_def);
                int statusCode = -1;
                if (data.containsKey("EXTRA_STATUS_CODE")) {
                    statusCode = data.getInt("EXTRA_STATUS_CODE");
                }

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "error status: " + statusCode);
                }

                switch(statusCode) {
                    case 0:
                    case 2:
                        break;
                    case 4:
                    case 5:
                        DialogsManager.showRequestFailedWithotRetryDialog(this.getSafeString(R.string.fragment_my_account_deleted_message));
                        this.switchToCategoriesPage();
                        break;
                    default:
                        DialogsManager.showRequestFailedWithotRetryDialog(errorMessage);
                }
                break;
            // Returns the page's string resource id, which deactivate uses as its stack id.
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_manage_account_postings;
            // With no category filter chosen, a cancel goes back; with one chosen, it only stops
            // loading and keeps the screen.
            case Constants.ACTION_LOAD_CANCELED:
                if (TextUtils.isEmpty(this.getCategoryArg())) {
                    return this.notify(this.buildBundle(Constants.ACTION_GO_BACK));
                }

                this.setLoading(false);
                this.hideProgressDialog();
                return false;
            case Constants.ACTION_SEND_DATA:
            case Constants.ACTION_DONE:
                this.reload();
                break;
            // Updates the search terms in place without reloading; getPostTerms must return
            // non-null here.
            case Constants.ACTION_SET_QUERY:
                if (this.postManageAccountData != null && data.containsKey("data")) {
                    String query = data.getString("data");
                    PostFieldData postTerms = this.postManageAccountData.getPostTerms();
                    postTerms.setValue(query);
                    this.postManageAccountData.setPostTerms(postTerms);
                }
                break;
            // A silent sign-in reloads only while the fragment is attached.
            case Constants.ACTION_SIGNED_IN_SILENTLY:
                if (this.isAdded()) {
                    this.reload();
                    return true;
                }

                return false;
            default:
                break;
        }

        return super.notify(data);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            PostManageAccountData modelData = savedInstanceState.getParcelable(EXTRA_MANAGE_ACCOUNT_DATA);
            this.setPostManageAccountData(modelData);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_MANAGE_ACCOUNT_DATA, this.getPostManageAccountData());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.waitForCurrentPage(this);
    }

    private void showPostingDialog(PostedListingData postingData) {
        DialogsManager.showPostingActionsDialog(postingData);
    }

    protected View getProgressBottom() {
        return this.progressBottom;
    }

    protected boolean isLoading() {
        return this.loading;
    }

    protected void setLoading(boolean loading) {
        this.loading = loading;
    }

    protected void showBottomProgress() {
        ViewHelper.setViewsVisibility(View.VISIBLE, this.getProgressBottom());
    }

    protected void hideBottomProgress() {
        ViewHelper.setViewsVisibility(View.GONE, this.getProgressBottom());
    }

    // Requests the next page only when idle and when selectNextPage returns a page. The data
    // object, just advanced by selectNextPage, is what gets sent.
    private void loadMore() {
        if (!this.isLoading()) {
            PostFieldData nextPage = this.selectNextPage();
            if (nextPage != null) {
                this.setLoading(true);
                this.showBottomProgress();
                this.getApiClient().postings(this.getPostManageAccountData(), new MaterialManageAccountPostingsFragment$2(this));
            }
        }
    }

    // Full reload: clears the page argument so the request starts over and shows the blocking
    // dialog; the response callback then replaces the stored data.
    final void reload() {
        this.setLoading(true);
        this.showProgressDialog();
        this.setPageArg((String)null);
        this.getApiClient().postings(this.getPostManageAccountData(), new MaterialManageAccountPostingsFragment$1(this));
    }

    // Reloads only while attached and reports whether it did; notify passes this value back to its
    // caller.
    private boolean load() {
        if (this.isAdded()) {
            this.reload();
            return true;
        } else {
            return false;
        }
    }

    private void hideKeyboardInternal() {
        ViewGroup viewGroup = this.getRecyclerView();
        if (viewGroup != null) {
            InputMethodManager inputMethodManager = this.getInputMethodManager();
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(viewGroup.getWindowToken(), 0);
            }
        }

    }

    // Hides the keyboard, then adds to the base bundle. The page id from notify(ACTION_PAGE_ID),
    // which the switch above returns as R.string.page_material_manage_account_postings, goes into
    // manageAccountPageId and is written as EXTRA_STACK_ID to both the outer bundle and a nested
    // bundle stored under EXTRA_BUNDLE_EX. The null branch stores 0 and adds no stack id.
    @Override
    public Bundle deactivate() {
        this.hideKeyboardInternal();
        Bundle bundle = super.deactivate();
        Bundle manageBundle = new Bundle();
        if (bundle == null) {
            bundle = new Bundle();
        }

        Integer stackId = (Integer)this.notify(this.buildBundle(Constants.ACTION_PAGE_ID));
        if (stackId != null) {
            // Each write first passes the new value and its join point to FieldAccessorAspect's
            // before advice.
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, stackId);
            FieldAccessorAspect.aspectOf()
                    .ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(stackId, point);
            this.manageAccountPageId = stackId;
            bundle.putInt("EXTRA_STACK_ID", stackId);
            manageBundle.putInt("EXTRA_STACK_ID", stackId);
        } else {
            Integer defaultId = Integer.valueOf(0);
            JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, defaultId);
            FieldAccessorAspect.aspectOf()
                    .ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(defaultId, point);
            this.manageAccountPageId = defaultId;
        }

        bundle.putBundle("EXTRA_BUNDLE_EX", manageBundle);
        return bundle;
    }
}
