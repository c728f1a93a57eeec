/*
 * Moves favorite ads and saved searches from DbHelper's database into the database it is given,
 * using DbMigration for both tables. Each saved search has its href rewritten through a map loaded
 * from category_map.json, and a search whose href has no entry there is not copied. The protected
 * helper fields are set from outside, and MigrateCLtoBP_ fills them. If dbHelper or
 * backpageDbHelper is unset, migrate(SQLiteDatabase) does nothing.
 */
package com.elsanix.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.elsanix.library.exception.DbEntryMigrationException;
import com.elsanix.library.provider.ContentProviderBase;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;

import java.util.HashMap;

public class MigrateCLtoBP {
    private static final String TAG = MigrateCLtoBP.class.getSimpleName();

    protected DbHelper dbHelper;
    protected BackpageDbHelper backpageDbHelper;
    protected ContentProviderBase base;
    private Context context;

    public MigrateCLtoBP(Context context) {
        this.context = context;
    }

    /**
     * Uses backpageDbHelper's writable database as the target, so backpageDbHelper must already be
     * set.
     */
    public void migrate() {
        migrate(backpageDbHelper.getWritableDatabase());
    }

    @ABackground
    public void migrate(SQLiteDatabase bpDb) {
        if (dbHelper != null && backpageDbHelper != null) {

            SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();

            // Favorite ads are copied with values unchanged; target rows already holding the same
            // unique keys are kept as they were.
            new DbMigration("favorite_ads",
                    Contract.FavoriteAd.COLUMNS_CL_BP).migrate(sqLiteDatabase, bpDb);

            HashMap<?, ?> categoryJson = ContentProviderBase.loadJsonObj(context, "category_map.json");

            // Holds only entries whose key and value are both Strings. If the JSON could not be
            // loaded, the map stays empty and no saved search with a string href is copied.
            final HashMap<String, String> supportedCategories = new HashMap<String, String>();

            if (categoryJson != null) {
                for (Object category : categoryJson.keySet()) {
                    if (category instanceof String) {
                        Object href = categoryJson.get(category);
                        if (href instanceof String) {
                            supportedCategories.put((String) category, (String) href);
                        }
                    }
                }
            }

            new DbMigration("saved_searches",
                    Contract.SavedSearch.CL_BP_COLUMNS,
                    new DbMigration.Mapper() {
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
                            // Only the href column is remapped. For example, with "k" mapped to
                            // "v", a search with href "k" is written with href "v". An href
                            // missing from the map, or mapped to an empty string, throws, and
                            // DbMigration skips that row. A NULL href never reaches this method,
                            // and the row is copied without it.
                            if ("href".equals(columnName)) {
                                String resultHrefValue = supportedCategories.get(value);
                                if (TextUtils.isEmpty(resultHrefValue)) {
                                    throw new DbEntryMigrationException();
                                }
                                return resultHrefValue;
                            }
                            return value;
                        }

                        @Override
                        public byte[] mapBlob(final String columnName, final byte[] value) throws DbEntryMigrationException {
                            return value;
                        }
                    }).migrate(sqLiteDatabase, bpDb);
        }
    }
}
