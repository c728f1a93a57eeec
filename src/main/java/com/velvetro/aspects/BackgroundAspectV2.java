/*
 * Intercepts methods annotated ABackground, passes their body as a Callable to
 * BackgroundAspectCoreKt.callInBackground with the annotation's delay, and returns null instead of
 * the body's value. When an id above zero is found, from a parameter marked ABackgroundTaskId or
 * from the annotation, the returned Job is stored under it, and any earlier job with that id is
 * cancelled first. Methods annotated ABackgroundTaskCancellation cancel the job stored under their
 * id before their own body runs. One aspect instance serves every call, so the map is shared by
 * all annotated methods and guarded by its own lock.
 */
package com.velvetro.aspects;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ABackgroundTaskCancellation;
import com.velvetro.aspects.annotations.ABackgroundTaskId;
import com.velvetro.aspects.interfaces.ObjectProviderInterface;
import com.velvetro.common.kotlin.BackgroundAspectCoreKt;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * An aspect that provides direction to running a task in the background and allows
 * to cancel it when called with the correct annotation and identifier.
 */
@Aspect
public class BackgroundAspectV2 {
    private static final String TAG = "BackgroundAspectV2";
    /**
     * Values are weak, so a job nothing else holds may be collected, leaving an entry whose get()
     * returns null; such entries are not removed here and cancelTask ignores them.
     */
    private final HashMap<Integer, WeakReference<Job>> tasks = new HashMap<>();

    @Pointcut("execution(@com.velvetro.aspects.annotations.ABackground * *(..))")
    void methodCalls() { }

    @Around("methodCalls()")
    public Object methodCallsInternal(final ProceedingJoinPoint joinPoint) {
        // The provider defers the body: proceed is only called when the Callable built in the
        // shared method invokes iproceed.
        return methodCallsInternal(joinPoint, new ObjectProviderInterface() {
            @Override
            public Object iproceed() {
                return proceed(joinPoint);
            }
        });
    }

    /**
     * The around advice in the form that woven call sites use: the closure runs the method body.
     */
    public Object ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(final AroundClosure closure, final JoinPoint joinPoint) {
        // closure.run with no arguments runs the body; any Throwable it throws is rethrown as is,
        // not wrapped.
        return methodCallsInternal(joinPoint, new ObjectProviderInterface() {
            @Override
            public Object iproceed() {
                try {
                    return closure.run(new Object[0]);
                } catch (Throwable throwable) {
                    throw BackgroundAspectV2.<RuntimeException>rethrow(throwable);
                }
            }
        });
    }

    public final Object methodCallsInternal(JoinPoint joinPoint, final ObjectProviderInterface objectProvider) {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();

        // Without a resolved Method the annotation cannot be read, so the body is not scheduled at
        // all.
        if (method == null) {
            Logger.f("npe_failures.txt", "npe: BackgroundAspectV2", 50);
            return null;
        }

        Annotation[] annotations = method.getAnnotations();

        String methodName = method.getName();
        long startTime = System.currentTimeMillis();

        long delay = 0;
        boolean parallel = false;
        boolean network = false;
        ABackground.Priority priority = ABackground.Priority.NORMAL;
        int id = 0;

        if (annotations != null) {
            // Only the first ABackground is used; with none present, id stays 0 and the job is
            // started but never stored.
            for (Annotation annotation : annotations) {
                if (annotation instanceof ABackground) {
                    ABackground annotationValue = (ABackground) annotation;
                    delay = annotationValue.delay();
                    parallel = annotationValue.parallel();
                    network = annotationValue.network();
                    priority = annotationValue.priority();
                    id = getAnnotationIdValue(joinPoint, method, annotationValue.id());
                    break;
                }
            }
        }

        // The Job is obtained before the tasks lock is taken, so scheduling never waits on that
        // lock.
        Job job = BackgroundAspectCoreKt.callInBackground(new Callable<Object>() {
            @Override
            public Object call() {
                return objectProvider.iproceed();
            }
        }, delay);

        // Example: two calls with id 3 in a row; the first stores its job under 3, the second
        // cancels it if still reachable and stores its own.
        if (id > 0) {
            synchronized (tasks) {
                if (tasks.containsKey(id)) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Cancel background task before override");
                    }
                    // cancelTask locks the same map again; Java monitors are reentrant, so this
                    // does not block.
                    cancelTask(id);
                }
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Keep ref to background task (" + id + ", " + job + ")");
                }
                tasks.put(id, new WeakReference<>(job));
            }
        }

        return null;
    }


    @Pointcut("execution(@com.velvetro.aspects.annotations.ABackgroundTaskCancellation * *(..))")
    void cancellationMethodCalls() { }

    /**
     * If no ABackgroundTaskCancellation annotation is read, id stays 0 and cancelTask finds
     * nothing, because 0 is never stored.
     */
    @Before("cancellationMethodCalls()")
    public void cancellationMethodCallsInternal(final JoinPoint joinPoint) {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        int id = 0;
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof ABackgroundTaskCancellation) {
                    ABackgroundTaskCancellation annotationValue = (ABackgroundTaskCancellation) annotation;
                    id = getAnnotationIdValue(joinPoint, method, annotationValue.id());
                    break;
                }
            }
        }
        cancelTask(id);
    }

    void cancelTask (int id) {
        synchronized (tasks) {
            WeakReference<Job> jobRef = tasks.containsKey(id) ? tasks.get(id) : null;
            // The entry is removed only when its job is still reachable; an entry whose reference
            // was cleared stays in the map.
            Job job = jobRef != null ? jobRef.get() : null;
            if (job != null) {
                tasks.remove(id);
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Background task " + id + " was canceled");
                }
                job.cancel(new CancellationException("Canceled by ID"));
            }
        }
    }

    public final int getAnnotationIdValue(JoinPoint joinPoint, Method method, int defaultValue) {
        if (method == null) {
            return defaultValue;
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] parameterValues = joinPoint.getArgs();

        for (int i = 0; i < annotations.length; i++) {
            Annotation[] parameterAnnotations = annotations[i];
            for (Annotation parameterAnnotation : parameterAnnotations) {
                if (parameterAnnotation instanceof ABackgroundTaskId) {
                    Object parameterValue = parameterValues[i];
                    if (parameterValue instanceof Integer) {
                        return (int)parameterValue;
                    }
                    break;
                }
            }
        }
        return defaultValue;
    }

    // Runs the intercepted method, passing its exceptions through unchanged
    private static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable throwable) {
            throw BackgroundAspectV2.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * T is erased, so the cast does nothing at run time: any Throwable, checked ones included, is
     * thrown unchanged while callers declare only RuntimeException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Created when the class loads; if the constructor throws, the cause is kept for aspectOf to
     * report.
     */
    public static BackgroundAspectV2 ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new BackgroundAspectV2();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    /**
     * Throws NoAspectBoundException carrying the saved construction failure when no instance
     * exists.
     */
    public static BackgroundAspectV2 aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_BackgroundAspectV2", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
