/*
 * Serves as the base of the parcelable model classes and supplies shared helpers. These read typed
 * Parcelable arrays, turn JSON column text into JSONValue arrays and strings, and serialize a
 * model to bytes through a Parcel. parcelFromCursor does not run its own body directly. It passes
 * the cursor and a join point to ModelsAspect's around advice. The advice can proceed through
 * ParcelFromCursorClosure into parcelFromCursorBody. The static join point that describes the call
 * is built once in the static initializer.
 */
package com.brisatia.android.craig.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.brisatia.android.craig.library.model.extra.ParsersFactory;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.ModelsAspect;
import com.velvetro.aspects.annotations.AModelFromCursor;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public abstract class BaseEntity implements Parcelable {

    /**
     * Set by preClinit during class initialization and reused by every parcelFromCursor call.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static final String TAG = BaseEntity.class.getSimpleName();
    /**
     * A single parser built for JsonColumn, shared by all parseJsonItems calls.
     */
    private static final Parser JSON_COLUMN_PARSER = ParsersFactory.createInstance(JsonColumn.class);

    protected static <T> T[] createParcelableArray(Parcel parcel, Class<T> clazz) {
        Parcelable[] parcelableArray = parcel.readParcelableArray(clazz.getClassLoader());

        // A null or zero-length array gives null, not an empty array.
        if (parcelableArray != null && parcelableArray.length > 0) {
            // The array is created with clazz as its runtime component type, so callers get a real
            // T[] rather than an Object[].
            T[] array = (T[]) Array.newInstance(clazz, parcelableArray.length);

            int index = 0;
            for (Parcelable element : parcelableArray) {
                array[index] = (T) element;
                index++;
            }
            return array;
        }
        return null;
    }

    public static String[] jsonValuesToStringArray(JSONValue[] jsonValues) {
        // A null input gives null. Otherwise the strings keep the order of the input values.
        if (jsonValues != null) {
            List<String> stringValues = new ArrayList<String>();
            for (JSONValue value : jsonValues) {
                stringValues.add(value.getStringValue());
            }
            return stringValues.toArray(new String[stringValues.size()]);
        }
        return null;
    }

    /**
     * This is reached only through ParcelFromCursorClosure.run when the advice proceeds. The
     * cursor and join point are not used here.
     */
    static final Parcel parcelFromCursorBody(Cursor cursor, JoinPoint joinPoint) {
        return null;
    }

    public static JSONValue[] parseJsonItems(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONParser parser = new JSONParser();
                // The top level may be an object or an array. Any other JSON value falls through
                // and returns null.
                Object object = parser.parse(json);

                if (object instanceof JSONObject) {
                    return (JSONValue[]) JSON_COLUMN_PARSER.parse((JSONObject) object);

                } else if (object instanceof JSONArray) {
                    // For a top-level array the parser yields rows of values, and only the first
                    // row is returned. For example, [[a,b],[c]] gives a and b.
                    JSONValue[][] result = (JSONValue[][]) JSON_COLUMN_PARSER.parse((JSONArray) object);
                    return result[0];
                }
            } catch (ParseException exception) {
                // Malformed JSON is logged only in debug builds and otherwise silently gives null.
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, exception);
                }
            }
        }
        return null;
    }

    public byte[] marshall() {
        // Writes this model with flags 0 into a pooled Parcel and copies the bytes out before
        // recycling. Captcha.fromBlob reads this format back.
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);

        byte[] data = parcel.marshall();
        parcel.recycle();

        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The actual result comes from the ModelsAspect around advice.
    @AModelFromCursor(vvalue = "object")
    public static Parcel parcelFromCursor(Cursor cursor) {
        // Both this and the target are null because the method is static; the cursor is the only
        // argument.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, null, null, cursor);
        // The advice gets the cursor, a closure holding the cursor and join point so it can
        // proceed into parcelFromCursorBody, and the join point itself.
        return (Parcel) ModelsAspect.aspectOf().ajc$around$com_velvetro_aspects_ModelsAspect$1$520beb80(cursor, new ParcelFromCursorClosure(new Object[]{cursor, joinPoint}), joinPoint);
    }

    private static void preClinit() {
        Factory factory = new Factory("BaseEntity.java", BaseEntity.class);
        // Describes the execution of parcelFromCursor(Cursor) returning Parcel, so that the advice
        // sees this method's signature.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "parcelFromCursor", "com.brisatia.android.craig.library.model.BaseEntity", "android.database.Cursor", "cursor", "", "android.os.Parcel"), 60);
    }

    static {
        // This must run before any parcelFromCursor call so that joinPointStaticPart is not null
        // when the join point is made.
        preClinit();
    }
}
