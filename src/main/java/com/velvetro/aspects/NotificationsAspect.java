/*
 * Registers receiver objects and forwards annotated method calls to them through ReceiversHelper.
 * Constructing a class annotated with AReceiver registers the new object under the annotation's id
 * and type. A class annotated with ReceiversConfiguration causes each listed AReceiverInit class
 * to be created with its no-argument constructor, and the results are kept in longLivingReceivers.
 * A call to an ANotify method becomes a notifyReceivers call carrying the target, the receiver id,
 * a method name and optionally the arguments. When the call passes a Runnable marked
 * ANotifyCallback, that Runnable runs after notification, and notification moves to the background
 * if the call came from the main thread.
 */
package com.velvetro.aspects;

import android.os.Looper;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.ANotifyCallback;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AReceiverInit;
import com.velvetro.aspects.annotations.configuration.ReceiversConfiguration;
import com.velvetro.aspects.classes.ReceiverType;
import com.velvetro.aspects.classes.ReceiversHelper;
import com.velvetro.common.AspectsUtils;
import com.velvetro.common.kotlin.BackgroundAspectCoreKt;
import com.velvetro.common.kotlin.Continuation;
import com.velvetro.common.kotlin.ContinuationResult;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

public class NotificationsAspect {

    private final static String TAG = "NotificationsAspect";


    // aj binded

    void ajc$pointcut$$notifyCalls$6e1(){}
    void ajc$pointcut$$annotatedWith$5d1(){}
    void ajc$pointcut$$annotatedWithRecConf$62c(){}
    void ajc$pointcut$$constructorCalls$6a9(){}


    // notify code

    private Object[] longLivingReceivers;

    /**
     * Only the first AReceiver annotation on the class is used. The object from joinPoint.getThis() is
     * registered under that annotation's vvalue and type.
     */
    public void ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(JoinPoint joinPoint){
        Signature signature = joinPoint.getSignature();
        // Only constructor join points register a receiver; any other signature is ignored.
        if(signature instanceof org.aspectj.lang.reflect.ConstructorSignature) {
            Annotation[] classAnnotations = signature.getDeclaringType().getAnnotations();
            for (Annotation annotation : classAnnotations) {
                if(annotation instanceof AReceiver){
                    AReceiver receiverAnnotation = (AReceiver) annotation;
                    int receiverId = receiverAnnotation.vvalue();
                    ReceiverType type = receiverAnnotation.type();
                    // getThis is the object being constructed, and that object becomes the
                    // registered receiver.
                    Object obj = joinPoint.getThis();
                    ReceiversHelper.getInstance().registerReceiver(receiverId, type, obj);
                    break;
                }
            }
        }
    }

