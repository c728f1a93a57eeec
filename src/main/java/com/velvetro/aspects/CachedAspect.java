package com.velvetro.aspects;

import android.net.Uri;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ACacheSource;
import com.velvetro.aspects.classes.CacheSourceType;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.CryptoManager;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * An aspect that allows caching the values of a function. To avoid re-executing the function,
 * a result of a function annotated with ACached is stored in a weak reference in HashMap.
 * The function is re-executed on reference clear, or always when the ACacheSource parameter is FUNC.
 */
@Aspect
public class CachedAspect {
    private static final String TAG = "CachedAspect";

    /**
     * Keys are the method signature plus an MD5 hash of the arguments. Values are weak, so the collector may drop them and
     * force a new call.
     */
    private HashMap<String, WeakReference<Object>> cache = new HashMap<>();

    @Pointcut("execution(@com.velvetro.aspects.annotations.ACached * *(..))")
    void methodCalls() { }

    @Around("methodCalls()")
    public Object methodCallsInternal(final ProceedingJoinPoint joinPoint) throws Throwable {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, joinPoint.toString());
        }

        Object result = null;

        Object[] values = joinPoint.getArgs();
        String argsKey = keyByArgs(values);
        String key = argsKey != null ? joinPoint.getSignature().toLongString() + " " + argsKey : null;

        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Class<?>[] parameterTypes = method.getParameterTypes();

        // MIXED: use the cached value and call the method only on a miss.
        CacheSourceType type = CacheSourceType.MIXED;

        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation[] parameterAnnotation = parameterAnnotations[i];
            for (Annotation annotation : parameterAnnotation) {
                // The argument of the @ACacheSource parameter picks the mode, and the last such
                // parameter wins. A null argument matches neither branch and ends in the
                // cache-only branch.
                if (annotation instanceof ACacheSource) {
                    type = (CacheSourceType) values[i];
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, String.format("Parameter %d (%s) with type %s is annotated with @ACacheSource", i, type, parameterTypes[i]));
                    }
                }
            }
        }

        // Without a key the method is never run and null is returned.
        if (!TextUtils.isEmpty(key)) {
            if (cache.containsKey(key)) {
                WeakReference<Object> refToResult = cache.get(key);
                result = refToResult != null ? refToResult.get() : null;
            }

            if (type == CacheSourceType.FUNC) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Direct method call");
                }
                result = joinPoint.proceed();

                // Null results are never stored, so a method that returns null runs again on every
                // MIXED call.
                if (result != null) {
                    cache.put(key, new WeakReference<Object>(result));
                }
            } else if (result == null && type == CacheSourceType.MIXED) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Direct method call");
                }
                result = joinPoint.proceed();

                if (result != null) {
                    cache.put(key, new WeakReference<Object>(result));
                }
            } else {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Taken from cache");
                }
            }
        }

        return result;
    }

    /**
     * Only non-null arguments of the types in compatibleType count. Example: (5, "a", list) gives
     * "args: 5 a ". So (null, "a") and ("a") share a key; the caller adds the method's signature.
     */
    public static String keyByArgs(Object[] values) {
        if (values == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder("args: ");
        for (Object object : values) {
            if (object != null && compatibleType(object)) {
                builder.append(object.toString() + " ");
            }
        }
        String keyString = builder.toString();
        if (!TextUtils.isEmpty(keyString)) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, keyString);
            }
            return CryptoManager.getInstance().md5(keyString);
        }
        return null;
    }

    public static boolean compatibleType(Object value) {
        return value instanceof Integer ||
                value instanceof Long ||
                value instanceof Float ||
                value instanceof Double ||
                value instanceof Short ||
                value instanceof Byte ||
                value instanceof Boolean ||
                value instanceof Uri ||
                value instanceof String;
    }
}
