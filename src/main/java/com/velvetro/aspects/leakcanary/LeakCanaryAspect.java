/*
 * Holds one shared instance, built in the static initializer, that aspectOf returns or, when
 * construction failed, refuses by throwing NoAspectBoundException with the stored cause. One
 * after-advice installs LeakCanary on the application and keeps the returned RefWatcher, and the
 * other passes each join point's target to that watcher. The watching advice does nothing until
 * the install advice has run, because refWatcher starts null.
 */
package com.velvetro.aspects.leakcanary;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

public class LeakCanaryAspect {

    private static final String TAG = "LeakCanaryAspect";

    // Singleton instance used by the AspectJ runtime
    public static LeakCanaryAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    private RefWatcher refWatcher;

    static {
        try {
            // Catching Throwable keeps class initialisation from failing; the cause is kept so
            // aspectOf can report it.
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new LeakCanaryAspect();
    }

    public static LeakCanaryAspect aspectOf() {
        LeakCanaryAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_leakcanary_LeakCanaryAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void ajc$after$com_velvetro_aspects_leakcanary_LeakCanaryAspect$1$6706f76c(JoinPoint.StaticPart joinPointStaticPart) {
        // Concatenating with the empty string yields the signature's text, which is then tested
        // only by its suffix.
        String sigMethod = "" + joinPointStaticPart.getSignature();
        // onCreate of classes whose name ends with an underscore is skipped
        if (!sigMethod.endsWith("_.onCreate()")) {
            // Each matching run replaces refWatcher with the watcher that this install call
            // returns.
            refWatcher = LeakCanary.install(VelvetroApplication.getInstanceAlt());
        }
    }

    public void ajc$after$com_velvetro_aspects_leakcanary_LeakCanaryAspect$2$ade4ed75(JoinPoint joinPoint) {
        RefWatcher refWatcher = getRefWatcher();
        if (refWatcher != null) {
            // Join points with no target object give null here and are skipped.
            Object obj = joinPoint.getTarget();
            if (obj != null) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "LeakCanary watch at " + obj);
                }
                refWatcher.watch(obj);
            }
        }
    }

    public RefWatcher getRefWatcher() {
        return refWatcher;
    }

    // Pointcut declaration stubs
    void ajc$pointcut$$applicationOnCreate$1bb() {}

    void ajc$pointcut$$methodCalls$21d() {}
}
