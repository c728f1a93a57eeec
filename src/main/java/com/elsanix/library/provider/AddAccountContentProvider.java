/*
 * Serves a fixed list of four rows for the add-account screen: a header and a log-in item for
 * users who have an account, then a header and a create-account item for users who don't. Each row
 * is written the same way as in AccountsContentProvider: an id string plus the item's marshalled
 * parcel bytes. The provider is read-only; insert, update and delete change nothing.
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

public class AddAccountContentProvider extends ContentProvider {

    private static final String TAG = AddAccountContentProvider.class.getSimpleName();

    private static final int CONTENT_POST_ITEM = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Any authority is accepted; only the path add_account_item produces rows.
        sURLMatcher.addURI("*", "add_account_item", CONTENT_POST_ITEM);
    }

    protected ContentProviderBase base;

    /**
     * The parcel is marshalled into the row before it is recycled, so the cursor keeps its own
     * byte array.
     */
    private void joinItem(MatrixCursor v, UniversalListItem value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        v
                .newRow()
                .add(Integer.toString(value.getId()))
                .add(parcel.marshall());
        parcel.recycle();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // For an unmatched URI the switch adds nothing, and an empty cursor with the same columns
        // is returned rather than null.
        MatrixCursor v = new MatrixCursor(Contract.UniversalItem.COLUMNS);

        switch (sURLMatcher.match(uri)) {
            case CONTENT_POST_ITEM: {
                joinItem(v, new UniversalListItem(R.string.id_unknown, 0,
                        R.string.fragment_add_account_have_cl_account,
                        UniversalListItem.UniversalListItemType.HEADER));

                // Built without an explicit item type, unlike the headers around it.
                joinItem(v, new UniversalListItem(R.string.id_my_accounts_login_account,
                        0, R.string.fragment_add_account_login_to_account));

                joinItem(v, new UniversalListItem(R.string.id_unknown, 0,
                        R.string.fragment_add_account_dont_have_cl_account,
                        UniversalListItem.UniversalListItemType.HEADER));

                joinItem(v, new UniversalListItem(R.string.id_my_accounts_create_account, 0,
                        R.string.fragment_mvi_create_account_create_account, UniversalListItem.UniversalListItemType.ITEM));
                break;
            }
        }

        // base is set by AddAccountContentProvider_.onCreate; on this class alone it would be null
        // here.
        v.setNotificationUri(base.getContentResolver(), uri);

        return v;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Nothing is ever deleted, so 0 is returned.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
