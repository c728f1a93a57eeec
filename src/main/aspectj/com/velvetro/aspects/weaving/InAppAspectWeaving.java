/*
 * Connects billing annotations and the application's activity lifecycle callbacks to the
 * InAppAspect singleton. Purchase and subscription methods taking one Activity are wrapped. The
 * purchased flag field and the availability method are answered by the aspect. The configuration
 * class is handed over at static initialisation. Before advice fires on the created, started,
 * resumed and destroyed callbacks within VelvetroApplication, in the order the platform calls
 * them.
 */
package com.velvetro.aspects.weaving;

import android.app.Activity;
import android.os.Bundle;

import com.velvetro.aspects.services.InAppAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * The buy buttons start Google's purchase and subscription flows; InAppPurchased fields read the inventory;
 * the billing helper is set up as activities start (the application's own lifecycle callbacks) and disposed of
 * with the main activity; the
 * InAppConfiguration of the application is read when its class is loaded.
 */
@Aspect
public class InAppAspectWeaving {

    /**
     * args(activity) limits matching to annotated methods with a single Activity parameter. The
     * join point is passed, so the aspect can still proceed with the original body or not.
     */
    @Around("execution(@com.velvetro.aspects.annotations.services.GoogleSubscriptionPurchase * *(..)) && args(activity)")
    public Object subscribeGoogleInAppCalls(ProceedingJoinPoint joinPoint, Activity activity) throws Throwable {
        return InAppAspect.aspectOf().aroundSubscriptionLaunch(joinPoint, activity);
    }

    @Around("execution(@com.velvetro.aspects.annotations.services.GoogleInAppPurchase * *(..)) && args(activity)")
    public Object purchaseGoogleInAppCalls(ProceedingJoinPoint joinPoint, Activity activity) throws Throwable {
        return InAppAspect.aspectOf().aroundPurchaseLaunch(joinPoint, activity);
    }

    /**
     * Both the join point and its static part are passed. For this field read, the Boolean the
     * aspect returns is the value the caller sees.
     */
    @Around("get(@com.velvetro.aspects.annotations.services.InAppPurchased * *)")
    public Boolean inAppPurchased(ProceedingJoinPoint joinPoint) {
        return InAppAspect.aspectOf().aroundInAppPurchased(joinPoint, joinPoint.getStaticPart());
    }

    /**
     * This is an execution pointcut rather than a field read, so the aspect's Boolean replaces the
     * annotated method's return value.
     */
    @Around("execution(@com.velvetro.aspects.annotations.services.InAppAvailable * *(..))")
    public Boolean inAppAvailable(ProceedingJoinPoint joinPoint) {
        return InAppAspect.aspectOf().aroundInAppAvailable(joinPoint, joinPoint.getStaticPart());
    }

    @Before("staticinitialization(@com.velvetro.aspects.annotations.services.InAppConfiguration *)")
    public void inAppConfiguration(JoinPoint.StaticPart part) {
        InAppAspect.aspectOf().beforeInAppConfiguration(part);
    }

    /**
     * Binding both arguments requires the two-parameter callback form. The saved-state Bundle is
     * whatever the platform passes, which is null when the activity starts fresh.
     */
    @Before("execution(* android.app.Application.ActivityLifecycleCallbacks+.onActivityCreated(..)) && within(com.velvetro.app.VelvetroApplication) && args(activity, savedInstanceState)")
    public void activityCreated(Activity activity, Bundle savedInstanceState) {
        InAppAspect.aspectOf().beforeActivityCreated(activity, savedInstanceState);
    }

    /**
     * No arguments are bound for the started and resumed callbacks, so the aspect learns only that
     * the callback happened, not which activity it was for.
     */
    @Before("execution(* android.app.Application.ActivityLifecycleCallbacks+.onActivityStarted(..)) && within(com.velvetro.app.VelvetroApplication)")
    public void activityStarted() {
        InAppAspect.aspectOf().beforeActivityStarted();
    }

    @Before("execution(* android.app.Application.ActivityLifecycleCallbacks+.onActivityResumed(..)) && within(com.velvetro.app.VelvetroApplication)")
    public void activityResumed() {
        InAppAspect.aspectOf().beforeActivityResumed();
    }

    /**
     * Only the destroyed callback passes the activity along, so here the aspect can tell which
     * activity ended.
     */
    @Before("execution(* android.app.Application.ActivityLifecycleCallbacks+.onActivityDestroyed(..)) && within(com.velvetro.app.VelvetroApplication) && args(activity)")
    public void activityDestroyed(Activity activity) {
        InAppAspect.aspectOf().beforeActivityDestroyed(activity);
    }
}
