/*
 * Routes field reads, field writes and four activity lifecycle callbacks to the
 * FieldAccessorAspect singleton. Reads use around advice: the aspect gets a closure from
 * Closures.of plus the join point, and its result becomes the value read, so it can fall back to
 * the real field by running the closure. Writes use before advice, so the aspect sees the new
 * value before it lands in the field. The lifecycle pointcuts match only callback implementations
 * inside VelvetroApplication.
 */
package com.velvetro.aspects.weaving;

import android.app.Activity;
import android.os.Bundle;

import com.velvetro.aspects.FieldAccessorAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * AFieldAccessor fields are read from and written to the aspect's stores; the activity lifecycle
 * gives it the front activity, the activity states and the sessions.
 */
@Aspect
public class FieldAccessorAspectWeaving {

    /**
     * The value returned here is what the reading code gets. When the closure is run with no
     * arguments, Closures.of calls proceed() and reads the field's stored value.
     */
    @Around("get(@com.velvetro.aspects.annotations.AFieldAccessor * *)")
    public Object fieldGet(ProceedingJoinPoint joinPoint) {
        return FieldAccessorAspect.aspectOf().ajc$around$com_velvetro_aspects_FieldAccessorAspect$3$a8004e53(Closures.of(joinPoint), joinPoint);
    }

    /**
     * args(value) binds the value being assigned. If this advice returns normally, the assignment
     * still happens afterwards.
     */
    @Before("set(@com.velvetro.aspects.annotations.AFieldAccessor * *) && args(value)")
    public void fieldSet(JoinPoint joinPoint, Object value) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(value, joinPoint);
    }

    /**
     * This binds the value the same way as fieldSet, but for AFieldDefValue fields, and it hands
     * the value to a different advice method of the aspect.
     */
    @Before("set(@com.velvetro.aspects.annotations.AFieldDefValue * *) && args(value)")
    public void fieldDefValueSet(JoinPoint joinPoint, Object value) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$1$6f8ef93e(value, joinPoint);
    }

    /**
     * within(...) keeps other ActivityLifecycleCallbacks implementations from being advised.
     * Because this is before advice, the aspect sees the activity and its Bundle before the
     * callback body runs.
     */
    @Before("execution(void android.app.Application.ActivityLifecycleCallbacks+.onActivitySaveInstanceState(android.app.Activity, android.os.Bundle)) && within(com.velvetro.app.VelvetroApplication) && args(activity, bundle)")
    public void onActivitySaveInstanceStateReceived(Activity activity, Bundle bundle) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$4$c383a285(activity, bundle);
    }

    /**
     * The resumed, stopped and started callbacks below bind only the activity, so the aspect gets
     * no Bundle for them.
     */
    @Before("execution(void android.app.Application.ActivityLifecycleCallbacks+.onActivityResumed(android.app.Activity)) && within(com.velvetro.app.VelvetroApplication) && args(activity)")
    public void onActivityResumed(Activity activity) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$5$dc256598(activity);
    }

    @Before("execution(void android.app.Application.ActivityLifecycleCallbacks+.onActivityStopped(android.app.Activity)) && within(com.velvetro.app.VelvetroApplication) && args(activity)")
    public void onActivityStopped(Activity activity) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$6$80644762(activity);
    }

    @Before("execution(void android.app.Application.ActivityLifecycleCallbacks+.onActivityStarted(android.app.Activity)) && within(com.velvetro.app.VelvetroApplication) && args(activity)")
    public void onActivityStarted(Activity activity) {
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$7$5ee8912e(activity);
    }
}
