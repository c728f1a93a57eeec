/*
 * A stack of BackStackItem entries plus the last transaction, made Parcelable. writeToParcel
 * writes the item count, then each item as its marshalled length and bytes from bottom to top. The
 * last transaction comes after, as length and bytes, or as a single 0 when there is none. The
 * Parcel constructor reads the same sequence and re-adds the items in order, so the top of the
 * stack stays on top.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentsTransition;

import java.util.Stack;

public final class BackStackItems extends Stack<BackStackItem> implements Parcelable {
    
    private static final String TAG = BackStackItems.class.getSimpleName();

    public static final ClassLoaderCreator<BackStackItems> CREATOR = new ClassLoaderCreator<BackStackItems>() {

        @Override
        public BackStackItems[] newArray(int size) {
            return new BackStackItems[size];
        }

        @Override
        public BackStackItems createFromParcel(Parcel source, ClassLoader loader) {
            return new BackStackItems(source, loader);
        }

        @Override
        public BackStackItems createFromParcel(Parcel source) {
            return new BackStackItems(source);
        }

    };

    private AFragmentsTransitionWrapper lastTransaction;

    public BackStackItems() {
        
    }
    public BackStackItems(Parcel source) {
        this(source, VelvetroApplication.mainClassLoader());
    }

    /**
     * An entry that decodes to null, which only a zero length produces, is skipped rather than
     * pushed. The last transaction is read with the application's main class loader, not the given
     * one.
     */
    public BackStackItems(Parcel source, ClassLoader loader) {
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            BackStackItem item = BackStackItem.unmarshall(source, loader);
            if(item != null){
                add(item);
            }
        }
        setLastTransaction(AFragmentsTransitionWrapper.unmarshall(source));
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    public AFragmentsTransitionWrapper getLastTransaction() {
        return lastTransaction;
    }

    public byte[] marshall() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    /**
     * Copies a non-null transition into a fresh wrapper and keeps null as null, so
     * getLastTransaction can return null.
     */
    public void setLastTransaction(AFragmentsTransition lastTransaction) {
        this.lastTransaction = lastTransaction != null ? new AFragmentsTransitionWrapper(lastTransaction) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int size = size();
        dest.writeInt(size);
        // elementAt(0) is the bottom of the stack, so items are written oldest first.
        for (int i = 0; i < size; i++) {
            BackStackItem backStackItem = elementAt(i);
            byte[] marshalledItem = backStackItem.marshall();
            dest.writeInt(marshalledItem.length);
            dest.writeByteArray(marshalledItem);
        }

        byte[] marshalledLastTransaction;
        AFragmentsTransitionWrapper lastTransaction = getLastTransaction();
        if(lastTransaction != null) {
            marshalledLastTransaction = lastTransaction.marshall();
            dest.writeInt(marshalledLastTransaction.length);
            dest.writeByteArray(marshalledLastTransaction);
        } else {
            marshalledLastTransaction = null;
            dest.writeInt(0);
        }
    }
}
