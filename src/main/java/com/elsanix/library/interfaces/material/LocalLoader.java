package com.elsanix.library.interfaces.material;

import android.database.Cursor;

import androidx.loader.app.LoaderManager;

/**
 * Generic local loader that will be managed by {@link LocalLoaderManager}.
 */
public interface LocalLoader extends LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Id of this loader within the manager it is registered in.
     */
    int getId();
}
