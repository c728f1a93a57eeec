/*
 * Connects Flurry analytics to the app lifecycle through AspectJ advice held in one shared
 * instance. Constructing a class annotated with FlurryConfiguration stores its key and log flag in
 * that instance and sets location reporting. After the main process's Application.onCreate runs,
 * those stored values build the agent. Activity start and stop callbacks open and close sessions,
 * sendUserID calls forward a non-empty id, and methods annotated with FlurryEvent log an event
 * before their body runs.
 */
package com.velvetro.aspects.services;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import com.velvetro.aspects.annotations.analytics.configuration.FlurryConfiguration;
import com.velvetro.common.ProcessInfo;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.ConstructorSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class FlurryAspect {

    private static final String TAG = FlurryAspect.class.getSimpleName();

    /**
     * Assigned only in beforeConfiguration; while it is null, beforeStartSession opens no session
     * and afterInit passes a null key to the builder.
     */
    private String flurryKey;
    /**
     * Stays false unless a configuration annotation says otherwise.
     */
    private boolean logEnabled;

    @Pointcut("execution(* android.app.Application.onCreate()) && this(android.app.Application)")
    void pointcutApplicationOnCreate() {
    }

    @Pointcut("execution(@com.velvetro.aspects.annotations.analytics.FlurryEvent * *(..))")
    void pointcutAnnotatedWith() {
    }


    @After("pointcutApplicationOnCreate()")
    public void afterInit(JoinPoint joinpoint) {
        // Only the main process builds the agent.
        if (!ProcessInfo.IS_MAIN_PROCESS) {
            return;
        }
        // skip onCreate of classes whose name ends with an underscore
        if (!(joinpoint.getSignature()+"").endsWith("_.onCreate()"))
        {
            // The this(Application) clause in the pointcut makes this cast hold.
            Application application = (Application) joinpoint.getTarget();
            // Uses the key and log flag from beforeConfiguration, so an annotated configuration
            // object must be constructed before onCreate returns for them to be set here.
            new FlurryAgent.Builder().withLogEnabled(logEnabled).build(application, flurryKey);
        }



    }

    @Pointcut("execution(*  com.velvetro.aspects.annotations.analytics.configuration.FlurryConfiguration.key())")
    void pointcutMethodCalls() {
    }

    @Pointcut("execution(*  android.app.Application.ActivityLifecycleCallbacks+.onActivityStopped(..))")
    void pointcutOnActivityStopped() {
    }

    @Pointcut("execution(*  android.app.Activity+.sendUserID(..))")
    void pointcutSetUserIdCalls() {
    }

    @Pointcut("execution(*  android.app.Application.ActivityLifecycleCallbacks+.onActivityStarted(..))")
    void pointcutOnActivityStarted() {
    }

    @Around("pointcutSetUserIdCalls() && args(userId)")
    public void aroundSetUserId(String userId, AroundClosure closure) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "User id " + userId);

        if (!TextUtils.isEmpty(userId)) {
            FlurryAgent.setUserId(userId);
        }
    }

    @After("pointcutOnActivityStopped()")
    public void afterEndSession(JoinPoint joinPoint) {
        // A null result means no Activity was among the callback arguments, and nothing is done.
        final Activity activity = OpenActivityHelper.extractActivity(joinPoint.getArgs());
        if (activity != null) {
            // Posting defers the end call to the UI handler, so the session state is checked when
            // the runnable runs, not when the stop callback fired.
            VelvetroApplication.UI_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    if (FlurryAgent.isSessionActive()) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "End Flurry session (" + activity + ")");
                        }
                        FlurryAgent.onEndSession(activity);
                    }
                }
            });

        }
    }

    @Before("pointcutOnActivityStarted()")
    public void beforeStartSession(JoinPoint joinPoint) {
        // Runs before the callback body, so the session is open by the time the callback's own
        // code executes.
        Activity activity = OpenActivityHelper.extractActivity(joinPoint.getArgs());
        if (activity != null) {
            if (VelvetroApplication.DEBUG)
                Logger.d(TAG, "Start Flurry session with key (" + activity + ") " + flurryKey);
            // Without a configured key no session is started.
            if (flurryKey != null) {
                try {
                    FlurryAgent.onStartSession(activity);
                } catch (Exception e) {
                    // Start failures are swallowed and only logged in debug builds.
                    if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                }
            }
        }
    }

    @Before("execution((@com.velvetro.aspects.annotations.analytics.configuration.FlurryConfiguration *).new(..))")
    public void beforeConfiguration(JoinPoint.StaticPart p) {
        Signature s = p.getSignature();
        if (s instanceof ConstructorSignature) {
            ConstructorSignature sig = (ConstructorSignature) s;
            Class<?> type = sig.getDeclaringType();
            Annotation[] annotations = type.getAnnotations();
            if (VelvetroApplication.DEBUG) Logger.d(TAG, type.toString());
            if (VelvetroApplication.DEBUG) Logger.d(TAG, annotations.toString());
            for (Annotation annotation : annotations) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, annotation.getClass().toString());
                if (annotation instanceof FlurryConfiguration) {
                    FlurryConfiguration flurryConfig = (FlurryConfiguration) annotation;
                    boolean reportLocation = flurryConfig.reportLocation();
                    flurryKey = flurryConfig.key();
                    logEnabled = flurryConfig.logEnabled();
                    FlurryAgent.setReportLocation(reportLocation);
                    // Only the first FlurryConfiguration annotation found is applied.
                    break;
                }
            }
        }
    }

    // returns the configured key without proceeding
    @Around("pointcutMethodCalls()")
    public String aroundFlurryKey(AroundClosure closure) {
        return flurryKey;
    }

    @Around("pointcutAnnotatedWith()")
    @SuppressWarnings("unchecked")
    public Object aroundLogEvent(AroundClosure closure, JoinPoint thisJoinPoint) throws Throwable {
        // Parameter annotations are matched to arguments by index, so paramAnnotations[i]
        // describes args[i].
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] paramAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] args = thisJoinPoint.getArgs();
        Map<String, String> flurryArgs = null;
        if (paramAnnotations != null) {
            // The break leaves only the inner loop, so a later FlurryArgs parameter overrides an
            // earlier one; for f(@FlurryArgs Map a, @FlurryArgs Map b) the map b is sent. Null or
            // non-Map arguments are skipped, and the map's entry types are not checked.
            for (int i = 0; i < paramAnnotations.length; i++) {
                Annotation[] pa = paramAnnotations[i];
                for (Annotation an : pa) {
                    if ((an instanceof FlurryArgs)) {
                        Object arg0 = args[i];
                        if (arg0 != null && arg0 instanceof Map<?, ?>) {
                            flurryArgs = (Map<String, String>) arg0;
                            break;
                        }
                    }
                }
            }

        }

        if (annotations != null) {
            for (Annotation an : annotations) {
                // Only the first FlurryEvent annotation produces an event.
                if (an instanceof FlurryEvent) {
                    FlurryEvent fe = (FlurryEvent) an;
                    String eventName = fe.name();
                    if (flurryArgs != null) {
                        FlurryAgent.logEvent(eventName, flurryArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Sent event " + eventName + "(" + flurryArgs + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(eventName);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Sent event " + eventName);
                        }
                    }
                    break;
                }
            }

        }


        // The event is logged before the method runs, so it is recorded even if the method then
        // throws; the method's return value is passed back unchanged.
        return closure.run(new Object[0]);
    }


    /**
     * Returns the single instance, or throws NoAspectBoundException carrying the failure recorded
     * during static initialization.
     */
    public static FlurryAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com_velvetro_aspects_services_FlurryAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable initFailureCause;
    public static FlurryAspect ajc$perSingletonInstance;

    static {
        // Catching Throwable keeps class initialization from failing; the cause is kept for
        // aspectOf to report.
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new FlurryAspect();
    }

    /**
     * Forwards to afterInit so its main-process and class-name checks apply.
     */
    public void ajc$after$com_velvetro_aspects_services_FlurryAspect$5$6706f76c(JoinPoint joinPoint) {
        afterInit(joinPoint);
    }
}
