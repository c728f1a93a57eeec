/*
 * Base for the app's content providers, with helpers that load JSON schemas and vacuum a
 * subclass's database. attachInfo stores the application context in a static field, and loadJson
 * uses it to read from assets when the picked schema file does not exist. loadJson returns the
 * parsed value, or null after a read or parse error. The array and object helpers unwrap a
 * top-level "data" key.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elsanix.library.db.BaseDbHelper;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.PickS3BucketFile;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.SystemManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public abstract class BaseContentProvider extends ContentProvider {

	/**
	 * Shared by all subclasses; it stays null until some provider has been attached.
	 */
	private static Context context;
	
	private static final String TAG = BaseContentProvider.class.getSimpleName();
	
	public static Object loadJson(String name) {
		InputStreamReader is = null;
		try {
			File json = pickJsonFile("schemas", name);
			// When the picked file is absent, the name is read under the assets folder, e.g.
			// "cities.json" opens "schemas/cities.json".
			if(!json.exists()) {
				if(VelvetroApplication.DEBUG) {
					Logger.d(TAG, name + " file not exists. Will be loaded from assets.");
				}
				is = new InputStreamReader(context.getAssets().open("schemas/" + name));
			}
			else {
				if(VelvetroApplication.DEBUG) {
					Logger.d(TAG, name + " file will be loaded");
				}
				is = new FileReader(json);
			}
			// The reader is closed in finally on every path, including when it was never opened
			// and is still null.
			return new JSONParser().parse(is);
		}
		catch(FileNotFoundException e) {
			if(VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
		}
		catch(IOException e) {
			if(VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
		}
		catch (ParseException e) {
			if(VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
		}
		finally {
			StreamUtils.silentClose(is);
		}
		
		return null;
	}
	
	// The returned file is supplied by the S3Aspect advice
	@PickS3BucketFile
	private static File pickJsonFile(String folder, String fileName) {
		return null;
	}
	
	/**
	 * Expects a top-level JSON object and gives null when it has no "data" key.
	 */
	public static JSONArray loadJsonArr(String name) {
		JSONObject obj = (JSONObject) loadJson(name);
		return obj != null && obj.containsKey("data") ? (JSONArray) obj.get("data") : null;
	}
	
	public static JSONObject loadJsonObj(String name) {
		JSONObject obj = (JSONObject) loadJson(name);
		// Unlike loadJsonArr, this falls back to the whole object when "data" is absent.
		return obj != null && obj.containsKey("data") ? (JSONObject) obj.get("data") : obj;
	}
	
	/**
	 * Subclasses override this; the default null makes vacuum a no-op.
	 */
	protected BaseDbHelper getDbHelper() {
		return null;
	}
	
	/**
	 * Errors from VACUUM are swallowed and only logged in debug builds.
	 */
	protected void vacuum() {
		SQLiteOpenHelper oh = getDbHelper();
		if(oh != null) {
			try {
				SQLiteDatabase db = oh.getWritableDatabase();
				db.execSQL("VACUUM");
			}
			catch(Exception e) {
				if(VelvetroApplication.DEBUG) {
					Logger.e(TAG, null, e);
				}
			}
		}
	}
	
	@Override
	public void attachInfo(Context context, ProviderInfo info) {
		// The application context is stored rather than the given one, and before super.attachInfo
		// runs.
		BaseContentProvider.context = context.getApplicationContext();
		
		super.attachInfo(context, info);
	}
	
	public boolean onCreate() {
		return true;
	}
	
	/**
	 * The resolver comes from SystemManager for this provider's context.
	 */
	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver(getContext());
	}
}
