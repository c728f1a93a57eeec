/*
 * Connects a navigation drawer's menu, header and toolbar toggles to the rest of the app.
 * setupGoogleSidePanel finds the drawer and navigation view in a BaseActivity, routes item clicks
 * and tracks whether the drawer is open. subscribeToSideMenu binds the badge view and the header
 * view's streams into a CompositeDisposable, which unsubscribeFromSideMenu later disposes. Sign-in
 * status changes show or hide account sections and, through tweakSideMenu, raise
 * isDrawerSafeToUpdate, the flag handed to the badge icon update. onToolbarChanged keeps one
 * ActionBarDrawerToggle per current toolbar, and the animate and force methods move every stored
 * toggle between burger and arrow, with the static upAsArrow pinning the arrow.
 */
package com.elsanix.library.receivers;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elsanix.library.BuildConfig;
import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.VersionType;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.extra.InAppStatus;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.elsanix.library.mvi.views.drawer.DrawerHeaderView;
import com.elsanix.library.mvi.views.drawer.MenuItemBadgeView;
import com.elsanix.library.notifier.ReceiverActivityMain;
import com.elsanix.library.view.ContextRelatedToolbar;
import com.google.android.material.navigation.NavigationView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;
import com.velvetro.aspects.annotations.APitStopInterrupt;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteBooleanValue;
import com.velvetro.utils.common.device.AppVersionHelper;
import com.velvetro.utils.common.helpers.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.jetbrains.anko.appcompat.v7._Toolbar;

/**
 * Every public entry point takes a leading sender Object; only setupGoogleSidePanel and
 * subscribeToSideMenu look at it, and only when it is a BaseActivity.
 */
@AReceiver(vvalue = R.string.receiver_setup_google_side_panel)
public final class SetupGoogleSidePanel {

    private static final String TAG = SetupGoogleSidePanel.class.getSimpleName();

    /**
     * Assigned by setupGoogleSidePanel and looked up again by subscribeToSideMenu when null.
     * unsubscribeFromSideMenu sets it to null, which is why the posted runnables check it again
     * before use.
     */
    private NavigationView navigationView;
    /**
     * Holds every header and badge subscription; being non-null and not disposed is how
     * subscribeToSideMenu detects that a previous subscription is still active.
     */
    private CompositeDisposable compositeDisposable;
    private MenuItemBadgeView menuItemBadgeView;
    /**
     * The background wait started by tweakSideMenu. It is disposed before a replacement is
     * created, so each instance runs at most one such wait.
     */
    private Disposable contentSourceWait;

    /**
     * Chosen by badge count in updateSSIcon; both stay null until setupGoogleSidePanel stores
     * them.
     */
    private Drawable ssIcon;
    private Drawable ssIconWithBadge;

    /**
     * Holds a Boolean: true or false from the drawer listener, and initially the drawer's current
     * open state.
     */
    @AFieldAccessor(vvalue = R.string.field_is_side_panel_opened)
    private Object sidePanelOpened;

    /**
     * Read as an Activity by onToolbarChanged, which builds no toggle while it is null; this class
     * never writes it.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    @AFieldAccessor(weakReference = false,
            vvalue = R.string.field_content_source_task_status)
    private Object status;

    /**
     * Remote flag that sets the visibility of the FAQ item and, in free unpurchased builds, also
     * of the get-rid-of-ads item.
     */
    @FirebaseRemoteBooleanValue(defaultValue = false,
            resourceId = "menu_settings_faq_enable")
    private Boolean isFaqEnable;

    /**
     * Held weakly; every reader resolves it and skips its work when the drawer has been collected
     * or was never set.
     */
    private WeakReference<DrawerLayout> drawerLayoutRef;

    /**
     * Set false on account switch and on unsubscribe, and true at the end of tweakSideMenu; passed
     * to updateSSIcon's pit stop together with the badge count.
     */
    private AtomicBoolean isDrawerSafeToUpdate = new AtomicBoolean();

