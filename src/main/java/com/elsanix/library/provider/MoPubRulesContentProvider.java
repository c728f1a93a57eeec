/*
 * Serves a list of rules parsed from a JSON asset as cursor rows, one row per rule holding its id
 * and marshalled form. The rules are parsed once and cached. onFileObserverEvent drops the cache
 * when the watched rules file changes or is deleted, so the next query parses it again. The cache
 * getter, the event handler and query are all synchronized on the provider, so a reset cannot
 * interleave with a load.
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
import com.elsanix.library.model.MoPubRule;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.util.HashMap;

import org.json.simple.JSONArray;

/**
 * class to load mopub rules into application from mopub_rules.json
 */
@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class MoPubRulesContentProvider extends ContentProvider {

    private final static String TAG = MoPubRulesContentProvider.class.getSimpleName();
    private final static int CONTENT_MOPUB_RULE = 0;

    /**
     * File names whose observer events reset the cache; StringArrayHelper checks the event's file
     * name against this array.
     */
    private final String[] observableFileNames = new String[]{
            Constants.MAP_MOPUB_RULES
    };
    private final static UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURLMatcher.addURI("*", "mopub_rule", CONTENT_MOPUB_RULE);
    }

    /**
     * Null means the rules are not loaded yet or have been cleared; getMoPubRules loads them on
     * demand.
     */
    private MoPubRule[] moPubRules = null;

    protected ContentProviderBase base;

    /**
     * @return array of all Mopub rules
     */
    private synchronized MoPubRule[] getMoPubRules() {
        // Reads the "fields" array of the loaded JSON object. If the file fails to load or lacks
        // that key, the cache stays null and the next call tries again.
        if (moPubRules == null) {
            HashMap map = base.loadJsonObj(getContext(), "mopub_rules.json");
            JSONArray l = null;
            if (map != null)
                l = (JSONArray) map.get("fields");
            if (l != null) {
                moPubRules = MoPubRule.parse(l);
            }
        }
        return moPubRules;
    }

    private void joinItem(MatrixCursor mc, MoPubRule rule) {
        mc.newRow().add(rule.getId()).add(rule.marshall());
    }


    private void setMoPubRules(MoPubRule[] moPubRules) {
        this.moPubRules = moPubRules;
    }

    /**
     * CLOSE_WRITE and MOVED_TO clear the cache and notify the rule URI so observers re-query.
     * DELETE only clears the cache, so open cursors are not told to refresh.
     */
    public synchronized void onFileObserverEvent(Object message, Integer event, String path, String fileName) {
        if (StringArrayHelper.stringArrayHasItem(observableFileNames, fileName)) {
            switch (event) {
                case FileObserver.CLOSE_WRITE:
                case FileObserver.MOVED_TO:
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("DataMapsFileObserver", path + " has changed");
                    }

                    setMoPubRules(null);
                    LocalLoaderManager.notifyContentResolver(Contract.MoPubRule.contentUri, null);
                    break;
                case FileObserver.DELETE:
                    setMoPubRules(null);
                    break;
            }

        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * An unmatched URI and a failed load both give an empty cursor rather than null.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        MatrixCursor mc = new MatrixCursor(Contract.MoPubRule.COLUMNS);

        switch (sURLMatcher.match(uri)) {
            case CONTENT_MOPUB_RULE:
                MoPubRule[] rules = getMoPubRules();
                if (rules != null) {
                    for (MoPubRule rule : rules) {
                        joinItem(mc, rule);
                    }
                }
                break;
        }

        mc.setNotificationUri(base.getContentResolver(), uri);
        return mc;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
