/*
 * List page for adding an account, with items taken from the AddAccountItem content URI. Selecting
 * the login item signs out through the injected AccountsInteractor and starts a login; the login
 * callback may open the posting login form page. The fragment keeps a posting link and location
 * href that come from Bundle arguments in activate, are saved in onSaveInstanceState, are restored
 * in onViewCreated and are passed on to that form page. Page transitions are annotated methods
 * whose bodies run inside FragmentsNavigatorAspect's around advice through closures. A cancelled
 * flag, set by a load-cancel notification and cleared at each login start, makes the callback
 * ignore a late result.
 */
package com.elsanix.library.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_add_account)
public class AddAccountFragment extends BaseUniversalListFragment {
    private static final String EXTRA_POSTING_LINK = "EXTRA_POSTING_LINK";
    private static final String EXTRA_POSTING_LOCATION_HREF = "EXTRA_POSTING_LOCATION_HREF";
    private static JoinPoint.StaticPart showMyAccountsPageJoinPoint;
    private static JoinPoint.StaticPart showPostLoginFormPageJoinPoint;
    static final String TAG = AddAccountFragment.class.getSimpleName();
    /**
     * Package-visible so the generated members injector can assign it. It stays null until
     * onCreateView runs injection.
     */
    AccountsInteractor accountsInteractor;
    // extras transmitted through the bundle
    private String postLink;
    private String postingLocationHref;


    /**
     * Set to true by ACTION_LOAD_CANCELED and reset to false in account() before each login
     * request.
     */
    private boolean cancelled;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddAccountFragment.java", AddAccountFragment.class);
        showMyAccountsPageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMyAccountsPage", "com.elsanix.library.fragment.AddAccountFragment", "", "", "",
                        "android.os.Bundle"), 149);
        showPostLoginFormPageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostLoginFormPage", "com.elsanix.library.fragment.AddAccountFragment",
                        "com.elsanix.library.model.PostResultContainer:java.lang.String:java.lang.String",
                        "data:url:postingLocationHref", "", "android.os.Bundle"), 155);
    }

    final String getPostLink() {
        return postLink;
    }

    final String getPostingLocationHref() {
        return postingLocationHref;
    }

    /**
     * Was the fragment canceled
     */
    final boolean isCancelled() {
        return cancelled;
    }

    private void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }


    private void setPostLink(String url) {
        postLink = url;
    }


    private void setPostingLocationHref(String postingLocationHref) {
        this.postingLocationHref = postingLocationHref;
    }

    @AFragmentsTransition(page = R.string.page_posting_login_form, target =
            R.id.container, uniquePage = true)
    final Bundle showPostLoginFormPage(PostResultContainer data, String url, String
            postingLocationHref) {
        // Captures the three arguments in a join point and lets the aspect's around advice run the
        // transition. The closure calls showPostLoginFormPage_aroundBody2 to build the Bundle that
        // is returned.
        JoinPoint point = Factory.makeJP(showPostLoginFormPageJoinPoint, this, this,
                new Object[]{data, url, postingLocationHref});
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, data, url, postingLocationHref, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new AddAccountFragment$AjcClosure3(args), point);
    }

    /**
     * Puts the result under EXTRA_DATA and the link under EXTRA_URL, which is also the key
     * activate reads. The fragment and join point parameters are not used.
     */
    static final Bundle showPostLoginFormPage_aroundBody2(AddAccountFragment fragment, PostResultContainer data,
            String url, String postingLocationHref, JoinPoint point) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA", data);
        bundle.putString("EXTRA_URL", url);
        bundle.putString(EXTRA_POSTING_LOCATION_HREF, postingLocationHref);
        return bundle;
    }


    @Override
    public void activate(Bundle params, Object... args) {
        // Scans every Bundle among args, skipping null and non-Bundle values. A later bundle
        // overwrites values taken from an earlier one, and an absent key leaves the current value
        // unchanged.
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg != null && (arg instanceof Bundle)) {
                    Bundle bundle = (Bundle) arg;
                    if (bundle.containsKey("EXTRA_URL")) {
                        setPostLink(bundle.getString("EXTRA_URL"));
                    }
                    if (bundle.containsKey(EXTRA_POSTING_LOCATION_HREF)) {
                        setPostingLocationHref(bundle.getString
                                (EXTRA_POSTING_LOCATION_HREF));
                    }
                }
            }
        }
        super.activate(params, args);
    }


    @Override
    public int getPageId() {
        return R.string.page_add_account;
    }


    @Override
    public Uri getContentUri() {
        return Contract.AddAccountItem.contentUri;
    }


    @Override
    public Object notify(Bundle params) {
        // action codes extracted from the notification bundle
        switch (extractAction(params)) {
            // ACTION_PAGE_ID and ACTION_GO_BACK return at once. Animation end and load cancel do
            // their local work and then fall through to the superclass, as every other action
            // does.
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                hideProgress();
                break;
            case Constants.ACTION_PAGE_ID:
                return getPageId();
            case Constants.ACTION_GO_BACK:
                showMyAccountsPage();
                return true;
            case Constants.ACTION_LOAD_CANCELED:
                setCancelled(true);
                break;
        }


        return super.notify(params);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fills accountsInteractor through the application's Dagger component before the
        // superclass creates the view.
        CraigslistApplication_.getInstance().getAppComponent().inject
                (this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onItemRemoved(UniversalListItem item) {

    }


    @Override
    public void onItemSelected(UniversalListItem item) {
        switch (item.getId()) {

            case R.string.id_my_accounts_create_account:
                openInBrowser(getSafeString(R.string
                        .craigslist_signup));
                break;
            // Signs out the current account first, then starts a fresh login request.
            case R.string.id_my_accounts_login_account:
                accountsInteractor.signOut();
                account();
                break;
            default:
                break;
        }
    }

    /**
     * Restores the posting link and location href from the saved state.
     *
     * @param state
     */
    protected void onRestoreInstanceState(Bundle state) {
        // A null state leaves both values unchanged. A missing key sets that value to null,
        // because getString returns null for absent keys.
        if (state != null) {
            setPostLink(state.getString(EXTRA_POSTING_LINK));
            setPostingLocationHref(state.getString(EXTRA_POSTING_LOCATION_HREF));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        // The link is stored under EXTRA_POSTING_LINK rather than EXTRA_URL, so only
        // onRestoreInstanceState reads it back.
        savedInstanceState.putString(EXTRA_POSTING_LINK, getPostLink());
        savedInstanceState.putString(EXTRA_POSTING_LOCATION_HREF,
                getPostingLocationHref());
        super.onSaveInstanceState(savedInstanceState);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores only when the superclass reports restored state.
        if (hasRestoredState()) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    private void account() {
        // Clears any earlier cancellation before the request starts, so the result of this request
        // is not dropped.
        setCancelled(false);
        showProgressDialog();
        getApiClient().login(new AddAccountFragment$1(this));
    }





    @AFragmentsTransition(page = R.string.page_my_accounts, target =
            R.id.container, restoreState = true, reverseAnimation = true,
            uniquePage = true)
    public Bundle showMyAccountsPage() {
        // The join point carries no arguments. Transition settings such as restored state and
        // reverse animation come from the annotation above.
        JoinPoint point = Factory.makeJP(showMyAccountsPageJoinPoint, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new AddAccountFragment$AjcClosure1(args), point);
    }

    /**
     * Builds no Bundle for the my-accounts page and returns null.
     */
    static final Bundle showMyAccountsPage_aroundBody0(AddAccountFragment fragment, JoinPoint point) {
        return null;
    }


}
