/*
 * Returns the drawer item rows as a Cursor and never returns null. When the query yields null, an
 * empty MatrixCursor with the Contract.DrawerItem columns is returned, so callers can iterate
 * without a null check.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.managers.SystemManager;

public final class SettingsContentProviderProxy {

    private static final String TAG = "SettingsContentProviderProxy";

    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor items() {
        Cursor result = getContentResolver().query(Contract.DrawerItem.contentUri, null, null, null, null);
        if (result != null) {
            return result;
        } else {
            return new MatrixCursor(Contract.DrawerItem.COLUMNS, 0);
        }
    }
}
