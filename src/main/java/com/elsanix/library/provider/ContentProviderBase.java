/*
 * Holds a context and a ContentSourceConfig for content providers, and offers static loading of
 * JSON schema files. loadJson first asks S3Aspect for a downloaded file under "schemas". Failing
 * that, it falls back to the bundled assets under schemas/ and parses the result with json-simple.
 * loadJsonObj then unwraps a top-level "data" key. contentSourceConfig is never set here, so
 * getDb, getDbHelper and vacuum depend on a subclass such as ContentProviderBase_ assigning it in
 * its own init step first.
 */
package com.elsanix.library.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteOpenHelper;

import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.db.interfaces.DbWrapper;
import com.elsanix.library.model.ContentSourceConfig;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.PickS3BucketFile;
import com.velvetro.aspects.services.S3Aspect;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.SystemManager;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ContentProviderBase {

    private final String TAG = ContentProviderBase.class.getSimpleName();
    protected ContentSourceConfig contentSourceConfig;
    private Context context;

    public ContentProviderBase(Context context) {
        this.context = context;
    }

    /**
     * Returns whatever value the parser produces, or null. Any exception is swallowed and logged
     * only in debug builds, so callers cannot tell a missing file from malformed JSON.
     */
    private static Object loadJson(Context context, String name) {
        Object data = null;
        Reader reader = null;
        try {
            File file = pickJsonFile("schemas", name);

            if (file != null && file.exists()) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d("ContentProviderBase", name + " file will be loaded");
                }
                reader = new FileReader(file);
            } else {
                if (VelvetroApplication.DEBUG) {
                    Logger.d("ContentProviderBase", name + " file not exists. Will be loaded from assets.");
                }
                AssetManager assets = context.getAssets();
                // The schemas asset listing is checked before opening, so an absent asset gives
                // null without an open attempt; name must match an entry directly in that folder.
                if (Arrays.asList(assets.list("schemas")).contains(name)) {
                    reader = new InputStreamReader(assets.open("schemas/" + name));
                } else {
                    if (VelvetroApplication.DEBUG) Logger.e("ProBase", "File not found: " + name);
                    return null;
                }
            }

            JSONParser parser = new JSONParser();
            data = parser.parse(reader);

        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e("ContentProviderBase", null, e);
            }
        } finally {
            // Also runs when parsing fails.
            StreamUtils.silentClose(reader);
        }
        return data;
    }

    public static JSONObject loadJsonObj(Context contextPlatform, String name) {
        // The cast throws ClassCastException, uncaught here, when the top-level value is a JSON
        // array. For {"data":{"a":1}} the result is {"a":1}; for {"a":1} the whole object comes
        // back unchanged.
        JSONObject jsonObject = (JSONObject) loadJson(contextPlatform, name);
        if (jsonObject != null && jsonObject.containsKey("data")) {
            jsonObject = (JSONObject) jsonObject.get("data");
        }
        return jsonObject;
    }

    // The file is resolved through the S3 aspect from the downloaded bucket contents
    @PickS3BucketFile
    private static File pickJsonFile(String name, String fullName) {
        File file = S3Aspect.aspectOf().dstFile(name, fullName);
        if (VelvetroApplication.DEBUG) {
            Logger.d("S3Aspect", "Pick file: " + (file != null ? file.getAbsolutePath() : "null"));
        }
        return file;
    }

    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver(context);
    }

    public <T> DbWrapper<T> getDb() {
        return contentSourceConfig.getDb();
    }

    public Context getContext() {
        return context;
    }

    public BaseDbHelper getDbHelper() {
        return contentSourceConfig.getDbHelper();
    }

    /**
     * Rebuilds the database with SQLite VACUUM. It is skipped when there is no helper, and
     * failures are logged only in debug builds.
     */
    void vacuum() {
        SQLiteOpenHelper dbHelper = getDbHelper();
        if (dbHelper != null) {
            try {
                dbHelper.getWritableDatabase().execSQL("VACUUM");
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
            }
        }
    }
}
