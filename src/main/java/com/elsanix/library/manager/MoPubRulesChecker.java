/*
 * Once a content source task status is FINISHED, runs a show or a hide callback depending on the
 * disable-ads preference. check stores both callbacks as weak references and at once evaluates the
 * current status, which it reads through the field accessor lookup in status_aroundBody1$advice.
 * onStatusChanged can also be called directly with a new status. cancel drops both callbacks. The
 * constructor passes its join point to NotificationsAspect's after advice.
 */
package com.elsanix.library.manager;

import android.app.Activity;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@AReceiver(vvalue = R.string.receiver_content_task_listener)
public final class MoPubRulesChecker {

    // AspectJ join point metadata for the constructor and the status field read
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static final String TAG = MoPubRulesChecker.class.getSimpleName();

    /**
     * Held weakly, so the checker does not keep the callbacks or anything they capture alive. If a
     * callback has been collected, nothing runs for it.
     */
    private WeakReference<Runnable> showRef;
    private WeakReference<Runnable> hideRef;
    /**
     * check reads this value through status_aroundBody1$advice, which looks it up by the
     * annotation's resource id; the field itself is not read there.
     */
    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object status;

    /**
     * Passes the constructor join point to NotificationsAspect's after advice once the object is
     * built.
     */
    public MoPubRulesChecker() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MoPubRulesChecker.java", MoPubRulesChecker.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.manager.MoPubRulesChecker", "", "", ""), 17);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "status", "com.elsanix.library.manager.MoPubRulesChecker", "java.lang.Object"), 40);
    }

    /**
     * Plain field read, used as the join point's original body.
     */
    private static final Object status_aroundBody0(MoPubRulesChecker checker, MoPubRulesChecker target,
            JoinPoint point) {
        return target.status;
    }

    // Resolves the value of the annotated status field from the field accessor caches
    private static final Object status_aroundBody1$advice(MoPubRulesChecker checker, MoPubRulesChecker target,
            JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        // Lookup order for the key: the weak-reference cache, then the persistent states storage
        // unless the annotation turns persistent off, then the strong-reference cache. Each hit is
        // passed through assignDefValue. Without an annotation the key is -1, every lookup is
        // skipped and persistent counts as true.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(advicePoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        Activity activity = null;
        // Only positive resource ids are looked up; any other key falls through to assignDefValue
        // with null.
        if (vvalue > 0) {
            Object weakValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // A key that is present in the weak cache wins even when its referent has been
            // collected; in that case null goes to assignDefValue.
            if (weakValue != null) {
                WeakReference reference = (WeakReference) weakValue;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : null);
            }
            Object value;
            if (persistent && (value = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (value != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            // The front-activity-state key is not cached directly. It is derived from the class
            // name of the current front activity in activitiesStates, and is UNDEFINED when that
            // activity is gone or has no recorded state. This branch skips assignDefValue.
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // When nothing is found, the aspect supplies the default for the key.
        return aspect.assignDefValue(vvalue, null);
    }

    /**
     * After cancel, a FINISHED status runs neither callback until check stores new ones.
     */
    public void cancel() {
        showRef = null;
        hideRef = null;
    }

    /**
     * A non-null argument replaces the stored reference, and a null one keeps the earlier
     * reference. The value read for the field is cast to ContentSourceTaskStatus, so this key must
     * resolve to that type or to null.
     */
    public void check(Runnable show, Runnable hide) {
        if (show != null) {
            showRef = new WeakReference<>(show);
        }
        if (hide != null) {
            hideRef = new WeakReference<>(hide);
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        onStatusChanged(this,
                (ContentSourceTaskStatus) status_aroundBody1$advice(this, this, point, FieldAccessorAspect.aspectOf(),
                        null, point));
    }

    /**
     * Acts only on FINISHED; any other status, null included, does nothing. The disable-ads
     * preference is read at call time: true runs hide and false runs show, each only if its weak
     * reference still holds a callback.
     */
    public void onStatusChanged(Object object, ContentSourceTaskStatus status) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "MoPubRulesChecker.onStatusChanged: status = " + status);
        }
        if (ContentSourceTaskStatus.FINISHED == status) {
            boolean disableAds = Prefs.i().p().disableAds().get();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "MoPubRulesChecker.check: disableAds = " + disableAds);
            }
            // Copying the fields into locals means a concurrent cancel cannot null them between
            // the null check and get.
            WeakReference<Runnable> hideRef = this.hideRef;
            Runnable hide = hideRef != null ? hideRef.get() : null;
            WeakReference<Runnable> showRef = this.showRef;
            Runnable show = showRef != null ? showRef.get() : null;
            if (disableAds) {
                if (hide != null) {
                    hide.run();
                }
            } else {
                if (show != null) {
                    show.run();
                }
            }
        }
    }
}
