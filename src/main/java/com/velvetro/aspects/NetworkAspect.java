/*
 * Keeps a record of calls to ANetworkCall-annotated methods so that calls reported as failed can
 * be run again, and answers connectivity checks from the Android ConnectivityManager. One advice
 * method stores the target, Method and arguments of each annotated call in cache under the
 * annotation's vvalue id. Another adds an id to the errors set when a failure is reported for it.
 * A third re-invokes by reflection every cached call whose id is in errors, then empties the set.
 * An id that has no cached call by retry time is dropped without being run, and all state lives in
 * the one instance created when the class loads.
 */
package com.velvetro.aspects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANetworkCall;
import com.velvetro.aspects.classes.MethodCallInfo;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NetworkAspect {

    private final static String TAG = "NetworkAspect";

    /**
     * Keyed by call id, and each new call with the same id overwrites the stored entry, so only
     * the latest target and arguments are retried: two calls with id 7 and arguments (a) then (b)
     * leave only (b).
     */
    private final Map<Integer, MethodCallInfo> cache = new HashMap<Integer, MethodCallInfo>();
    /**
     * Ids reported as failed; because this is a Set, reporting id 7 three times still yields a
     * single retry. It is not final because the static setter below can replace it.
     */
    private Set<Integer> errors = new HashSet<Integer>();


    // aj binded

    void ajc$pointcut$$networkCalls$429(){}
    void ajc$pointcut$$networkErrors$49a(){}
    void ajc$pointcut$$networkRetry$514(){}


    // cache code

    public void ajc$before$com_velvetro_aspects_NetworkAspect$3$bb27c388(JoinPoint joinPoint){
        // Only methods carrying ANetworkCall are cached; calls without it leave the cache
        // unchanged.
        ANetworkCall annotation = AspectsUtils.findMethodAnnotation(joinPoint, ANetworkCall.class);
        if(annotation != null){
            Object obj = joinPoint.getTarget();
            int callId = annotation.vvalue();
            Object[] args = joinPoint.getArgs();
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            if(method != null){
                cacheCall(obj, callId, method, args);
            }
        }
    }

    /**
     * The id comes from the annotation rather than from the method, so two different methods
     * declared with the same id replace each other's entry.
     */
    public void cacheCall(Object obj, int callId, Method method, Object[] args) {
        MethodCallInfo methodCallInfo = new MethodCallInfo(obj, method, args);
        if(VelvetroApplication.DEBUG) Logger.d(TAG, "Cache call "+ callId + " methodName");
        cache.put(callId, methodCallInfo);
    }

    /**
     * Returns whether the active network is connected or connecting, and false when there is no
     * active network; the result comes only from ConnectivityManager, and the closure is not
     * proceeded.
     */
    public boolean ajc$around$com_velvetro_aspects_NetworkAspect$4$70f32834(AroundClosure closure) {
        ConnectivityManager cm = (ConnectivityManager) VelvetroApplication.getInstanceAlt().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            return netInfo.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * Returns the live errors set itself, so any change a caller makes to it changes what the next
     * retry pass runs.
     */
    public Set<Integer> ajc$around$com_velvetro_aspects_NetworkAspect$5$11af3435(AroundClosure closure) {
        return errors;
    }

    public void ajc$before$com_velvetro_aspects_NetworkAspect$1$dbec2b9b(){
        // Ids without a cache entry are skipped, but they are still cleared at the end of the
        // pass, so they are never retried.
        for (int callId : errors) {
            if(cache.containsKey(callId)){
                MethodCallInfo methodCallInfo = cache.get(callId);
                if(methodCallInfo != null){
                    if(VelvetroApplication.DEBUG) Logger.d(TAG, "Retry for call " + methodCallInfo);
                    Object obj = methodCallInfo.getObj();
                    Method method = methodCallInfo.getMethod();
                    Object[] args = methodCallInfo.getArgs();
                    if(obj != null && method != null){
                        try {
                            // Exceptions thrown by the retried method arrive wrapped in
                            // InvocationTargetException; like the other reflective errors here,
                            // they are only logged, and only in DEBUG builds, and the loop moves
                            // on to the next id.
                            method.invoke(obj, args);
                        } catch (SecurityException e) {
                            if(VelvetroApplication.DEBUG) Logger.e(TAG, "SecurityException", e);
                        } catch (IllegalArgumentException e) {
                            if(VelvetroApplication.DEBUG) Logger.e(TAG, "IllegalArgumentException", e);
                        } catch (IllegalAccessException e) {
                            if(VelvetroApplication.DEBUG) Logger.e(TAG, "IllegalAccessException", e);
                        } catch (InvocationTargetException e) {
                            if(VelvetroApplication.DEBUG) Logger.e(TAG, "InvocationTargetException", e);
                        } catch (NoClassDefFoundError e) {
                            if(VelvetroApplication.DEBUG) Logger.e(TAG, "NoClassDefFoundError", e);
                        }
                    }
                }
            }
        }
        // The set is emptied after every pass, whether or not each retry succeeded, so a call that
        // fails again must be reported again before it is retried.
        errors.clear();
    }

    /**
     * Logs the cached call when one exists, otherwise only the bare id, then marks the id for the
     * next retry pass.
     */
    public void ajc$before$com_velvetro_aspects_NetworkAspect$2$dc227d12(int callId){
        if(cache.containsKey(callId)){
            MethodCallInfo methodCallInfo = cache.get(callId);
            if(VelvetroApplication.DEBUG) Logger.d(TAG, "ANetworkError for call " + methodCallInfo);
        } else {
            if(VelvetroApplication.DEBUG) Logger.d(TAG, "ANetworkError for call " + callId);
        }

        errors.add(callId);
    }

    // proceed helpers for the around advice
    static boolean ajc$around$com_velvetro_aspects_NetworkAspect$4$70f32834proceed(AroundClosure closure) {
        return Conversions.booleanValue(AspectsUtils.proceed(closure, new Object[0]));
    }

    static Set ajc$around$com_velvetro_aspects_NetworkAspect$5$11af3435proceed(AroundClosure closure) {
        return (Set) AspectsUtils.proceed(closure, new Object[0]);
    }

    // field accessors for woven code
    public static Set ajc$inlineAccessFieldGet$com_velvetro_aspects_NetworkAspect$com_velvetro_aspects_NetworkAspect$errors(NetworkAspect aspect) {
        return aspect.errors;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_NetworkAspect$com_velvetro_aspects_NetworkAspect$errors(NetworkAspect aspect, Set errors) {
        aspect.errors = errors;
    }

    public static NetworkAspect ajc$perSingletonInstance;
    private static Throwable initFailureCause;
    static {
        try {
            initSingleton();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }
    private static void initSingleton(){
        ajc$perSingletonInstance = new NetworkAspect();
    }
    /**
     * When the constructor failed during static initialisation, the exception carries that failure
     * as its cause, so the original error is kept.
     */
    public static NetworkAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com_velvetro_aspects_NetworkAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
