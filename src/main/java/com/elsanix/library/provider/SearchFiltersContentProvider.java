package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.SearchFilter;
import com.elsanix.library.model.SearchFiltersConfig;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;

/**
 * Search filters synthetic content provider. Operates over the filter_&lt;href&gt;.json data maps
 * held by SearchFiltersConfig. Notifies clients when a filters file changes.
 *
 * @see Contract.SearchFilter
 */
@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class SearchFiltersContentProvider extends ContentProvider {

    private static final int CONTENT_SEARCH_FILTER = 0;
    private static final String COMMON_HREF = "common";
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURLMatcher.addURI("*", "search_filter", CONTENT_SEARCH_FILTER);
    }

    /**
     * Both are set by the generated subclass before onCreate.
     */
    protected ContentSourceConfig contentSourceConfig;
    protected ContentProviderBase base;

    private SearchFiltersConfig getSearchFiltersConfig() {
        return contentSourceConfig.getSearchFiltersConfig();
    }

    private void joinItem(MatrixCursor cursor, SearchFilter filter) {
        if (filter != null) {
            cursor.newRow().add(filter.getId()).add(filter.marshall());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * With the selection SELECT_FILTER_BY_HREF and an href argument, gives the common filter's row
     * and then the href's own one; any other call gives an empty cursor.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(Contract.SearchFilter.COLUMNS);
        if (sURLMatcher.match(uri) == CONTENT_SEARCH_FILTER
                && TextUtils.equals(Contract.SearchFilter.SELECT_FILTER_BY_HREF, selection)
                && selectionArgs != null && selectionArgs.length > 0 && !TextUtils.isEmpty(selectionArgs[0])) {
            SearchFiltersConfig config = getSearchFiltersConfig();
            joinItem(cursor, config.get(COMMON_HREF));
            if (!COMMON_HREF.equals(selectionArgs[0])) {
                joinItem(cursor, config.get(selectionArgs[0]));
            }
        }
        cursor.setNotificationUri(base.getContentResolver(), uri);
        return cursor;
    }

    /**
     * A written or moved filters file reloads the filters and notifies clients; a deleted one only
     * reloads them. Other files are ignored.
     */
    public synchronized void onFileObserverEvent(Object sender, Integer event, String path, String fileName) {
        if (fileName == null || !fileName.contains("filter_") || !fileName.endsWith(".json")) {
            return;
        }
        switch (event) {
            case FileObserver.CLOSE_WRITE:
            case FileObserver.MOVED_TO:
                if (VelvetroApplication.DEBUG) {
                    Logger.d("DataMapsFileObserver", path + " has changed");
                }
                getSearchFiltersConfig().reload();
                LocalLoaderManager.notifyContentResolver(Contract.SearchFilter.contentUri, null);
                break;
            case FileObserver.DELETE:
                getSearchFiltersConfig().reload();
                break;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
