/*
 * Abstract SQLiteOpenHelper base that passes the name and version through with no cursor factory,
 * keeps only a weak reference to the context, and offers type fragments for building SQL strings.
 */
package com.elsanix.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.ref.WeakReference;

public abstract class BaseDbHelper extends SQLiteOpenHelper {

    @SuppressWarnings("unused")
    private static final String TAG = BaseDbHelper.class.getSimpleName();

    /**
     * Each fragment starts with a space so it can follow a column name, for example "title" +
     * TEXT_TYPE gives "title TEXT".
     */
    protected static final String NOT_NULL = " NOT NULL";
    protected static final String TEXT_TYPE = " TEXT";
    protected static final String COMMA_SEP = ", ";
    protected static final String INTEGER_TYPE = " INTEGER";
    protected static final String BOOL_TYPE = " BOOL";
    protected static final String LONG_TYPE = " BIGINT";
    protected static final String BLOB_TYPE = " BLOB";

    private final WeakReference<Context> contextRef;

    public BaseDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
        contextRef = new WeakReference<>(context);
    }

    /**
     * Returns null once the context has been collected, or if null was passed in.
     */
    protected Context getContext() {
        return contextRef.get();
    }
}
