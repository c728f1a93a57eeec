/*
 * Each AMainThread method is routed through methodCallsInternal, which reads the delay and the id
 * from the annotation, with an AMainThreadTaskId parameter able to override the id. It then either
 * runs the body at once when already on the main looper, or posts it to the bolts UI executor
 * under a fresh CancellationTokenSource. Sources for ids above zero are kept in the tasks map,
 * guarded by synchronizing on it, and both cancellation advices use the same lock. A separate
 * before advice logs in debug builds when an AMainThread method starts on the main thread. The
 * aspect is a single static instance, so the map is shared by all advised objects.
 */
package com.velvetro.aspects;

import static com.velvetro.app.VelvetroApplication.DEBUG;

import android.os.Looper;

import bolts.CancellationTokenSource;
import bolts.Task;

import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AMainThreadTaskCancellation;
import com.velvetro.aspects.annotations.AMainThreadTaskId;
import com.velvetro.aspects.interfaces.ObjectProviderInterface;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;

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
 * Runs AMainThread methods through bolts Tasks, optionally after a delay. It keeps one
 * CancellationTokenSource per positive task id, so a later call or an AMainThreadTaskCancellation
 * method can cancel it.
 */
@Aspect
public class MainThreadAspect {

    private static final String TAG = MainThreadAspect.class.getSimpleName();
    /**
     * Threshold in milliseconds: in debug builds, body runs that take longer are logged. A 150 ms
     * run is logged and a 100 ms run is not, since the test is strictly greater.
     */
    private static final long BARRIER_TIME = 100;
    /**
     * Latest CancellationTokenSource for each task id. Every read and write holds this map's lock.
     */
    private final HashMap<Integer, CancellationTokenSource> tasks = new HashMap<>();

    @Pointcut("execution(@com.velvetro.aspects.annotations.AMainThread * *(..))")
    void methodCalls() {
    }

    @Around(value = "methodCalls()")
    public Object mainThreadMethodCalls(final ProceedingJoinPoint joinPoint) {
        // The provider adapts proceed to iproceed. Unchecked throwables pass through, and checked
        // ones are wrapped in RuntimeException.
        return methodCallsInternal(joinPoint, new ObjectProviderInterface() {
            @Override
            public Object iproceed() {
                try {
                    return joinPoint.proceed();
                } catch (RuntimeException | Error ex) {
                    throw ex;
                } catch (Throwable throwable) {
                    // checked exceptions cannot pass through iproceed()
                    throw new RuntimeException(throwable);
                }
            }
        });
    }

    /**
     * The around advice in the form that woven call sites use: the closure runs the method body.
     */
    public Object ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(final AroundClosure closure, final JoinPoint joinPoint) {
        return methodCallsInternal(joinPoint, new ObjectProviderInterface() {
            @Override
            public Object iproceed() {
                try {
                    return closure.run(new Object[0]);
                } catch (RuntimeException | Error ex) {
                    throw ex;
                } catch (Throwable throwable) {
                    throw new RuntimeException(throwable);
                }
            }
        });
    }

    /**
     * Returns null in every branch, so the body's own return value never reaches the caller. With
     * a delay, or when called off the main thread, the body has not run yet when this returns.
     */
    public final Object methodCallsInternal(final JoinPoint joinPoint, final ObjectProviderInterface objectProvider) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (method != null) {
            annotations = method.getAnnotations();
        }
        long delay = 0;
        // id stays 0 when no AMainThread annotation is found. Ids of 0 and below are never stored
        // in tasks, so such calls cannot be cancelled by id.
        int id = 0;
        if (annotations != null) {
            for (final Annotation annotation : annotations) {
                if (annotation instanceof AMainThread) {
                    AMainThread aMainThread = (AMainThread) annotation;
                    delay = aMainThread.delay();
                    id = getAnnotationIdValue(joinPoint, method, aMainThread.id());
                    // Only the first AMainThread annotation found is used.
                    break;
                }
            }
        }

