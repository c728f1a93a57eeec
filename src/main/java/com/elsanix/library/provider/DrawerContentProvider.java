/*
 * Serves a fixed list of navigation-drawer entries as a cursor, where each row holds an entry's id
 * as text and the whole DrawerItem serialized to bytes through a Parcel. query builds the rows
 * again on every call for URIs whose path is drawer_item, under any authority. Some rows depend on
 * the current content source, on the build variant and on purchase state. The base field must be
 * assigned before query runs, because query reads the content resolver from it. Writes are not
 * handled: insert, update, delete and getType return null or zero.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;

import com.elsanix.library.BuildConfig;
import com.elsanix.library.R;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.VersionType;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.extra.InAppStatus;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.DrawerItem;
import com.velvetro.aspects.annotations.AFieldAccessor;

public class DrawerContentProvider extends ContentProvider {

    private static final String TAG = DrawerContentProvider.class.getSimpleName();

    /**
     * Match code that sURLMatcher returns for the drawer_item path; it is the only case query
     * handles.
     */
    private static final int CONTENT_DRAWER_ITEM = 0;

    /**
     * Column layout of every row: "_id" holds the item id as a decimal string and "object" holds
     * the marshalled Parcel bytes.
     */
    private static final String[] COLUMNS = new String[]{"_id", "object"};

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURLMatcher.addURI("*", "drawer_item", CONTENT_DRAWER_ITEM);
    }

    /**
     * Holds the content resolver used by query; it stays null until a subclass assigns it.
     */
    protected ContentProviderBase base;

    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object status;

    /**
     * Does not set base; the subclass's onCreate assigns it before calling this.
     */
    public boolean onCreate() {
        return true;
    }

    /**
     * Writes the item into a pooled Parcel and appends one row with the id as a string and the
     * marshalled byte array.
     */
    private void joinItem(MatrixCursor cursor, DrawerItem item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        cursor.newRow()
                .add(Integer.toString(item.getId()))
                .add(parcel.marshall());
        // marshall has already copied the data into the byte array, so the parcel can go back to
        // the pool here and must not be touched again.
        parcel.recycle();
    }

    /**
     * Ignores projection, selection, selectionArgs and sortOrder; rows keep the order of the
     * joinItem calls, and an unmatched URI yields an empty cursor that still has both columns.
     */
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        switch (sURLMatcher.match(uri)) {
            case CONTENT_DRAWER_ITEM:
                joinItem(
                        cursor,
                        new DrawerItem.Builder()
                                .id(R.string.id_drawer_show_recent_searches)
                                .text(R.string.fragment_drawer_show_recent_searches)
                                .type(DrawerItem.DrawerItemType.SWITCHER)
                                .build());
                joinItem(
                        cursor,
                        new DrawerItem.Builder()
                                .id(R.string.id_drawer_clear_recent_searches)
                                .text(R.string.fragment_drawer_clear_recent_searches)
                                .textColor(Color.RED)
                                .build());
                // The night-notifications switch is left out when HidewayZoneHelper.get() returns
                // that one excluded ContentSource value.
                if (HidewayZoneHelper.get() != ContentSource.BACKPAGE) {
                    joinItem(
                            cursor,
                            new DrawerItem.Builder()
                                    .id(R.string.id_drawer_night_pause)
                                    .text(R.string.fragment_drawer_night_notifications)
                                    .type(DrawerItem.DrawerItemType.SWITCHER)
                                    .build());
                }
                joinItem(
                        cursor,
                        new DrawerItem.Builder()
                                .id(R.string.id_drawer_ebay_ads)
                                .text(R.string.fragment_drawer_ebay_ads)
                                .type(DrawerItem.DrawerItemType.SWITCHER)
                                .build());
                // Needs both the FREE build and a PURCHASED status, so the cursor holds between
                // four rows (neither conditional entry) and six rows (both).
                if (BuildConfig.VERSION == VersionType.FREE && InAppPurchaseManager.purchaseStatus() == InAppStatus.PURCHASED) {
                    joinItem(
                            cursor,
                            new DrawerItem.Builder()
                                    .id(R.string.id_drawer_featured_items)
                                    .text(R.string.fragment_drawer_featured_items)
                                    .type(DrawerItem.DrawerItemType.SWITCHER)
                                    .build());
                }
                joinItem(
                        cursor,
                        new DrawerItem.Builder()
                                .id(R.string.id_drawer_licenses)
                                .text(R.string.fragment_drawer_licenses)
                                .build());
                break;
            default:
                break;
        }
        // Registers the queried URI so that observers notified on it know to re-query.
        cursor.setNotificationUri(base.getContentResolver(), uri);
        return cursor;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    public int delete(Uri uri, String s, String[] as) {
        return 0;
    }

    public String getType(Uri uri) {
        return null;
    }
}