    public void ajc$before$com_velvetro_aspects_NotificationsAspect$1$f0de0ff7(JoinPoint.StaticPart point){
        Signature signature = point.getSignature();
        // Reads annotations from the declaring class of the running code, not from the method
        // itself.
        if(signature instanceof CodeSignature) {
            Annotation[] classAnnotations = signature.getDeclaringType().getAnnotations();
            for (Annotation annotation : classAnnotations) {
                if(annotation instanceof ReceiversConfiguration){
                    ReceiversConfiguration receiversConfiguration = (ReceiversConfiguration) annotation;
                    AReceiverInit[] arr = receiversConfiguration.vvalue();
                    if(arr != null){
                        // Sized to the full list, but i advances only on success: with three
                        // classes where the second fails, slots 0 and 1 hold instances and slot 2
                        // stays null.
                        longLivingReceivers = new Object[arr.length];
                        int i=0;
                        for (AReceiverInit aReceiverInit : arr) {
                            if(aReceiverInit != null){
                                Class receiverClass = null;
                                try {
                                    receiverClass = aReceiverInit.vvalue();
                                    if( receiverClass != null){
                                        longLivingReceivers[i] = receiverClass.newInstance();
                                        i++;
                                    }
                                } catch (InstantiationException e) {
                                    if(VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                                } catch (IllegalAccessException e) {
                                    if(VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                                } catch (VerifyError e) {
                                    if(VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                                }
                            }
                        }
                    }
                    // Only the first ReceiversConfiguration annotation on the class is processed.
                    break;
                }
            }
        }
    }

    public void ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(JoinPoint point) {
        notifyCallsInternal(point);
    }

    /**
     * Methods without ANotify produce no notification at all.
     */
    public final void notifyCallsInternal(JoinPoint point){
        ANotify annotation = AspectsUtils.findMethodAnnotation(point, ANotify.class);
        if(annotation != null){
            final Object obj = point.getTarget();
            final int receiverId = annotation.vvalue();
            String methodName = annotation.methodName();
            Object[] args = point.getArgs();
            Runnable runnable = null;
            // A callback is searched for only when the annotation leaves methodName empty. With an
            // explicit name, any ANotifyCallback parameter is ignored and receivers are notified
            // synchronously.
            if(TextUtils.isEmpty(methodName)){
                Signature methodSignature = point.getSignature();
                Method method = ((MethodSignature) methodSignature).getMethod();
                // A missing Method is recorded through Logger.f, and the call is dropped without
                // notifying anyone.
                if( method == null ) {
                    Logger.f( "npe_failures.txt", "npe: NotificationsAspect", 50 );
                    return;
                }
                methodName = method.getName();

                Annotation[][] annotations = method.getParameterAnnotations();
                for (int i = 0; i < annotations.length; i++) {
                    Annotation[] cAnnotations = annotations[i];
                    for (Annotation cAnnotation : cAnnotations) {
                        if(cAnnotation instanceof ANotifyCallback){
                            // A null or non-Runnable argument in a marked position is ignored. If
                            // several marked parameters hold Runnables, the last one wins.
                            if(args[i] instanceof Runnable){
                                runnable = (Runnable)args[i];
                                if(VelvetroApplication.DEBUG) Logger.d(TAG, "ANotify callback: " + runnable);
                            }
                        }
                    }
                }
            }

            if(runnable != null) {
                final int receiverIdFinal = receiverId;
                final Runnable callbackFinal = runnable;
                // On the main thread, notification runs through callInBackground, and the callback
                // runs in the continuation only when that task did not fault. On any other thread,
                // both run in order on the current thread.
                if(Looper.myLooper() == Looper.getMainLooper()) {
                    final String methodNameFinal = methodName;
                    // includeArgs decides whether receivers get the call's argument array or null.
                    final Object[] argsFinal = annotation.includeArgs() ? args : null;
                    BackgroundAspectCoreKt.callInBackground(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            ReceiversHelper.getInstance().notifyReceivers(obj, receiverIdFinal, methodNameFinal, argsFinal);
                            return null;
                        }
                        }, new Continuation<ContinuationResult<Void>>() {
                            @Override
                            public void then(final ContinuationResult<Void> task) {
                                if (callbackFinal != null && !task.isFaulted()) {
                                    callbackFinal.run();
                                }
                            }
                     }
                    );
                } else {
                    // If notifyReceivers throws here, the exception propagates and the callback is
                    // not run.
                    ReceiversHelper.getInstance().notifyReceivers(obj, receiverId, methodName, annotation.includeArgs() ? args : null);
                    runnable.run();
                }
                return;
            }
            // Without a callback, receivers are notified synchronously on the calling thread.
            ReceiversHelper.getInstance().notifyReceivers(obj, receiverId, methodName, annotation.includeArgs() ? args : null);
        }
    }

    public static NotificationsAspect ajc$perSingletonInstance;
    private static Throwable initFailureCause;
    static {
        try {
            initSingleton();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }
    private static void initSingleton(){
        ajc$perSingletonInstance = new NotificationsAspect();
    }
    public static NotificationsAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_NotificationsAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
