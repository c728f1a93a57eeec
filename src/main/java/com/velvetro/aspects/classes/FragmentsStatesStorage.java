/*
 * Maps page keys to Fragment.SavedState in a singleton that is read from StatesFile when the lazy
 * holder first builds it. put updates memory and rewrites the file from all entries, get reads
 * memory only, and gc empties both. Every public method synchronizes on the one instance.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Saved states of the pages that FragmentsNavigatorAspect replaced, by page key (class name, plus
 * the page number unless the page is unique). Kept in memory and in a file.
 */
public final class FragmentsStatesStorage {

    private static final String TAG = "FragmentsStatesStorage";
    private static final String FILE = "velvetro_fragments_states";

    /**
     * LinkedHashMap keeps the order in which keys were first put, and putting an existing key
     * again keeps its place, so the file lists states in that order.
     */
    private final Map<String, Fragment.SavedState> states = new LinkedHashMap<>();

    private FragmentsStatesStorage() {
        Parcel parcel = StatesFile.read(FILE);
        if (parcel != null) {
            try {
                List<KeyRelatedSavedState> list = new ArrayList<>();
                // The file holds a typed list of key and state pairs, the same form that put
                // writes.
                parcel.readTypedList(list, KeyRelatedSavedState.CREATOR);
                for (KeyRelatedSavedState item : list) {
                    states.put(item.getKey(), item.getState());
                }
            } catch (RuntimeException e) {
                if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                // Drops the entries read before a failure, so a corrupt file leaves the map empty
                // rather than partial.
                states.clear();
            } finally {
                parcel.recycle();
            }
        }
    }

    public synchronized Fragment.SavedState get(String key) {
        return states.get(key);
    }

    public synchronized void put(String key, Fragment.SavedState state) {
        states.put(key, state);
        List<KeyRelatedSavedState> list = new ArrayList<>();
        for (Map.Entry<String, Fragment.SavedState> entry : states.entrySet()) {
            list.add(new KeyRelatedSavedState(entry.getKey(), entry.getValue()));
        }
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(list);
        // StatesFile.write recycles the parcel and, if marshalling fails, leaves the old file as
        // it was.
        StatesFile.write(FILE, parcel);
    }

    /**
     * Forgets every stored state.
     */
    public synchronized void gc() {
        states.clear();
        StatesFile.delete(FILE);
    }

    private static class SingletonHolder {
        static final FragmentsStatesStorage instance = new FragmentsStatesStorage();
    }

    public static FragmentsStatesStorage getInstance() {
        return SingletonHolder.instance;
    }
}
