/*
 * SQLite helper for the Backpage database: onCreate builds five tables, and onUpgrade runs every
 * block whose threshold exceeds oldVersion, in order. A database at version 3, for example, gets
 * the below-4, 6, 7, 9 and 10 steps but not the version-2 migration. Some steps change the schema;
 * others reset app state such as preferred activities and preferences. Name and version come from
 * Contract.
 */
package com.elsanix.library.db;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.provider.Contract;

import java.lang.ref.WeakReference;

public class BackpageDbHelper extends BaseDbHelper {
	private static final String TAG = BackpageDbHelper.class.getSimpleName();

	private static final String SQL_CREATE_FAVORITE_LOCATIONS_TABLE = "CREATE TABLE favorite_locations (_id INTEGER PRIMARY KEY, loc_index INTEGER, area_type TEXT, link TEXT UNIQUE, marked BOOL, object BLOB)";

	/**
	 * The unique pair lets the same link be stored once per page name.
	 */
	private static final String SQL_CREATE_ADS_TABLE = "CREATE TABLE ads (_id INTEGER PRIMARY KEY, link TEXT NOT NULL, place TEXT, date BIGINT, timestamp BIGINT, page_name TEXT NOT NULL, object BLOB, title TEXT, gr_timestamp BIGINT, is_near_by BOOL, ad_id INTEGER, UNIQUE (link, page_name))";

	private static final String SQL_DELETE_LOCATION_ENTRIES = "DROP TABLE IF EXISTS favorite_locations";

	private static final String SQL_DELETE_ADS_ENTRIES = "DROP TABLE IF EXISTS ads";

	private static final String SQL_CREATE_FAVORITE_ADS_TABLE = "CREATE TABLE favorite_ads (_id INTEGER PRIMARY KEY, posting_id TEXT UNIQUE, timestamp BIGINT, updated_timestamp BIGINT, object BLOB)";

	private static final String SQL_CREATE_SAVED_SEARCHES_TABLE = "CREATE TABLE saved_searches (_id INTEGER PRIMARY KEY, agent_id INTEGER, timestamp BIGINT, name TEXT, query TEXT, href TEXT, badge_value INTEGER, object BLOB)";

	private static final String SQL_CREATE_READ_ADS_TABLE = "CREATE TABLE read_ads (_id INTEGER PRIMARY KEY, read BOOL)";

	private static final String SQL_DELETE_FAVORITE_ADS_ENTRIES = "DROP TABLE IF EXISTS favorite_ads";
	private static final String SQL_DELETE_SAVED_SEARCHES_ENTRIES = "DROP TABLE IF EXISTS saved_searches";

	/**
	 * These added columns also appear in the CREATE statements, so fresh installs and upgraded
	 * databases end up with the same ads and favorite_ads columns.
	 */
	private static final String ADD_AD_GROUP_TIMESTAMP_COLUMN = "ALTER TABLE ads ADD COLUMN gr_timestamp BIGINT";
	private static final String ADD_AD_COLUMN_IS_NEAR_BY_COLUMN = "ALTER TABLE ads ADD COLUMN is_near_by BOOL";

	private static final String ADD_FAV_AD_COLUMN_UPDATED_TIMESTAMP = "ALTER TABLE favorite_ads ADD COLUMN updated_timestamp BIGINT";
	/**
	 * The default fills 0 into rows that already exist when the column is added.
	 */
	private static final String ADD_AD_ID_COLUMN = "ALTER TABLE ads ADD COLUMN ad_id INTEGER DEFAULT 0";

	/**
	 * Only the version-2 migration reads this; it stays null when the constructor gets a null
	 * context.
	 */
	private WeakReference<Context> contextRef = null;

	public BackpageDbHelper(Context context) {
		// Version 10. To add a migration, raise DATABASE_BACKPAGE_VERSION, add an oldVersion block below and
		// update the CREATE statements.
		super(context, Contract.DATABASE_BACKPAGE_NAME, Contract.DATABASE_BACKPAGE_VERSION);
		if (context != null) {
			contextRef = new WeakReference<Context>(context);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_FAVORITE_LOCATIONS_TABLE);
		db.execSQL(SQL_CREATE_ADS_TABLE);
		db.execSQL(SQL_CREATE_FAVORITE_ADS_TABLE);
		db.execSQL(SQL_CREATE_SAVED_SEARCHES_TABLE);
		// read_ads is created here for new databases and by the below-6 step for upgraded ones.
		db.execSQL(SQL_CREATE_READ_ADS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		/*
		 * Migrate some info
		 */
		if (oldVersion < 2) {
			// If the context has been collected, the version-2 migration is skipped without error
			// and the later steps still run.
			Context context = null;
			if (contextRef != null) {
				context = contextRef.get();
			}
			if (context != null) {
				MigrateCLtoBP_.getInstance_(context).migrate(db);
			}
		}
		if (oldVersion < 4) {
			// Each statement runs through its own DbSafeTransaction with both versions, one call
			// per statement.
			new DbSafeTransaction(db, ADD_AD_GROUP_TIMESTAMP_COLUMN, oldVersion,
					newVersion).execSQL();
			new DbSafeTransaction(db, ADD_AD_COLUMN_IS_NEAR_BY_COLUMN,
					oldVersion, newVersion).execSQL();
		}

		if (oldVersion < 6) {
			new DbSafeTransaction(db, ADD_FAV_AD_COLUMN_UPDATED_TIMESTAMP,
					oldVersion, newVersion).execSQL();
			new DbSafeTransaction(db, ADD_AD_ID_COLUMN, oldVersion, newVersion)
					.execSQL();
			new DbSafeTransaction(db, SQL_CREATE_READ_ADS_TABLE, oldVersion,
					newVersion).execSQL();
		}
		if (oldVersion < 7) {
			// Any failure while clearing preferred activities is swallowed so the remaining steps
			// still run.
			try {
				PackageManager packageManager = CraigslistApplication_
						.getInstance().getPackageManager();
				if (packageManager != null) {
					packageManager
							.clearPackagePreferredActivities(CraigslistApplication_
									.getInstance().getPackageName());
				}
			} catch (Exception e) {
			}
		}
		if(oldVersion < 9) {
			// Stores -1 in forcedContentSource for databases older than version 9.
			Prefs.i().p().forcedContentSource().put(-1);
		}

		if(oldVersion < 10) {
			// Turns personals off for every database upgraded from below version 10.
			Prefs.i().p().personalsEnabled().put(false);
		}

	}

}
