/*
 * Routing fragment that turns a category href into a move to one of the material category pages.
 * activate reads the href and restore flag from Bundle arguments and queues a runnable that calls
 * load(). onInitViews starts a cursor loader that looks the category up by href. The end of the
 * entry animation, or an EXTRA_LOAD_NOW flag, completes the notifier's first action and the loaded
 * cursor completes the second, each followed by action(). load then chooses the page from the
 * category's href and type, and the restore flag selects the plain or Back transition.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.TwoActionsNotifier;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.model.Category;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.utils.common.helpers.Logger;

@AFragmentPage(vvalue = R.string.page_material_universal_categories)
public class MaterialUniversalCategoriesFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = MaterialUniversalCategoriesFragment.class.getSimpleName();

    /**
     * Bundle key for the href that both the loader query and the page bundles use.
     */
    public static final String EXTRA_CATEGORY_HREF = "EXTRA_CATEGORY_HREF";
    /**
     * Bundle key whose boolean selects the Back transitions.
     */
    public static final String EXTRA_RESTORE = "EXTRA_RESTORE";

    /**
     * Loader id matched in both onCreateLoader and onLoadFinished.
     */
    private static final int CATEGORY_LOADER = 1;

    /**
     * Shared between activate, notify and onLoadFinished to coordinate the animation-end and
     * loader-finished events.
     */
    private final TwoActionsNotifier twoActionsNotifier = new TwoActionsNotifier();

    private String href;
    private Category category;
    private boolean restore;

    @Override
    public void activate(Bundle savedInstanceState, Object... args) {
        super.activate(savedInstanceState, args);

        //waiting animation&loader finished
        getTwoActionsNotifier().addCallback(new MaterialUniversalCategoriesFragment$1(this));

        // Every Bundle in args is read in order, so a key found in several bundles takes the last
        // value; null and non-Bundle arguments are skipped.
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg == null) {
                    continue;
                }
                if (arg instanceof Bundle) {
                    Bundle bundle = (Bundle) arg;
                    if (bundle.containsKey(EXTRA_CATEGORY_HREF)) {
                        setHref(bundle.getString(EXTRA_CATEGORY_HREF));
                    }
                    if (bundle.containsKey(EXTRA_RESTORE)) {
                        setRestore(bundle.getBoolean(EXTRA_RESTORE));
                    }
                    // A true EXTRA_LOAD_NOW completes the first action at once, standing in for
                    // the animation end; action() is not called here.
                    if (bundle.containsKey("EXTRA_LOAD_NOW") && bundle.getBoolean("EXTRA_LOAD_NOW")) {
                        getTwoActionsNotifier().completeAction1();
                    }
                }
            }
        }
    }

    final boolean load() {
        // Returns false and shows nothing when the fragment is not attached; every attached path
        // returns true.
        if (isAdded()) {
            Category category = getCategory();
            if (category != null) {
                // The href free_stuff_top is checked first, case-insensitively, and goes to the
                // sub-categories transition whatever its category type.
                if ("free_stuff_top".equalsIgnoreCase(category.getHref())) {
                    category();
                    return true;
                }
                // A type other than ALL, CATEGORY or SUB_CATEGORY matches no case, so nothing is
                // shown, yet load still returns true.
                switch (category.getCategoryType()) {
                    case ALL:
                        all();
                        break;
                    case CATEGORY:
                        category();
                        break;
                    case SUB_CATEGORY:
                        subcategory();
                        break;
                }
            } else {
                // Reached whenever no category has been set, including a load that runs before
                // onLoadFinished has stored one.
                showMainCategoriesPage();
            }
            return true;
        }
        return false;
    }

    private void all() {
        // With restore set, the Back variant is used, whose bundle also carries
        // EXTRA_SKIP_CATEGORY_HREF_RESTORE.
        if (isRestore()) {
            showCategoriesPageBack(getHref());
        } else {
            showCategoriesPage(getHref());
        }
    }

    private void category() {
        if (isRestore()) {
            showSubCategoriesPageBack(getHref());
        } else {
            showSubCategoriesPage(getHref());
        }
    }

    private void subcategory() {
        if (isRestore()) {
            showSubSubCategoriesPageBack(getHref());
        } else {
            showSubSubCategoriesPage(getHref());
        }
    }

    @Override
    public Object notify(Bundle data) {
        Object result;
        // Only ACTION_ANIMATION_END is handled here; every other action goes to the superclass.
        switch (extractAction(data)) {
            // animation end
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                // Completes the first action and then calls action(), the same pair onLoadFinished
                // uses for the second.
                getTwoActionsNotifier().completeAction1();
                getTwoActionsNotifier().action();
                result = true;
                break;
            default:
                result = super.notify(data);
                break;
        }
        return result;
    }

    protected void onInitViews() {
        // initLoader reuses a loader already registered under this id rather than starting a new
        // query.
        getLoaderManager().initLoader(CATEGORY_LOADER, null, this);
    }

    /**
     * Loader
     */

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case CATEGORY_LOADER:
                // The selection is the literal string SELECT BY HREF with the href as its single
                // argument; a null href becomes the text null through String.valueOf.
                return new CursorLoader(getActivity(), Contract.Category.contentUri, null, "SELECT BY HREF",
                        new String[] { String.valueOf(getHref()) }, null);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case CATEGORY_LOADER:
                // The category is read before the cursor is closed below, since the closed cursor
                // can no longer be read.
                Category category = Category.fromCursor(data);
                //close cursor, without closing loader.
                if (data != null && !data.isClosed()) {
                    data.close();
                }
                setCategory(category);
                getTwoActionsNotifier().completeAction2();
                getTwoActionsNotifier().action();
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // nothing
    }

    /**
     * :: Setters
     */

    private void setHref(String href) {
        this.href = href;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setRestore(boolean restore) {
        this.restore = restore;
    }

    /**
     * :: Getters
     */

    private TwoActionsNotifier getTwoActionsNotifier() {
        return twoActionsNotifier;
    }

    private String getHref() {
        return this.href;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isRestore() {
        return restore;
    }

    /**
     * Pages
     */

    private Bundle buildBundle(String path) {
        Bundle args = new Bundle();
        // A null or empty path leaves the bundle without EXTRA_CURRENT_CATEGORY_HREF, so, for
        // example, buildBundle(null) returns an empty Bundle.
        if (!TextUtils.isEmpty(path)) {
            args.putString("EXTRA_CURRENT_CATEGORY_HREF", path);
        }
        return args;
    }

    private Bundle buildBundleBack(String path) {
        Bundle args = buildBundle(path);
        // buildBundle always returns a new Bundle, so the skip flag is always added.
        if (args != null) {
            args.putBoolean("EXTRA_SKIP_CATEGORY_HREF_RESTORE", true);
        }
        return args;
    }

    /**
     * Categories
     */

    @AFragmentsTransition(page = R.string.page_material_categories, animationIn = R.anim.screen_fragments_in,
            animationOut = R.anim.screen_fragments_out, target = R.id.activity_frame, uniquePage = true)
    private Bundle showCategoriesPage(String path) {
        // The returned Bundle is the method's only result; the annotation supplies the page, the
        // target container and the animation settings.
        return buildBundle(path);
    }

    @AFragmentsTransition(page = R.string.page_material_categories, restoreState = true, animate = false,
            target = R.id.activity_frame, uniquePage = true)
    private Bundle showCategoriesPageBack(String path) {
        return buildBundleBack(path);
    }

    /**
     * Sub Categories
     */

    @AFragmentsTransition(page = R.string.page_material_categories, animationIn = R.anim.screen_fragments_in,
            animationOut = R.anim.screen_fragments_out, target = R.id.activity_frame, uniquePage = true)
    private Bundle showSubCategoriesPage(String path) {
        return buildBundle(path);
    }

    @AFragmentsTransition(page = R.string.page_material_categories, restoreState = true, animate = false,
            target = R.id.activity_frame, uniquePage = true)
    private Bundle showSubCategoriesPageBack(String path) {
        return buildBundleBack(path);
    }

    /**
     * Sub-Sub Categories
     */

    @AFragmentsTransition(page = R.string.page_material_sub_sub_categories, animationIn = R.anim.screen_fragments_in,
            animationOut = R.anim.screen_fragments_out, target = R.id.activity_frame, uniquePage = true)
    private Bundle showSubSubCategoriesPage(String path) {
        return buildBundle(path);
    }

    @AFragmentsTransition(page = R.string.page_material_sub_sub_categories, restoreState = true, reverseAnimation = true,
            target = R.id.activity_frame, uniquePage = true)
    private Bundle showSubSubCategoriesPageBack(String path) {
        // Unlike the other Back methods, which set animate = false, this one keeps the animation
        // and reverses it.
        return buildBundleBack(path);
    }

}
