/*
 * Lets a method marked APitStop be taken over by a processor class, which decides whether and when
 * the method body runs. Classes annotated APitStopTarget are recorded in cache under the
 * annotation's number. A call to an APitStop method with a positive number looks up that class and
 * creates a fresh instance. If the instance is a PitStopAccessor, it receives the context, the
 * target, the arguments and a Runnable that proceeds with the original method. Processors are
 * tracked by the value of the method's APitStopId parameter, so a later call carrying the same id
 * can interrupt them and remove them from tracking.
 */
package com.velvetro.aspects;

import android.content.Context;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.aspects.interfaces.ObjectProviderInterface;
import com.velvetro.aspects.interfaces.PitStopAccessor;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/*
 * Place special mark on the method which can be interrupt
 */
public class PitStopAspect {

    private final static String TAG = "PitStopAspect";

    /**
     * Maps a pit-stop number to its processor class; a later class registered under the same
     * number replaces the earlier one.
     */
    private Map<Integer, Class> cache = new HashMap<Integer, Class>();
    /**
     * Holds only weak references, so this map does not keep a processor alive. A processor that
     * has been collected can no longer be interrupted, and its entry stays in the map.
     */
    private Map<Integer, WeakReference<PitStopAccessor>> pitstops = new HashMap<Integer, WeakReference<PitStopAccessor>>();

    void ajc$pointcut$$methodCalls$419(){}

    /**
     * Always returns null, because methodCallsInternal returns null on every path, so the
     * intercepted method's own return value never reaches its caller.
     */
    public Object ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(AroundClosure closure, final JoinPoint joinPoint) {
        return methodCallsInternal(joinPoint, new ObjectProviderInterface() {

            public Object iproceed(){
                return ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75proceed(closure);
            }
        });
    }

    static Object ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75proceed(AroundClosure closure) {
        return AspectsUtils.proceed(closure, new Object[0]);
    }

    public final Object methodCallsInternal(JoinPoint joinPoint, final ObjectProviderInterface objectProvider){
        Object[] args = joinPoint.getArgs();
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if( method == null ) {
            Logger.f( "npe_failures.txt", "npe: PitStopAspect", 50 );
            return null;
        }
        final String methodName = method.getName();

        // The original method runs only if the processor invokes this Runnable, and whatever it
        // returns is discarded.
        Runnable callbackFinal = new Runnable() {

            @Override
            public void run() {
                if(VelvetroApplication.DEBUG) Logger.d(TAG, "Call pitstop method "+methodName);;
                objectProvider.iproceed();
            }
        };

        Annotation[][] annotations = method.getParameterAnnotations();
        Annotation[] mAnnotations = method != null ? method.getAnnotations(): null;

        Integer pitStopId = null;
        // The marked argument must be an Integer or null. If several parameters carry APitStopId,
        // the value of the last one is used.
        for (int i = 0; i < annotations.length; i++) {
            Annotation[] cAnnotations = annotations[i];
            for (Annotation cAnnotation : cAnnotations) {
                if(cAnnotation instanceof APitStopId){
                    pitStopId = (Integer) args[i];
                    if(VelvetroApplication.DEBUG) Logger.d(TAG, "APitStopId: "+pitStopId);
                }
            }
        }
        int pitStopNum = 0;
        if(mAnnotations != null){
            for (Annotation annotation : mAnnotations) {
                if(annotation instanceof APitStop){
                    pitStopNum = ((APitStop)annotation).vvalue();
                    break;
                }
            }
        }
        // With no APitStop annotation or a number of 0 or below, the original body never runs and
        // null is returned.
        if(pitStopNum > 0){
            // A number with no registered class also skips the body entirely. For example,
            // APitStop(3) with cache {3: class C} creates a new C, while APitStop(4) does nothing.
            if(cache.containsKey(pitStopNum)){
                Class clazz = cache.get(pitStopNum);
                if(clazz != null){
                    if(VelvetroApplication.DEBUG) Logger.d(TAG, "Processor has found");
                    Object processor = null;
                    try {
                        processor = clazz.newInstance();
                        if(VelvetroApplication.DEBUG) Logger.d(TAG, clazz.toString() + " instantiated successfully");
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                        processor = null;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        processor = null;
                    } finally {
                        // An instantiation failure leaves processor null, so it is reported as not
                        // applicable, just like a class that does not implement PitStopAccessor.
                        if(processor != null && processor instanceof PitStopAccessor) {
                            Object obj = joinPoint.getThis();
                            Context context = AspectsUtils.joinPointContext(obj);
                            if(VelvetroApplication.DEBUG) Logger.d(TAG, "Take control to instantiated processor");
                            PitStopAccessor pitstop = (PitStopAccessor)processor;
                            if(pitStopId!= null && pitstop != null){
                                // With id 12, pitstops maps 12 to a weak reference to the new
                                // processor. Any earlier processor under 12 is replaced without
                                // being interrupted.
                                pitstops.put(pitStopId, new WeakReference<PitStopAccessor>(pitstop));
                            }
                            pitstop.takeControl(pitStopId, context, obj, callbackFinal, new ObjectsArray(joinPoint.getArgs()) );
                        } else {
                            if(VelvetroApplication.DEBUG) Logger.d(TAG, "Processor is not applicable" );
                        }
                    }
                } else {
                    if(VelvetroApplication.DEBUG) Logger.d(TAG, "Processor has not found");
                }
            }
            return null;
        } else {
            return null;
        }
    }

