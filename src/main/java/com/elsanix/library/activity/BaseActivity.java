/*
 * Hosts fragments that swap inside one container and routes messages and lifecycle hand-offs
 * between them. On each fragment transition, onFragmentTransition chooses the up-arrow or menu
 * indicator and deactivates the outgoing ManageableFragment. It then passes that fragment's result
 * bundle to the incoming one, either merged into its arguments or separately, and records the
 * incoming fragment as current. notifyCurrentFragment and its overloads then deliver action
 * bundles to whichever fragment is current. Several methods have empty bodies and carry
 * annotations such as @ANotify or @AMainThread, so any effect they have comes from processing of
 * those annotations.
 */
package com.elsanix.library.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;

import com.elsanix.library.ContextWrapper;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentRemove;
import com.velvetro.aspects.annotations.AFragmentsTransitionInterceptor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.CanaryOnDestroy;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.BundleHelper;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Subclasses must implement bindToolbar, which is called at the end of every fragment transition.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Held weakly so this activity does not keep a removed fragment alive. A cleared reference
     * reads back as no current fragment.
     */
    private WeakReference<Fragment> currentFragment;

    @Override
    protected void attachBaseContext(Context base) {
        // Every context this activity sees goes through ContextWrapper.wrap first.
        super.attachBaseContext(ContextWrapper.wrap(base));
    }

    public ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    protected BroadcastManager getBroadcastHelper() {
        return BroadcastManager.getInstance();
    }

    protected String getSafeString(@StringRes int resId) {
        return ResourcesManager.getInstance().getString(resId);
    }

    /**
     * Builds the action bundle that notifyCurrentFragment(Object, Integer) sends. A fragment reads
     * the action from the "EXTRA_ACTION" int.
     */
    public Bundle buildBundle(int action) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ACTION", action);
        return bundle;
    }

    //region Combine Transaction Bundles
    protected Bundle combineTransactionBundles(
            Bundle bundle1, Bundle bundle2) {
        return BundleHelper.combineBundles(bundle1, bundle2);
    }
    //endregion

    //region Bind Fragment Header
    protected abstract void bindToolbar(Fragment fragment);
    //endregion

    protected void setHomeAsUpIndicator(Drawable drawable) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(drawable);
        }
    }

    protected void setHomeAsUpIndicator(int drawableResource) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(drawableResource);
        }
    }

    //region Fragments Control
    protected void willLoadFirstPage() {

    }

    protected void willLoadNextPage() {

    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    public void forceUpAsArrow(boolean state) {

    }

    /**
     * Passing null clears the current fragment, so later notifications return null.
     */
    protected void setCurrentFragment(Fragment fragment) {
        if (fragment != null) {
            currentFragment = new WeakReference<>(fragment);
        } else {
            currentFragment = null;
        }
    }

    protected Fragment getCurrentFragment() {
        if (currentFragment != null) {
            return currentFragment.get();
        } else {
            return null;
        }
    }

    /**
     * Returns false, and does nothing, when no loader is registered under loaderId.
     */
    protected boolean forceReloadLoader(int loaderId) {
        Loader loader = getSupportLoaderManager().getLoader(loaderId);
        if (loader != null) {
            loader.forceLoad();
            return true;
        }
        return false;
    }

    /**
     * The current fragment is cleared before the annotated removal runs, so notifications sent
     * after this call reach no fragment.
     */
    @AMainThread
    protected void removeCurrentFragment() {
        setCurrentFragment(null);
        removeCurrentFragmentInternal();
    }

    // The fragment removal itself is performed by the aspect bound to @AFragmentRemove.
    @AFragmentRemove(target = R.id.fragment)
    private void removeCurrentFragmentInternal() {
    }
    //endregion

    public Object notifyCurrentFragment(Object from, Integer action) {
        return notifyCurrentFragment(buildBundle(action));
    }

    public Object notifyCurrentFragment(Object from, Bundle bundle) {
        return notifyCurrentFragment(bundle);
    }

    @AMainThread
    protected Object notifyCurrentFragmentUi(Bundle bundle) {
        return notifyCurrentFragment(bundle);
    }

    /**
     * Returns whatever the fragment's notify returns. It returns null when there is no current
     * fragment, when the reference was cleared, or when the fragment is not a ManageableFragment.
     */
    public Object notifyCurrentFragment(Bundle bundle) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof ManageableFragment) {
            return ((ManageableFragment) currentFragment).notify(bundle);
        } else {
            return null;
        }
    }

    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void showProgressDialog() {

    }

    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void hideProgressDialog() {

    }

    @Override
    @CanaryOnDestroy
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the first AFragmentPage annotation found on the incoming fragment's class hierarchy
     * decides the indicator.
     */
    @AFragmentsTransitionInterceptor
    public void onFragmentTransition(int transaction, Fragment outgoingFragment, Fragment incomingFragment, Bundle incomingArgs) {
        // Runs on every transaction: outgoingFragment is null on the first page, and incomingArgs
        // are the incoming fragment's arguments.
        boolean needSetupCurrentFragment = true;
        if (incomingFragment != null) {
            Class currentFragmentClass = incomingFragment.getClass();
            List<Annotation> annotations = AspectsUtils.findAnnotationsRecursively(currentFragmentClass);
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof AFragmentPage) {
                        AFragmentPage fragmentPage = (AFragmentPage) annotation;
                        // Categories, sub-categories and favorite locations are top-level pages.
                        // So is a CategoryAdsFragment whose id is 0.
                        if (fragmentPage.vvalue() == R.string.page_material_categories || fragmentPage.vvalue() == R.string.page_material_sub_categories ||
                                fragmentPage.vvalue() == R.string.page_material_favorite_locations || (incomingFragment.getId() == 0 && currentFragmentClass.getSimpleName().contains("CategoryAdsFragment"))) {
                            // Top-level pages restore the non-arrow indicator unless the arguments
                            // mark them as a view pager child. For a child, the indicator is left
                            // as it was. This check uses the arguments as passed in, before any
                            // merge.
                            if (incomingArgs == null || !incomingArgs.containsKey("EXTRA_VIEW_PAGER_CHILD") || incomingArgs.getBoolean("EXTRA_VIEW_PAGER_CHILD") == false) {
                                forceUpAsArrow(false);
                            }
                        } else {
                            forceUpAsArrow(true);
                        }
                        // The loop stops after the first AFragmentPage, even if it ends up calling
                        // neither forceUpAsArrow branch.
                        break;
                    }
                }
            }
        }

        // The outgoing fragment's deactivate result becomes the data handed to the incoming
        // fragment.
        Bundle outgoingBundle = null;
        if (outgoingFragment != null) {
            if (outgoingFragment instanceof ManageableFragment) {
                outgoingBundle = ((ManageableFragment) outgoingFragment).deactivate();
            }
            willLoadNextPage();
        } else {
            willLoadFirstPage();
        }

        // Merging is the default and is turned off only by an explicit "EXTRA_MERGE" false in the
        // outgoing bundle. For example, if deactivate returns {EXTRA_MERGE=false}, the incoming
        // fragment gets activate(thatBundle, originalArgs). If there is no outgoing fragment, the
        // merge goes ahead with a null bundle.
        boolean merge = true;
        if (outgoingBundle != null && outgoingBundle.containsKey("EXTRA_MERGE")) {
            merge = outgoingBundle.getBoolean("EXTRA_MERGE");
        }
        if (merge) {
            incomingArgs = combineTransactionBundles(outgoingBundle, incomingArgs);
        }
        // When merged, the outgoing data already sits inside incomingArgs, so the first argument
        // is null to avoid passing it twice.
        if (incomingFragment != null && incomingFragment instanceof ManageableFragment) {
            ((ManageableFragment) incomingFragment).activate(merge ? null : outgoingBundle, incomingArgs);
            // A fragment that arrives as a view pager child does not replace the current fragment,
            // so notifications keep going to the fragment that holds the pager.
            if (incomingArgs != null && incomingArgs.containsKey("EXTRA_VIEW_PAGER_CHILD")) {
                needSetupCurrentFragment = !incomingArgs.getBoolean("EXTRA_VIEW_PAGER_CHILD");
            }
        }
        if (needSetupCurrentFragment) {
            setCurrentFragment(incomingFragment);
        }
        // Called on every transition, even when incomingFragment is null.
        bindToolbar(incomingFragment);
    }

    @Override
    public boolean onSearchRequested() {
        // Returns true without starting a search, so the system search request is taken as
        // handled.
        return true;
    }
}
