/*
 * Creates and upgrades the app's SQLite schema: ads, favorite ads, favorite locations, saved
 * searches, reply templates, read ads, known ads and posting location mappings. onCreate builds
 * each of the eight tables in its latest shape. onUpgrade walks a ladder of version thresholds
 * that add columns, create tables added later, reset some preferences and rebuild favorite
 * locations. Each schema statement in an upgrade goes through DbSafeTransaction together with both
 * version numbers. migrateLocations reads favorite_locations, looks each link up again through the
 * locations provider and rewrites the rows with insertOrUpdateFavoriteLocation.
 */
package com.elsanix.library.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends BaseDbHelper {

    private static final String TAG = DbHelper.class.getSimpleName();

    /**
     * Column additions for databases created before these columns existed. The CREATE statements
     * below already contain every one of these columns, so a fresh install never needs them.
     */
    private static final String ADD_AGENT_ID_COLUMN = "ALTER TABLE saved_searches ADD COLUMN agent_id INTEGER DEFAULT 0";
    private static final String ADD_AD_TITLE_COLUMN = "ALTER TABLE ads ADD COLUMN title TEXT DEFAULT ''";
    private static final String ADD_AD_GROUP_TIMESTAMP_COLUMN = "ALTER TABLE ads ADD COLUMN gr_timestamp BIGINT";
    private static final String ADD_AD_COLUMN_IS_NEAR_BY_COLUMN = "ALTER TABLE ads ADD COLUMN is_near_by BOOL";
    private static final String ADD_FAV_AD_COLUMN_UPDATED_TIMESTAMP = "ALTER TABLE favorite_ads ADD COLUMN updated_timestamp BIGINT";
    private static final String ADD_AD_ID_COLUMN = "ALTER TABLE ads ADD COLUMN ad_id INTEGER DEFAULT 0";

    // Location and Ad lists table create statements
    private static final String SQL_DELETE_LOCATION_ENTRIES = "DROP TABLE IF EXISTS favorite_locations";
    private static final String SQL_DELETE_ADS_ENTRIES = "DROP TABLE IF EXISTS ads";
    /**
     * link is UNIQUE, which lets the CONFLICT_REPLACE insert in insertOrUpdateFavoriteLocation
     * overwrite an entry by its link.
     */
    private static final String SQL_CREATE_FAVORITE_LOCATIONS_TABLE =
            "CREATE TABLE favorite_locations (_id INTEGER PRIMARY KEY, loc_index INTEGER, area_type TEXT, link TEXT UNIQUE, marked BOOL, object BLOB)";
    private static final String SQL_CREATE_POSTING_LOCATIONS_MAPPINGS_TABLE =
            "CREATE TABLE posting_locations_mappings (_id INTEGER PRIMARY KEY, url TEXT UNIQUE, href TEXT)";
    /**
     * link and page_name must be non-null and are unique as a pair, so one link may appear once
     * per page_name; unique_filter_key is unique on its own.
     */
    private static final String SQL_CREATE_ADS_TABLE =
            "CREATE TABLE ads (_id INTEGER PRIMARY KEY, link TEXT NOT NULL, place TEXT, date BIGINT, timestamp BIGINT, page_name TEXT NOT NULL, object BLOB, title TEXT, unique_filter_key TEXT UNIQUE, gr_timestamp BIGINT, is_near_by BOOL, ad_id INTEGER, user_id TEXT, top_cat_href TEXT, UNIQUE (link, page_name))";
    private static final String SQL_DELETE_FAVORITE_ADS_ENTRIES = "DROP TABLE IF EXISTS favorite_ads";
    private static final String SQL_CREATE_FAVORITE_ADS_TABLE = "CREATE TABLE favorite_ads (_id INTEGER PRIMARY KEY, posting_id TEXT UNIQUE, timestamp BIGINT, updated_timestamp BIGINT, object BLOB)";
    private static final String SQL_DELETE_SAVED_SEARCHES_ENTRIES = "DROP TABLE IF EXISTS saved_searches";
    private static final String SQL_CREATE_SAVED_SEARCHES_TABLE =
            "CREATE TABLE saved_searches (_id INTEGER PRIMARY KEY, agent_id INTEGER, timestamp BIGINT, name TEXT, query TEXT, href TEXT, badge_value INTEGER, object BLOB)";

    // Reply templates, read ads and known ads table create statements
    private static final String SQL_CREATE_REPLY_TEMPLATES_TABLE = "CREATE TABLE reply_templates (_id INTEGER PRIMARY KEY, timestamp BIGINT, name TEXT, template_body TEXT)";
    private static final String SQL_CREATE_READ_ADS_TABLE = "CREATE TABLE read_ads (_id INTEGER PRIMARY KEY, read BOOL)";
    private static final String SQL_CREATE_KNOWN_ADS_TABLE = "CREATE TABLE known_ads (_id INTEGER PRIMARY KEY, timestamp BIGINT, posting_id INTEGER UNIQUE)";

    public DbHelper(Context context) {
        // Raising DATABASE_VERSION requires a matching "oldVersion <" block in onUpgrade. Without one,
        // existing installs keep the old schema.
        super(context, Contract.DATABASE_NAME, Contract.DATABASE_VERSION);
    }

    /**
     * Creates the latest schema directly, so a new database needs none of the onUpgrade steps.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_POSTING_LOCATIONS_MAPPINGS_TABLE);
        db.execSQL(SQL_CREATE_FAVORITE_LOCATIONS_TABLE);
        db.execSQL(SQL_CREATE_ADS_TABLE);
        db.execSQL(SQL_CREATE_FAVORITE_ADS_TABLE);
        db.execSQL(SQL_CREATE_SAVED_SEARCHES_TABLE);
        db.execSQL(SQL_CREATE_READ_ADS_TABLE);
        db.execSQL(SQL_CREATE_REPLY_TEMPLATES_TABLE);
        db.execSQL(SQL_CREATE_KNOWN_ADS_TABLE);
    }

    /**
     * The blocks are independent ifs in ascending threshold order, so every block above the old
     * version runs, oldest first. For example, upgrading from 14 runs the blocks for 15, 16, 17,
     * 19, 20, 21, 22, 24, 26, 27, 30 and 31. An install at version 1 runs all of them, including
     * migrateLocations three times. newVersion is only logged and passed along; no block tests it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Upgrade DB from " + oldVersion + " to " + newVersion);
        }
        if (oldVersion < 2) {
            new DbSafeTransaction(db, ADD_AGENT_ID_COLUMN, oldVersion, newVersion).execSQL();
        }
        // Preference resets are tied to the schema version. personalsEnabled is set to false here
        // and again below 22, so an install older than 7 receives both writes.
        if (oldVersion < 7) {
            Prefs.i().p().personalsEnabled().put(false);
        }
        if (oldVersion < 8) {
            new DbSafeTransaction(db, ADD_AD_TITLE_COLUMN, oldVersion, newVersion).execSQL();
        }
        if (oldVersion < 13) {
            new DbSafeTransaction(db, ADD_AD_GROUP_TIMESTAMP_COLUMN, oldVersion, newVersion).execSQL();
            new DbSafeTransaction(db, ADD_AD_COLUMN_IS_NEAR_BY_COLUMN, oldVersion, newVersion).execSQL();
        }
        if (oldVersion < 15) {
            migrateLocations(db);
        }
        if (oldVersion < 16) {
            new DbSafeTransaction(db, ADD_FAV_AD_COLUMN_UPDATED_TIMESTAMP, oldVersion, newVersion).execSQL();
            new DbSafeTransaction(db, ADD_AD_ID_COLUMN, oldVersion, newVersion).execSQL();
            // read_ads was first added at this step, so older databases get it here; onCreate
            // makes it for new ones.
            new DbSafeTransaction(db, SQL_CREATE_READ_ADS_TABLE, oldVersion, newVersion).execSQL();
        }
        if (oldVersion < 17) {
            // Clears any default activities recorded for this package. Any exception in this block
            // is caught and dropped, so the later upgrade steps still run.
            try {
                PackageManager pTemp = CraigslistApplication_.getInstance().getPackageManager();
                if (pTemp != null) {
                    String packageName = CraigslistApplication_.getInstance().getPackageName();
                    Log.d(TAG, "Cleaning app defaults (" + packageName + ")");
                    pTemp.clearPackagePreferredActivities(packageName);
                    Log.d(TAG, "Cleans has been done");
                }
            } catch (Exception e) {
            }
        }
        if (oldVersion < 19) {
            Prefs.i().p().forcedContentSource().put(-1);
        }
        if (oldVersion < 20) {
            Prefs.i().p().disableAds().remove();
        }
        if (oldVersion < 21) {
            new DbSafeTransaction(db, SQL_CREATE_REPLY_TEMPLATES_TABLE, oldVersion, newVersion).execSQL();
        }
        if (oldVersion < 22) {
            Prefs.i().p().personalsEnabled().put(false);
        }
        if (oldVersion < 24) {
            new DbSafeTransaction(db, SQL_CREATE_KNOWN_ADS_TABLE, oldVersion, newVersion).execSQL();
        }
        // migrateLocations runs again at 26 and 30, and each pass reads favorite_locations as the
        // earlier pass left it. A database below 15 therefore rebuilds its favorites three times
        // in a row.
        if (oldVersion < 26) {
            migrateLocations(db);
        }
        if (oldVersion < 27) {
            new DbSafeTransaction(db, SQL_CREATE_POSTING_LOCATIONS_MAPPINGS_TABLE, oldVersion, newVersion).execSQL();
        }
        if (oldVersion < 30) {
            migrateLocations(db);
        }
        // The ads table is dropped and rebuilt rather than altered, so every cached ad row is
        // discarded. The drop must come first because CREATE TABLE fails while a table named ads
        // exists. The earlier ALTER steps on ads are superseded, since the new table already has
        // those columns.
        if (oldVersion < 31) {
            new DbSafeTransaction(db, SQL_DELETE_ADS_ENTRIES, oldVersion, newVersion).execSQL();
            new DbSafeTransaction(db, SQL_CREATE_ADS_TABLE, oldVersion, newVersion).execSQL();
        }
    }

    /**
     * Works in two phases. First it scans the cursor and collects the rows to drop and the fresh
     * Location objects to write. Only after the scan ends does it delete and insert, so no row
     * changes while the cursor is still reading the table.
     */
    private void migrateLocations(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            Log.d(TAG, "Migrate locations. Query all favorite locations...");
            cursor = db.query(
                    "favorite_locations",
                    Contract.FavoriteLocation.COLUMNS,
                    Contract.FavoriteLocation.SELECT_ALL_FAVORITE_LOCATIONS,
                    null, null, null, null
            );
            if (cursor != null) {
                Log.d(TAG, "Favorite locations cursor is filled");
                List<Location> toRemove = new ArrayList<Location>();
                List<Location> toMarkFavorite = new ArrayList<Location>();
                List<Location> toMarkNotFavorite = new ArrayList<Location>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Only rows whose type column is 0 are rewritten; all other rows are left as
                    // they are.
                    if (CursorHelper.intFromCursor(cursor, "type") == 0) {
                        boolean isMarked = CursorHelper.boolFromCursor(cursor, "marked");
                        Location location = Location.fromCursor(cursor);
                        String link = location != null ? location.getLink() : null;
                        Log.d(TAG, "Location: " + location + ", is " + (isMarked ? "favorite" : "not favorite"));
                        // A row without a link, or whose Location could not be built, is skipped
                        // and stays in the table.
                        if (!TextUtils.isEmpty(link)) {
                            Log.d(TAG, "Re-query location from DB by link");
                            // The row is queued for removal before the lookup, so it is deleted
                            // even when the lookup returns null, and that favorite is dropped.
                            toRemove.add(location);
                            Location requeriedLocation = ContentProvidersHelper.locations().queryLocation(link);
                            // The replacement keeps the old row's marked flag; a marked row whose
                            // link resolves is re-inserted with marked set to true.
                            if (requeriedLocation != null) {
                                Log.d(TAG, "Re-queried location is: " + requeriedLocation);
                                if (isMarked) {
                                    toMarkFavorite.add(requeriedLocation);
                                } else {
                                    toMarkNotFavorite.add(requeriedLocation);
                                }
                            } else {
                                Log.d(TAG, "Rq-queried location is null");
                            }
                        }
                    }
                    cursor.moveToNext();
                }

                // Deletes must come before inserts. If a re-queried location has the same link as
                // the old row, inserting first and deleting after would remove the fresh row. Each
                // delete removes at most one row, since link is UNIQUE.
                for (Location location : toRemove) {
                    Log.d(TAG, "Remove favorite location (id " + location.getId() + " name " + location.getName() + ")");
                    if (location != null) {
                        db.delete(
                                "favorite_locations",
                                "link = ?",
                                new String[] { location.getLink() }
                        );
                    }
                }

                for (Location location : toMarkFavorite) {
                    Log.d(TAG, "Add favorite location (id " + location.getId() + " name " + location.getName() + ") marked");
                    insertOrUpdateFavoriteLocation(db, location, true);
                }

                for (Location location : toMarkNotFavorite) {
                    Log.d(TAG, "Add favorite location (id " + location.getId() + " name " + location.getName() + ") unmarked");
                    insertOrUpdateFavoriteLocation(db, location, false);
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Writes one favorite_locations row for the location with the given marked flag; a null
     * location writes nothing. loc_index gets the location id, area_type the enum name and object
     * the marshall() bytes.
     */
    private void insertOrUpdateFavoriteLocation(SQLiteDatabase db, Location location, boolean marked) {
        if (location != null) {
            ContentValues values = new ContentValues();
            values.put("loc_index", location.getId());
            values.put("area_type", location.getAreaType().name());
            values.put("link", location.getLink());
            values.put("marked", marked);
            values.put("object", location.marshall());
            // With CONFLICT_REPLACE, a row whose link already exists is removed and the new one
            // inserted. Repeated calls for one link therefore leave a single row holding the last
            // flag written.
            db.insertWithOnConflict(
                    "favorite_locations",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );
        }
    }
}
