/*
 * Accounts list page from which the user signs in with a stored account, adds or creates one,
 * signs out, or posts without an account, and then moves to the next page. Page moves, waits and
 * background work run through AspectJ around advice. Each annotated method packs a JoinPoint and a
 * state array into a closure for PitStopAspect, FragmentsNavigatorAspect or BackgroundAspectV2,
 * and the static _aroundBody methods hold the real bodies. activate starts asquirePostLink, which
 * resolves a post link and sets postLinkAcquired, and later steps pass through waitForPostingLink
 * with that flag.
 */
package com.elsanix.library.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.net.CraigslistCookieStore;
import com.elsanix.library.net.CraigslistCookieStore_;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@AFragmentPage(vvalue = R.string.page_my_accounts)
public class AccountsFragment extends BaseUniversalListFragment {
    /**
     * Read in activate and written in onSaveInstanceState; its value must be the name of an
     * AccountsPageType constant, because valueOf parses it.
     */
    public static final String EXTRA_ACCOUNTS_PAGE_TYPE = "EXTRA_ACCOUNTS_PAGE_TYPE";
    /**
     * Keys for the state saved in onSaveInstanceState; EXTRA_POSTING_LOCATION_HREF also names the
     * href in the Bundles built for the login-form and add-account pages.
     */
    private static final String EXTRA_POST_LINK = "EXTRA_POST_LINK";
    private static final String EXTRA_POSTING_LOCATION_HREF = "EXTRA_POSTING_LOCATION_HREF";
    private static final String EXTRA_MULTI_LOCATION_MODE = "EXTRA_MULTI_LOCATION_MODE";
    private static final String EXTRA_PASSED_LOCATION_ID = "EXTRA_PASSED_LOCATION_ID";
    /**
     * Static join points, each created once in ajc$preClinit and reused by every makeJP call at
     * its site.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    static final String TAG = AccountsFragment.class.getSimpleName();
    /**
     * Holds the AccountsPageType but is typed Object. Reads go only through getAccountsPageType,
     * whose inlined advice can answer from FieldAccessorAspect's caches or FieldsStatesStorage
     * rather than this field. Each write here first passes the new value to the aspect's before
     * advice.
     */
    @AFieldAccessor(vvalue = R.string.field_accounts_page_type, weakReference = false, persistent = true)
    private Object accountsPageType;
    /**
     * Post link and the href of the location it came from; set by asquirePostLink or restored
     * state, and passed to the posting, login-form and add-account pages.
     */
    private String postLink, postingLocationHref;
    /**
     * cancelled is set by ACTION_LOAD_CANCELED and cleared when a login starts; multiLocationsMode
     * decides where back goes on POSTING pages.
     */
    private boolean cancelled, multiLocationsMode;
    /**
     * Location chosen in activate; 0 until set or restored, and copied into the login-form and
     * manage-account Bundles.
     */
    private int locationId;

