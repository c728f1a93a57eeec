/*
 * Turns a caller-supplied SQL query over location rows into LocationWithSubLocations objects, each
 * holding one location, its child locations, its parent location and its parent state. The public
 * get method reads the cursor twice. The first pass collects every row's _id and parentId as keys
 * in three ArrayMaps. The three private fetch methods then fill those maps with batched IN
 * queries, and the second pass builds each result from the current row plus the map entries for
 * its keys. The fetch methods must run after the first pass and before the second, and all of this
 * runs inside one database transaction.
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
import com.elsanix.library.model.sqlite.CCSQLStateData;
import com.elsanix.library.model.sqlite.room.converter.Converters;
import com.elsanix.library.model.sqlite.room.ralations.LocationWithSubLocations;
import com.elsanix.library.model.sqlite.types.GeoCodingInfo;
import com.elsanix.library.model.sqlite.types.ParentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked warning comes from the casts of ArrayMap to Map before putAll in the id-based
 * fetch methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
    // Database used for every query and for the transaction in get; it is supplied once through
    // the constructor and never replaced.
    private final RoomDatabase __db;

    // A single Converters instance shared by all row readers; it turns the nearby and
    // neighborhoods text columns into HashMaps and the parentType integer into a ParentType.
    private final Converters __converters = new Converters();

    public LocationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    // Fills each list in the map with every CCSQLLocationData row whose parentId equals that
    // list's key. The lists are appended to in place, so the caller's map holds the results with
    // nothing returned. A key with no matching rows keeps whatever list it already had, which is
    // empty when it comes from get.
    private void fetchSubLocationsByParentId(ArrayMap<String, ArrayList<CCSQLLocationData>> _collectionSubLocation) {
        final Set<String> __mapKeySet = _collectionSubLocation.keySet();
        // No keys means there is nothing to bind, and an IN () clause with no placeholders would
        // not be valid SQL, so it returns at once.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split large key sets into batches of 999.
        if (_collectionSubLocation.size() > 999) {
            // Large key sets are split so that no single statement binds more than 999 arguments.
            // For example, 2500 keys run as batches of 999, 999 and 502: the counter reaches 999
            // at indexes 999 and 1998, and the last 502 are flushed after the loop.
            ArrayMap<String, ArrayList<CCSQLLocationData>> _tmpInnerCollectionSubLocation = new ArrayMap<>(999);
            int __tmpIndex = 0;
            int __tmpCursorIndex = 0;
            final int __limit = _collectionSubLocation.size();
            while (__tmpIndex < __limit) {
                // The batch map holds the same ArrayList objects as the outer map, so rows the
                // recursive call appends land directly in the caller's lists and nothing has to be
                // copied back.
                _tmpInnerCollectionSubLocation.put(_collectionSubLocation.keyAt(__tmpIndex), _collectionSubLocation.valueAt(__tmpIndex));
                __tmpIndex++;
                __tmpCursorIndex++;
                if (__tmpCursorIndex == 999) {
                    // Each recursive call gets at most 999 keys, so it skips this branch and runs
                    // the query path below.
                    fetchSubLocationsByParentId(_tmpInnerCollectionSubLocation);
                    _tmpInnerCollectionSubLocation = new ArrayMap<>(999);
                    __tmpCursorIndex = 0;
                }
            }
            // Flushes the final partial batch. When the size is an exact multiple of 999, the
            // counter is already 0 here, and no empty batch is sent.
            if (__tmpCursorIndex > 0) {
                fetchSubLocationsByParentId(_tmpInnerCollectionSubLocation);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `_id`,`parentId`,`href`,`url`,`postLink`,`areaId`,`abbr`,`nearby`,`neighborhoods`,`name`,`parentType`,`lat`,`lng`,`postalCode` FROM `CCSQLLocationData` WHERE `parentId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Adds one "?" per key, separated by commas. With 3 keys the clause ends as IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement takes no other arguments, so the argument count is just the number of
        // keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are bound from index 1 in keySet iteration order. A null key is bound as NULL,
        // which never matches an SQL IN comparison, so its list stays as it was.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // A plain cursor without cancellation. The caller's transaction in get covers this read.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
            // Without a parentId column, rows cannot be matched to lists, so the method leaves
            // every list untouched.
            if (_itemKeyIndex == -1) {
                return;
            }
            // A column index of -1 means the cursor lacks that column. Each setter below is then
            // skipped and the field is left as the new object has it.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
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
            while(_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<CCSQLLocationData> _tmpEntityData = _collectionSubLocation.get(_tmpKey);
                // Only rows whose parentId is a key in this batch are used. Others are ignored.
                if (_tmpEntityData != null) {
                    final GeoCodingInfo _tmpGeoCodingInfo;
                    // A GeoCodingInfo is built only when at least one of lat, lng or postalCode is
                    // present and non-NULL. If all three are absent or NULL, the location gets a
                    // null GeoCodingInfo instead of one holding zeros.
                    if ((!(_cursorIndexOfLat == -1 || _cursor.isNull(_cursorIndexOfLat))) || (!(_cursorIndexOfLng == -1 || _cursor.isNull(_cursorIndexOfLng))) || (!(_cursorIndexOfPostalCode == -1 || _cursor.isNull(_cursorIndexOfPostalCode)))) {
                        final double _tmpLat;
                        // A missing lat or lng column becomes 0, and a missing postalCode column
                        // becomes null, inside an otherwise populated GeoCodingInfo.
                        if (_cursorIndexOfLat == -1) {
                            _tmpLat = 0;
                        } else {
                            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        }
                        final double _tmpLng;
                        if (_cursorIndexOfLng == -1) {
                            _tmpLng = 0;
                        } else {
                            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        }
                        final String _tmpPostalCode;
                        if (_cursorIndexOfPostalCode == -1) {
                            _tmpPostalCode = null;
                        } else {
                            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        }
                        _tmpGeoCodingInfo = new GeoCodingInfo(_tmpLat,_tmpLng,_tmpPostalCode);
                    } else {
                        _tmpGeoCodingInfo = null;
                    }
                    // Builds a fresh entity per row, so two children never share an instance even
                    // when their column values are equal.
                    final CCSQLLocationData _item_1 = new CCSQLLocationData();
                    if (_cursorIndexOfId != -1) {
                        final String _tmp_id = _cursor.getString(_cursorIndexOfId);
                        _item_1.set_id(_tmp_id);
                    }
                    if (_cursorIndexOfParentId != -1) {
                        final String _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item_1.setParentId(_tmpParentId);
                    }
                    if (_cursorIndexOfHref != -1) {
                        final String _tmpHref = _cursor.getString(_cursorIndexOfHref);
                        _item_1.setHref(_tmpHref);
                    }
                    if (_cursorIndexOfUrl != -1) {
                        final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item_1.setUrl(_tmpUrl);
                    }
                    if (_cursorIndexOfPostLink != -1) {
                        final String _tmpPostLink = _cursor.getString(_cursorIndexOfPostLink);
                        _item_1.setPostLink(_tmpPostLink);
                    }
                    if (_cursorIndexOfAreaId != -1) {
                        final String _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                        _item_1.setAreaId(_tmpAreaId);
                    }
                    if (_cursorIndexOfAbbr != -1) {
                        final String _tmpAbbr = _cursor.getString(_cursorIndexOfAbbr);
                        _item_1.setAbbr(_tmpAbbr);
                    }
                    if (_cursorIndexOfNearby != -1) {
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfNearby);
                        final HashMap<String,String> _tmpNearby;
                        // The stored text is handed to the shared converter, and whatever HashMap
                        // it returns is stored as is.
                        _tmpNearby = __converters.toHashMap(_tmp);
                        _item_1.setNearby(_tmpNearby);
                    }
                    if (_cursorIndexOfNeighborhoods != -1) {
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfNeighborhoods);
                        final HashMap<String,String> _tmpNeighborhoods;
                        _tmpNeighborhoods = __converters.toHashMap(_tmp_1);
                        _item_1.setNeighborhoods(_tmpNeighborhoods);
                    }
                    if (_cursorIndexOfName != -1) {
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item_1.setName(_tmpName);
                    }
                    if (_cursorIndexOfParentType != -1) {
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfParentType);
                        final ParentType _tmpParentType;
                        // parentType is stored as an integer and mapped back to the enum-like
                        // ParentType through the converter.
                        _tmpParentType = __converters.toParentType(_tmp_2);
                        _item_1.setParentType(_tmpParentType);
                    }
                    _item_1.setGeoCodingInfo(_tmpGeoCodingInfo);
                    // Children are appended in the order the cursor returns them. The query has no
                    // ORDER BY, so that order is whatever SQLite produces.
                    _tmpEntityData.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed even when the column lookup returns early or a converter
            // throws.
            _cursor.close();
        }
    }

    // Replaces each key's value with the CCSQLLocationData row whose _id equals that key. The
    // caller puts keys in with null values, and a key with no matching row is left mapped to null.
    // The same map is both the input key set and the output.
    private void fetchLocationsById(ArrayMap<String, CCSQLLocationData> _collectionParentLocation) {
        final Set<String> __mapKeySet = _collectionParentLocation.keySet();
        // An empty map would produce an invalid empty IN list, so it returns without querying.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split large key sets into batches of 999.
        if (_collectionParentLocation.size() > 999) {
            ArrayMap<String, CCSQLLocationData> _tmpInnerCollectionParentLocation = new ArrayMap<>(999);
            int __tmpIndex = 0;
            int __tmpCursorIndex = 0;
            final int __limit = _collectionParentLocation.size();
            while (__tmpIndex < __limit) {
                // Only keys go into the batch, with null values, because the recursive call writes
                // its results into the batch map and not the outer one.
                _tmpInnerCollectionParentLocation.put(_collectionParentLocation.keyAt(__tmpIndex), null);
                __tmpIndex++;
                __tmpCursorIndex++;
                if (__tmpCursorIndex == 999) {
                    // After this call the batch map holds a found location or null for each of its
                    // keys.
                    fetchLocationsById(_tmpInnerCollectionParentLocation);
                    // Copies the batch's results back over the outer map's null placeholders. The
                    // keys already exist there, so the outer map's size and key order stay the
                    // same while the loop keeps reading it by index.
                    _collectionParentLocation.putAll((Map<String, CCSQLLocationData>) _tmpInnerCollectionParentLocation);
                    _tmpInnerCollectionParentLocation = new ArrayMap<>(999);
                    __tmpCursorIndex = 0;
                }
            }
            // Handles the last partial batch, which holds fewer than 999 keys.
            if (__tmpCursorIndex > 0) {
                fetchLocationsById(_tmpInnerCollectionParentLocation);
                _collectionParentLocation.putAll((Map<String, CCSQLLocationData>) _tmpInnerCollectionParentLocation);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Same column list as the child query, but matched on _id, so each key yields at most the
        // rows sharing that id.
        _stringBuilder.append("SELECT `_id`,`parentId`,`href`,`url`,`postLink`,`areaId`,`abbr`,`nearby`,`neighborhoods`,`name`,`parentType`,`lat`,`lng`,`postalCode` FROM `CCSQLLocationData` WHERE `_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in keySet order starting at 1. A null key binds NULL and so stays mapped
        // to null.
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
            // Without an _id column, no row can be matched to a key, so every value stays null.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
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
            while(_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // containsKey is used rather than get because every value is still null at this
                // point. A null from get could not tell a wanted key from an absent one.
                if (_collectionParentLocation.containsKey(_tmpKey)) {
                    final GeoCodingInfo _tmpGeoCodingInfo;
                    // Geocoding is built under the same rule as for child rows: only when at least
                    // one of lat, lng or postalCode is non-NULL.
                    if ((!(_cursorIndexOfLat == -1 || _cursor.isNull(_cursorIndexOfLat))) || (!(_cursorIndexOfLng == -1 || _cursor.isNull(_cursorIndexOfLng))) || (!(_cursorIndexOfPostalCode == -1 || _cursor.isNull(_cursorIndexOfPostalCode)))) {
                        final double _tmpLat;
                        if (_cursorIndexOfLat == -1) {
                            _tmpLat = 0;
                        } else {
                            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        }
                        final double _tmpLng;
                        if (_cursorIndexOfLng == -1) {
                            _tmpLng = 0;
                        } else {
                            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        }
                        final String _tmpPostalCode;
                        if (_cursorIndexOfPostalCode == -1) {
                            _tmpPostalCode = null;
                        } else {
                            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        }
                        _tmpGeoCodingInfo = new GeoCodingInfo(_tmpLat,_tmpLng,_tmpPostalCode);
                    } else {
                        _tmpGeoCodingInfo = null;
                    }
                    final CCSQLLocationData _item_1 = new CCSQLLocationData();
                    if (_cursorIndexOfId != -1) {
                        final String _tmp_id = _cursor.getString(_cursorIndexOfId);
                        _item_1.set_id(_tmp_id);
                    }
                    if (_cursorIndexOfParentId != -1) {
                        final String _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item_1.setParentId(_tmpParentId);
                    }
                    if (_cursorIndexOfHref != -1) {
                        final String _tmpHref = _cursor.getString(_cursorIndexOfHref);
                        _item_1.setHref(_tmpHref);
                    }
                    if (_cursorIndexOfUrl != -1) {
                        final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item_1.setUrl(_tmpUrl);
                    }
                    if (_cursorIndexOfPostLink != -1) {
                        final String _tmpPostLink = _cursor.getString(_cursorIndexOfPostLink);
                        _item_1.setPostLink(_tmpPostLink);
                    }
                    if (_cursorIndexOfAreaId != -1) {
                        final String _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                        _item_1.setAreaId(_tmpAreaId);
                    }
                    if (_cursorIndexOfAbbr != -1) {
                        final String _tmpAbbr = _cursor.getString(_cursorIndexOfAbbr);
                        _item_1.setAbbr(_tmpAbbr);
                    }
                    if (_cursorIndexOfNearby != -1) {
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfNearby);
                        final HashMap<String,String> _tmpNearby;
                        _tmpNearby = __converters.toHashMap(_tmp);
                        _item_1.setNearby(_tmpNearby);
                    }
                    if (_cursorIndexOfNeighborhoods != -1) {
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfNeighborhoods);
                        final HashMap<String,String> _tmpNeighborhoods;
                        _tmpNeighborhoods = __converters.toHashMap(_tmp_1);
                        _item_1.setNeighborhoods(_tmpNeighborhoods);
                    }
                    if (_cursorIndexOfName != -1) {
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item_1.setName(_tmpName);
                    }
                    if (_cursorIndexOfParentType != -1) {
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfParentType);
                        final ParentType _tmpParentType;
                        _tmpParentType = __converters.toParentType(_tmp_2);
                        _item_1.setParentType(_tmpParentType);
                    }
                    _item_1.setGeoCodingInfo(_tmpGeoCodingInfo);
                    // Overwrites the null placeholder. If several rows share an _id, the last one
                    // read wins.
                    _collectionParentLocation.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closed in finally so an early return or a converter failure does not leak the
            // cursor.
            _cursor.close();
        }
    }

    // Same fill-by-id pattern as fetchLocationsById, but against CCSQLStateData and reading only
    // _id, name and parentId. Keys without a matching state row stay mapped to null.
    private void fetchStatesById(ArrayMap<String, CCSQLStateData> _collectionParentState) {
        final Set<String> __mapKeySet = _collectionParentState.keySet();
        // Returns before building the statement, since an empty IN list is not valid SQL.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split large key sets into batches of 999.
        if (_collectionParentState.size() > 999) {
            ArrayMap<String, CCSQLStateData> _tmpInnerCollectionParentState = new ArrayMap<>(999);
            int __tmpIndex = 0;
            int __tmpCursorIndex = 0;
            final int __limit = _collectionParentState.size();
            while (__tmpIndex < __limit) {
                // Keys only, with null values. The recursive call fills the batch, and putAll
                // below copies the results back.
                _tmpInnerCollectionParentState.put(_collectionParentState.keyAt(__tmpIndex), null);
                __tmpIndex++;
                __tmpCursorIndex++;
                if (__tmpCursorIndex == 999) {
                    fetchStatesById(_tmpInnerCollectionParentState);
                    // Writes found states, or nulls, for this batch's keys back into the caller's
                    // map without changing its key set.
                    _collectionParentState.putAll((Map<String, CCSQLStateData>) _tmpInnerCollectionParentState);
                    _tmpInnerCollectionParentState = new ArrayMap<>(999);
                    __tmpCursorIndex = 0;
                }
            }
            if (__tmpCursorIndex > 0) {
                fetchStatesById(_tmpInnerCollectionParentState);
                _collectionParentState.putAll((Map<String, CCSQLStateData>) _tmpInnerCollectionParentState);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `_id`,`name`,`parentId` FROM `CCSQLStateData` WHERE `_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding order follows keySet iteration and starts at index 1. A null key binds NULL and
        // never matches.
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
            // With no _id column there is nothing to match on, so every state stays null.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
            while(_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Tests key membership because all values are still null placeholders.
                if (_collectionParentState.containsKey(_tmpKey)) {
                    final CCSQLStateData _item_1;
                    _item_1 = new CCSQLStateData();
                    if (_cursorIndexOfId != -1) {
                        final String _tmp_id = _cursor.getString(_cursorIndexOfId);
                        _item_1.set_id(_tmp_id);
                    }
                    if (_cursorIndexOfName != -1) {
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item_1.setName(_tmpName);
                    }
                    if (_cursorIndexOfParentId != -1) {
                        final String _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item_1.setParentId(_tmpParentId);
                    }
                    // Replaces the placeholder for this id. A later duplicate row would overwrite
                    // it.
                    _collectionParentState.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Runs the caller's query and returns one LocationWithSubLocations per cursor row, in cursor
    // order, with each row's related data loaded by the helper queries in between the two passes.
    @Override
    public List<LocationWithSubLocations> get(SupportSQLiteQuery query) {
        // Room raises an error here if the call is made while a suspending transaction is active,
        // since this blocking transaction cannot take part in it.
        __db.assertNotSuspendingTransaction();
        // The main query and the three helper queries run in one transaction, so every query sees
        // the same database state.
        __db.beginTransaction();
        try {
            // The caller's query is run with the copy flag set, and a cursor column missing from
            // it gives index -1 below.
            final Cursor _cursor = DBUtil.query(__db, query, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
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
                // Maps each row's _id to the list that will receive its children.
                // fetchSubLocationsByParentId appends into these lists directly.
                final androidx.collection.ArrayMap<String, java.util.ArrayList<com.elsanix.library.model.sqlite.CCSQLLocationData>> _collectionSubLocation = new androidx.collection.ArrayMap<String, java.util.ArrayList<com.elsanix.library.model.sqlite.CCSQLLocationData>>();
                // Maps each row's parentId to its parent location. It starts with null values that
                // fetchLocationsById replaces.
                final androidx.collection.ArrayMap<String, com.elsanix.library.model.sqlite.CCSQLLocationData> _collectionParentLocation = new androidx.collection.ArrayMap<String, com.elsanix.library.model.sqlite.CCSQLLocationData>();
                // Keyed by the same parentId values as the parent-location map and filled by
                // fetchStatesById, so one parentId is looked up in both tables.
                final androidx.collection.ArrayMap<String, com.elsanix.library.model.sqlite.CCSQLStateData> _collectionParentState = new androidx.collection.ArrayMap<String, com.elsanix.library.model.sqlite.CCSQLStateData>();
                // First pass: only collects keys, so each helper query runs once per batch of keys
                // instead of once per row.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    ArrayList<CCSQLLocationData> _tmpSubLocationCollection = _collectionSubLocation.get(_tmpKey);
                    // Creates the empty list once per distinct _id. Rows repeating an _id share
                    // one list, and a location with no children still gets an empty list instead
                    // of null.
                    if (_tmpSubLocationCollection == null) {
                        _tmpSubLocationCollection = new ArrayList<CCSQLLocationData>();
                        _collectionSubLocation.put(_tmpKey, _tmpSubLocationCollection);
                    }
                    // The same parentId is added to both parent maps. Whichever table holds that
                    // id fills its entry, and the other entry stays null.
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfParentId);
                    _collectionParentLocation.put(_tmpKey_1, null);
                    _collectionParentState.put(_tmpKey_1, null);
                }
                // Rewinds to before the first row so the second moveToNext loop starts from the
                // first row again.
                _cursor.moveToPosition(-1);
                // The three fetches need the full key sets from the first pass, and the second
                // pass needs their results, so they must run at exactly this point.
                fetchSubLocationsByParentId(_collectionSubLocation);
                fetchLocationsById(_collectionParentLocation);
                fetchStatesById(_collectionParentState);
                // The cursor's row count is used to size the list, since each row adds exactly one
                // result.
                final List<LocationWithSubLocations> _result = new ArrayList<LocationWithSubLocations>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final CCSQLLocationData _item;
                    // When every mapped column is missing or NULL, the location itself is null.
                    // Its sub-location list and parents are still looked up by key below.
                    if ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfParentId == -1 || _cursor.isNull(_cursorIndexOfParentId)) && (_cursorIndexOfHref == -1 || _cursor.isNull(_cursorIndexOfHref)) && (_cursorIndexOfUrl == -1 || _cursor.isNull(_cursorIndexOfUrl)) && (_cursorIndexOfPostLink == -1 || _cursor.isNull(_cursorIndexOfPostLink)) && (_cursorIndexOfAreaId == -1 || _cursor.isNull(_cursorIndexOfAreaId)) && (_cursorIndexOfAbbr == -1 || _cursor.isNull(_cursorIndexOfAbbr)) && (_cursorIndexOfNearby == -1 || _cursor.isNull(_cursorIndexOfNearby)) && (_cursorIndexOfNeighborhoods == -1 || _cursor.isNull(_cursorIndexOfNeighborhoods)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfParentType == -1 || _cursor.isNull(_cursorIndexOfParentType)) && (_cursorIndexOfLat == -1 || _cursor.isNull(_cursorIndexOfLat)) && (_cursorIndexOfLng == -1 || _cursor.isNull(_cursorIndexOfLng)) && (_cursorIndexOfPostalCode == -1 || _cursor.isNull(_cursorIndexOfPostalCode))) {
                        _item = null;
                    } else {
                        final GeoCodingInfo _tmpGeoCodingInfo;
                        // GeoCodingInfo is built only if at least one of lat, lng or postalCode is
                        // non-NULL. Otherwise the location carries null for it.
                        if ((!(_cursorIndexOfLat == -1 || _cursor.isNull(_cursorIndexOfLat))) || (!(_cursorIndexOfLng == -1 || _cursor.isNull(_cursorIndexOfLng))) || (!(_cursorIndexOfPostalCode == -1 || _cursor.isNull(_cursorIndexOfPostalCode)))) {
                            final double _tmpLat;
                            // A missing lat or lng column becomes 0 inside the built
                            // GeoCodingInfo, and a missing postalCode column becomes null.
                            if (_cursorIndexOfLat == -1) {
                                _tmpLat = 0;
                            } else {
                                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            }
                            final double _tmpLng;
                            if (_cursorIndexOfLng == -1) {
                                _tmpLng = 0;
                            } else {
                                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            }
                            final String _tmpPostalCode;
                            if (_cursorIndexOfPostalCode == -1) {
                                _tmpPostalCode = null;
                            } else {
                                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                            }
                            _tmpGeoCodingInfo = new GeoCodingInfo(_tmpLat,_tmpLng,_tmpPostalCode);
                        } else {
                            _tmpGeoCodingInfo = null;
                        }
                        // Each column that exists is copied through its setter. The nearby,
                        // neighborhoods and parentType values pass through the shared converters
                        // as in the helper readers.
                        _item = new CCSQLLocationData();
                        if (_cursorIndexOfId != -1) {
                            final String _tmp_id = _cursor.getString(_cursorIndexOfId);
                            _item.set_id(_tmp_id);
                        }
                        if (_cursorIndexOfParentId != -1) {
                            final String _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                            _item.setParentId(_tmpParentId);
                        }
                        if (_cursorIndexOfHref != -1) {
                            final String _tmpHref = _cursor.getString(_cursorIndexOfHref);
                            _item.setHref(_tmpHref);
                        }
                        if (_cursorIndexOfUrl != -1) {
                            final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            _item.setUrl(_tmpUrl);
                        }
                        if (_cursorIndexOfPostLink != -1) {
                            final String _tmpPostLink = _cursor.getString(_cursorIndexOfPostLink);
                            _item.setPostLink(_tmpPostLink);
                        }
                        if (_cursorIndexOfAreaId != -1) {
                            final String _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
                            _item.setAreaId(_tmpAreaId);
                        }
                        if (_cursorIndexOfAbbr != -1) {
                            final String _tmpAbbr = _cursor.getString(_cursorIndexOfAbbr);
                            _item.setAbbr(_tmpAbbr);
                        }
                        if (_cursorIndexOfNearby != -1) {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfNearby);
                            final HashMap<String,String> _tmpNearby;
                            _tmpNearby = __converters.toHashMap(_tmp);
                            _item.setNearby(_tmpNearby);
                        }
                        if (_cursorIndexOfNeighborhoods != -1) {
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfNeighborhoods);
                            final HashMap<String,String> _tmpNeighborhoods;
                            _tmpNeighborhoods = __converters.toHashMap(_tmp_1);
                            _item.setNeighborhoods(_tmpNeighborhoods);
                        }
                        if (_cursorIndexOfName != -1) {
                            final String _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                        }
                        if (_cursorIndexOfParentType != -1) {
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfParentType);
                            final ParentType _tmpParentType;
                            _tmpParentType = __converters.toParentType(_tmp_2);
                            _item.setParentType(_tmpParentType);
                        }
                        _item.setGeoCodingInfo(_tmpGeoCodingInfo);
                    }
                    // Re-reads the key for this row. The list found is the same one the first pass
                    // created and the child query filled.
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                    ArrayList<CCSQLLocationData> _tmpSubLocationCollection_1 = _collectionSubLocation.get(_tmpKey_2);
                    // Falls back to a new empty list when no entry exists, so each result carries
                    // a non-null sub-location list.
                    if (_tmpSubLocationCollection_1 == null) {
                        _tmpSubLocationCollection_1 = new ArrayList<CCSQLLocationData>();
                    }
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfParentId);
                    // Gives null when the parentId matched no location row, including when
                    // parentId itself is NULL.
                    final CCSQLLocationData _tmpParentLocationCollection = _collectionParentLocation.get(_tmpKey_3);
                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfParentId);
                    // Gives null when no state row has this parentId as its _id. A row can have
                    // both a parent location and a parent state if both tables hold that id.
                    final CCSQLStateData _tmpParentStateCollection = _collectionParentState.get(_tmpKey_4);
                    // Rows with the same _id get the same list object, so their child lists are
                    // shared and not copied.
                    _result.add(new LocationWithSubLocations(_item,_tmpSubLocationCollection_1,_tmpParentLocationCollection,_tmpParentStateCollection));
                }
                // Marks the transaction successful only after every row is built. If anything
                // throws first, endTransaction below rolls it back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the outer finally ends the transaction, matching the
                // order in which they were opened.
                _cursor.close();
            }
        } finally {
            // Always ends the transaction, committing only if setTransactionSuccessful was
            // reached.
            __db.endTransaction();
        }
    }
}