    /**
     * Static, so one value covers every instance. It is written only by forceUpAsArrow and read
     * through isUpAsArrow, which treats null as false.
     */
    @AFieldAccessor(weakReference = false, persistent = true, vvalue = R.string.field_force_up_as_arrow)
    private static Object upAsArrow;

    /**
     * Weak keys let a discarded toolbar drop its toggle. onToolbarChanged clears the map before
     * each put, so each successful call leaves exactly one entry.
     */
    private WeakHashMap<Toolbar, ActionBarDrawerToggle> toggleMap = new WeakHashMap<>();

    /**
     * Takes a snapshot of the map's non-null toggles into a list, so callers iterate over a copy
     * rather than the live weak map.
     */
    private static final class ToggleEnumeration<T, V extends ActionBarDrawerToggle> implements Enumeration<ActionBarDrawerToggle> {

        private List<ActionBarDrawerToggle> toggles;

        private int position;

        @Override
        public boolean hasMoreElements() {
            // Position -1 marks an empty snapshot; a position equal to the size marks the end.
            return position > -1 && position < toggles.size();
        }

        @Override
        public ActionBarDrawerToggle nextElement() {
            // Does no bounds check of its own, so callers must test hasMoreElements first, as
            // togglesSlideOffset does.
            ActionBarDrawerToggle toggle = toggles.get(position);
            position += 1;
            return toggle;
        }

        public ToggleEnumeration(Map<T, V> map) {
            toggles = new ArrayList<>();

            // Locks on the map instance itself while copying.
            synchronized (map) {
                Iterator<T> it = map.keySet().iterator();

                while (it.hasNext()) {
                    T key = it.next();
                    // Entries with a null key or null value are skipped, so the list holds only
                    // real toggles.
                    ActionBarDrawerToggle toggle = key != null ? map.get(key) : null;

                    if (toggle != null) {
                        toggles.add(toggle);
                    }
                }
            }

            // With no toggles the position starts at -1 and iteration ends at once. With one
            // toggle it starts at 0 and stops after a single nextElement, when the position
            // reaches 1.
            position = toggles.size() > 0 ? 0 : -1;
        }
    }

    private void hideEmailsListThenUpdateStatus(Boolean sidePanelOpened) {
        // Posted to the view's queue; by the time the runnable runs, unsubscribeFromSideMenu may
        // have nulled navigationView, hence the second check.
        navigationView.post(() -> { if (navigationView != null) hideEmailsAndUpdateStatus(sidePanelOpened); });
    }

    private void hideEmailsList() {
        // Hides the account entries that populateAccountsMenu builds in this group.
        navigationView.getMenu().setGroupVisible(R.id.drawer_accounts, false);
    }

    private void hideEmailsAndUpdateStatus(Boolean sidePanelOpened) {
        // The account list is hidden before the status update, so the status-driven sections are
        // changed with the email entries already gone.
        hideEmailsList();
        userSignInStatus(sidePanelOpened);
    }