    /**
     * Used only by the post-without-account item, to sign out before posting.
     */
    AccountsInteractor accountsInteractor;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer, so every static part exists before any instance method
     * builds a JoinPoint from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountsFragment.java", AccountsFragment.class);
        // Join points 0, 8 and 10 describe the read and writes of accountsPageType; the rest
        // describe executions of the intercepted methods, with their parameter types and names.
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.AccountsFragment",
                "java.lang.Object"), 104);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "waitForPostingLink", "com.elsanix.library.fragment.AccountsFragment",
                "java.util.concurrent.atomic.AtomicBoolean:java.lang.Runnable", "value:task", "", "void"), 259);
        ajc$tjp_10 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.AccountsFragment",
                "java.lang.Object"), 481);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPostPage", "com.elsanix.library.fragment.AccountsFragment", "", "", "",
                "android.os.Bundle"), 268);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPostLocationsPage", "com.elsanix.library.fragment.AccountsFragment", "", "", "",
                "android.os.Bundle"), 275);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostLoginFormPage", "com.elsanix.library.fragment.AccountsFragment",
                "com.elsanix.library.model.PostResultContainer:java.lang.String:java.lang.String:boolean",
                "data:url:postingLocationHref:isAccountEmailsDisabled", "", "android.os.Bundle"), 282);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountPage", "com.elsanix.library.fragment.AccountsFragment", "", "", "",
                "android.os.Bundle"), 298);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showAddAccountPage", "com.elsanix.library.fragment.AccountsFragment",
                "java.lang.String:java.lang.String", "url:postingLocationHref", "", "android.os.Bundle"), 307);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostWebPage", "com.elsanix.library.fragment.AccountsFragment",
                "java.lang.String", "url", "", "android.os.Bundle"), 372);
        ajc$tjp_8 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.AccountsFragment",
                "java.lang.Object"), 410);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "asquirePostLink", "com.elsanix.library.fragment.AccountsFragment", "", "", "",
                "void"), 423);
    }

    /**
     * Gives the caller nothing back; the lookup happens in asquirePostLink_aroundBody26 when
     * BackgroundAspectV2's advice runs AccountsFragment$AjcClosure27.
     */
    @ABackground
    private void asquirePostLink() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AccountsFragment$AjcClosure27(state),
                joinPoint);
    }

    /**
     * Resolves the post link for the current location. It uses the location's own link and href
     * when the link is non-empty, and otherwise those of the parent location. Example: a location
     * with an empty post link whose parent has one yields the parent's link and href. If the
     * location or its parent is not found, nothing is set and postLinkAcquired keeps the false
     * that activate gave it. A parent with an empty link still sets the flag, with that empty
     * link.
     */
    static final void asquirePostLink_aroundBody26(AccountsFragment fragment, JoinPoint joinPoint) {
        // Reads locationId, so activate must call setLocationId before starting this.
        int locationId = fragment.getLocationId();
        Location location = ContentProvidersHelper.locations().queryLocation(locationId);
        if (location != null) {
            String postLink = location.getPostLink();
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Location post link is: " + postLink);
            if (TextUtils.isEmpty(postLink)) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "Request location parent post link");
                Location parentLocation = ContentProvidersHelper.locations().queryLocation(location.getParentId());
                if (parentLocation != null) {
                    postLink = parentLocation.getPostLink();
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Parent location post link is: " + postLink);
                    fragment.setPostLink(postLink);
                    fragment.setPostingLocationHref(parentLocation.getLink());
                } else {
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Parent location is null");
                }
            } else {
                fragment.setPostLink(postLink);
                fragment.setPostingLocationHref(location.getLink());
            }
        }
    }

    /**
     * True once a post link is set, or when activate got a Bundle without location_id. It is
     * shared with AccountsFragment$2 and checked by openAddAccountPage and openUniversalPostPage.
     * It is written by the background lookup and read by the page-opening methods.
     */
    AtomicBoolean postLinkAcquired = new AtomicBoolean();

    /**
     * Reads every Bundle among args. A location_id resets postLinkAcquired and starts the lookup,
     * while a Bundle without one marks the link as acquired; multi_locations_mode and the page
     * type are copied when present. Example: a single Bundle with location_id 5 sets locationId to
     * 5 and the flag to false until asquirePostLink finds a link. Null and non-Bundle args are
     * skipped, and super.activate always runs last.
     */
    @Override
    public void activate(Bundle data, Object... args) {
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg != null && arg instanceof Bundle) {
                    Bundle b = (Bundle) arg;
                    if (b.containsKey("location_id")) {
                        setLocationId(b.getInt("location_id"));
                        // Cleared before the lookup starts, so a true left from an earlier
                        // location cannot let a page open with the old link.
                        postLinkAcquired.set(false);
                        asquirePostLink();
                    } else {
                        postLinkAcquired.set(true);
                    }
                    if (b.containsKey("multi_locations_mode")) {
                        setMultiLocationsMode(b.getBoolean("multi_locations_mode"));
                    }
                    if (b.containsKey(EXTRA_ACCOUNTS_PAGE_TYPE)) {
                        // A missing or unknown name makes valueOf throw.
                        AccountsPageType type = AccountsPageType.valueOf(b.getString(EXTRA_ACCOUNTS_PAGE_TYPE));
                        // the field accessor aspect is told about the new value before it is stored
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, type);
                        FieldAccessorAspect.aspectOf()
                                .ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(type, joinPoint);
                        accountsPageType = type;
                    }
                }
            }
        }
        super.activate(data, args);
    }

    @Override
    public Uri getContentUri() {
        return Contract.AccountItem.contentUri;
    }

    @Override
    protected boolean enableActionBar() {
        return false;
    }

    /**
     * Back returns true without calling super, and page id returns the int id. Animation end, load
     * cancel and every other action fall through to super.notify.
     */
    @Override
    public Object notify(Bundle data) {
        int action = extractAction(data);
        switch (action) {
            case Constants.ACTION_GO_BACK:
                // On POSTING, back goes to the locations page in multi-location mode and to the
                // post page otherwise; every other page type goes to the post page.
                switch (getAccountsPageType()) {
                    case POSTING:
                        if (isMultiLocationsMode()) {
                            showPostLocationsPage();
                        } else {
                            showPostPage();
                        }
                        break;
                    default:
                        showPostPage();
                        break;

                }
                return true;
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, AccountsFragment.this + " ACTION_ANIMATION_END");
                hideProgress();
                break;
            case Constants.ACTION_PAGE_ID:
                return getPageId();
            case Constants.ACTION_LOAD_CANCELED:
                // From now on AccountsFragment$2 ignores the login result when it arrives.
                setCancelled(true);
                break;
        }
        return super.notify(data);
    }

    @Override
    public int getPageId() {
        return R.string.page_my_accounts;
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    @AFragmentsTransition(page = R.string.page_post_etc, target = R.id.fg_container, uniquePage = true, restoreState = true, reverseAnimation = true)
    public Bundle showPostPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure7(state),
                joinPoint);
    }

    /**
     * Innermost body of showPostPage; it supplies a null Bundle, so no arguments are built for the
     * post page here.
     */
    static final Bundle showPostPage_aroundBody4(AccountsFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    /**
     * Middle step: runs FragmentsNavigatorAspect's around advice with AccountsFragment$AjcClosure5
     * for the transition declared on showPostPage.
     */
    static final Bundle showPostPage_aroundBody6(AccountsFragment fragment, JoinPoint joinPoint) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {fragment, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure5(state),
                joinPoint);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    @AFragmentsTransition(page = R.string.page_material_post_locations, target = R.id.fg_container, uniquePage = true, restoreState = true, reverseAnimation = true)
    public Bundle showPostLocationsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure11(state),
                joinPoint);
    }

    static final Bundle showPostLocationsPage_aroundBody8(AccountsFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    static final Bundle showPostLocationsPage_aroundBody10(AccountsFragment fragment, JoinPoint joinPoint) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {fragment, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure9(state),
                joinPoint);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    @AFragmentsTransition(page = R.string.page_post_login_form, target = R.id.fg_container, uniquePage = true)
    final Bundle showPostLoginFormPage(
            PostResultContainer data,
            String url,
            String postingLocationHref,
            boolean isAccountEmailsDisabled
    ) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this,
                new Object[]{data, url, postingLocationHref, Conversions.booleanObject(isAccountEmailsDisabled)});
        PitStopAspect aspect = PitStopAspect.aspectOf();
        // Slot order fragment, data, url, href, flag, join point must match what both closures
        // read.
        Object[] state = {this, data, url, postingLocationHref, Conversions.booleanObject(isAccountEmailsDisabled), joinPoint};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure15(state),
                joinPoint);
    }

    /**
     * Builds the login-form page's arguments: the result container, the post url, the posting
     * href, the email flag and the current locationId.
     */
    static final Bundle showPostLoginFormPage_aroundBody12(AccountsFragment fragment, PostResultContainer data,
            String url, String postingLocationHref, boolean isAccountEmailsDisabled, JoinPoint joinPoint) {
        Bundle out = new Bundle();
        out.putParcelable("EXTRA_DATA", data);
        out.putString("EXTRA_URL", url);
        out.putString(EXTRA_POSTING_LOCATION_HREF, postingLocationHref);
        out.putBoolean("isAccountEmailsDisabled", isAccountEmailsDisabled);
        out.putInt("location_id", fragment.getLocationId());
        return out;
    }

    static final Bundle showPostLoginFormPage_aroundBody14(AccountsFragment fragment, PostResultContainer data,
            String url, String postingLocationHref, boolean isAccountEmailsDisabled, JoinPoint joinPoint) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {fragment, data, url, postingLocationHref, Conversions.booleanObject(isAccountEmailsDisabled), joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure13(state),
                joinPoint);
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account, target = R.id.fg_container, uniquePage = true)
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    final Bundle showManageAccountPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure19(state),
                joinPoint);
    }

    static final Bundle showManageAccountPage_aroundBody16(AccountsFragment fragment, JoinPoint joinPoint) {
        Bundle out = new Bundle();
        out.putInt("location_id", fragment.getLocationId());
        return out;
    }

    static final Bundle showManageAccountPage_aroundBody18(AccountsFragment fragment, JoinPoint joinPoint) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {fragment, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure17(state),
                joinPoint);
    }

    @AFragmentsTransition(page = R.string.page_add_account, target = R.id.fg_container, uniquePage = true)
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    private Bundle showAddAccountPage(String url, String postingLocationHref) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, url, postingLocationHref);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, url, postingLocationHref, joinPoint};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure23(state),
                joinPoint);
    }

    /**
     * The page's arguments are the post link under EXTRA_URL and the location href; no locationId
     * is added.
     */
    static final Bundle showAddAccountPage_aroundBody20(AccountsFragment fragment, String url, String postingLocationHref,
            JoinPoint joinPoint) {
        Bundle result = new Bundle();
        result.putString("EXTRA_URL", url);
        result.putString(EXTRA_POSTING_LOCATION_HREF, postingLocationHref);
        return result;
    }

    static final Bundle showAddAccountPage_aroundBody22(AccountsFragment fragment, String url, String postingLocationHref,
            JoinPoint joinPoint) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {fragment, url, postingLocationHref, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure21(state),
                joinPoint);
    }

    @AFragmentsTransition(page = R.string.page_post_web, target = R.id.fg_container, uniquePage = true, animationIn = R.animator.push_show, animationOut = R.animator.push_hide)
    final Bundle showPostWebPage(String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, url);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, url, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure25(state),
                joinPoint);
    }

    /**
     * Arguments for the web page: the given url, this page's id under EXTRA_STACK_ID, and a fixed
     * script file name under EXTRA_OVERRIDE_JS.
     */
    static final Bundle showPostWebPage_aroundBody24(AccountsFragment fragment, String url, JoinPoint joinPoint) {
        Bundle out = new Bundle();
        out.putString("EXTRA_URL", url);
        out.putInt("EXTRA_STACK_ID", R.string.page_my_accounts);
        out.putString("EXTRA_OVERRIDE_JS", "tou_android.js");
        return out;
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    final void waitForPostingLink(AtomicBoolean atomicBoolean, Runnable runnable) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, atomicBoolean, runnable);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, atomicBoolean, runnable, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure3(state),
                joinPoint);
    }

    /**
     * Does not read the flag; it only runs the task, and skips a null one.
     */
    static final void waitForPostingLink_aroundBody2(AccountsFragment fragment, AtomicBoolean atomicBoolean,
            Runnable runnable, JoinPoint joinPoint) {
        if (runnable != null) runnable.run();
    }

    /**
     * Checks the flag again when the task runs, and shows the add-account error toast instead of
     * opening the page when no link was acquired.
     */
    private void openAddAccountPage() {
        if (postLinkAcquired.get()) {
            showAddAccountPage(getPostLink(), getPostingLocationHref());
        } else {
            onAddAccountError();
        }
    }

    /**
     * Same check for the universal post page, which also uses the add-account error toast.
     */
    private void openUniversalPostPage() {
        if (postLinkAcquired.get()) {
            showUniversalPostPage(getPostLink(), getPostingLocationHref());
        } else {
            onAddAccountError();
        }
    }

    /**
     * Any call, even with null, marks the link as acquired, so restoring state sets the flag
     * whatever link was saved.
     */
    private void setPostLink(String link) {
        postLink = link;
        postLinkAcquired.set(true);
    }

    private void onAddAccountError() {
        ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
    }

    /**
     * Removes the account's email from the saved share set and writes the whole set back, then
     * deletes the account row. A null item is ignored; an item with no text still has its row
     * deleted.
     */
    @Override
    public void onItemRemoved(UniversalListItem item) {
        if (item == null) return;
        String email = item.getText();
        if (email != null) {
            Set<String> emails = Prefs.i().p().savedEmailsToShare().get();
            emails.remove(email);
            Prefs.i().p().savedEmailsToShare().put(emails);
        }
        ContentProvidersHelper.accounts().delete(item);
    }

    private CraigslistCookieStore getCookieStore() {
        return CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * Clears cancelled so the result is not dropped, shows the progress dialog that
     * AccountsFragment$2 hides, and hands the credentials to that callback for login.
     */
    private void account(String email, String pass, boolean isAccountEmailsDisabled) {
        setCancelled(false);
        showProgressDialog();
        getApiClient().login(new AccountsFragment$2(this, email, pass, isAccountEmailsDisabled));
    }

    final String getPostLink() {
        return postLink;
    }

    @Override
    public void onItemSelected(UniversalListItem item) {
        switch (item.getId()) {
            case R.string.id_my_accounts_sign_out:
                CraigslistAccountsManager.signOut(true);
                break;
            case R.string.id_my_accounts_add_account:
                waitForPostingLink(postLinkAcquired, () -> openAddAccountPage());
                break;
            case R.string.id_my_accounts_create_account:
                openInBrowser(getSafeString(R.string.craigslist_signup));
                break;
            case R.string.id_my_accounts_post_without_account:
                // Signs out on every page type, but only POSTING goes on to the post page.
                accountsInteractor.signOut();
                if (getAccountsPageType() == AccountsPageType.POSTING) {
                    waitForPostingLink(postLinkAcquired, () -> openUniversalPostPage());
                }
                break;
            case R.string.id_my_accounts_open_account:
                String email = item.getText();
                // Only currentAccount and accountSame act; the other listener callbacks are empty.
                new CraigslistAccountsManager(new CraigslistAccountsManager.CraigslistAccountsManagerListener() {
                    @Override
                    public void noAccountsFound() {

                    }

                    @Override
                    public void accountState(AccountManager accountManager, Account account, String state) {

                    }

                    @Override
                    public void currentAccountNotFound() {

                    }

                    @Override
                    public void currentAccount(AccountManager accountManager, Account account) {
                        if (account != null) {
                            boolean isAccountEmailsDisabled = CraigslistAccountsManager.isAccountEmailsDisabled(account);
                            AccountsFragment.this.account(account.name, accountManager.getPassword(account), isAccountEmailsDisabled);
                        }
                    }

                    @Override
                    public void account(AccountManager accountManager, Account account) {

                    }

                    @Override
                    public void accountSame(AccountManager accountManager, boolean isAccountCurrent) {
                        // If the cookie store shows a login and the chosen account is not the
                        // current one, it signs out with false; the sign-out item passes true.
                        if (getCookieStore().isLoggedIn()) {
                            if (!isAccountCurrent) {
                                CraigslistAccountsManager.signOut(false);
                            }
                        }
                    }
                }).iterateWithKey(email);
                break;
        }
    }

    final String getPostingLocationHref() {
        return postingLocationHref;
    }

    private void setPostingLocationHref(String postingLocationHref) {
        this.postingLocationHref = postingLocationHref;
    }

    private void setMultiLocationsMode(boolean multiLocationsMode) {
        this.multiLocationsMode = multiLocationsMode;
    }

    private boolean isMultiLocationsMode() {
        return multiLocationsMode;
    }

    private int getLocationId() {
        return locationId;
    }

    private void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_ACCOUNTS_PAGE_TYPE, getAccountsPageType().toString());
        outState.putString(EXTRA_POST_LINK, getPostLink());
        outState.putString(EXTRA_POSTING_LOCATION_HREF, getPostingLocationHref());
        outState.putBoolean(EXTRA_MULTI_LOCATION_MODE, isMultiLocationsMode());
        outState.putInt(EXTRA_PASSED_LOCATION_ID, getLocationId());
        super.onSaveInstanceState(outState);
    }

    /**
     * Mirrors onSaveInstanceState. The page type passes through the field accessor's before
     * advice, as in activate, and setPostLink sets postLinkAcquired to true. A missing type string
     * makes valueOf throw; a null Bundle changes nothing.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            AccountsPageType type = AccountsPageType.valueOf(savedInstanceState.getString(EXTRA_ACCOUNTS_PAGE_TYPE));
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, type);
            FieldAccessorAspect.aspectOf()
                    .ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(type, joinPoint);
            accountsPageType = type;
            setPostLink(savedInstanceState.getString(EXTRA_POST_LINK));
            setPostingLocationHref(savedInstanceState.getString(EXTRA_POSTING_LOCATION_HREF));
            setMultiLocationsMode(savedInstanceState.getBoolean(EXTRA_MULTI_LOCATION_MODE));
            setLocationId(savedInstanceState.getInt(EXTRA_PASSED_LOCATION_ID));
        }
    }

    /**
     * Every read of the page type goes through the inlined field accessor advice, with a null
     * closure, and the result is cast to AccountsPageType.
     */
    final AccountsPageType getAccountsPageType() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return (AccountsPageType) accountsPageType_aroundBody1$advice(this, this, joinPoint,
                FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    private static final Object accountsPageType_aroundBody0(AccountsFragment fragment, AccountsFragment target,
            JoinPoint joinPoint) {
        return target.accountsPageType;
    }

    // Inlined field accessor advice: the value comes from the aspect's caches or the persistent storage
    private static final Object accountsPageType_aroundBody1$advice(AccountsFragment fragment,
            AccountsFragment target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(adviceJoinPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // persistent is 1 unless an annotation is found with persistent false; accountsPageType
        // declares persistent true, so FieldsStatesStorage is consulted.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object frontActivity = null;
        // Lookups happen only for a positive resource id; with no annotation, vvalue is -1 and the
        // method ends in assignDefValue(-1, null).
        if (vvalue > 0) {
            // Order of lookup: weak cache, then persistent storage, then strong cache. A weak
            // cache entry wins even when its referent was collected, and then null goes to
            // assignDefValue.
            Object cachedReference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (cachedReference != null) {
                WeakReference reference = (WeakReference) cachedReference;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : frontActivity);
            }
            Object value;
            if (persistent != 0 && (value = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (value != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            // Only for the front activity state field: looks up the front activity's class name in
            // activitiesStates, and returns UNDEFINED when the activity or its state is missing.
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    frontActivity = (Activity) reference.get();
                }
                if (frontActivity != null) {
                    String name = frontActivity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    private void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Read by AccountsFragment$2, which drops results after a cancel.
     */
    final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasRestoredState()) {
            onRestoreInstanceState(savedInstanceState);
        }
        getListView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        switch (getAccountsPageType()) {
            case POSTING:
                setupActionBar(R.string.page_my_accounts_post);
                break;
            case MANAGE_ACCOUNT:
                setupActionBar(getPageId());
                break;
        }
    }

}
