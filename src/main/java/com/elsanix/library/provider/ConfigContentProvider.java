/*
 * Answers config-value lookups from a JSON object that is loaded from the MAP_CONFIG_VALUES file
 * on first use and cached in configRules. A query's selection is the key, and the first JSON key
 * equal to it, ignoring case, yields a one-row cursor holding the marshalled ConfigValue. A write,
 * move-in or delete of the watched file drops the cache so the next query reloads it; a write or
 * move-in also notifies observers of Contract.ConfigValue.contentUri. query, the file handler and
 * the loader all synchronize on the provider, so a reload cannot interleave with a lookup.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.ConfigValue;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;

import java.io.Serializable;

import org.json.simple.JSONObject;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class ConfigContentProvider extends ContentProvider {

    private static final String TAG = ConfigContentProvider.class.getSimpleName();
    private static final int CONTENT_CONFIG_VALUE = 0;
    /**
     * Any authority with the path config_value maps to CONTENT_CONFIG_VALUE; other URIs yield an
     * empty cursor.
     */
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURLMatcher.addURI("*", "config_value", CONTENT_CONFIG_VALUE);
    }
    /**
     * The file names checked against the observer's file name; only MAP_CONFIG_VALUES is listed,
     * and matching is by whole name rather than by substring.
     */
    private final String[] observableFileNames;

    /**
     * Null means not yet loaded or invalidated; getConfigRules fills it on demand.
     */
    private JSONObject configRules;

    protected ContentProviderBase base;

    public ConfigContentProvider() {
        super();
        observableFileNames = new String[]{ Constants.MAP_CONFIG_VALUES };
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    public synchronized void onFileObserverEvent(Object sender, Integer event, String path, String observedFileName) {
        if (StringArrayHelper.stringArrayHasItem(observableFileNames, observedFileName)) {
            switch (event) {
                case FileObserver.CLOSE_WRITE:
                case FileObserver.MOVED_TO:
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("DataMapsFileObserver", path + " has changed");
                    }
                    // Clearing rather than reloading here puts off the file read until the next
                    // query.
                    setConfigRules(null);
                    LocalLoaderManager.notifyContentResolver(Contract.ConfigValue.contentUri, null);
                    break;
                case FileObserver.DELETE:
                    setConfigRules(null);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        // The selection string is the config key, so a selection of "MaxItems" matches a JSON key
        // "maxitems".
        String key = selection;

        MatrixCursor cursor = new MatrixCursor(Contract.ConfigValue.COLUMNS);

        if (sURLMatcher.match(uri) == CONTENT_CONFIG_VALUE) {

            JSONObject obj = getConfigRules();
            if (obj != null) {
                for (Object objKey : obj.keySet()) {
                    if (objKey instanceof String) {
                        String stringObjKey = (String) objKey;
                        if (StringAnalyzer.equalIgnoreCase(stringObjKey, key)) {
                            Object val = obj.get(objKey);
                            // A value that is not Serializable ends the search with no row,
                            // because the break still runs.
                            if (val instanceof Serializable)
                                joinItem(cursor, new ConfigValue(stringObjKey, (Serializable) val));
                            // only the first matching key is used
                            break;
                        }
                    }
                }
            }
        }
        cursor.setNotificationUri(base.getContentResolver(), uri);
        return cursor;
    }

    private synchronized JSONObject getConfigRules() {
        // If loading yields null, the field stays null and each later query tries to load again.
        if (configRules == null)
            configRules = ContentProviderBase.loadJsonObj(getContext(), Constants.MAP_CONFIG_VALUES);
        return configRules;
    }

    /**
     * Not synchronized itself; within this class it is called only from the synchronized
     * onFileObserverEvent.
     */
    private void setConfigRules(JSONObject value) {
        configRules = value;
    }

    private void joinItem(MatrixCursor cursor, ConfigValue configValue) {
        if (configValue != null) {
            // Each row holds 0 in its first column and the ConfigValue's marshalled form in its
            // second.
            cursor.newRow()
                    .add(0)
                    .add(configValue.marshall());
        }
    }

    /**
     * Writes are not supported: insert returns null, and delete and update report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
