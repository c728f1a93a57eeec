/*
 * Loads major-US-city container rows from a caller-supplied query and pairs each with the location
 * row whose href equals the container's link, inside one transaction. getMajorUSCities reads the
 * cursor twice. The first pass collects link values as keys of a map with null values. A private
 * helper fills each key with its CCSQLLocationData through an IN query on href, split into chunks
 * above RoomDatabase.MAX_BIND_PARAMETER_CNT keys. The second pass builds one MajorUSLocations per
 * row.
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

import com.elsanix.library.model.sqlite.CCSQLLocationData;
import com.elsanix.library.model.sqlite.CCSQLUSMajorCitiesContainer;
import com.elsanix.library.model.sqlite.room.converter.Converters;
import com.elsanix.library.model.sqlite.room.ralations.MajorUSLocations;
import com.elsanix.library.model.sqlite.types.GeoCodingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class USLocationDao_Impl implements USLocationDao {
  /**
   * Decodes the nearby, neighborhoods and parentType columns of each location the helper builds.
   */
  private final Converters __converters = new Converters();

  /**
   * Database that the helper's queries and the transaction in getMajorUSCities run against.
   */
  private final RoomDatabase __db;

  public USLocationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Replaces the null value of each key in _map, a container link, with the location whose href
   * equals it. Links with no matching row stay null.
   */
  private void __fetchRelationshipCCSQLLocationDataAscomElsanixLibraryModelSqliteCCSQLLocationData(
      final ArrayMap<String, CCSQLLocationData> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in chunks to stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, CCSQLLocationData> _tmpInnerMap = new ArrayMap<String, CCSQLLocationData>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Values start as null in the chunk; the recursive call fills them in the chunk's own map,
        // so putAll below copies them back. putAll only replaces values of existing keys, so
        // _map's size, and thus _limit, stays fixed while the loop runs.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCCSQLLocationDataAscomElsanixLibraryModelSqliteCCSQLLocationData(_tmpInnerMap);
          _map.putAll((Map<String, CCSQLLocationData>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CCSQLLocationData>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the keys that did not fill a whole chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipCCSQLLocationDataAscomElsanixLibraryModelSqliteCCSQLLocationData(_tmpInnerMap);
        _map.putAll((Map<String, CCSQLLocationData>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are matched on href, not _id, so the key set here is the container links.
    _stringBuilder.append("SELECT `_id`,`parentId`,`href`,`url`,`postLink`,`areaId`,`abbr`,`nearby`,`neighborhoods`,`name`,`parentType`,`lat`,`lng`,`postalCode` FROM `CCSQLLocationData` WHERE `href` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind positions start at 1, one per placeholder, in the key set's iteration order.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "href");
      // Without an href column, no row can be matched, so every link keeps a null location.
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
        // containsKey is used because every value is still null here, and a null from get could
        // not tell a requested link from an unknown one.
        if (_map.containsKey(_tmpKey)) {
          final CCSQLLocationData _item_1;
          final GeoCodingInfo _tmpGeoCodingInfo;
          // GeoCodingInfo stays null only when lat, lng and postalCode are each absent or NULL.
          // Otherwise a missing lat or lng column becomes 0.0 and a missing postalCode column
          // becomes null.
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
          // When several rows share an href, each one calls put on the same key, so the last row
          // read is the one kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * The caller's query must supply the link column for locations to be attached. Must not be
   * called while a suspending transaction is active on this thread.
   */
  @Override
  public List<MajorUSLocations> getMajorUSCities(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The container query and the location query run in one transaction, so they read the same
    // data. endTransaction commits only if setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "link");
        final ArrayMap<String, CCSQLLocationData> _collectionLocations = new ArrayMap<String, CCSQLLocationData>();
        // Duplicate links collapse into one key, so containers with the same link share one
        // CCSQLLocationData instance.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfLink);
          _collectionLocations.put(_tmpKey, null);
        }
        // Rewinds to before the first row so the second pass starts again at row 0.
        _cursor.moveToPosition(-1);
        __fetchRelationshipCCSQLLocationDataAscomElsanixLibraryModelSqliteCCSQLLocationData(_collectionLocations);
        // Sized to the row count, since each row adds exactly one result.
        final List<MajorUSLocations> _result = new ArrayList<MajorUSLocations>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final MajorUSLocations _item;
          final CCSQLUSMajorCitiesContainer _tmpCcsqlusMajorCitiesContainer;
          // The container is null only when both _id and link are absent or NULL; the row still
          // yields a result entry.
          if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) )&& (_cursorIndexOfLink == -1 || _cursor.isNull(_cursorIndexOfLink) ))) {
            _tmpCcsqlusMajorCitiesContainer = new CCSQLUSMajorCitiesContainer();
            if(_cursorIndexOfId != -1) {
              final String _tmp__id;
              _tmp__id = _cursor.getString(_cursorIndexOfId);
              _tmpCcsqlusMajorCitiesContainer.set_id(_tmp__id);
            }
            if(_cursorIndexOfLink != -1) {
              final String _tmpLink;
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
              _tmpCcsqlusMajorCitiesContainer.setLink(_tmpLink);
            }
          }  else  {
            _tmpCcsqlusMajorCitiesContainer = null;
          }
          // Null when no location's href matched this link.
          CCSQLLocationData _tmpLocationItem = _collectionLocations.get(_cursor.getString(_cursorIndexOfLink));
          _item = new MajorUSLocations(_tmpCcsqlusMajorCitiesContainer,_tmpLocationItem);
          _result.add(_item);
        }
        // Reached only after every row is built; any exception above skips it and the transaction
        // rolls back.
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
