package com.elsanix.library.loaders.local;

import android.database.Cursor;

import com.elsanix.library.interfaces.material.LocalLoader;

/**
 * Base of the local loaders, with the cursor hand-over they share.
 */
public abstract class BaseLocalLoader implements LocalLoader {

    /**
     * Closes the cursor that is being replaced, unless it is the new one itself.
     */
    public static void closeCursorIfNeeded(Cursor toClose, Cursor newCursor) {
        if (toClose != null && toClose != newCursor && !toClose.isClosed()) {
            toClose.close();
        }
    }
}
