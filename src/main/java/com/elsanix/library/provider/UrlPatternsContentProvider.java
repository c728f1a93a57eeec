/*
 * Exposes the URL patterns map as a one-row cursor on the urlpatterns path. The JSON file named by
 * MAP_URL_PATTERNS is parsed on first use and cached. onFileObserverEvent drops the cache when
 * that file is written, moved in or deleted. On write or move it also notifies the UrlPatterns
 * content URI so that open cursors re-query. Insert, update and delete change nothing, and base
 * must be assigned before query runs.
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
import com.elsanix.library.model.UrlPatterns;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.json.simple.JSONObject;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class UrlPatternsContentProvider extends ContentProvider {

    // Various URI patterns:
    private static final int CONTENT_URL_PATTERNS = 0;

    /**
     * Filled by ajc$preClinit from the static initializer; the constructor needs it to build its
     * join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    protected ContentProviderBase base;

    /**
     * Builds up a Uri matching for this content provider
     */
    static {
        ajc$preClinit();

        // url patterns item
        sURLMatcher.addURI("*", "urlpatterns", CONTENT_URL_PATTERNS);

    }

    private static final String TAG = UrlPatternsContentProvider.class.getSimpleName();

    /**
     * Holds the only file names whose observer events reset the cache.
     */
    private final String[] observableFileNames;

    private UrlPatterns urlPatterns;

    /**
     * The finally block makes the NotificationsAspect call run even if assigning the field throws.
     */
    public UrlPatternsContentProvider() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            observableFileNames = new String[]{Constants.MAP_URL_PATTERNS};
        } finally {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("UrlPatternsContentProvider.java", UrlPatternsContentProvider.class))
                .makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.provider.UrlPatternsContentProvider", "", "", ""), 116);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Parses once and reuses the result until clearCache sets it to null. Being synchronized with
     * clearCache, a reset cannot interleave with a load. If parse gives null, the next call tries
     * again.
     */
    private synchronized UrlPatterns getUrlPatterns() {
        if (urlPatterns == null) {
            JSONObject obj = ContentProviderBase.loadJsonObj(getContext(), Constants.MAP_URL_PATTERNS);
            this.urlPatterns = UrlPatterns.Companion.parse(obj);
        }
        return urlPatterns;
    }

    /**
     * The _id is the row count before adding, so the single row gets 0. Its other value is the
     * marshalled patterns.
     */
    private void joinItem(MatrixCursor dst, UrlPatterns upat) {
        dst.newRow()
                .add(dst.getCount())
                .add(upat.marshall());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor dst = new MatrixCursor(Contract.UrlPatterns.COLUMNS);
        // An unmatched URI, or patterns that fail to load, yields an empty cursor rather than
        // null.
        switch (sURLMatcher.match(uri)) {
            case CONTENT_URL_PATTERNS: {
                UrlPatterns urlPatterns = getUrlPatterns();
                if (urlPatterns != null) {
                    joinItem(dst, urlPatterns);
                }
                break;
            }
        }
        // Cursors watch the request URI, so the notify on Contract.UrlPatterns.contentUri in
        // onFileObserverEvent refreshes them when that is the URI used.
        dst.setNotificationUri(base.getContentResolver(), uri);
        return dst;
    }

    public synchronized void onFileObserverEvent(Object sender, Integer event, String baseFolderName, String fileName) {
        if (StringArrayHelper.stringArrayHasItem(observableFileNames, fileName)) {
            // A completed write or a move-in clears the cache and notifies readers. A delete only
            // clears it, so the next query reloads but open cursors are not told.
            switch (event) {
                case FileObserver.CLOSE_WRITE:
                case FileObserver.MOVED_TO:
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("DataMapsFileObserver", baseFolderName + " has changed");
                    }
                    clearCache(this, null);
                    LocalLoaderManager.notifyContentResolver(Contract.UrlPatterns.contentUri, null);
                    break;
                case FileObserver.DELETE:
                    clearCache(this, null);
                    break;
            }
        }
    }

    /**
     * After this, the next getUrlPatterns call reloads and reparses the JSON file.
     */
    public synchronized void clearCache(Object sender, Runnable callback) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "clearCache");
        }
        this.urlPatterns = null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        return 0;
    }

}
