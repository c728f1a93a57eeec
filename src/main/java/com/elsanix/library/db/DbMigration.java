/*
 * Copies the rows of one named table from a source database into the same table of a target
 * database. Each value in the given columns passes through a Mapper method chosen by the value's
 * stored type. Callers build a DbMigration with the table, the columns and an optional Mapper,
 * then call migrate; without a Mapper, BasicMapper passes values through unchanged. A mapper can
 * veto a single row by throwing DbEntryMigrationException, and rows that clash with unique keys
 * already in the target are skipped.
 */
package com.elsanix.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.elsanix.library.exception.DbEntryMigrationException;
import com.velvetro.utils.common.helpers.Logger;

public final class DbMigration {

    private static final String TAG = DbMigration.class.getSimpleName();

    /**
     * Per-column hook applied to every copied value, and columnName lets one mapper treat columns
     * differently. Throwing DbEntryMigrationException drops the whole current row, not just that
     * column. mapInt receives INTEGER values as long and mapFloat receives REAL values as double.
     */
    public interface Mapper {

        long mapInt(final String columnName, final long value) throws DbEntryMigrationException;

        double mapFloat(final String columnName, final double value) throws DbEntryMigrationException;

        String mapString(final String columnName, final String value) throws DbEntryMigrationException;

        byte[] mapBlob(final String columnName, final byte[] value) throws DbEntryMigrationException;

    }

    /**
     * Basic mapper, all values are unchanged
     */
    protected static class BasicMapper implements Mapper {

        @Override
        public long mapInt(final String columnName, final long value) throws DbEntryMigrationException {
            return value;
        }

        @Override
        public double mapFloat(final String columnName, final double value) throws DbEntryMigrationException {
            return value;
        }

        @Override
        public String mapString(final String columnName, final String value) throws DbEntryMigrationException {
            return value;
        }

        @Override
        public byte[] mapBlob(final String columnName, final byte[] value) throws DbEntryMigrationException {
            return value;
        }

    }

    /**
     * Columns to read from the source. The target table needs columns of the same names, because
     * values are inserted under the names the cursor reports.
     */
    private String[] columns;

    private String tableName;

    private Mapper mapper;

    public DbMigration(final String tableName, final String[] columns) {
        this(tableName, columns, null);
    }

    public DbMigration(final String tableName, final String[] columns, final Mapper mapper) {
        this.tableName = tableName;
        this.columns = columns;
        // A null mapper falls back to BasicMapper, so migrate never has to test the mapper for
        // null.
        this.mapper = mapper != null ? mapper : new BasicMapper();
    }

    /**
     * Copies the table from sourceDb into targetDb. Nothing happens if the table name is empty, no
     * columns are given, or either database is null.
     */
    public void migrate(final SQLiteDatabase sourceDb, final SQLiteDatabase targetDb) {
        if (TextUtils.isEmpty(tableName) || columns == null || columns.length <= 0 || sourceDb == null || targetDb == null) {
            return;
        }
        Cursor cursor = null;
        try {
            // Reads all rows with no selection or ordering. If this query throws, for example on a
            // missing table or column, the outer catch logs it and nothing is copied.
            cursor = sourceDb.query(tableName, columns, null, null, null, null, null);
            if (cursor != null && !cursor.isClosed()) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Each row has its own try, so a failure on one row is logged and the loop
                    // moves on to the next.
                    try {
                        final ContentValues values = new ContentValues();
                        final String[] columnNames = cursor.getColumnNames();
                        if (columnNames != null) {
                            try {
                                for (final String columnName : columnNames) {
                                    final int columnIndex = cursor.getColumnIndex(columnName);
                                    if (columnIndex >= 0) {
                                        final int cursorValueType = cursor.getType(columnIndex);
                                        // A column holding SQL NULL matches no case and is left
                                        // out of values, so the target uses that column's default.
                                        // For example, a source row {_id 5, name "a", href NULL}
                                        // is inserted as {_id 5, name "a"}.
                                        switch (cursorValueType) {
                                            case Cursor.FIELD_TYPE_INTEGER:
                                                values.put(columnName, mapper.mapInt(columnName, cursor.getLong(columnIndex)));
                                                break;
                                            case Cursor.FIELD_TYPE_FLOAT:
                                                values.put(columnName, mapper.mapFloat(columnName, cursor.getDouble(columnIndex)));
                                                break;
                                            case Cursor.FIELD_TYPE_STRING:
                                                values.put(columnName, mapper.mapString(columnName, cursor.getString(columnIndex)));
                                                break;
                                            case Cursor.FIELD_TYPE_BLOB:
                                                values.put(columnName, mapper.mapBlob(columnName, cursor.getBlob(columnIndex)));
                                                break;
                                        }
                                    }
                                }
                                // CONFLICT_IGNORE skips a row that would break a unique key in the
                                // target. Existing target rows are kept, and a second run does not
                                // add a row with the same key again.
                                targetDb.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                            } catch (DbEntryMigrationException dbEntryMigrationException) {
                                Logger.e(TAG, null, dbEntryMigrationException);
                            }
                        }
                    } catch (final Exception e) {
                        Logger.e(TAG, null, e);
                    }
                    // moveToNext sits outside the per-row try, so the loop advances even after a
                    // failed row.
                    cursor.moveToNext();
                }
            }
        } catch (final Exception e) {
            Logger.e(TAG, null, e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

}