    public void setupGoogleSidePanel(Object sender, Drawable ssIcon, Drawable ssIconWithBadge) {
        // The icons are stored before the sender check, so even a sender that is not a
        // BaseActivity updates them.
        this.ssIcon = ssIcon;
        this.ssIconWithBadge = ssIconWithBadge;

        if (sender instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) sender;
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

            navigationView = activity.findViewById(R.id.nav_view);
            // Sets the version title before the click listener is attached.
            initVersionItem(navigationView, activity);
            navigationView.setNavigationItemSelectedListener(menuItem ->
                    handleNavigationItem(drawer, menuItem));

            if (drawer != null) {
                // Opens the drawer on each setup until the first opening sets userLearnedDrawer to
                // true in the listener below.
                if (!Prefs.i().p().userLearnedDrawer().get()) {
                    drawer.openDrawer(GravityCompat.START);
                }

                // Stored only when a drawer exists; otherwise openGoogleSidePanel,
                // closeGoogleSidePanel and the toggle code find no drawer.
                drawerLayoutRef = new WeakReference(drawer);

                drawer.addDrawerListener(
                        new DrawerLayout.SimpleDrawerListener() {
                            public void onDrawerClosed(View view) {
                                super.onDrawerClosed(view);
                                sidePanelOpened = false;
                            }

                            public void onDrawerOpened(View drawerView) {
                                super.onDrawerOpened(drawerView);
                                // Any opening, whether by the user or by code, marks the drawer as
                                // learned.
                                Prefs.i().p().userLearnedDrawer().put(true);
                                sidePanelOpened = true;
                                new ReceiverActivityMain().hideKeyboard();
                            }
                        }
                );

                // Sets the initial value, because the listener reports only later open and close
                // events.
                sidePanelOpened = drawer.isDrawerOpen(GravityCompat.START);
            }
        }
    }

    private void initVersionItem(NavigationView navigationView, Context context) {
        // If the version lookup throws, these defaults remain and the title reads "Version: null
        // (-1)".
        String versionName = null;
        int versionCode = -1;

        try {
            AppVersionHelper appVersionHelper = new AppVersionHelper();

            versionName = appVersionHelper.getAppVersionName(context);
            versionCode = appVersionHelper.getAppVersionCode(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MenuItem versionItem = navigationView.getMenu().findItem(R.id.nav_version);
        SpannableString spanString = new SpannableString("Version: " + versionName + " (" + versionCode + ")");

        // All three spans cover the full string: a sans-serif face, a normal style and a gray of
        // RGB 138,138,138.
        spanString.setSpan(new TypefaceSpan("sans-serif"), 0, spanString.length(), 0);
        spanString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanString.length(), 0);
        spanString.setSpan(new ForegroundColorSpan(Color.rgb(138, 138, 138)), 0, spanString.length(), 0);

        versionItem.setTitle(spanString);
    }

    private boolean handleNavigationItem(DrawerLayout drawer, MenuItem item) {
        // Each known item closes the drawer first and then reports its PageType with silent set to
        // false, returning true to mark the click as handled. Any other id, such as nav_version,
        // returns false.
        switch (item.getItemId()) {
            case R.id.nav_create_post:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.post, false);
                return true;
            case R.id.nav_get_rid_of_ads:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.getRidOfAds, false);
                return true;
            case R.id.nav_create_anonymous_post:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.postWithoutAccount, false);
                return true;
            case R.id.nav_locations:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.locations, false);
                return true;
            case R.id.nav_account_drafts:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.drafts, false);
                return true;
            case R.id.nav_account_postings:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.postings, false);
                return true;
            case R.id.nav_favorites:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.favorites, false);
                return true;
            case R.id.nav_saved_searches:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.searches, false);
                return true;
            case R.id.nav_reply_templates:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.replyTemplates, false);
                return true;
            case R.id.nav_account_settings:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.accountSettings, false);
                return true;
            case R.id.nav_settings:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.settings, false);
                return true;
            case R.id.nav_faqs:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.faqs, false);
                return true;
            case R.id.nav_contact_us:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.contactUs, false);
                return true;
            case R.id.nav_rate_app:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.rateApp, false);
                return true;
            case R.id.nav_share_app:
                drawer.closeDrawer(GravityCompat.START);
                drawerItemSelected(PageType.shareApp, false);
                return true;
        }

        return false;
    }

    private void onNavigationIconClick(View view) {
        // Replaces the toggle's default icon click: the current fragment receives
        // Constants.ACTION_HOME instead.
        notifyCurrentFragment(Constants.ACTION_HOME);
    }

    private boolean onAccountMenuItemClick(DrawerHeaderView headerView,
            String accountName, MenuItem item) {
        Logger.d(TAG + ".DrawerHeaderView", "set isDrawerSafeToUpdate to false");
        // Clearing the flag before switching account means updateSSIcon sees false until a later
        // status emission runs tweakSideMenu.
        isDrawerSafeToUpdate.set(false);
        headerView.switchToAccountIntent().onNext(accountName);
        return true;
    }

    private void populateAccountsMenu(DrawerHeaderView headerView,
            BaseActivity activity,
            List<String> emailsList) {
        // Removing the whole group first keeps repeated emissions from stacking duplicate entries.
        navigationView.getMenu().removeGroup(R.id.drawer_accounts);

        for (int i = 0; i < emailsList.size(); i++) {
            String emailName = emailsList.get(i);
            // The item id is the address's hash code, so two addresses with equal hash codes would
            // share an id.
            int emailMenuItemId = emailName.hashCode();

            MenuItem item = navigationView.getMenu().add(
                    R.id.drawer_accounts,
                    emailMenuItemId,
                    0,
                    emailName
            );

            item.setIcon(R.drawable.ic_nav_person);
            item.setOnMenuItemClickListener(menuItem ->
                    onAccountMenuItemClick(headerView, emailName, menuItem));
        }

        // The add-account and manage-accounts entries use string resource ids as their menu item
        // ids, and all entries use order 0.
        MenuItem addAccount = navigationView.getMenu().add(
                R.id.drawer_accounts,
                R.string.nav_add_account,
                0,
                R.string.fragment_add_account_title
        );

        addAccount.setIcon(R.drawable.ic_nav_add_account);
        addAccount.setOnMenuItemClickListener(menuItem -> {
            headerView.addAccountIntent().onNext(Unit.INSTANCE);
            return true;
        });

        MenuItem manageAccounts = navigationView.getMenu().add(
                R.id.drawer_accounts,
                R.string.nav_manage_accounts,
                0,
                R.string.fragment_drawer_manage_accounts
        );

        manageAccounts.setIcon(R.drawable.ic_nav_accounts);
        manageAccounts.setOnMenuItemClickListener(menuItem -> {
            // Opens the system sync settings screen, where device accounts are managed.
            activity.startActivity(new Intent(Settings.ACTION_SYNC_SETTINGS));
            return true;
        });
    }

    private static boolean isUpAsArrow() {

        // Null, meaning never forced, reads as false, so toggles show the burger by default.
        Boolean upAsArrow = (Boolean) SetupGoogleSidePanel.upAsArrow;

        return upAsArrow == null ? false : upAsArrow.booleanValue();
    }

    // Busy-waits until the content source task reports FINISHED.
    private Unit waitForContentSourceFinished() {

        // The status field is read again on each pass, and an interrupt of the computation thread
        // also ends the loop.
        while (status != ContentSourceTaskStatus.FINISHED && !Thread.currentThread().isInterrupted()) {

            Thread.yield();
        }

        return Unit.INSTANCE;
    }

    private void closeSidePanelOnAction(Unit unit) {
        // Any header action closes the drawer.
        closeGoogleSidePanel(this);
    }

    private void onBadgeStateChanged(Integer badgeCount) {

        // Uses the same pit stop id that unsubscribeFromSideMenu interrupts. The timeout of
        // Long.MAX_VALUE puts no practical time limit on waiting for the flag.
        updateSSIcon(R.string.pitstop_id_update_badge,
                isDrawerSafeToUpdate,
                new AtomicBooleanTimeout(Long.MAX_VALUE),
                badgeCount);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void updateSSIcon(@APitStopId Integer pitStopId,
            AtomicBoolean safeToUpdate,
            AtomicBooleanTimeout atomicBooleanTimeout,
            Integer badgeCount) {

        Logger.d(TAG + ".DrawerHeaderView", "isDrawerSafeToUpdate changed to true");

        // A null count changes nothing. A count of 3 selects ssIconWithBadge, while 0 or less
        // selects ssIcon.
        if (badgeCount != null) {
            Logger.d(TAG, "count: " + badgeCount);

            if (navigationView != null) {
                MenuItem ssMenuItem = navigationView.getMenu().findItem(R.id.nav_saved_searches);

                if (ssMenuItem != null) {
                    Logger.d("DrawerHeaderView", "ssMenuItem.setIcon");
                    ssMenuItem.setIcon(badgeCount > 0 ? ssIconWithBadge : ssIcon);

                    // The snackbar check runs only after the saved-searches icon has actually been
                    // set.
                    showSSSnackBarWithCheck();
                }
            }
        }
    }

    private void onHideEmailsListIntent(Unit unit) {
        // Same posted, null-checked pattern as hideEmailsListThenUpdateStatus, but without the
        // status update.
        navigationView.post(() -> { if (navigationView != null) hideEmailsList(); });
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideKeyboard() {
        // Body is supplied by NotificationsAspect.
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void showSSSnackBarWithCheck() {
        // Body is supplied by NotificationsAspect.
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void notifyCurrentFragment(int action) {
        // Body is supplied by NotificationsAspect.
    }

    /**
     * setupGoogleSidePanel must run first, since it wires the drawer's items. A new
     * MenuItemBadgeView is created before any early return, so unsubscribeFromSideMenu always
     * finds one after this call.
     */
    public void subscribeToSideMenu(Object sender) {
        // Still subscribed (resumed again without a pause): the badge view in place is unbound before it is replaced.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // Also disposes the old subscriptions and unbinds the old badge view before the new
            // one is created below.
            Logger.d(TAG, "subscribeToSideMenu: call unsubscribeFromSideMenu first");

            unsubscribeFromSideMenu(this);
        }

        menuItemBadgeView = new MenuItemBadgeView();

        Logger.d(TAG, "subscribeToSideMenu");

        if (!(sender instanceof BaseActivity)) {
            return;
        }

        Logger.d(TAG, "subscribeToSideMenu: activity is not null");

        BaseActivity activity = (BaseActivity) sender;

        // unsubscribeFromSideMenu (onPause) dropped the view: a resumed screen finds it again
        if (navigationView == null) {
            // Needed when unsubscribeFromSideMenu has nulled the field, because
            // setupGoogleSidePanel does not run again on resume.
            navigationView = activity.findViewById(R.id.nav_view);
        }

        if (navigationView == null) {
            return;
        }

        // Clearing the tint list lets each drawable keep its own colors, so the badged icon
        // differs visibly from the plain one.
        navigationView.setItemIconTintList(null);

        Logger.d(TAG, "subscribeToSideMenu: navigationView is not null");

        // A fresh container is needed because a disposed CompositeDisposable disposes anything
        // added to it straight away.
        compositeDisposable = new CompositeDisposable();

        compositeDisposable.add(menuItemBadgeView.stateChangedIntent()
                .doOnNext(this::onBadgeStateChanged)
                .subscribe());

        // bind() is called only after the stateChangedIntent subscription above is in place.
        menuItemBadgeView.bind();

        // Only the first header view is searched for the DrawerHeaderView.
        View headerLayout = navigationView.getHeaderView(0);

        if (headerLayout != null) {
            DrawerHeaderView headerView = headerLayout.findViewById(R.id.drawer_header_view);

            if (headerView != null) {
                // Each status emission updates the account sections and, through tweakSideMenu,
                // sets the badge safety flag back to true.
                compositeDisposable.add(headerView.userSignInStatusIntent()
                        .doOnNext(this::userSignInStatus)
                        .subscribe());
                // An Exception, whether from upstream or from populateAccountsMenu, switches to
                // the lambda source, which only logs and never emits or terminates. For such
                // exceptions the later doOnError never fires; it sees only other throwables.
                compositeDisposable.add(headerView.showEmailsListIntent()
                        .doOnNext(emailsList ->
                                populateAccountsMenu(headerView, activity, emailsList))
                        .onExceptionResumeNext(t -> Logger.d(TAG + ".showEmailsListIntent.Accent",
                                "onExceptionResumeNext"))
                        .doOnError(t -> Logger.d(TAG + ".showEmailsListIntent.Accent",
                                "doOnError " + t))
                        .doOnDispose(() -> Logger.d(TAG +
                                ".showEmailsListIntent.Accent", "doOnDispose"))
                        .doOnComplete(() -> Logger.d(TAG +
                                ".showEmailsListIntent.Accent", "doOnComplete"))
                        .doOnTerminate(() -> Logger.d(TAG +
                                ".showEmailsListIntent.Accent", "doOnTerminate"))
                        .subscribe());
                // Emissions are handled on the view's queue, where the account list is hidden
                // before the sign-in sections are updated.
                compositeDisposable.add(headerView.hideEmailsListThenUserSignInStatusIntent()
                        .doOnNext(this::hideEmailsListThenUpdateStatus)
                        .subscribe());
                compositeDisposable.add(headerView.hideEmailsListIntent()
                        .doOnNext(this::onHideEmailsListIntent)
                        .onExceptionResumeNext(t -> Logger.d(TAG +
                                ".hideEmailsListIntent.Accent", "onExceptionResumeNext"))
                        .doOnError(t -> Logger.d(TAG +
                                ".hideEmailsListIntent.Accent", "doOnError " + t))
                        .doOnDispose(() -> Logger.d(TAG +
                                ".hideEmailsListIntent.Accent", "doOnDispose"))
                        .doOnComplete(() -> Logger.d(TAG +
                                ".hideEmailsListIntent.Accent", "doOnComplete"))
                        .doOnTerminate(() -> Logger.d(TAG +
                                ".hideEmailsListIntent.Accent", "doOnTerminate"))
                        .subscribe());
                // Emissions close the drawer; errors go through the same logging-only resume chain
                // as the other header streams.
                compositeDisposable.add(headerView.onActionIntent()
                        .doOnNext(this::closeSidePanelOnAction)
                        .onExceptionResumeNext(t -> Logger.d(TAG +
                                ".onActionIntent.Accent", "onExceptionResumeNext"))
                        .doOnError(t -> Logger.d(TAG +
                                ".onActionIntent.Accent", "doOnError " + t))
                        .doOnDispose(() -> Logger.d(TAG +
                                ".onActionIntent.Accent", "doOnDispose"))
                        .doOnComplete(() -> Logger.d(TAG +
                                ".onActionIntent.Accent", "doOnComplete"))
                        .doOnTerminate(() -> Logger.d(TAG +
                                ".onActionIntent.Accent", "doOnTerminate"))
                        .subscribe());
            }
        }
    }

    public void unsubscribeFromSideMenu(Object sender) {
        Logger.d(TAG + ".DrawerHeaderView", "set isDrawerSafeToUpdate to false");
        // The flag is cleared first, so a badge update that is waiting does not proceed while the
        // subscriptions are being torn down.
        isDrawerSafeToUpdate.set(false);

        Logger.d(TAG, "unsubscribeFromSideMenu");

        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }

        // Depends on subscribeToSideMenu having run at least once, since that is where
        // menuItemBadgeView is created.
        menuItemBadgeView.unbind();

        // Releases any updateSSIcon call waiting under the badge pit stop id.
        interruptPitstop(R.string.pitstop_id_update_badge);

        // Makes posted runnables do nothing and makes the next subscribeToSideMenu look the view
        // up again.
        navigationView = null;
    }

    private void userSignInStatus(Boolean show) {
        MenuItem accountActions = navigationView.getMenu().findItem(R.id.nav_account_actions);

        if (accountActions != null) {
            SubMenu accountActionsMenu = accountActions.getSubMenu();

            if (accountActionsMenu != null) {
                // True shows the signed-in account section and hides the anonymous one; false does
                // the reverse.
                accountActionsMenu.setGroupVisible(R.id.section_anonymous_account, !show);
                accountActionsMenu.setGroupVisible(R.id.section_account, show);
            }
        }

        tweakSideMenu();
    }

    /**
     * Rate and share are always made visible when present, and FAQ follows the remote flag. Free
     * builds without a purchase also wait in the background for the content source, then may set
     * the ads item's visibility. The safety flag becomes true at the end, even when navigationView
     * is null.
     */
    private void tweakSideMenu() {
        if (navigationView != null) {
            MenuItem application = navigationView.getMenu().findItem(R.id.nav_application);
            MenuItem help = navigationView.getMenu().findItem(R.id.nav_help);

            if (application != null) {
                MenuItem rateApp = application.getSubMenu().findItem(R.id.nav_rate_app);
                MenuItem shareApp = application.getSubMenu().findItem(R.id.nav_share_app);

                if (rateApp != null) rateApp.setVisible(true);
                if (shareApp != null) shareApp.setVisible(true);
            }

            if (help != null) {
                // Read once here; the background callback below reuses this value rather than
                // reading the field again later.
                Boolean isFaqEnable = this.isFaqEnable;

                MenuItem faqs = help.getSubMenu().findItem(R.id.nav_faqs);
                if (faqs != null) faqs.setVisible(isFaqEnable);

                if (BuildConfig.VERSION == VersionType.FREE
                        && InAppPurchaseManager.purchaseStatus() != InAppStatus.PURCHASED) {
                    if (contentSourceWait != null) contentSourceWait.dispose();
                    // The callable runs on the computation scheduler and the result arrives on the
                    // main thread, where the menu is changed.
                    contentSourceWait = Observable.fromCallable(this::waitForContentSourceFinished)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.computation())
                            .subscribe(u -> {
                                // The disableAds preference is checked when the wait ends, not
                                // when it starts.
                                if (!Prefs.i().p().disableAds().get()) {
                                    if (application != null) {
                                        MenuItem disableAds = application.getSubMenu()
                                                .findItem(R.id.nav_get_rid_of_ads);

                                        // The ads item takes the FAQ flag's value, so it is shown
                                        // only when the remote FAQ flag is true.
                                        if (disableAds != null) disableAds.setVisible(isFaqEnable);
                                    }
                                }
                            });
                }
            }
        }

        Logger.d("DrawerHeaderView", "tweakSideMenu");
        Logger.d(TAG + ".DrawerHeaderView", "set isDrawerSafeToUpdate to true");
        // Set last, so badge updates resume only after the menu visibility changes above are done.
        isDrawerSafeToUpdate.set(true);
    }

    private ToggleEnumeration<Toolbar, ActionBarDrawerToggle> toggleEnumerator() {
        // Each call takes a new snapshot of the toggles present right now.
        return new ToggleEnumeration(toggleMap);
    }

    private void togglesSlideOffset(float end, float slideOffset) {
        // The drawer may be null here; its weak reference is passed on as it is.
        DrawerLayout drawerLayout = drawerLayoutRef != null ? drawerLayoutRef.get() : null;
        ToggleEnumeration<Toolbar, ActionBarDrawerToggle> enumeration = toggleEnumerator();

        while (enumeration.hasMoreElements()) {
            ActionBarDrawerToggle barDrawerToggle = enumeration.nextElement();

            if (barDrawerToggle != null) {
                DrawerArrowDrawable arrow = barDrawerToggle.getDrawerArrowDrawable();
                // Toggles whose arrow already sits at end are skipped. In a 0-to-1 animation, a
                // frame at 0.4 sets progress to 0.4, and the final frame at 1 sets 1, after which
                // later calls skip that toggle.
                if (arrow != null && arrow.getProgress() != end) {
                    barDrawerToggle.onDrawerSlide(drawerLayout, slideOffset);
                }
            }
        }
    }

    public void animateTogglesSlideOffset(float start, float end) {
        // Animates over 300 ms with deceleration, passing each frame's value as the offset and the
        // target as end.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);

        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = ((Float) animation.getAnimatedValue()).floatValue();
                        togglesSlideOffset(end, value);
                    }
                }
        );
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    public void onToolbarChanged(Object sender, _Toolbar toolbar) {
        // Casts the anko toolbar so the Toolbar overload does the work.
        onToolbarChanged(sender, (Toolbar) toolbar);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public void onToolbarChanged(Object sender, Toolbar toolbar) {
        DrawerLayout dl = drawerLayoutRef != null ? drawerLayoutRef.get() : null;
        Activity frontActivity = (Activity) this.frontActivity;

        // Needs a live drawer, a known front activity and a toolbar; if any is missing, the call
        // does nothing.
        if (dl != null && frontActivity != null && toolbar != null) {

            boolean upAsArrow = isUpAsArrow();
            // With the arrow forced, both accessibility descriptions say back, since the icon
            // never shows the open-drawer burger.
            int openRes = upAsArrow ? R.string.content_description_back : R.string.navigation_drawer_open;
            int closeRes = upAsArrow ? R.string.content_description_back : R.string.navigation_drawer_close;
            ActionBarDrawerToggle toggle =
                    new ActionBarDrawerToggle(frontActivity, dl, toolbar, openRes, closeRes);

            if (!(toolbar instanceof ContextRelatedToolbar)) {
                // A ContextRelatedToolbar keeps whatever navigation click handler it already has.
                toolbar.setNavigationOnClickListener(this::onNavigationIconClick);
            }

            // Only the newest toolbar's toggle remains, so later animations affect just that one.
            toggleMap.clear();
            toggleMap.put(toolbar, toggle);

            // syncState runs before the offset is applied, so the forced position is set after the
            // toggle has matched the drawer's state.
            toggle.syncState();

            if (upAsArrow) {
                // Snaps straight to the arrow (1) or the burger (0) without animating.
                togglesSlideOffset(1, 1);
            } else {
                togglesSlideOffset(0, 0);
            }
        }
    }

    public void openGoogleSidePanel(Object sender) {
        DrawerLayout drawerLayout = drawerLayoutRef != null
                ? drawerLayoutRef.get()
                : null;

        if (drawerLayout != null) {
            // Does nothing if no drawer was set up or it has been collected.
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public void closeGoogleSidePanel(Object sender) {
        DrawerLayout drawerLayout = drawerLayoutRef != null
                ? drawerLayoutRef.get()
                : null;

        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public void animateToggleToArrow(Object sender, Boolean fromBack) {
        // Coming back animates from burger to arrow; otherwise the arrow is set at once.
        if (fromBack) {
            animateTogglesSlideOffset(0, 1);
        } else {
            togglesSlideOffset(1, 1);
        }
    }

    public void animateToggleToBurger(Object sender, Boolean fromBack) {
        // While the arrow is forced, requests to show the burger are ignored.
        if (isUpAsArrow()) return;

        if (fromBack) {
            animateTogglesSlideOffset(1, 0);
        } else {
            togglesSlideOffset(0, 0);
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void drawerItemSelected(PageType itemPageType, boolean silent) {
        // Body is supplied by NotificationsAspect.
    }

    public void forceUpAsArrow(Object sender, Boolean forceUpAsArrow) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "forceUpAsArrow: " + forceUpAsArrow);
        }

        // Static, so the new value applies to all instances and to the next toolbar change.
        SetupGoogleSidePanel.upAsArrow = forceUpAsArrow;
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public void onToolbarChanged(Object sender, ContextRelatedToolbar toolbar) {
        // Java picks this overload for a ContextRelatedToolbar argument; it then uses the plain
        // Toolbar path, which leaves that toolbar's click handler unchanged.
        onToolbarChanged(sender, (Toolbar) toolbar);
    }

    @APitStopInterrupt
    private void interruptPitstop(@APitStopId Integer pitStopId) {
        // Handled by PitStopAspect.
    }

}
