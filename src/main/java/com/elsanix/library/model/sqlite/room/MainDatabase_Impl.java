/*
 * Opens the app's SQLite file through Room and keeps five tables: categories, continents, states,
 * locations and major-city links. RoomOpenHelper drives the callbacks in createOpenHelper:
 * createAllTables builds the tables in a new file, onValidateSchema compares an existing file's
 * tables with the expected columns before use, and onOpen records the open connection and starts
 * change tracking. Each DAO getter makes its DAO on the first call and returns that same instance
 * afterwards. clearAllTables empties the five tables in one transaction and then compacts the
 * file.
 */
package com.elsanix.library.model.sqlite.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.elsanix.library.model.sqlite.room.dao.CategoryDao;
import com.elsanix.library.model.sqlite.room.dao.CategoryDao_Impl;
import com.elsanix.library.model.sqlite.room.dao.ContinentDao;
import com.elsanix.library.model.sqlite.room.dao.ContinentDao_Impl;
import com.elsanix.library.model.sqlite.room.dao.LocationDao;
import com.elsanix.library.model.sqlite.room.dao.LocationDao_Impl;
import com.elsanix.library.model.sqlite.room.dao.StateDao;
import com.elsanix.library.model.sqlite.room.dao.StateDao_Impl;
import com.elsanix.library.model.sqlite.room.dao.USLocationDao;
import com.elsanix.library.model.sqlite.room.dao.USLocationDao_Impl;

