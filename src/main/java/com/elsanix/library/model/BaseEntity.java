/*
 * Base for parcelable models: it gives them a zero describeContents, a byte form of their Parcel
 * data through marshall, and static helpers. The helpers rebuild typed arrays from a Parcel, parse
 * a JSON string into JSONValue items with a JsonColumn parser built once in the static
 * initializer, and read a Serializable stored as a name plus bytes. parcelFromCursor is routed
 * through ModelsAspect around advice. Subclasses supply writeToParcel, which marshall calls.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.ModelsAspect;
import com.velvetro.aspects.annotations.AModelFromCursor;
import com.velvetro.utils.common.helpers.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public abstract class BaseEntity implements Parcelable {

    private static final Parser JSON_COLUMN_PARSER;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null, not an empty array, when the Parcel holds null or zero items. Because arr2 has
     * the runtime type clazz, an element of another type fails with ArrayStoreException when
     * stored.
     */
    protected static <T> T[] createParcelableArray(Parcel source, Class<T> clazz) {
        Parcelable[] arr = source.readParcelableArray(clazz.getClassLoader());
        if (arr != null && arr.length > 0) {
            T[] arr2 = (T[]) Array.newInstance(clazz, arr.length);
            int i = 0;
            for (Parcelable p : arr) {
                arr2[i++] = (T) p;
            }
            return arr2;

        }
        return null;
    }

    /**
     * Null input gives null, and an empty array gives an empty String array. Each element's
     * getStringValue is taken in order, and a null element throws NullPointerException.
     */
    public static String[] jsonValuesToStringArray(JSONValue[] values) {
        String[] output = null;
        if (values != null) {
            List<String> list = new ArrayList<String>();
            for (JSONValue jsonValue : values) {
                list.add(jsonValue.getStringValue());
            }
            output = list.toArray(new String[list.size()]);
        }
        return output;
    }

    /**
     * Static join-point description for parcelFromCursor, built in ajc$preClinit and passed to the
     * advice on every call.
     */
    private static JoinPoint.StaticPart parcelFromCursorStaticPart;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseEntity.java", BaseEntity.class);
        parcelFromCursorStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "parcelFromCursor", "com.elsanix.library.model.BaseEntity", "android.database.Cursor", "cursor", "", "android.os.Parcel"), 67);
    }

    @AModelFromCursor(vvalue = "object")
    public static Parcel parcelFromCursor(Cursor cursor) {
        // A closure holding the cursor and the join point is handed to ModelsAspect, so the advice
        // can run the local body if it proceeds. Whatever the advice returns is cast to Parcel.
        JoinPoint makeJP = Factory.makeJP(parcelFromCursorStaticPart, null, null, cursor);
        return (Parcel) ModelsAspect.aspectOf().ajc$around$com_velvetro_aspects_ModelsAspect$1$520beb80(cursor, new BaseEntity$AjcClosure1(new Object[] {cursor,
                makeJP}), makeJP);
    }

    // The real result is produced by ModelsAspect around advice.
    static final Parcel parcelFromCursor_aroundBody0(Cursor cursor, JoinPoint ajc$autoclosable) {

        return null;
    }

    /**
     * Returns null for an empty string, text that does not parse, or JSON that is neither an
     * object nor an array. An object yields one set of items; an array yields a two-dimensional
     * result, and only its first row is returned. Parse errors are logged only in debug builds.
     */
    public static JSONValue[] parseJsonItems(String jsonItems) {
        if (!TextUtils.isEmpty(jsonItems)) {
            try {
                JSONParser parser = new JSONParser();
                Object parsed = parser.parse(jsonItems);
                if (parsed instanceof JSONObject) {
                    return (JSONValue[]) JSON_COLUMN_PARSER.parse((JSONObject) parsed);
                } else if (parsed instanceof JSONArray) {
                    return ((JSONValue[][]) JSON_COLUMN_PARSER.parse((JSONArray) parsed))[0];
                }
            } catch (ParseException e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }
        return null;
    }

    private static final String TAG;

    /**
     * Writes this object into a pooled Parcel, copies out the bytes and recycles the Parcel.
     * Captcha.fromBlob shows the reverse path through unmarshall and CREATOR.
     */
    public byte[] marshall() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Expects a string name followed by a byte array; a null name means nothing else was written,
     * so no bytes are read. Stream failures are rethrown as RuntimeException carrying the name.
     */
    protected final Serializable readSerializable(final Parcel src, final Class cls) {
        final String name = src.readString();
        if (name == null) {
            return null;
        } else {
            final byte[] buf = src.createByteArray();
            final ByteArrayInputStream bais = new ByteArrayInputStream(buf);
            try {
                // Uses the local class descriptor when only the serialVersionUID differs.
                ObjectInputStream ois = new ObjectInputStream(bais) {
                    @Override
                    protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
                        ObjectStreamClass remote = super.readClassDescriptor();
                        final Class<?> local;
                        try {
                            local = Class.forName(remote.getName());
                        } catch (ClassNotFoundException ex) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.e("No local class for " + remote.getName(), ex.toString());
                            }
                            return remote;
                        }

                        final String localSimpleName = local.getSimpleName();
                        final String parcelSimpleName = cls.getSimpleName();

                        // Only descriptors whose simple name matches cls are changed; nested
                        // objects of other classes keep the stream descriptor.
                        if (!localSimpleName.equals(parcelSimpleName)) {
                            return remote;
                        }

                        // lookup returns null for a class that is not Serializable, and in that
                        // case the stream descriptor is kept.
                        final ObjectStreamClass localClass = ObjectStreamClass.lookup(cls);

                        if (localClass != null) {
                            final long localSUID = localClass.getSerialVersionUID();
                            final long remoteSUID = remote.getSerialVersionUID();
                            if (remoteSUID != localSUID) {
                                Exception ex = new InvalidClassException(new StringBuffer().append("Overriding serialized class version mismatch: ").append("local serialVersionUID = ").append(localSUID)
                                        .append(" stream serialVersionUID = ").append(remoteSUID).toString());
                                if (VelvetroApplication.DEBUG) {
                                    Logger.e("Potentially Fatal Deserialization Operation.", ex.toString());
                                }
                                // The mismatch is logged only in debug builds, and reading then
                                // goes on with the local descriptor.
                                remote = localClass;
                            }
                        }
                        return remote;
                    }

                };
                return (Serializable) ois.readObject();
            } catch (IOException ex) {
                throw new RuntimeException("Parcelable encountered " + "IOException reading a Serializable object (name = " + name + ")", ex);
            } catch (ClassNotFoundException ex) {
                throw new RuntimeException("Parcelable encountered " + "ClassNotFoundException reading a Serializable object (name = " + name + ")", ex);
            }
        }
    }

    static {
        ajc$preClinit();
        TAG = BaseEntity.class.getSimpleName();
        // Built once and shared by every parseJsonItems call.
        JSON_COLUMN_PARSER = ParsersFactory.createInstance(JsonColumn.class);
    }
}