        // A fresh source for each call. It is the one stored under the id below, so cancelling it
        // stops this call's pending work.
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        if (delay > 0) {
            // Only the delay receives the token. Cancelling before the delay ends cancels
            // delayedTask, and onSuccess then passes the cancellation on without running the body.
            // Once the delay has finished, cancelling no longer affects the continuation.
            Task<Void> delayedTask = Task.delay(delay, cancellationTokenSource.getToken());
            Task task = delayedTask.onSuccess(new bolts.Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    // Timing covers the body only. The finally block logs a slow run even when the
                    // body throws, and the exception then faults the task instead of reaching the
                    // caller.
                    long timeStamp = System.currentTimeMillis();
                    try {
                        return objectProvider.iproceed();
                    } catch (Exception ex) {
                        if (DEBUG) {
                            Logger.e(TAG, null, ex);
                        }
                        throw ex;
                    } finally {
                        long elapsedTime = System.currentTimeMillis() - timeStamp;
                        if (elapsedTime > BARRIER_TIME) {
                            if (DEBUG) {
                                Logger.d(TAG, "UI method call took " + elapsedTime + "ms :: " + joinPoint.toShortString());
                            }
                        }
                    }
                }
            }, Task.UI_THREAD_EXECUTOR);
            if (DEBUG) {
                Logger.d(TAG, "Task id(" + id + ") " + task + " posted to main thread with delay " + delay + "ms " + joinPoint.toShortString() + ", target: " + joinPoint.getTarget());
            }
        } else {
            // Already on the main thread, the body runs synchronously and any exception propagates
            // to the caller. The fresh source is still stored under the id below.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                long timeStamp = System.currentTimeMillis();
                try {
                    objectProvider.iproceed();
                } catch (Exception ex) {
                    throw ex;
                }
                long elapsedTime = System.currentTimeMillis() - timeStamp;
                if (elapsedTime > BARRIER_TIME) {
                    if (DEBUG) {
                        Logger.d(TAG, "UI method call took " + elapsedTime + "ms :: " + method.getName());
                    }
                }
                if (DEBUG) {
                    Logger.d(TAG, "Task id(" + id + ") already in main thread " + method.getName() + ", target: " + joinPoint.getTarget());
                }
            } else {
                // From another thread, the body is posted to the UI executor with the token. A
                // cancel that arrives before the executor starts it leaves the task cancelled, and
                // the body is skipped.
                Task task = Task.call(new Callable<Object>() {
                    @Override
                    public Object call() {
                        long timeStamp = System.currentTimeMillis();
                        try {
                            return objectProvider.iproceed();
                        } catch (Exception ex) {
                            throw ex;
                        } finally {
                            long elapsedTime = System.currentTimeMillis() - timeStamp;
                            if (elapsedTime > BARRIER_TIME) {
                                if (DEBUG) {
                                    Logger.d(TAG, "UI method call took " + elapsedTime + "ms :: " + joinPoint.toShortString());
                                }
                            }
                        }
                    }
                }, Task.UI_THREAD_EXECUTOR, cancellationTokenSource.getToken());
                if (DEBUG) {
                    Logger.d(TAG, "Task id(" + id + ") " + task + " posted to main thread " + method.getName() + ", target: " + joinPoint.getTarget());
                }
            }
        }

        // When the id is already in the map, cancel() is called on the earlier source before it is
        // replaced. At most one source per id is held.
        if (id > 0) {
            // Example: two calls with id 3 and delay 500 are made 100 ms apart. The second call
            // finds the first source under 3 and cancels it while its delay is still pending, then
            // stores its own, so only the second body runs.
            synchronized (tasks) {
                if (tasks.containsKey(id)) {
                    CancellationTokenSource task = tasks.get(id);
                    if (task != null) {
                        task.cancel();
                    }
                }
                tasks.put(id, cancellationTokenSource);
            }
        }

        return null;
    }

    @Pointcut("execution(@com.velvetro.aspects.annotations.AMainThread * *(..))")
    void warnUiMethodCalls() {
    }

    @Before(value = "warnUiMethodCalls()")
    public void warnUiMethodCalls(JoinPoint joinPoint) {
        // Matches the same executions as methodCalls. It only logs, in debug builds, when the
        // method starts on the main looper, and changes nothing else.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            if (DEBUG) {
                Logger.d(TAG, "Warning, heavy operation in UI thread. method: " + method.getName() + ", obj: " + joinPoint.getTarget());
            }
        }
    }

    @Pointcut("execution(@com.velvetro.aspects.annotations.AMainThreadTaskCancellation * *(..))")
    void cancellationMethodCalls() {
    }

    @Before(value = "cancellationMethodCalls()")
    public void cancellationMethodCalls(JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations = null;
        if (method != null) {
            annotations = method.getAnnotations();
        }
        // id stays 0 if the method lacks AMainThreadTaskCancellation. Because ids of 0 and below
        // are never stored, that lookup finds nothing and only the debug message is logged.
        int id = 0;
        if (annotations != null) {
            for (final Annotation annotation : annotations) {
                if (annotation instanceof AMainThreadTaskCancellation) {
                    AMainThreadTaskCancellation aMainThreadTaskCancellation = (AMainThreadTaskCancellation) annotation;
                    id = getAnnotationIdValue(joinPoint, method, aMainThreadTaskCancellation.id());
                    break;
                }
            }
        }

        // Removal and cancel happen under the same lock that methodCallsInternal uses to store
        // sources. A store for the same id therefore either comes before the cancel or lands after
        // the removal.
        synchronized (tasks) {
            CancellationTokenSource task = null;
            if (tasks.containsKey(id)) {
                task = tasks.get(id);
            }
            if (task != null) {
                // The entry is removed before cancel(), so the map no longer holds this id afterwards.
                tasks.remove(id);
                if (DEBUG) {
                    Logger.d(TAG, "Task " + id + " was canceled");
                }
                task.cancel();
            } else {
                if (DEBUG) {
                    Logger.d(TAG, "Task " + id + " cancellation token does not exist");
                }
            }
        }
    }

    /**
     * Matches AMainThreadTaskCancellation methods with a non-void return type. These also match
     * cancellationMethodCalls, so both the single-id advice and the cancel-all advice run for
     * them.
     */
    @Pointcut("execution(@com.velvetro.aspects.annotations.AMainThreadTaskCancellation !void *.*(..))")
    void cancelAllMethodCalls() {
    }

    @Before(value = "cancelAllMethodCalls()")
    public void cancelAllTasks() {
        if (DEBUG) {
            Logger.d(TAG, "Cancel all scheduled UI tasks");
        }
        // Cancels every stored source, then empties the map. The map is changed only after
        // iteration ends.
        synchronized (tasks) {
            Iterator<Integer> itr = tasks.keySet().iterator();
            while (itr.hasNext()) {
                int id = itr.next();
                CancellationTokenSource task = tasks.get(id);
                if (task != null) {
                    task.cancel();
                }
            }
            tasks.clear();
        }
    }

    public final int getAnnotationIdValue(JoinPoint joinPoint, Method method, int annotationIdValue) {
        if (method == null) {
            return annotationIdValue;
        }
        Object[] args = joinPoint.getArgs();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation[] paramAnnotations = parameterAnnotations[i];
            for (Annotation annotation : paramAnnotations) {
                if (annotation instanceof AMainThreadTaskId) {
                    // args and the parameter annotations are both indexed in declaration order, so
                    // index i refers to the same parameter in each.
                    Object obj = args[i];
                    if (obj instanceof Integer) {
                        return (int) obj;
                    } else {
                        break;
                    }
                }
            }
        }
        return annotationIdValue;
    }


    /**
     * The single aspect instance, whose tasks map is shared by every advised call. It stays null
     * if the constructor threw, and that Throwable is kept in ajc$initFailureCause.
     */
    public static MainThreadAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new MainThreadAspect();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    /**
     * When no instance exists, this throws NoAspectBoundException carrying the saved
     * initialization failure.
     */
    public static MainThreadAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_MainThreadAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
