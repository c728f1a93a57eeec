/*
 * Pairs one transition wrapper with a Fragment.SavedState, forming a Parcelable entry of
 * BackStackItems. The transition travels as a length-prefixed byte blob made by its own marshall,
 * and the state follows as a Parcelable. The Parcel constructor reads both back in that order with
 * the given class loader. Equality and hash depend only on the transition, so two items with
 * different saved states compare equal.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentsTransition;

public final class BackStackItem implements Parcelable {
    
    private static final String TAG = BackStackItem.class.getSimpleName();

    public static final Parcelable.ClassLoaderCreator<BackStackItem> CREATOR = new Parcelable.ClassLoaderCreator<BackStackItem>() {

        @Override
        public BackStackItem[] newArray(int size) {
            return new BackStackItem[size];
        }

        @Override
        public BackStackItem createFromParcel(Parcel source, ClassLoader loader) {
            return new BackStackItem(source, loader);
        }

        @Override
        public BackStackItem createFromParcel(Parcel source) {
            return new BackStackItem(source);
        }

    };

    private AFragmentsTransitionWrapper transition;
    private Fragment.SavedState state;

    public BackStackItem() {
        
    }
    public BackStackItem(Parcel source) {
        this(source, VelvetroApplication.mainClassLoader());
    }

    /**
     * The transition is read first because writeToParcel writes it first. A length of 0 yields
     * null, which setTransition turns into an all-default wrapper rather than keeping null.
     */
    public BackStackItem(Parcel source, ClassLoader loader) {
        setTransition(AFragmentsTransitionWrapper.unmarshall(source, loader));
        setState(source.readParcelable(loader));
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        
        BackStackItem that = (BackStackItem) o;

        return transition != null ? transition.equals(that.transition) : that.transition == null;
    }

    public Fragment.SavedState getState() {
        return state;
    }

    /**
     * Never returns null: when no transition was ever set, a new all-default wrapper is returned
     * on each call and is not stored.
     */
    public AFragmentsTransitionWrapper getTransition() {
        return transition != null ? transition : new AFragmentsTransitionWrapper();
    }

    @Override
    public int hashCode() {
        return transition != null ? transition.hashCode() : 0;
    }

    public byte[] marshall() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    public void setState(Fragment.SavedState state) {
        this.state = state;
    }

    /**
     * Always stores a fresh copy, so later changes to the caller's object do not reach this item,
     * and null becomes an all-default wrapper.
     */
    public void setTransition(AFragmentsTransition transition) {
        this.transition = new AFragmentsTransitionWrapper(transition);
    }

    @Override
    public String toString() {
        // Falls back to Object's form only when no transition has been set, which happens just for
        // an item made by the no-argument constructor and never given one.
        return
            transition != null ?
                "transaction: " + transition.toString() +
                ", state: " + getState() : super.toString();
    }

    /**
     * Writes the transition's marshalled length, then its bytes, then the state with the caller's
     * flags; this is the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        byte[] marshalledTransition;
        AFragmentsTransitionWrapper transitionWrapper = getTransition();
        if (transitionWrapper != null) {
            marshalledTransition = transitionWrapper.marshall();
            dest.writeInt(marshalledTransition.length);
        } else {
            marshalledTransition = null;
            dest.writeInt(0);
        }
        dest.writeByteArray(marshalledTransition);
        dest.writeParcelable(getState(), flags);
    }
    
    public static BackStackItem unmarshall(Parcel parcel) {
        return unmarshall(parcel, VelvetroApplication.mainClassLoader());
    }
    
    /**
     * Reads the length-prefixed blob that BackStackItems.writeToParcel emits for each item,
     * returning null for a length of 0. The blob is decoded in its own Parcel, rewound to 0 and
     * recycled after use.
     */
    public static BackStackItem unmarshall(Parcel parcel, ClassLoader loader) {
        int size = parcel.readInt();
        if (size == 0) {
            return null;
        }
        byte[] bytes = new byte[size];
        parcel.readByteArray(bytes);
        Parcel blobParcel = Parcel.obtain();
        blobParcel.unmarshall(bytes, 0, size);
        blobParcel.setDataPosition(0);
        BackStackItem result = BackStackItem.CREATOR.createFromParcel(blobParcel, loader);
        blobParcel.recycle();
        return result;
    }
}
