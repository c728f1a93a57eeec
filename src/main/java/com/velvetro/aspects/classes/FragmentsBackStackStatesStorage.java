/*
 * Holds a single process-wide BackStackItems, read from StatesFile once when the lazy holder first
 * creates the instance and left empty when the file is absent or unreadable. Each change (push,
 * pop, clear, setLastTransaction) updates memory and then rewrites the whole file, while empty and
 * getLastTransaction read memory only. All public methods synchronize on the one instance, so a
 * change and its save happen together.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.utils.common.helpers.Logger;

/**
 * The back stack of FragmentsNavigatorAspect (the FragmentManager's own back stack is not used)
 * with the last saved transition. Kept in memory and in a file.
 */
public final class FragmentsBackStackStatesStorage {

    private static final String TAG = "FragmentsBackStackStatesStorage";
    private static final String FILE = "velvetro_back_stack";

    private BackStackItems items = new BackStackItems();

    private FragmentsBackStackStatesStorage() {
        Parcel parcel = StatesFile.read(FILE);
        if (parcel != null) {
            try {
                items = new BackStackItems(parcel);
            } catch (RuntimeException e) {
                if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                // Replaces any half-built items, so a corrupt file yields an empty stack.
                items = new BackStackItems();
            } finally {
                // The parcel from read belongs to this code, so it is recycled on both paths.
                parcel.recycle();
            }
        }
    }

    /**
     * StatesFile.write recycles the parcel, so save must not use it afterwards.
     */
    private void save() {
        Parcel parcel = Parcel.obtain();
        items.writeToParcel(parcel, 0);
        StatesFile.write(FILE, parcel);
    }

    public synchronized boolean empty() {
        return items.empty();
    }

    public synchronized void push(BackStackItem item) {
        items.push(item);
        save();
    }

    public synchronized BackStackItem pop() {
        BackStackItem item = items.pop();
        save();
        return item;
    }

    public synchronized void clear() {
        items.clear();
        save();
    }

    public synchronized AFragmentsTransition getLastTransaction() {
        return items.getLastTransaction();
    }

    public synchronized void setLastTransaction(AFragmentsTransition transition) {
        items.setLastTransaction(transition);
        save();
    }

    /**
     * Forgets the stack and the last transition.
     */
    public synchronized void gc() {
        // Unlike clear, which saves an empty stack, gc deletes the file outright.
        items = new BackStackItems();
        StatesFile.delete(FILE);
    }

    private static class SingletonHolder {
        static final FragmentsBackStackStatesStorage instance = new FragmentsBackStackStatesStorage();
    }

    public static FragmentsBackStackStatesStorage getInstance() {
        return SingletonHolder.instance;
    }
}
