package com.elsanix.library.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

/**
 * One schema step of a database upgrade. A step that fails, such as adding a column that is
 * already there, is logged and skipped, so the steps after it still run.
 */
public final class DbSafeTransaction {
    private static final String TAG = DbSafeTransaction.class.getSimpleName();

    private final SQLiteDatabase db;
    private final String sql;
    private final int oldVersion;
    private final int newVersion;

    public DbSafeTransaction(SQLiteDatabase db, String sql, int oldVersion, int newVersion) {
        this.db = db;
        this.sql = sql;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public void execSQL() {
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, "Upgrade " + oldVersion + " -> " + newVersion + " failed: " + sql, e);
            }
        }
    }
}
