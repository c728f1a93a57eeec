/*
 * Loads continent rows through a caller-supplied query and pairs each one with its states, all
 * inside one transaction on the RoomDatabase passed to the constructor. A first cursor pass
 * registers each row's _id as the key to an empty state list. fetchRelationshipStates then fills
 * those lists with batched IN queries on the state table's parentId column. A second pass builds
 * one ContinentWithStates per row from the filled lists.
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
import com.elsanix.library.model.sqlite.CCSQLStateData;
import com.elsanix.library.model.sqlite.room.ralations.ContinentWithStates;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ContinentDao_Impl implements ContinentDao {
  private final RoomDatabase __db;

  public ContinentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns one ContinentWithStates per cursor row, in cursor order; the states list is never
   * null.
   */
  @Override
  public List<ContinentWithStates> get(SupportSQLiteQuery query) {
    // Throws if this thread carries a suspending transaction's context without holding the
    // transaction itself, before any work is done.
    __db.assertNotSuspendingTransaction();
    // The main query and the state query share this transaction, which commits only when
    // setTransactionSuccessful is reached; an exception makes the finally block roll it back.
    __db.beginTransaction();
    try {
      // true lets DBUtil copy the rows into memory when needed, since the cursor is read twice.
      final Cursor _cursor = DBUtil.query(__db, query, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
        // Keyed by continent _id; rows repeating an _id share one list, so each distinct key is
        // queried once.
        final ArrayMap<String, ArrayList<CCSQLStateData>> _collectionStates = new ArrayMap<String, ArrayList<CCSQLStateData>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<CCSQLStateData> _tmpStatesCollection = _collectionStates.get(_tmpKey);
          if (_tmpStatesCollection == null) {
            _tmpStatesCollection = new ArrayList<CCSQLStateData>();
            _collectionStates.put(_tmpKey, _tmpStatesCollection);
          }
        }
        // Rewinds so the second pass starts again at the first row, after the state lists have
        // been filled.
        _cursor.moveToPosition(-1);
        fetchRelationshipStates(_collectionStates);
        final List<ContinentWithStates> _result = new ArrayList<ContinentWithStates>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ContinentWithStates _item;
          final CCSQLContinentData _tmpContinent;
          // A row whose three columns are all NULL or unselected yields a null continent rather
          // than an empty object.
          if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfSequence != -1 && !_cursor.isNull(_cursorIndexOfSequence)) || (_cursorIndexOfName != -1 && !_cursor.isNull(_cursorIndexOfName))) {
            _tmpContinent = new CCSQLContinentData();
            if (_cursorIndexOfId != -1) {
              _tmpContinent.set_id(_cursor.getString(_cursorIndexOfId));
            }
            if (_cursorIndexOfSequence != -1) {
              _tmpContinent.setSequence(_cursor.getInt(_cursorIndexOfSequence));
            }
            if (_cursorIndexOfName != -1) {
              _tmpContinent.setName(_cursor.getString(_cursorIndexOfName));
            }
          }  else  {
            _tmpContinent = null;
          }
          ArrayList<CCSQLStateData> _tmpStatesCollection_1;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpStatesCollection_1 = _collectionStates.get(_tmpKey_1);
          // Fallback that keeps the states list non-null even if the key was never registered.
          if (_tmpStatesCollection_1 == null) {
            _tmpStatesCollection_1 = new ArrayList<CCSQLStateData>();
          }
          _item = new ContinentWithStates(_tmpContinent,_tmpStatesCollection_1);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Appends to each list the states whose parentId matches its key, at most 999 keys per IN query;
   * for example, 1200 continents run as 999 and then 201. The lists are shared with the caller's
   * map, so nothing is copied back.
   */
  private void fetchRelationshipStates(final ArrayMap<String, ArrayList<CCSQLStateData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      final ArrayMap<String, ArrayList<CCSQLStateData>> _tmpInnerMap = new ArrayMap<String, ArrayList<CCSQLStateData>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRelationshipStates(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchRelationshipStates(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `_id`,`name`,`parentId` FROM `CCSQLStateData` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL, which IN never matches, leaving that list empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      // Without a parentId column, no state can be matched, so every list stays as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // States whose parentId is not a requested key are skipped.
        final ArrayList<CCSQLStateData> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CCSQLStateData _item_1;
          _item_1 = new CCSQLStateData();
          if (_cursorIndexOfId != -1) {
            _item_1.set_id(_cursor.getString(_cursorIndexOfId));
          }
          if (_cursorIndexOfName != -1) {
            _item_1.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursorIndexOfParentId != -1) {
            _item_1.setParentId(_cursor.getString(_cursorIndexOfParentId));
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