import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDatabase_Impl extends MainDatabase {
  // volatile makes a DAO written inside a getter's lock visible to that getter's unlocked first
  // read on another thread; without it that read could see a DAO that is not fully built.
  private volatile ContinentDao _continentDao;

  private volatile StateDao _stateDao;

  private volatile LocationDao _locationDao;

  private volatile USLocationDao _uSLocationDao;

  private volatile CategoryDao _categoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The first string after the delegate is the identity that
    // createAllTables writes into room_master_table; when an existing file is opened,
    // RoomOpenHelper compares the stored identity with it and refuses a file whose identity
    // differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE statement must agree, column by column in type and NOT NULL, with the
        // TableInfo built for the same table in onValidateSchema; changing one without the other
        // makes the next open fail validation. IF NOT EXISTS leaves a table that is already there
        // untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CCSQLCategoryData` (`_id` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `name` TEXT NOT NULL, `href` TEXT NOT NULL, `abbr` TEXT NOT NULL, `parent` TEXT, `searchGroup` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CCSQLContinentData` (`_id` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CCSQLStateData` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CCSQLLocationData` (`_id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `href` TEXT NOT NULL, `url` TEXT NOT NULL, `postLink` TEXT NOT NULL, `areaId` TEXT NOT NULL, `abbr` TEXT NOT NULL, `nearby` TEXT, `neighborhoods` TEXT, `name` TEXT NOT NULL, `parentType` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `postalCode` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CCSQLUSMajorCitiesContainer` (`_id` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row at one fixed id, so running
        // createAllTables again overwrites that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c18a7d936dfec923f058266c6f5ee2b9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five data tables are dropped; room_master_table stays and is rewritten by the
        // next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `CCSQLCategoryData`");
        _db.execSQL("DROP TABLE IF EXISTS `CCSQLContinentData`");
        _db.execSQL("DROP TABLE IF EXISTS `CCSQLStateData`");
        _db.execSQL("DROP TABLE IF EXISTS `CCSQLLocationData`");
        _db.execSQL("DROP TABLE IF EXISTS `CCSQLUSMajorCitiesContainer`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks given to the database builder run after the tables exist; a null list means
        // none were given.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is set up on it and before the
        // builder callbacks run, so any work they start through this database finds it open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migration steps; none of the five tables declared here is a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block in this method builds the expected TableInfo for one table and compares it
        // with what TableInfo.read finds in the file. In each Column the third argument is NOT
        // NULL and the fourth is the column's place in the primary key, so _id with 1 is the whole
        // key and 0 marks every other column. The map's capacity, 7 here, equals the table's
        // column count.
        final HashMap<String, TableInfo.Column> _columnsCCSQLCategoryData = new HashMap<String, TableInfo.Column>(7);
        _columnsCCSQLCategoryData.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLCategoryData.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLCategoryData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLCategoryData.put("href", new TableInfo.Column("href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLCategoryData.put("abbr", new TableInfo.Column("abbr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // parent is this table's only nullable column, as in its CREATE statement.
        _columnsCCSQLCategoryData.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLCategoryData.put("searchGroup", new TableInfo.Column("searchGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCCSQLCategoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCCSQLCategoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCCSQLCategoryData = new TableInfo("CCSQLCategoryData", _columnsCCSQLCategoryData, _foreignKeysCCSQLCategoryData, _indicesCCSQLCategoryData);
        final TableInfo _existingCCSQLCategoryData = TableInfo.read(_db, "CCSQLCategoryData");
        // The first table that differs ends validation with a failed result whose message prints
        // both the expected and the found shape; RoomOpenHelper then throws instead of using the
        // file.
        if (! _infoCCSQLCategoryData.equals(_existingCCSQLCategoryData)) {
          return new RoomOpenHelper.ValidationResult(false, "CCSQLCategoryData(com.elsanix.library.model.sqlite.CCSQLCategoryData).\n"
                  + " Expected:\n" + _infoCCSQLCategoryData + "\n"
                  + " Found:\n" + _existingCCSQLCategoryData);
        }
        // Continents keep a sequence column as categories do; states, checked next, have none but
        // carry a required parentId.
        final HashMap<String, TableInfo.Column> _columnsCCSQLContinentData = new HashMap<String, TableInfo.Column>(3);
        _columnsCCSQLContinentData.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLContinentData.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLContinentData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCCSQLContinentData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCCSQLContinentData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCCSQLContinentData = new TableInfo("CCSQLContinentData", _columnsCCSQLContinentData, _foreignKeysCCSQLContinentData, _indicesCCSQLContinentData);
        final TableInfo _existingCCSQLContinentData = TableInfo.read(_db, "CCSQLContinentData");
        if (! _infoCCSQLContinentData.equals(_existingCCSQLContinentData)) {
          return new RoomOpenHelper.ValidationResult(false, "CCSQLContinentData(com.elsanix.library.model.sqlite.CCSQLContinentData).\n"
                  + " Expected:\n" + _infoCCSQLContinentData + "\n"
                  + " Found:\n" + _existingCCSQLContinentData);
        }
        final HashMap<String, TableInfo.Column> _columnsCCSQLStateData = new HashMap<String, TableInfo.Column>(3);
        _columnsCCSQLStateData.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLStateData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLStateData.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCCSQLStateData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCCSQLStateData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCCSQLStateData = new TableInfo("CCSQLStateData", _columnsCCSQLStateData, _foreignKeysCCSQLStateData, _indicesCCSQLStateData);
        final TableInfo _existingCCSQLStateData = TableInfo.read(_db, "CCSQLStateData");
        if (! _infoCCSQLStateData.equals(_existingCCSQLStateData)) {
          return new RoomOpenHelper.ValidationResult(false, "CCSQLStateData(com.elsanix.library.model.sqlite.CCSQLStateData).\n"
                  + " Expected:\n" + _infoCCSQLStateData + "\n"
                  + " Found:\n" + _existingCCSQLStateData);
        }
        // Locations have 14 columns, and nearby, neighborhoods, lat, lng and postalCode are the
        // nullable ones, so a row without coordinates stores NULL lat and lng rather than 0.
        final HashMap<String, TableInfo.Column> _columnsCCSQLLocationData = new HashMap<String, TableInfo.Column>(14);
        _columnsCCSQLLocationData.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("href", new TableInfo.Column("href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("postLink", new TableInfo.Column("postLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("areaId", new TableInfo.Column("areaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("abbr", new TableInfo.Column("abbr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("nearby", new TableInfo.Column("nearby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("neighborhoods", new TableInfo.Column("neighborhoods", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("parentType", new TableInfo.Column("parentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLLocationData.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCCSQLLocationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCCSQLLocationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCCSQLLocationData = new TableInfo("CCSQLLocationData", _columnsCCSQLLocationData, _foreignKeysCCSQLLocationData, _indicesCCSQLLocationData);
        final TableInfo _existingCCSQLLocationData = TableInfo.read(_db, "CCSQLLocationData");
        if (! _infoCCSQLLocationData.equals(_existingCCSQLLocationData)) {
          return new RoomOpenHelper.ValidationResult(false, "CCSQLLocationData(com.elsanix.library.model.sqlite.CCSQLLocationData).\n"
                  + " Expected:\n" + _infoCCSQLLocationData + "\n"
                  + " Found:\n" + _existingCCSQLLocationData);
        }
        final HashMap<String, TableInfo.Column> _columnsCCSQLUSMajorCitiesContainer = new HashMap<String, TableInfo.Column>(2);
        _columnsCCSQLUSMajorCitiesContainer.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCCSQLUSMajorCitiesContainer.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCCSQLUSMajorCitiesContainer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCCSQLUSMajorCitiesContainer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCCSQLUSMajorCitiesContainer = new TableInfo("CCSQLUSMajorCitiesContainer", _columnsCCSQLUSMajorCitiesContainer, _foreignKeysCCSQLUSMajorCitiesContainer, _indicesCCSQLUSMajorCitiesContainer);
        final TableInfo _existingCCSQLUSMajorCitiesContainer = TableInfo.read(_db, "CCSQLUSMajorCitiesContainer");
        if (! _infoCCSQLUSMajorCitiesContainer.equals(_existingCCSQLUSMajorCitiesContainer)) {
          return new RoomOpenHelper.ValidationResult(false, "CCSQLUSMajorCitiesContainer(com.elsanix.library.model.sqlite.CCSQLUSMajorCitiesContainer).\n"
                  + " Expected:\n" + _infoCCSQLUSMajorCitiesContainer + "\n"
                  + " Found:\n" + _existingCCSQLUSMajorCitiesContainer);
        }
        // Reached only when all five tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c18a7d936dfec923f058266c6f5ee2b9", "84ea3b3deefdd41d1af3a0a03b2af2c8");
    // The SQLite helper gets the configured file name and the callback above; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory from the configuration builds the actual helper, so the builder chooses
    // the SQLite backend, not this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these five tables by name; the empty maps mean there are no full-text
    // shadow tables and no views to map to base tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CCSQLCategoryData","CCSQLContinentData","CCSQLStateData","CCSQLLocationData","CCSQLUSMajorCitiesContainer");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // this deletes every row and then rebuilds the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction, so a failure partway through rolls all of them
      // back and leaves no table half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CCSQLCategoryData`");
      _db.execSQL("DELETE FROM `CCSQLContinentData`");
      _db.execSQL("DELETE FROM `CCSQLStateData`");
      _db.execSQL("DELETE FROM `CCSQLLocationData`");
      _db.execSQL("DELETE FROM `CCSQLUSMajorCitiesContainer`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after success and failure alike. The checkpoint moves write-ahead log pages into the
      // main file, and its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to give back the freed pages, but is skipped while an enclosing
      // transaction is still open, since SQLite rejects VACUUM inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContinentDao continentDao() {
    // Double-checked creation: an existing DAO returns without locking; otherwise the field is
    // checked again under the lock, so two threads racing on the first call still build only one
    // ContinentDao_Impl between them.
    if (_continentDao != null) {
      return _continentDao;
    } else {
      synchronized(this) {
        if(_continentDao == null) {
          _continentDao = new ContinentDao_Impl(this);
        }
        return _continentDao;
      }
    }
  }

  @Override
  public StateDao stateDao() {
    // Every getter locks on this database object, so first calls to different getters wait on each
    // other, while later calls never lock.
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    // Each DAO is built with this database instance, and the same DAO is returned for as long as
    // this database object lives.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public USLocationDao usLocationDao() {
    // The same double-checked pattern as the getters above, for the US location DAO.
    if (_uSLocationDao != null) {
      return _uSLocationDao;
    } else {
      synchronized(this) {
        if(_uSLocationDao == null) {
          _uSLocationDao = new USLocationDao_Impl(this);
        }
        return _uSLocationDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }
}
