/*
 * Provides a fixed account menu for any URI with the path "manage_account_item": a gap, postings,
 * drafts, another gap, then settings. Each item is serialized into a Parcel and stored as its id
 * string plus the marshalled bytes, in the Contract.UniversalItem.COLUMNS layout. Nothing is read
 * from storage, and writes are ignored.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;

import com.elsanix.library.R;
import com.elsanix.library.model.UniversalListItem;

public class ManageAccountContentProvider extends ContentProvider {
    private final static String TAG = ManageAccountContentProvider.class.getSimpleName();
    private final static int CONTENT_ITEM = 0;

    private final static UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURLMatcher.addURI("*", "manage_account_item", CONTENT_ITEM);
    }

    protected ContentProviderBase base;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Serializes the item with writeToParcel and takes its bytes with marshall before recycling
     * the parcel, so the row already holds the bytes when the parcel is released.
     */
    private void joinItem(MatrixCursor mc, UniversalListItem item) {
        Parcel parcel = Parcel.obtain();

        item.writeToParcel(parcel, 0);

        mc.newRow().add(Integer.toString(item.getId())).add(parcel.marshall());
        parcel.recycle();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        MatrixCursor mc = new MatrixCursor(Contract.UniversalItem.COLUMNS);

        switch (sURLMatcher.match(uri)) {
            case CONTENT_ITEM:
                // Both gap rows use id_unknown as their id, so the id column is not unique across
                // rows.
                joinItem(mc, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
                joinItem(mc, new UniversalListItem(R.string.id_my_account_postings, 0,
                        R.string.fragment_my_account_postings));

                joinItem(mc, new UniversalListItem(R.string.id_my_account_drafts, 0,
                        R.string.fragment_my_account_drafts));

                joinItem(mc, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
                joinItem(mc, new UniversalListItem(R.string.id_my_account_settings, 0,
                        R.string.fragment_my_account_settings));
                break;
        }

        // The rows are fixed, but the cursor is still registered on the URI so observers can be
        // told to re-query; base must already be set by the subclass.
        mc.setNotificationUri(base.getContentResolver(), uri);
        return mc;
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
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
