/*
 * Holds the settings of an AFragmentsTransition annotation as a mutable object. It can be built
 * from an annotation instance or from explicit values, compared by value, and passed through a
 * Parcel. writeToParcel and the Parcel constructor move the eleven fields in one fixed order, with
 * each boolean carried as an int of 1 or 0. marshall flattens the object into a byte array. The
 * static unmarshall reads such an array back when an int length comes before it, and returns null
 * when that length is 0; BackStackItem and BackStackItems write the same length-prefixed form.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentsTransition;

import java.lang.annotation.Annotation;

public final class AFragmentsTransitionWrapper implements AFragmentsTransition, Parcelable {
    
    /**
     * Parcelable factory; the variant without a loader goes through the one-argument constructor,
     * which uses the application's main class loader.
     */
    public static final Parcelable.ClassLoaderCreator<AFragmentsTransitionWrapper> CREATOR = new Parcelable.ClassLoaderCreator<AFragmentsTransitionWrapper>() {

        @Override
        public AFragmentsTransitionWrapper[] newArray(int size) {
            return new AFragmentsTransitionWrapper[size];
        }

        @Override
        public AFragmentsTransitionWrapper createFromParcel(Parcel source, ClassLoader loader) {
            return new AFragmentsTransitionWrapper(source, loader);
        }

        @Override
        public AFragmentsTransitionWrapper createFromParcel(Parcel source) {
            return new AFragmentsTransitionWrapper(source);
        }
    };
    
    private int target;
    private int page;
    private boolean animate;
    private int animationIn;
    private int animationOut;
    private boolean restoreState;
    private boolean reverseAnimation;
    private boolean uniquePage;
    private long retryDelayWhenAnimating;
    private boolean stack;
    private boolean save;

    /**
     * Each argument is assigned through its setter; retryDelayWhenAnimating arrives as an int and
     * is widened to the long field.
     */
    public AFragmentsTransitionWrapper(int target, int page, boolean animate, int animationIn, int animationOut,
                                       boolean restoreState, boolean reverseAnimation, boolean uniquePage, int retryDelayWhenAnimating, boolean stack, boolean save) {
        setTarget(target);
        setPage(page);
        setAnimate(animate);
        setAnimationIn(animationIn);
        setAnimationOut(animationOut);
        setRestoreState(restoreState);
        setReverseAnimation(reverseAnimation);
        setUniquePage(uniquePage);
        setRetryDelayWhenAnimating(retryDelayWhenAnimating);
        setStack(stack);
        setSave(save);
    }
    
    /**
     * Leaves every int and long at 0 and every boolean false; BackStackItem.getTransition returns
     * such an empty wrapper when it holds none.
     */
    public AFragmentsTransitionWrapper() {
        
    }
    
    /**
     * Copies each attribute from an annotation or another wrapper. A null argument yields the same
     * all-default state as the no-argument constructor, which is what BackStackItem.setTransition
     * stores when given null.
     */
    public AFragmentsTransitionWrapper(AFragmentsTransition transition) {
        if (transition != null) {
            setTarget(transition.target());
            setPage(transition.page());
            setAnimate(transition.animate());
            setAnimationIn(transition.animationIn());
            setAnimationOut(transition.animationOut());
            setRestoreState(transition.restoreState());
            setReverseAnimation(transition.reverseAnimation());
            setUniquePage(transition.uniquePage());
            setRetryDelayWhenAnimating(transition.retryDelayWhenAnimating());
            setStack(transition.stack());
            setSave(transition.save());
        }
    }

    public AFragmentsTransitionWrapper(Parcel source) {
        this(source, VelvetroApplication.mainClassLoader());
    }
    
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a change to one order
     * must be mirrored in the other, or values shift into the wrong fields. A boolean is true only
     * when its int is exactly 1, and the delay is the only long in the sequence.
     */
    public AFragmentsTransitionWrapper(Parcel source, ClassLoader loader) {
        setTarget(source.readInt());
        setPage(source.readInt());
        setAnimate(source.readInt() == 1);
        setAnimationIn(source.readInt());
        setAnimationOut(source.readInt());
        setRestoreState(source.readInt() == 1);
        setReverseAnimation(source.readInt() == 1);
        setUniquePage(source.readInt() == 1);
        setRetryDelayWhenAnimating(source.readLong());
        setStack(source.readInt() == 1);
        setSave(source.readInt() == 1);
    }

    @Override
    public boolean animate() {
        return animate;
    }

    @Override
    public int animationIn() {
        return animationIn;
    }

    @Override
    public int animationOut() {
        return animationOut;
    }

    /**
     * Reports the annotation interface, so code that inspects annotation types sees this wrapper
     * as an AFragmentsTransition.
     */
    @Override
    public Class<? extends Annotation> annotationType() {
        return AFragmentsTransition.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equal only to another instance of this exact class with all eleven fields the same; an
     * annotation instance with matching values is not equal, because the class check fails first.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;

        AFragmentsTransitionWrapper that = (AFragmentsTransitionWrapper) o;

        if(target != that.target)
            return false;
        if(page != that.page)
            return false;
        if(animate != that.animate)
            return false;
        if(animationIn != that.animationIn)
            return false;
        if(animationOut != that.animationOut)
            return false;
        if(restoreState != that.restoreState)
            return false;
        if(reverseAnimation != that.reverseAnimation)
            return false;
        if(uniquePage != that.uniquePage)
            return false;
        if (retryDelayWhenAnimating != that.retryDelayWhenAnimating)
            return false;
        if (stack != that.stack)
            return false;
        if (save != that.save)
            return false;

        return true;
    }

    /**
     * Combines the same eleven fields that equals compares, so equal wrappers always hash alike.
     * Each step multiplies the running value by 31 and adds the next field, with booleans counting
     * as 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = target;
        result = 31 * result + page;
        result = 31 * result + (animate ? 1 : 0);
        result = 31 * result + animationIn;
        result = 31 * result + animationOut;
        result = 31 * result + (restoreState ? 1 : 0);
        result = 31 * result + (reverseAnimation ? 1 : 0);
        result = 31 * result + (uniquePage ? 1 : 0);
        // Folds the long into an int by XORing its high and low halves; for a delay of 4294967298
        // (high half 1, low half 2), 2 XOR 1 gives 3.
        result = 31 * result + (int) (retryDelayWhenAnimating ^ (retryDelayWhenAnimating >>> 32));
        result = 31 * result + (stack ? 1 : 0);
        result = 31 * result + (save ? 1 : 0);
        return result;
    }

    /**
     * Writes this object into a pooled Parcel, copies out the raw bytes and recycles the Parcel
     * before returning, so the array stays valid after the Parcel is reused.
     */
    public byte[] marshall() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public boolean restoreState() {
        return restoreState;
    }

    @Override
    public long retryDelayWhenAnimating() {
        return retryDelayWhenAnimating;
    }

    @Override
    public boolean reverseAnimation() {
        return reverseAnimation;
    }

    @Override
    public boolean save() {
        return save;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setAnimationIn(int animationIn) {
        this.animationIn = animationIn;
    }

    public void setAnimationOut(int animationOut) {
        this.animationOut = animationOut;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    public void setRetryDelayWhenAnimating(long retryDelayWhenAnimating) {
        this.retryDelayWhenAnimating = retryDelayWhenAnimating;
    }

    public void setReverseAnimation(boolean reverseAnimation) {
        this.reverseAnimation = reverseAnimation;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public void setStack(boolean stack) {
        this.stack = stack;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setUniquePage(boolean uniquePage) {
        this.uniquePage = uniquePage;
    }

    @Override
    public boolean stack() {
        return stack;
    }

    @Override
    public int target() {
        return target;
    }

    @Override
    public String toString() {
        return
            "target: " + target() +
            ", page: " + page() +
            ", animate: " + animate() +
            ", animationIn: " + animationIn() +
            ", animationOut: " + animationOut() +
            ", restoreState: " + restoreState() +
            ", reverseAnimation: " + reverseAnimation() +
            ", uniquePage: " + uniquePage() +
            ", retryDelayWhenAnimating: " + retryDelayWhenAnimating() +
            ", stack: " + stack() +
            ", save: " + save();
    }

    @Override
    public boolean uniquePage() {
        return uniquePage;
    }

    /**
     * The field order here is the wire format read back by the Parcel constructor; flags are
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(target());
        dest.writeInt(page());
        dest.writeInt(animate()?1:0);
        dest.writeInt(animationIn());
        dest.writeInt(animationOut());
        dest.writeInt(restoreState()?1:0);
        dest.writeInt(reverseAnimation()?1:0);
        dest.writeInt(uniquePage()?1:0);
        dest.writeLong(retryDelayWhenAnimating());
        dest.writeInt(stack()?1:0);
        dest.writeInt(save() ?1:0);
    }
    
    /**
     * Same as the two-argument form, using the application's main class loader; BackStackItems
     * reads its last transaction this way.
     */
    public static AFragmentsTransitionWrapper unmarshall(Parcel parcel) {
        return unmarshall(parcel, VelvetroApplication.mainClassLoader());
    }
    
    /**
     * Expects an int length followed by marshall's output written with writeByteArray. A length of
     * 0 means no wrapper was written, and null is returned without reading further.
     */
    public static AFragmentsTransitionWrapper unmarshall(Parcel parcel, ClassLoader loader) {
        int size = parcel.readInt();
        if (size == 0) {
            return null;
        }
        byte[] bytes = new byte[size];
        // writeByteArray also stores the array's own length, which readByteArray reads again and
        // checks against this buffer, so the leading size must match the array that follows.
        parcel.readByteArray(bytes);
        Parcel blobParcel = Parcel.obtain();
        blobParcel.unmarshall(bytes, 0, size);
        // The bytes are rebuilt in a separate Parcel, and unmarshall leaves its position at the
        // end, so it is rewound to 0 before the fields are read.
        blobParcel.setDataPosition(0);
        AFragmentsTransitionWrapper result = AFragmentsTransitionWrapper.CREATOR.createFromParcel(blobParcel, loader);
        // The result holds only copied primitives, so the temporary Parcel can be recycled at
        // once.
        blobParcel.recycle();
        return result;
    }
}
