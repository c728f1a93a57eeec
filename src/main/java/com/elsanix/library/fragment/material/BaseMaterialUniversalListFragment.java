/*
 * Abstract fragment that lists rows from a content provider in a RecyclerView, with subclasses
 * supplying the URI, query parts, page id and item callbacks. Once the view exists, onInitViews
 * starts a cursor loader, whose finished cursor is swapped into the adapter, and wires row clicks
 * to onItemSelected. The action bar is set up on attach, through whichever onAttach overload
 * matches the API level, and again when a restored notification arrives. notify dispatches
 * incoming bundles by action, answering some itself and passing the rest to the superclass.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialUniversalListAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

public abstract class BaseMaterialUniversalListFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = BaseMaterialUniversalListFragment.class.getSimpleName();

    /**
     * Loader id used both to start the loader and to recognise its results in onLoadFinished.
     */
    protected static final int DATA_LOADER = 1;

    /**
     * getFrontActivity casts this static value to Activity, so it must hold an Activity or null.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable backgroundBarDrawable;

    private View contentView;

    private RecyclerView listView;

    private MaterialUniversalListAdapter materialUniversalListAdapter;

    public abstract Uri getContentUri();
    /**
     * These null defaults go straight into the CursorLoader; subclasses override them to narrow
     * the query, and a null projection returns every column.
     */
    public String[] getProjection() { return null; }
    public String getSelection() { return null; }
    public String[] getSelectionArgs() { return null; }
    public String getSortingOrder() { return null; }
    public abstract int getPageId();

    public abstract void onItemSelected(UniversalListItem universalListItem);
    public abstract void onItemRemoved(UniversalListItem universalListItem);

    protected boolean enableActionBar() {
        return true;
    }

    private Drawable getBackgroundBarDrawable() {
        return backgroundBarDrawable;
    }

    private void onAttachAction() {
        setupActionBar();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The id and args are ignored, so every loader built here runs the same query from the
        // overridable getters.
        return new CursorLoader(getActivity(), getContentUri(),
                getProjection(),
                getSelection(),
                getSelectionArgs(),
                getSortingOrder());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout, list and adapter are created only when the superclass supplies no view;
        // otherwise listView and the adapter are left unset here.
        contentView = super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_material_universal_list, container, false);
            listView = (RecyclerView) contentView.findViewById(R.id.universal_list);
            // The adapter starts without a cursor, and rows appear only after onLoadFinished swaps
            // one in.
            MaterialUniversalListAdapter adapter = new MaterialUniversalListAdapter(getActivity(), null);
            setMaterialUniversalListAdapter(adapter);
            getListView().setAdapter(adapter);
            getListView().setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        return contentView;
    }

    protected RecyclerView getListView() {
        return listView;
    }

    protected MaterialUniversalListAdapter getMaterialUniversalListAdapter() {
        return materialUniversalListAdapter;
    }

    private void setMaterialUniversalListAdapter(MaterialUniversalListAdapter materialUniversalListAdapter) {
        this.materialUniversalListAdapter = materialUniversalListAdapter;
    }

    protected void onInitViews() {
        hideSearchActionBar();

        // With no content URI no loader is started and the list stays empty.
        if (getContentUri() != null) {
            getLoaderManager().initLoader(DATA_LOADER, null, this);
        }
        MaterialUniversalListAdapter creatorAdapter = getMaterialUniversalListAdapter();
        // The adapter is null when the superclass supplied the view, and then no click listener is
        // set.
        if (creatorAdapter != null) {
            creatorAdapter.setOnItemClickListener(new MaterialUniversalListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v) {
                    Object tag = v.getTag();
                    // A row is identified by its view tag, and clicks on views tagged with
                    // anything else are ignored.
                    if (tag != null && tag instanceof UniversalListItem) {
                        onItemSelected((UniversalListItem) tag);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Only results from DATA_LOADER reach the adapter, and other loader ids are ignored.
        switch(loader.getId()) {
            case DATA_LOADER:
                getMaterialUniversalListAdapter().swapCursor(cursor);
                getListView().setAdapter(getMaterialUniversalListAdapter());
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the adapter already exists when the listener is attached and
        // the loader is started.
        onInitViews();
    }

    @ANotify(vvalue = R.string.receiver_default_actionbar_header)
    public void setDefaultTitle(int title) {}

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {}

    @AMainThread
    protected void setupActionBar() {
        // A subclass returning false from enableActionBar skips setup both on attach and on
        // restore.
        if (enableActionBar()) {
            setupActionBar(getPageId());
        }
    }

    @Override
    public Object notify(Bundle bundle) {
        // Go-back returns true, animation end returns false and the page-id query returns the page
        // id, all without reaching the superclass; error and restored actions fall through to
        // super.notify after their handling, as do unknown actions.
        switch (extractAction(bundle)) {
            case Constants.ACTION_GO_BACK:
                showMainCategoriesPage();
                return true;
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) Logger.d(TAG, this + " ACTION_ANIMATION_END");
                return false;
            case Constants.ACTION_ERROR:
                Parcelable metaData = null;
                // The metadata key is optional, so metaData stays null when it is absent.
                if (bundle.containsKey("EXTRA_PARCELABLE_META")) {
                    metaData = bundle.getParcelable("EXTRA_PARCELABLE_META");
                }
                String message = bundle.getString("EXTRA_MESSAGE");
                // Without meta data the failure is reported to the user here
                if (metaData == null) {
                    showRequestFailedDialog(message);
                }
                break;
            case Constants.ACTION_PAGE_ID:
                return getPageId();
            case Constants.ACTION_RESTORED:
                setupActionBar();
                break;
        }
        return super.notify(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Exactly one of the two onAttach overloads runs onAttachAction for a given API level, so
        // the action bar is set up once even if the platform calls both.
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

    private static Activity getFrontActivity() {
        return (Activity) frontActivity;
    }

    protected void showRequestFailedDialog(String message) {
        // The dialog appears only while the fragment is attached and its activity is the stored
        // front activity; any progress dialog is dismissed first so the two do not overlap.
        if (isAdded() && getFrontActivity() == getActivity()) {
            DialogsManager.dismissProgressDialog();
            DialogsManager.showRequestFailedWithotRetryDialog(message);
        }
    }
}
