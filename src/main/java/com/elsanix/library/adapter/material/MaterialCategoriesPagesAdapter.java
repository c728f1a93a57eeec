/*
 * Supplies a ViewPager with one fragment page per Category, where the list of categories is
 * rebuilt from a Cursor by CategoriesHelper.cursorToList each time notifyDataSetChanged runs. The
 * constructor picks the observer mode and then hands the cursor to changeCursor, which goes
 * through swapCursor to move both observers from the old cursor to the new one and refresh the
 * list. Content changes may requery the cursor, and data-set changes rebuild the list and refresh
 * the pager. getItem builds a fragment, registers it with CategoriesFragmentsManager, and runs
 * performFragmentTransition with the activity that getActivity picks.
 */
package com.elsanix.library.adapter.material;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elsanix.library.R;
import com.elsanix.library.common.CategoriesHelper;
import com.elsanix.library.fragment.material.MaterialCategoryAdsFragment_;
import com.elsanix.library.fragment.material.MaterialSubCategoriesFragment_;
import com.elsanix.library.manager.CategoriesFragmentsManager;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.Search;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransition;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class MaterialCategoriesPagesAdapter extends FragmentPagerAdapter {

    private static final String TAG = MaterialCategoriesPagesAdapter.class.getSimpleName();

    @Deprecated
    public static final int FLAG_AUTO_REQUERY = 0x01;

    public static final int FLAG_REGISTER_CONTENT_OBSERVER = 0x02;

    // Values of these fields are supplied by the field accessor aspect on read.
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;
    @AFieldAccessor(vvalue = R.string.field_back_activity)
    private static Object backActivity;

    /**
     * Cached page list that getCount and getItemByIndex read; it is null while no cursor is set.
     */
    private List<Category> categories;

    /**
     * Set by swapCursor, by the requery result and by MyDataSetObserver.
     */
    protected boolean mDataValid;
    protected Cursor mCursor;
    /**
     * Index of the "_id" column, or -1 while there is no cursor.
     */
    protected int mRowIDColumn;
    protected ChangeObserver mChangeObserver;
    protected DataSetObserver mDataSetObserver;
    protected boolean mAutoRequery;

    public MaterialCategoriesPagesAdapter(FragmentManager fm, Cursor c, boolean autoRequery) {
        super(fm);

        int flags;
        // Both branches end with FLAG_REGISTER_CONTENT_OBSERVER set: true gives 0x01, which the
        // next check widens to 0x03, and false gives 0x02. Both observers are therefore created
        // either way, and only mAutoRequery differs.
        if (autoRequery) {
            flags = FLAG_AUTO_REQUERY;
        } else {
            flags = FLAG_REGISTER_CONTENT_OBSERVER;
        }
        if ((flags & FLAG_AUTO_REQUERY) == FLAG_AUTO_REQUERY) {
            flags |= FLAG_REGISTER_CONTENT_OBSERVER;
            mAutoRequery = true;
        } else {
            mAutoRequery = false;
        }
        if ((flags & FLAG_REGISTER_CONTENT_OBSERVER) == FLAG_REGISTER_CONTENT_OBSERVER) {
            mChangeObserver = new ChangeObserver();
            mDataSetObserver = new MyDataSetObserver();
        } else {
            mChangeObserver = null;
            mDataSetObserver = null;
        }

        // At construction mCursor is still null, so nothing is closed; this call fills categories
        // from c.
        changeCursor(c);
    }

    /**
     * Returns a copy so callers can change it without touching the pager's list, and an empty list
     * when there is no cursor.
     */
    public List<Category> cloneCategories() {
        List<Category> categories = new ArrayList<Category>();
        if (this.categories != null) {
            categories.addAll(this.categories);
        }

        return categories;
    }

    @Override
    public int getCount() {
        List<Category> categories = getCategories();

        // With no cursor the pager shows zero pages.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = getItemInternal(position);
        if (fragment != null) {
            CategoriesFragmentsManager.getInstance().created(fragment);

            // The int position is boxed and passed as the element argument, which
            // performFragmentTransition casts back to an Integer index.
            performFragmentTransition(MaterialCategoriesPagesAdapter.getActivity(), fragment, position);
        }

        return fragment;
    }

    public Category getItemByIndex(int index) {
        Category result = null;

        List<Category> categories = getCategories();

        if (categories != null) {
            // The index must be within 0 to size minus 1, or List.get throws
            // IndexOutOfBoundsException.
            result = categories.get(index);
        }

        return result;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds the fragment tag from this id, so using the category id ties
        // a cached fragment to its category rather than to its slot.
        long result = super.getItemId(position);
        Category category = getItemByIndex(position);
        if (category != null) {
            result = category.getId();
        }

        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Category category = getItemByIndex(position);

        // "Category" is the fallback title when no list is loaded.
        return category != null ? category.getName() : "Category";
    }

    public boolean hasCursor(Cursor cursor) {
        // Compares references, not cursor contents.
        return mCursor == cursor;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either reattaches the fragment found by its tag or calls getItem to
        // create a new one.
        Object object = super.instantiateItem(container, position);

        // Make the restored fragment state use the fragment class loader
        try {
            // Reads Fragment's private saved-state Bundle through reflection so that Parcelables
            // in it are unmarshalled with the fragment class loader. Any failure is only logged in
            // debug builds, and the fragment is still returned.
            Field field = Fragment.class.getDeclaredField("mSavedFragmentState");
            field.setAccessible(true);

            Bundle bundle = (Bundle) field.get(object);
            if (bundle != null) {
                bundle.setClassLoader(Fragment.class.getClassLoader());
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, "Could not get mSavedFragmentState field: " + e);
        }

        return object;
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is rebuilt before the superclass call so that the pager, when it asks getCount,
        // already sees the new size.
        categories = CategoriesHelper.cursorToList(mCursor);

        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE makes the pager destroy and recreate every page on each refresh,
        // so pages follow reordered or removed categories.
        return POSITION_NONE;
    }

    protected void onContentChanged() {
        // Runs only in auto-requery mode and only on an open cursor; the requery result becomes
        // mDataValid.
        if (mAutoRequery && mCursor != null && !mCursor.isClosed()) {
            if (VelvetroApplication.DEBUG) Logger.v("Cursor", "Auto requerying " + mCursor + " due to update");
            mDataValid = mCursor.requery();
        }
    }

    public Cursor swapCursor(Cursor newCursor) {
        // Passing the current cursor again changes nothing and returns null, so changeCursor then
        // closes nothing.
        if (newCursor == mCursor) {
            return null;
        }

        // Observers come off the old cursor first, so its later changes no longer reach this
        // adapter.
        Cursor oldCursor = mCursor;
        if (oldCursor != null) {
            if (mChangeObserver != null) oldCursor.unregisterContentObserver(mChangeObserver);
            if (mDataSetObserver != null) oldCursor.unregisterDataSetObserver(mDataSetObserver);
        }

        mCursor = newCursor;
        if (newCursor != null) {
            if (mChangeObserver != null) newCursor.registerContentObserver(mChangeObserver);
            if (mDataSetObserver != null) newCursor.registerDataSetObserver(mDataSetObserver);
            // Throws IllegalArgumentException if the cursor has no "_id" column.
            mRowIDColumn = newCursor.getColumnIndexOrThrow("_id");
            mDataValid = true;

            // Calls this class's override, which rebuilds categories from the new cursor.
            notifyDataSetChanged();
        } else {
            mRowIDColumn = -1;
            mDataValid = false;
            categories = null;

            // Skips the override because there is no cursor to read; with categories null the
            // pager gets zero pages.
            super.notifyDataSetChanged();
        }

        // The old cursor is returned still open, and closing it is up to the caller.
        return oldCursor;
    }

    public void changeCursor(Cursor cursor) {
        Cursor oldCursor = swapCursor(cursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    @AFragmentTransition
    public Bundle performFragmentTransition(Object host, Fragment insertFragment, Object element) {
        Bundle bundle;

        // element must be an Integer page position. A category without subcategories gets a Search
        // built from its href and a load-now flag, while a parent category gets only its href;
        // both get the view-pager-child flag.
        Category category = getItemByIndex((Integer) element);

        if (!category.hasSubcategories()) {
            bundle = new Bundle();

            Search search = new Search();
            search.setHref(category.getHref());

            bundle.putString("EXTRA_CURRENT_CATEGORY_HREF", category.getHref());
            bundle.putParcelable("EXTRA_SEARCH", search);

            bundle.putBoolean("EXTRA_LOAD_NOW", true);
            bundle.putBoolean("EXTRA_VIEW_PAGER_CHILD", true);
        } else {
            bundle = new Bundle();

            bundle.putString("EXTRA_CURRENT_CATEGORY_HREF", category.getHref());
            bundle.putBoolean("EXTRA_VIEW_PAGER_CHILD", true);
        }

        return bundle;
    }

    private static Activity getActivity() {
        Activity activity = null;

        Activity frontActivity = getFrontActivity();

        // The front activity is used only when its class name contains "MainActivity"; otherwise
        // the back activity is returned, which may itself be null.
        if (frontActivity != null && frontActivity.getClass().getName().contains("MainActivity")) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Return front activity");

            activity = frontActivity;
        }

        if (activity == null) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Return back activity instead of front one");

            activity = getBackActivity();
        }

        return activity;
    }

    private static Activity getFrontActivity() {
        return (Activity) frontActivity;
    }

    private static Activity getBackActivity() {
        return (Activity) backActivity;
    }

    private List<Category> getCategories() {
        return categories;
    }

    private Fragment getItemInternal(int position) {
        // Categories without subcategories get a MaterialCategoryAdsFragment_, and the others get
        // a MaterialSubCategoriesFragment_.
        return !getItemByIndex(position).hasSubcategories()
                ? MaterialCategoryAdsFragment_.builder().build()
                : MaterialSubCategoriesFragment_.builder().build();
    }

    /**
     * Delivers onChange on the main thread, and it also accepts self-notifications, so changes
     * this process triggers still lead to a requery.
     */
    private class ChangeObserver extends ContentObserver {

        public ChangeObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            onContentChanged();
        }
    }

    private class MyDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Fires after a requery or when the cursor data changes, and rebuilds the list and all
            // pages.
            mDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            // Invalidation only clears the flag; the cached categories and pages stay until the
            // next change.
            mDataValid = false;
        }
    }

}
