/*
 * Loads state rows from a caller-supplied query and attaches to each one its location rows and its
 * continent row, all inside one transaction. get reads the cursor twice. The first pass collects
 * state _id values as keys of a map of lists, and state parentId values as keys of a map of single
 * continents. Two private helpers then fill those maps with one IN query each, and the second pass
 * builds a StateWithLocations for every row from the filled maps. Both helpers split key sets
 * larger than RoomDatabase.MAX_BIND_PARAMETER_CNT into chunks and call themselves once per chunk.
 */
package com.elsanix.library.model.sqlite.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elsanix.library.model.sqlite.CCSQLContinentData;
import com.elsanix.library.model.sqlite.CCSQLLocationData;
import com.elsanix.library.model.sqlite.CCSQLStateData;
import com.elsanix.library.model.sqlite.room.converter.Converters;
import com.elsanix.library.model.sqlite.room.ralations.StateWithLocations;
import com.elsanix.library.model.sqlite.types.GeoCodingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateDao_Impl implements StateDao {
  /**
   * Decodes the nearby, neighborhoods and parentType columns while the location helper builds each
   * CCSQLLocationData.
   */
  private final Converters __converters = new Converters();

  /**
   * Database that every query and the transaction in get run against; set once by the constructor.
   */
  private final RoomDatabase __db;

  public StateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Fills each list in _map with the CCSQLLocationData rows whose parentId equals that list's key,
   * a state _id. Lists are appended to in place, so the caller's list objects get the results. A
   * key with no matching rows keeps its list unchanged, which is empty when called from get.
   */
  private void __fetchRelationshipCCSQLLocationDataAscomElsanixLibraryModelSqliteCCSQLLocationData(
      final ArrayMap<String, ArrayList<CCSQLLocationData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in chunks to stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CCSQLLocationData>> _tmpInnerMap = new ArrayMap<String, ArrayList<CCSQLLocationData>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the caller's own list objects, so rows that the recursive call appends
        // land directly in _map and nothing has to be copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent, then a fresh map is started so later keys are not sent twice.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCCSQLLocationDataAscomElsanixLibraryModelSqliteCCSQLLocationData(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CCSQLLocationData>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the keys that did not fill a whole chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipCCSQLLocationDataAscomElsanixLibraryModelSqliteCCSQLLocationData(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per key, so the statement's bind count equals the key set size.
    _stringBuilder.append("SELECT `_id`,`parentId`,`href`,`url`,`postLink`,`areaId`,`abbr`,`nearby`,`neighborhoods`,`name`,`parentType`,`lat`,`lng`,`postalCode` FROM `CCSQLLocationData` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind positions start at 1 and follow the key set's iteration order, which only has to
    // cover each placeholder once.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is closed in the finally block even when reading a row throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      // Without a parentId column, rows can't be matched to a state, so every list is left as it
      // was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndex(_cursor, "href");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfPostLink = CursorUtil.getColumnIndex(_cursor, "postLink");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndex(_cursor, "areaId");
      final int _cursorIndexOfAbbr = CursorUtil.getColumnIndex(_cursor, "abbr");
      final int _cursorIndexOfNearby = CursorUtil.getColumnIndex(_cursor, "nearby");
      final int _cursorIndexOfNeighborhoods = CursorUtil.getColumnIndex(_cursor, "neighborhoods");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndex(_cursor, "parentType");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndex(_cursor, "lng");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndex(_cursor, "postalCode");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose parentId is not a requested key are skipped; each row goes into the one list
        // stored under its exact parentId.
        final ArrayList<CCSQLLocationData> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CCSQLLocationData _item_1;
          final GeoCodingInfo _tmpGeoCodingInfo;
          // GeoCodingInfo stays null only when lat, lng and postalCode are each absent or NULL. If
          // any one has a value, an object is built with 0.0 for a missing lat or lng column and
          // null for a missing postalCode column.
          if (!((_cursorIndexOfLat == -1 || _cursor.isNull(_cursorIndexOfLat)) && (_cursorIndexOfLng == -1 || _cursor.isNull(_cursorIndexOfLng)) && (_cursorIndexOfPostalCode == -1 || _cursor.isNull(_cursorIndexOfPostalCode)))) {
            final double _tmpLat;
            if (_cursorIndexOfLat == -1) {
              _tmpLat = 0.0;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final double _tmpLng;
            if (_cursorIndexOfLng == -1) {
              _tmpLng = 0.0;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpPostalCode;
            if (_cursorIndexOfPostalCode == -1) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            _tmpGeoCodingInfo = new GeoCodingInfo(_tmpLat, _tmpLng, _tmpPostalCode);
          } else  {
            _tmpGeoCodingInfo = null;
          }
          _item_1 = new CCSQLLocationData();
          // Each setter runs only when its column is in the result, so a narrower SELECT leaves
          // those fields at the object's defaults.
          if(_cursorIndexOfId_1 != -1) {
            final String _tmp__id;
            _tmp__id = _cursor.getString(_cursorIndexOfId_1);
            _item_1.set_id(_tmp__id);
          }
          if(_cursorIndexOfParentId != -1) {
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item_1.setParentId(_tmpParentId);
          }
          if(_cursorIndexOfHref != -1) {
            final String _tmpHref;
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
            _item_1.setHref(_tmpHref);
          }
          if(_cursorIndexOfUrl != -1) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item_1.setUrl(_tmpUrl);
          }
          if(_cursorIndexOfPostLink != -1) {
            final String _tmpPostLink;
            _tmpPostLink = _cursor.getString(_cursorIndexOfPostLink);
            _item_1.setPostLink(_tmpPostLink);
          }
          if(_cursorIndexOfAreaId != -1) {
            final String _tmpAreaId;
            _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
            _item_1.setAreaId(_tmpAreaId);
          }
          if(_cursorIndexOfAbbr != -1) {
            final String _tmpAbbr;
            _tmpAbbr = _cursor.getString(_cursorIndexOfAbbr);
            _item_1.setAbbr(_tmpAbbr);
          }
          if(_cursorIndexOfNearby != -1) {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfNearby);
            _item_1.setNearby(__converters.toHashMap(_tmp));
          }
          if(_cursorIndexOfNeighborhoods != -1) {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNeighborhoods);
            _item_1.setNeighborhoods(__converters.toHashMap(_tmp_1));
          }
          if(_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          if(_cursorIndexOfParentType != -1) {
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfParentType);
            _item_1.setParentType(__converters.toParentType(_tmp_2));
          }
          _item_1.setGeoCodingInfo(_tmpGeoCodingInfo);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces the null value of each key in _map, a continent _id, with the CCSQLContinentData row
   * whose _id matches. Keys with no row keep a null value, which get passes on as a missing
   * continent.
   */
  private void __fetchRelationshipCCSQLContinentDataAscomElsanixLibraryModelSqliteCCSQLContinentData(
      final ArrayMap<String, CCSQLContinentData> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in chunks to stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, CCSQLContinentData> _tmpInnerMap = new ArrayMap<String, CCSQLContinentData>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Values start as null in the chunk. The recursive call fills them in the chunk's own map,
        // so putAll below copies the results back. putAll only replaces values of keys _map
        // already holds, so its size, and thus _limit, stays the same during the loop.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCCSQLContinentDataAscomElsanixLibraryModelSqliteCCSQLContinentData(_tmpInnerMap);
          _map.putAll((Map<String, CCSQLContinentData>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CCSQLContinentData>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipCCSQLContinentDataAscomElsanixLibraryModelSqliteCCSQLContinentData(_tmpInnerMap);
        _map.putAll((Map<String, CCSQLContinentData>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Continents are matched on their own _id, so the keys here are the states' parentId values.
    _stringBuilder.append("SELECT `_id`,`sequence`,`name` FROM `CCSQLContinentData` WHERE `_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
      // Without an _id column, no row can be matched, so every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is used because every value is still null here, and a null from get could
        // not tell a requested key from an unknown one.
        if (_map.containsKey(_tmpKey)) {
          final CCSQLContinentData _item_1;
          _item_1 = new CCSQLContinentData();
          if(_cursorIndexOfId_1 != -1) {
            final String _tmp__id;
            _tmp__id = _cursor.getString(_cursorIndexOfId_1);
            _item_1.set_id(_tmp__id);
          }
          if(_cursorIndexOfSequence != -1) {
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _item_1.setSequence(_tmpSequence);
          }
          if(_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          // Overwrites the null placeholder; the key set is unchanged, so the caller sees the
          // object under the same parentId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Relations are keyed off the _id and parentId columns of the caller's query. Must not be called
   * while a suspending transaction is active on this thread.
   */
  @Override
  public List<StateWithLocations> get(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The state query and both relation queries run in one transaction, so they read the same
    // data. endTransaction in the outer finally commits only if setTransactionSuccessful was
    // reached, and rolls back if any step throws.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
        final ArrayMap<String, ArrayList<CCSQLLocationData>> _collectionLocations = new ArrayMap<String, ArrayList<CCSQLLocationData>>();
        final ArrayMap<String, CCSQLContinentData> _collectionContinents = new ArrayMap<String, CCSQLContinentData>();
        // The first pass only gathers keys; no state objects are built yet.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // Rows sharing an _id reuse one list, so duplicate states end up pointing at the same
          // location list.
          ArrayList<CCSQLLocationData> _tmpLocationsCollection = _collectionLocations.get(_tmpKey);
          if (_tmpLocationsCollection == null) {
            _tmpLocationsCollection = new ArrayList<CCSQLLocationData>();
            _collectionLocations.put(_tmpKey, _tmpLocationsCollection);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfParentId);
          // Only the key is recorded; the continent helper fills the value. A repeated parentId
          // leaves a single key, so states on the same continent share one CCSQLContinentData
          // instance.
          _collectionContinents.put(_tmpKey_1, null);
        }
        // Rewinds to before the first row so that the second pass's moveToNext starts again at row
        // 0.
        _cursor.moveToPosition(-1);
        // Both helpers must finish before the second pass, which only reads the filled maps.
        __fetchRelationshipCCSQLLocationDataAscomElsanixLibraryModelSqliteCCSQLLocationData(_collectionLocations);
        __fetchRelationshipCCSQLContinentDataAscomElsanixLibraryModelSqliteCCSQLContinentData(_collectionContinents);
        // Sized to the row count, since the second pass adds exactly one result per row.
        final List<StateWithLocations> _result = new ArrayList<StateWithLocations>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final StateWithLocations _item;
          final CCSQLStateData _tmpState;
          // The state object is null only when _id, name and parentId are each absent or NULL; the
          // row still produces a result entry.
          if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) )&& (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) )&& (_cursorIndexOfParentId == -1 || _cursor.isNull(_cursorIndexOfParentId) ))) {
            _tmpState = new CCSQLStateData();
            if(_cursorIndexOfId != -1) {
              final String _tmp__id;
              _tmp__id = _cursor.getString(_cursorIndexOfId);
              _tmpState.set_id(_tmp__id);
            }
            if(_cursorIndexOfName != -1) {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpState.setName(_tmpName);
            }
            if(_cursorIndexOfParentId != -1) {
              final String _tmpParentId;
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              _tmpState.setParentId(_tmpParentId);
            }
          }  else  {
            _tmpState = null;
          }
          // The first pass stored a list for every _id, so the empty-list fallback only guards a
          // missing entry and keeps the locations argument non-null.
          ArrayList<CCSQLLocationData> _tmpLocationsCollection_1 = _collectionLocations.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpLocationsCollection_1 == null) {
            _tmpLocationsCollection_1 = new ArrayList<CCSQLLocationData>();
          }
          // Null when no continent row matched this state's parentId.
          CCSQLContinentData _tmpContinentItem = _collectionContinents.get(_cursor.getString(_cursorIndexOfParentId));
          _item = new StateWithLocations(_tmpState,_tmpLocationsCollection_1,_tmpContinentItem);
          _result.add(_item);
        }
        // Reached only after every row is built, so a failure anywhere above leaves the
        // transaction to roll back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
