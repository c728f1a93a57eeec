/*
 * Runs caller-supplied queries against the category table inside a transaction and turns each row
 * into a CCSQLCategoryData. find maps each row on its own through entityCursorConverter. get also
 * attaches to each row the rows whose parent column equals its _id and the single row whose _id
 * equals its parent value. To do that, get walks its cursor twice: the first pass collects keys
 * into two ArrayMaps, the two fetchRelationship methods fill those maps with batched IN queries,
 * and the second pass builds result objects from the filled maps.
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

import com.elsanix.library.model.sqlite.CCSQLCategoryData;
import com.elsanix.library.model.sqlite.room.converter.Converters;
import com.elsanix.library.model.sqlite.room.ralations.CategoryWithSubCategories;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Database that every query in this DAO runs against, and whose transaction calls bracket each
   * public method.
   */
  private final RoomDatabase __db;

  /**
   * One shared converter, used wherever a parent string or searchGroup int is read into an entity.
   */
  private final Converters __converters = new Converters();

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Maps every row of an arbitrary query to a CCSQLCategoryData in cursor order, without resolving
   * any relations.
   */
  @Override
  public List<CCSQLCategoryData> find(SupportSQLiteQuery query) {
    // Throws if this thread carries a suspending transaction's context without holding the
    // transaction itself, before any database work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached; an exception while
    // reading skips that call, so endTransaction in the outer finally rolls it back.
    __db.beginTransaction();
    try {
      // The query runs exactly as the caller built it; false means DBUtil does not copy the
      // cursor, which is enough for a single pass.
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // getCount sizes the list up front; an empty result gives an empty list, never null.
        final List<CCSQLCategoryData> _result = new ArrayList<CCSQLCategoryData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CCSQLCategoryData _item;
          // Columns the query did not select are skipped by the converter, so those fields keep
          // the entity's default values.
          _item = entityCursorConverter(_cursor);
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
   * Returns one CategoryWithSubCategories per cursor row, in cursor order, holding the row, its
   * children and its parent row. All of these are read in one transaction, so the relation queries
   * see the same data as the main query.
   */
  @Override
  public List<CategoryWithSubCategories> get(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true lets DBUtil copy the rows into memory when needed; this cursor is traversed twice,
      // with a rewind in between.
      final Cursor _cursor = DBUtil.query(__db, query, true, null);
      try {
        // CursorUtil.getColumnIndex gives -1 for a column the query did not select, and the field
        // reads in the second pass skip any -1 index.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
        final int _cursorIndexOfHref = CursorUtil.getColumnIndex(_cursor, "href");
        final int _cursorIndexOfAbbr = CursorUtil.getColumnIndex(_cursor, "abbr");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
        final int _cursorIndexOfSearchGroup = CursorUtil.getColumnIndex(_cursor, "searchGroup");
        // Keyed by each row's _id; each value is the list that fetchRelationshipByParent fills
        // with rows whose parent equals that key.
        final ArrayMap<String, ArrayList<CCSQLCategoryData>> _collectionSubCategories = new ArrayMap<String, ArrayList<CCSQLCategoryData>>();
        // Keyed by each row's parent value; values start as null, and fetchRelationshipById
        // replaces them with the row whose _id matches.
        final ArrayMap<String, CCSQLCategoryData> _collectionParent = new ArrayMap<String, CCSQLCategoryData>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // Rows that repeat an _id reuse one list, so each distinct key is queried once.
          ArrayList<CCSQLCategoryData> _tmpSubCategoriesCollection = _collectionSubCategories.get(_tmpKey);
          if (_tmpSubCategoriesCollection == null) {
            _tmpSubCategoriesCollection = new ArrayList<CCSQLCategoryData>();
            _collectionSubCategories.put(_tmpKey, _tmpSubCategoriesCollection);
          }
          final String _tmpParentKey;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParentKey = null;
          } else {
            _tmpParentKey = _cursor.getString(_cursorIndexOfParent);
          }
          // Rows without a parent add no key, so a result with no parents at all skips the second
          // relation query, which returns early on an empty map.
          if (_tmpParentKey != null) {
            _collectionParent.put(_tmpParentKey, null);
          }
        }
        // Rewinds to before the first row, so the second loop's moveToNext starts again at row
        // zero.
        _cursor.moveToPosition(-1);
        // Both maps must be filled before the second pass, which only reads from them.
        fetchRelationshipByParent(_collectionSubCategories);
        fetchRelationshipById(_collectionParent);
        final List<CategoryWithSubCategories> _result = new ArrayList<CategoryWithSubCategories>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryWithSubCategories _item;
          final CCSQLCategoryData _tmpCategory;
          // The category is null only when every selected column is NULL or missing in this row; a
          // single present column, even a sequence of 0, is enough to build the object.
          if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfSequence != -1 && !_cursor.isNull(_cursorIndexOfSequence)) || (_cursorIndexOfName != -1 && !_cursor.isNull(_cursorIndexOfName)) || (_cursorIndexOfHref != -1 && !_cursor.isNull(_cursorIndexOfHref)) || (_cursorIndexOfAbbr != -1 && !_cursor.isNull(_cursorIndexOfAbbr)) || (_cursorIndexOfParent != -1 && !_cursor.isNull(_cursorIndexOfParent)) || (_cursorIndexOfSearchGroup != -1 && !_cursor.isNull(_cursorIndexOfSearchGroup))) {
            _tmpCategory = new CCSQLCategoryData();
            if (_cursorIndexOfId != -1) {
              _tmpCategory.set_id(_cursor.getString(_cursorIndexOfId));
            }
            if (_cursorIndexOfSequence != -1) {
              _tmpCategory.setSequence(_cursor.getInt(_cursorIndexOfSequence));
            }
            if (_cursorIndexOfName != -1) {
              _tmpCategory.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursorIndexOfHref != -1) {
              _tmpCategory.setHref(_cursor.getString(_cursorIndexOfHref));
            }
            if (_cursorIndexOfAbbr != -1) {
              _tmpCategory.setAbbr(_cursor.getString(_cursorIndexOfAbbr));
            }
            if (_cursorIndexOfParent != -1) {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfParent);
              // The stored parent text goes through the converter, because setParent takes the
              // converter's result type rather than the raw string.
              _tmpCategory.setParent(__converters.toCategory(_tmp));
            }
            if (_cursorIndexOfSearchGroup != -1) {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSearchGroup);
              _tmpCategory.setSearchGroup(__converters.toSearchGroup(_tmp_1));
            }
          }  else  {
            _tmpCategory = null;
          }
          ArrayList<CCSQLCategoryData> _tmpSubCategoriesCollection_1;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpSubCategoriesCollection_1 = _collectionSubCategories.get(_tmpKey_1);
          // Fallback that keeps the subcategory list non-null even when no list was registered for
          // this key.
          if (_tmpSubCategoriesCollection_1 == null) {
            _tmpSubCategoriesCollection_1 = new ArrayList<CCSQLCategoryData>();
          }
          final CCSQLCategoryData _tmpParentCollection;
          // A NULL parent gives a null parent object; a parent key that matched no _id row also
          // stays null, because its map value was never replaced.
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParentCollection = null;
          } else {
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfParent);
            _tmpParentCollection = _collectionParent.get(_tmpKey_2);
          }
          // The list is taken straight from the map, so rows sharing an _id share the same child
          // list instance.
          _item = new CategoryWithSubCategories(_tmpCategory,_tmpSubCategoriesCollection_1,_tmpParentCollection);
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
   * Adds to each list in the map the rows whose parent column matches that list's key, with one IN
   * query per batch of at most 999 keys. The lists are filled in place, so the caller's map sees
   * the results without any copying back.
   */
  private void fetchRelationshipByParent(final ArrayMap<String, ArrayList<CCSQLCategoryData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Larger maps are split into batches of at most 999 keys; for example, 2500 keys run as
    // batches of 999, 999 and 502.
    if (_map.size() > 999) {
      final ArrayMap<String, ArrayList<CCSQLCategoryData>> _tmpInnerMap = new ArrayMap<String, ArrayList<CCSQLCategoryData>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so children added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRelationshipByParent(_tmpInnerMap);
          // Clearing drops only the inner map's references; the filled lists stay in the outer
          // map.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch, which for 2500 keys is the final 502.
      if (_tmpIndex > 0) {
        fetchRelationshipByParent(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `_id`,`sequence`,`name`,`href`,`abbr`,`parent`,`searchGroup` FROM `CCSQLCategoryData` WHERE `parent` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? placeholder per key, so three keys give IN (?,?,?); the keys are then bound in
    // key-set iteration order starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, which an IN comparison never matches, so that key's list
      // stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent");
      // Without a parent column, no row can be matched to a key, and the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndex(_cursor, "href");
      final int _cursorIndexOfAbbr = CursorUtil.getColumnIndex(_cursor, "abbr");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfSearchGroup = CursorUtil.getColumnIndex(_cursor, "searchGroup");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose parent is not a requested key are ignored; the lookup relies on String
        // equality.
        final ArrayList<CCSQLCategoryData> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CCSQLCategoryData _item_1;
          _item_1 = new CCSQLCategoryData();
          if (_cursorIndexOfId != -1) {
            _item_1.set_id(_cursor.getString(_cursorIndexOfId));
          }
          if (_cursorIndexOfSequence != -1) {
            _item_1.setSequence(_cursor.getInt(_cursorIndexOfSequence));
          }
          if (_cursorIndexOfName != -1) {
            _item_1.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursorIndexOfHref != -1) {
            _item_1.setHref(_cursor.getString(_cursorIndexOfHref));
          }
          if (_cursorIndexOfAbbr != -1) {
            _item_1.setAbbr(_cursor.getString(_cursorIndexOfAbbr));
          }
          if (_cursorIndexOfParent != -1) {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfParent);
            _item_1.setParent(__converters.toCategory(_tmp));
          }
          if (_cursorIndexOfSearchGroup != -1) {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSearchGroup);
            _item_1.setSearchGroup(__converters.toSearchGroup(_tmp_1));
          }
          // Children are appended in the order the query returns them; the SQL has no ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null value in the map with the row whose _id equals that key, querying at most
   * 999 keys at a time.
   */
  private void fetchRelationshipById(final ArrayMap<String, CCSQLCategoryData> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      final ArrayMap<String, CCSQLCategoryData> _tmpInnerMap = new ArrayMap<String, CCSQLCategoryData>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Found rows become new map values rather than additions to shared objects, so each batch
        // starts with null entries and its results are copied back into the outer map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRelationshipById(_tmpInnerMap);
          // Must run before clear; otherwise the rows found for this batch would be lost.
          _map.putAll((Map<? extends String, ? extends CCSQLCategoryData>)_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchRelationshipById(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends CCSQLCategoryData>)_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `_id`,`sequence`,`name`,`href`,`abbr`,`parent`,`searchGroup` FROM `CCSQLCategoryData` WHERE `_id` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndex(_cursor, "href");
      final int _cursorIndexOfAbbr = CursorUtil.getColumnIndex(_cursor, "abbr");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfSearchGroup = CursorUtil.getColumnIndex(_cursor, "searchGroup");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A row with a NULL _id cannot match any requested key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // containsKey is used instead of testing get for null, because every requested key starts
        // out mapped to null.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final CCSQLCategoryData _item_1;
          _item_1 = new CCSQLCategoryData();
          if (_cursorIndexOfId != -1) {
            _item_1.set_id(_cursor.getString(_cursorIndexOfId));
          }
          if (_cursorIndexOfSequence != -1) {
            _item_1.setSequence(_cursor.getInt(_cursorIndexOfSequence));
          }
          if (_cursorIndexOfName != -1) {
            _item_1.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursorIndexOfHref != -1) {
            _item_1.setHref(_cursor.getString(_cursorIndexOfHref));
          }
          if (_cursorIndexOfAbbr != -1) {
            _item_1.setAbbr(_cursor.getString(_cursorIndexOfAbbr));
          }
          if (_cursorIndexOfParent != -1) {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfParent);
            _item_1.setParent(__converters.toCategory(_tmp));
          }
          if (_cursorIndexOfSearchGroup != -1) {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSearchGroup);
            _item_1.setSearchGroup(__converters.toSearchGroup(_tmp_1));
          }
          // If several rows share an _id, the last one read wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one entity from the cursor's current row and never returns null. Column indices are
   * looked up again on every call, so it works with any projection and leaves unselected fields
   * untouched.
   */
  private CCSQLCategoryData entityCursorConverter(final Cursor cursor) {
    final int indexId = cursor.getColumnIndex("_id");
    final int indexSequence = cursor.getColumnIndex("sequence");
    final int indexName = cursor.getColumnIndex("name");
    final int indexHref = cursor.getColumnIndex("href");
    final int indexAbbr = cursor.getColumnIndex("abbr");
    final int indexParent = cursor.getColumnIndex("parent");
    final int indexSearchGroup = cursor.getColumnIndex("searchGroup");
    final CCSQLCategoryData item = new CCSQLCategoryData();
    if (indexId != -1) {
      item.set_id(cursor.getString(indexId));
    }
    if (indexSequence != -1) {
      item.setSequence(cursor.getInt(indexSequence));
    }
    if (indexName != -1) {
      item.setName(cursor.getString(indexName));
    }
    if (indexHref != -1) {
      item.setHref(cursor.getString(indexHref));
    }
    if (indexAbbr != -1) {
      item.setAbbr(cursor.getString(indexAbbr));
    }
    if (indexParent != -1) {
      final String _tmp;
      _tmp = cursor.getString(indexParent);
      item.setParent(__converters.toCategory(_tmp));
    }
    if (indexSearchGroup != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(indexSearchGroup);
      item.setSearchGroup(__converters.toSearchGroup(_tmp_1));
    }
    return item;
  }
}