    void ajc$pointcut$$annotatedWith$4fa(){}

    /**
     * Records the declaring class of the running code under its first APitStopTarget number; a
     * repeat record just overwrites the entry.
     */
    public void ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(JoinPoint.StaticPart point){
        Signature signature = point.getSignature();
        if(signature instanceof CodeSignature){
            Class clazz = signature.getDeclaringType();
            Annotation[] annotations = clazz.getAnnotations();
            for (Annotation annotation : annotations) {
                if(annotation instanceof APitStopTarget){
                    int pitStopNum = ((APitStopTarget) annotation).vvalue();
                    cache.put(pitStopNum, clazz);
                    break;
                }
            }
        }
    }

    void ajc$pointcut$$methodCalls2$481(){}

    /**
     * Finds the APitStopId argument the same way methodCallsInternal does, then interrupts the
     * processor registered under that value.
     */
    public void ajc$after$com_velvetro_aspects_PitStopAspect$2$eb8e6bf(JoinPoint point) {
        Object[] args = point.getArgs();
        Method method = ((MethodSignature) point.getSignature()).getMethod();
        Annotation[][] annotations = method.getParameterAnnotations();
        Integer pitStopId = null;
        for (int i = 0; i < annotations.length; i++) {
            Annotation[] cAnnotations = annotations[i];
            for (Annotation cAnnotation : cAnnotations) {
                if(cAnnotation instanceof APitStopId){
                    pitStopId = (Integer) args[i];
                    if(VelvetroApplication.DEBUG) Logger.d(TAG, "APitStopId: "+pitStopId);
                }
            }
        }
        if(pitStopId != null){
            if(pitstops.containsKey(pitStopId)){
                WeakReference<PitStopAccessor> ref = pitstops.get(pitStopId);
                if(ref != null){
                    PitStopAccessor pitstop = ref.get();
                    // The entry is removed only after a live processor has been interrupted; a
                    // cleared reference leaves the entry in place.
                    if(pitstop != null){
                        pitstop.interrupt();
                        pitstops.remove(pitStopId);
                    }
                }
            }
        }
    }

    public static PitStopAspect ajc$perSingletonInstance;
    private static Throwable initFailureCause;
    static {
        try {
            initSingleton();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }
    private static void initSingleton(){
        ajc$perSingletonInstance = new PitStopAspect();
    }
    /**
     * When construction failed during static initialisation, the exception thrown here keeps that
     * failure as its cause.
     */
    public static PitStopAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_PitStopAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
