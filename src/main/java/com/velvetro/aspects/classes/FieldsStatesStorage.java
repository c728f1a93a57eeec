package com.velvetro.aspects.classes;

import android.os.Parcel;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of persistent AFieldAccessor fields by field id. They are kept in memory and in a file,
 * so a value outlives the activity and the process that set it.
 */
public final class FieldsStatesStorage {

    private static final String TAG = "FieldsStatesStorage";
    private static final String FILE = "velvetro_fields_states";

    private final Map<Integer, Object> values = new HashMap<>();
    private final Map<Integer, Object> memoryOnly = new HashMap<>();

    private FieldsStatesStorage() {
        Parcel parcel = StatesFile.read(FILE);
        if (parcel != null) {
            try {
                parcel.readMap(values, VelvetroApplication.mainClassLoader());
            } catch (RuntimeException e) {
                if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                values.clear();
            } finally {
                parcel.recycle();
            }
        }
    }

    public synchronized Object get(int key) {
        return values.containsKey(key) ? values.get(key) : memoryOnly.get(key);
    }

    /**
     * A value that a Parcel cannot hold stays in memory only.
     */
    public synchronized void put(int key, Object value) {
        values.put(key, value);
        memoryOnly.remove(key);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeMap(values);
        } catch (RuntimeException e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, "Not stored: " + key, e);
            values.remove(key);
            memoryOnly.put(key, value);
            parcel.recycle();
            return;
        }
        StatesFile.write(FILE, parcel);
    }

    /**
     * Forgets every stored value.
     */
    public synchronized void gc() {
        values.clear();
        memoryOnly.clear();
        StatesFile.delete(FILE);
    }

    private static class SingletonHolder {
        static final FieldsStatesStorage instance = new FieldsStatesStorage();
    }

    public static FieldsStatesStorage getInstance() {
        return SingletonHolder.instance;
    }
}
