/*
 * Routes the app's Firebase Analytics and Remote Config use through AspectJ advice held in one
 * shared aspect instance. Methods carrying @FirebaseEvent log an event before their body runs. The
 * event is built from the annotation's name and an @FirebaseArgs map argument. Reads of fields
 * carrying one of the four remote-value annotations return the Remote Config value for the
 * annotation's key instead of the field's stored value. Direct setUserProperty and setUserId calls
 * from app code are replaced by checked versions, and properties set before Firebase is ready wait
 * in pendingUserAttrsMap. Either initialization advice creates the analytics instance, flushes
 * that queue, builds fetch settings and starts a fetch that ends by broadcasting a package-scoped
 * action.
 */
package com.velvetro.aspects.services;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.analytics.FirebaseArgs;
import com.velvetro.aspects.annotations.analytics.FirebaseEvent;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteBooleanValue;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteDoubleValue;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteLongValue;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteStringValue;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * One instance serves every join point: the static block at the end creates it once and aspectOf
 * hands it out, so the fields below are shared by all advice.
 */
@Aspect
public class FirebaseAspect {


    /**
     * Tag for every Logger call below; all logging is gated on VelvetroApplication.DEBUG.
     */
    private static final String TAG = FirebaseAspect.class.getSimpleName();

    /**
     * Stays null until one of the initialization advices runs; while it is null,
     * fetchRemoteConfigs fetches nothing.
     */
    private FirebaseRemoteConfigSettings configSettings;
    /**
     * Null until initialization; while null, sendUserProperty queues properties instead of sending
     * them, while aroundFirebaseEvent and aroundSetUserId call it directly.
     */
    private FirebaseAnalytics firebaseAnalytics;
    private boolean logEnabled;
    /**
     * Set only while beforeInitialize calls FirebaseApp.initializeApp itself; that nested
     * execution matches initializeFirebasePointcut again, and the flag stops the nested advice
     * from repeating the setup.
     */
    private boolean initializingFirebase;

    /**
     * Keys here are already sanitized by sendUserProperty, and a second put for the same key
     * overwrites the first, so only the latest value is sent when the queue is flushed; the
     * synchronized wrapper makes single put, clear and putAll calls atomic.
     */
    final Map<String, String> pendingUserAttrsMap = Collections.synchronizedMap(new HashMap<String, String>());


    @Pointcut(
            "execution(* *(..)) && " +
                    "@annotation(com.velvetro.aspects.annotations.analytics.FirebaseEvent)")
    void methodCallsPointcut() {
    }

    /**
     * Matches the body of FirebaseApp.initializeApp(Context), so beforeInitialize runs ahead of
     * it.
     */
    @Pointcut(
            "execution(public static void com.google.firebase.FirebaseApp.initializeApp(android.content.Context))")
    void initializeFirebasePointcut() {
    }

    /**
     * Matches VelvetroApplication.onCreate and overrides of it in subclasses, which is why
     * beforeApplicationOnCreate filters by signature.
     */
    @Pointcut(
            "execution(public void com.velvetro.app.VelvetroApplication.onCreate())")
    void applicationOnCreatePointcut() {
    }

    @Around("methodCallsPointcut()")
    public Object aroundFirebaseEvent(ProceedingJoinPoint joinPoint) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        // These null checks let a signature with no resolvable Method fall straight through to
        // proceed without logging anything.
        Annotation[] methodAnnotations = method != null ? method.getAnnotations() : null;
        Annotation[][] argAnnotations = method != null ? method.getParameterAnnotations() : null;
        Object[] params = joinPoint.getArgs();

        Map<String, String> paramsMap = null;
        if (argAnnotations != null) {
            for (int argIndex = 0; argIndex < argAnnotations.length; argIndex++) {
                Annotation[] argAnn = argAnnotations[argIndex];
                for (Annotation ann : argAnn) {
                    // Only a non-null Map argument marked @FirebaseArgs is used. The break leaves
                    // only the inner loop, so a later marked Map argument replaces an earlier one.
                    // Keys and values must be Strings, or the loop that fills the bundle below
                    // throws ClassCastException before the method runs.
                    if (ann instanceof FirebaseArgs && params[argIndex] != null) {
                        if (params[argIndex] instanceof Map) {
                            paramsMap = (Map<String, String>) params[argIndex];
                            break;
                        }
                    }
                }
            }
        }
        if (methodAnnotations != null) {
            for (Annotation ann : methodAnnotations) {
                // Only the first @FirebaseEvent found is used; the break below ends the scan.
                if (ann instanceof FirebaseEvent) {
                    String name = ((FirebaseEvent) ann).name();
                    // Names that are null, empty or longer than 40 characters are not sent; a
                    // 41-character name only produces a debug warning.
                    if (!TextUtils.isEmpty(name) && name.length() <= 40) {
                        // An event with no @FirebaseArgs map still goes out, with an empty bundle.
                        Bundle bundle = new Bundle();
                        if (paramsMap != null) {
                            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                                bundle.putString(entry.getKey(), entry.getValue());
                            }
                        }
                        // Calling to logEvent(String name, Bundle params)
                        firebaseAnalytics.logEvent(name, bundle);

                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Sent event " + name + "(" + bundle +")");
                        }
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w(TAG, "Firebase User Attr: Invalid event name: " + name);
                        }
                    }
                    break;
                }
            }
        }
        // The wrapped method runs after the event is sent, and its result or exception passes
        // through unchanged.
        return joinPoint.proceed();
    }

    @Around("get(@com.velvetro.aspects.annotations.analytics.FirebaseRemoteStringValue * *)")
    public String aroundStringRemoteValue(ProceedingJoinPoint joinPoint) {
        Field f = ((FieldSignature) joinPoint.getSignature()).getField();
        // Anything other than a FirebaseRemoteStringValue here leaves resourceId null and the
        // fallback as the empty string.
        Annotation annotation = AspectsUtils.findFieldAnnotation(joinPoint, FirebaseRemoteStringValue.class);

        String resourceId = null;
        String value = "";
        if (annotation instanceof FirebaseRemoteStringValue) {
            FirebaseRemoteStringValue ann = (FirebaseRemoteStringValue) annotation;
            resourceId = ann.resourceId();
            value = ann.defaultValue();
        }
        // An empty resourceId skips Remote Config and returns the annotation's defaultValue.
        if (!TextUtils.isEmpty(resourceId)) {
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigValue config = remoteConfig.getValue(resourceId);
                String fieldTypeName = f.getType().getName();
                // The field must be declared as String; any other declared type logs an unknown
                // type and falls through to the default.
                if ("java.lang.String".equals(fieldTypeName)) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Remote config by key '" + resourceId + "' = '" + config.asString() + "' asString");
                    }
                    return config.asString();
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Remote config by key '" + resourceId + "' = unknown type");
                    }
                }
            } catch (Exception e) {
                // Any exception from the Remote Config lookup is swallowed here, and the default
                // below is returned.
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Remote config by key '" + resourceId + "' = '" + value + "' (default)");
        }
        return value;
    }

    /**
     * Same steps as aroundStringRemoteValue, for fields declared boolean or Boolean; with no
     * matching annotation the fallback is false.
     */
    @Around("get(@com.velvetro.aspects.annotations.analytics.FirebaseRemoteBooleanValue * *)")
    public Boolean aroundBooleanRemoteValue(ProceedingJoinPoint joinPoint) {
        Field f = ((FieldSignature) joinPoint.getSignature()).getField();
        Annotation annotation = AspectsUtils.findFieldAnnotation(joinPoint, FirebaseRemoteBooleanValue.class);

        String resourceId = null;
        Boolean value = false;
        if (annotation instanceof FirebaseRemoteBooleanValue) {
            FirebaseRemoteBooleanValue ann = (FirebaseRemoteBooleanValue) annotation;
            resourceId = ann.resourceId();
            value = ann.defaultValue();
        }
        if (!TextUtils.isEmpty(resourceId)) {
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigValue config = remoteConfig.getValue(resourceId);
                String fieldTypeName = f.getType().getName();
                // Example: a field declared int or String under this annotation fails both checks
                // and reads as the annotation's defaultValue.
                if ("boolean".equals(fieldTypeName) || "java.lang.Boolean".equals(fieldTypeName)) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Remote config by key '" + resourceId + "' = '" + config.asBoolean() + "' asBoolean");
                    }
                    return config.asBoolean();
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Remote config by key '" + resourceId + "' = unknown type");
                    }
                }
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Remote config by key '" + resourceId + "' = '" + value + "' (default)");
        }
        return value;
    }

    /**
     * Long counterpart of the String advice; the field must be long or Long, and the fallback with
     * no matching annotation is 0.
     */
    @Around("get(@com.velvetro.aspects.annotations.analytics.FirebaseRemoteLongValue * *)")
    public Long aroundLongRemoteValue(ProceedingJoinPoint joinPoint) {
        Field f = ((FieldSignature) joinPoint.getSignature()).getField();
        Annotation annotation = AspectsUtils.findFieldAnnotation(joinPoint, FirebaseRemoteLongValue.class);

        String resourceId = null;
        Long value = 0L;
        if (annotation instanceof FirebaseRemoteLongValue) {
            FirebaseRemoteLongValue ann = (FirebaseRemoteLongValue) annotation;
            resourceId = ann.resourceId();
            value = ann.defaultValue();
        }
        if (!TextUtils.isEmpty(resourceId)) {
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigValue config = remoteConfig.getValue(resourceId);
                String fieldTypeName = f.getType().getName();
                // A field declared int does not match, so an int field gets the default rather
                // than the remote number.
                if ("long".equals(fieldTypeName) || "java.lang.Long".equals(fieldTypeName)) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Remote config by key '" + resourceId + "' = '" + config.asLong() + "' asLong");
                    }
                    return config.asLong();
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Remote config by key '" + resourceId + "' = unknown type");
                    }
                }
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Remote config by key '" + resourceId + "' = '" + value + "' (default)");
        }
        return value;
    }

    /**
     * Double counterpart; float fields do not match and read as defaultValue, and the fallback
     * with no matching annotation is 0.0.
     */
    @Around("get(@com.velvetro.aspects.annotations.analytics.FirebaseRemoteDoubleValue * *)")
    public Double aroundDoubleRemoteValue(ProceedingJoinPoint joinPoint) {
        Field f = ((FieldSignature) joinPoint.getSignature()).getField();
        Annotation annotation = AspectsUtils.findFieldAnnotation(joinPoint, FirebaseRemoteDoubleValue.class);

        String resourceId = null;
        Double value = 0.0;
        if (annotation instanceof FirebaseRemoteDoubleValue) {
            FirebaseRemoteDoubleValue ann = (FirebaseRemoteDoubleValue) annotation;
            resourceId = ann.resourceId();
            value = ann.defaultValue();
        }
        if (!TextUtils.isEmpty(resourceId)) {
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigValue config = remoteConfig.getValue(resourceId);
                String fieldTypeName = f.getType().getName();
                if ("double".equals(fieldTypeName) || "java.lang.Double".equals(fieldTypeName)) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Remote config by key '" + resourceId + "' = '" + config.asDouble() + "' asDouble");
                    }
                    return config.asDouble();
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Remote config by key '" + resourceId + "' = unknown type");
                    }
                }
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Remote config by key '" + resourceId + "' = '" + value + "' (default)");
        }
        return value;
    }


    /**
     * Записывает <b>постоянный</b> аттрибут пользователю
     */
    @Around(
            "call(* com.google.firebase.analytics.FirebaseAnalytics.setUserProperty" +
                    "(String,String)) && args(property, value)" +
                    " && !within(com.velvetro.aspects.services.FirebaseAspect)")
    public void aroundSendUserProperty(final String property, final String value) {
        // Because this advice never calls proceed, each setUserProperty call made outside this
        // aspect is replaced by sendUserProperty, which checks lengths, sanitizes the key and
        // queues it if analytics is not ready. The !within clause keeps the aspect's own call in
        // sendUserProperty from being intercepted and recursing.
        sendUserProperty(property, value);
    }

    /**
     * Записывает аттрибуты пользователю
     */
    @Around(
            "call(* com.google.firebase.analytics.FirebaseAnalytics.c" +
                    "(java.util.Map)) && args(userAttrs)" +
                    " && !within(com.velvetro.aspects.services.FirebaseAspect)")
    public void aroundSendUserProperties(final Map<String, String> userAttrs) {
        // The intercepted call never proceeds; each map entry goes through sendUserProperty
        // instead, and a null map is only logged.
        sendUserProperties(userAttrs);
    }


    /**
     * Устанавливает уникальный идентификатор пользователю
     */
    @Around(
            "call(* com.google.firebase.analytics.FirebaseAnalytics.setUserId" +
                    "(String)) && args(userId)" +
                    " && !within(com.velvetro.aspects.services.FirebaseAspect)")
    public void aroundSetUserId(final String userId) {
        // A null or empty id is dropped, yet the debug line below still reports it. The
        // intercepted setUserId never runs itself, and this call is not intercepted because of the
        // !within clause.
        if (!TextUtils.isEmpty(userId)) {
            firebaseAnalytics.setUserId(userId);
        }
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Set user id = " + userId);
        }
    }

    /**
     * Initialize
     */
    @Before("initializeFirebasePointcut() && args(appContext)")
    public void beforeInitialize(final Application appContext) {
        // Runs only when the argument is an Application, since args(appContext) checks the runtime
        // type. The finally clears the flag even if initializeApp throws, so a later call can try
        // again.
        if (appContext != null && !initializingFirebase) {
            initializingFirebase = true;
            try {
                com.google.firebase.FirebaseApp.initializeApp(appContext);
            } finally {
                initializingFirebase = false;
            }

            // From here on sendUserProperty sends directly, so the queue must be flushed after
            // this assignment; flushing earlier would queue the same entries again.
            firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);

            if (!pendingUserAttrsMap.isEmpty()) {
                // The queue is copied and cleared before sending, so sending iterates a private
                // copy rather than the synchronized map that other threads may still put into.
                final Map<String, String> tempMap = new HashMap<>();
                tempMap.putAll(pendingUserAttrsMap);
                pendingUserAttrsMap.clear();
                sendUserProperties(tempMap);
            }

            final FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // 0 lets every fetch reach the server in debug builds; otherwise the minimum interval
            // is 43200 seconds, which is 12 hours.
            builder.setMinimumFetchIntervalInSeconds(VelvetroApplication.DEBUG ? 0 : 43200);

            configSettings = builder.build();

            // Reads configSettings, so it must come after the settings are built above.
            fetchRemoteConfigs();
        }
    }

    /**
     * Initialize
     */
    @Before("applicationOnCreatePointcut()")
    public void beforeApplicationOnCreate(final JoinPoint joinPoint) {
        // Skip the generated "_" subclass's onCreate so initialization runs only once
        if (!(joinPoint.getSignature() + "").endsWith("_.onCreate()")) {
            // The target is the application whose onCreate is starting; it gets the same setup as
            // in beforeInitialize: analytics instance, queue flush, fetch settings and fetch.
            Application appInstance = (Application) joinPoint.getTarget();
                com.google.firebase.FirebaseApp.initializeApp(appInstance);

                firebaseAnalytics = FirebaseAnalytics.getInstance(appInstance);

                // Same copy, clear and send order as in beforeInitialize, for the same reason.
                if (!pendingUserAttrsMap.isEmpty()) {
                    final Map<String, String> tempMap = new HashMap<>();
                    tempMap.putAll(pendingUserAttrsMap);
                    pendingUserAttrsMap.clear();
                    sendUserProperties(tempMap);
                }

            final FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            builder.setMinimumFetchIntervalInSeconds(VelvetroApplication.DEBUG ? 0 : 43200);

            configSettings = builder.build();

            fetchRemoteConfigs();
        }
    }


    /**
     * Two chained async steps run in order: settings are applied first, and fetchAndActivate
     * starts only if that succeeds. Both callbacks run after this method has returned.
     */
    public void fetchRemoteConfigs() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "fetchRemoteConfigs() called");
        }

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (remoteConfig == null) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "remoteConfig == null");
            }
            return;
        }

        // Before initialization configSettings is null, so nothing is fetched and no broadcast is
        // sent.
        if (configSettings != null) {
            remoteConfig.setConfigSettingsAsync(configSettings).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Config settings has been set. Fetch and activate remote config...");
                        }
                        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                            @Override
                            public void onComplete(Task<Boolean> task) {
                                if (task.isSuccessful()) {
                                    if (VelvetroApplication.DEBUG) {
                                        // The result is true when this call activated fetched
                                        // values, and false when the fetched values were already
                                        // active.
                                        Logger.d(TAG, "Fetch and activate success. Activated: " + String.valueOf(task.getResult()));
                                    }
                                } else {
                                    if (VelvetroApplication.DEBUG) {
                                        Logger.d(TAG, "Fetch and activate failed. Error: " + task.getException());
                                    }
                                }
                                // Sent whether fetchAndActivate succeeded or failed, so receivers
                                // learn the attempt ended, not that values changed. The action is
                                // prefixed with the package name, so receivers must build it the
                                // same way.
                                Intent intent = new Intent(VelvetroApplication.getInstanceAlt().getPackageName() + ".ACTION_FIREBASE_CONFIG_FETCHED");
                                VelvetroApplication.getInstanceAlt().sendBroadcast(intent);
                            }
                        });
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "setConfigSettingsAsync failure.");
                        }
                    }
                }

            });
        }



    }


    /**
     * Each entry is checked and sent or queued separately, so a rejected entry does not stop the
     * rest.
     */
    public void sendUserProperties(final Map<String, String> userAttrs) {
        if (userAttrs != null) {
            for (Map.Entry<String, String> entry : userAttrs.entrySet()) {
                sendUserProperty(entry.getKey(), entry.getValue());
            }
        } else {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Firebase User Attrs - null");
            }
        }
    }

    /**
     * Keys must be 1 to 24 characters, and values null or at most 36 characters; anything else is
     * only logged and dropped. Example: property "plan-type" with value "pro" passes, and its key
     * is sent as plan_type.
     */
    public void sendUserProperty(final String property, final String value) {
        if (!TextUtils.isEmpty(property) && property.length() <= 24) {
            if (value == null || value.length() <= 36) {
                // Replaces each character other than an ASCII letter, digit or underscore with _,
                // except line terminators, which . does not match; the length is unchanged, so the
                // 24-character check above still holds.
                final String k = property.replaceAll("(?![0-9a-zA-Z_]).", "_");
                // Before initialization the sanitized key is queued, and a later value for the
                // same key replaces the earlier one.
                if (firebaseAnalytics == null) {
                    pendingUserAttrsMap.put(k, value);
                    if (VelvetroApplication.DEBUG) {
                        Logger.w(TAG, "Firebase User Attr Pending: " + k +  " - " + value);
                    }
                } else {
                    firebaseAnalytics.setUserProperty(k, value);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Firebase User Attr: {" + k + " : " + value + "}");
                    }
                }
            } else {
                if (VelvetroApplication.DEBUG) {
                    Logger.w(TAG, "Firebase User Attr '" + property + "': Invalid property value: " + value);
                }
            }
        } else {
            if (VelvetroApplication.DEBUG) {
                Logger.w(TAG, "Firebase User Attr: Invalid property key name: " + property);
            }
        }
    }

    /**
     * The single shared instance; the static block sets it, and aspectOf reads it.
     */
    public static FirebaseAspect ajc$perSingletonInstance;
    /**
     * Holds what the constructor threw, if anything, so aspectOf can report it.
     */
    private static Throwable ajc$initFailureCause;

    static {
        // A creation failure is stored rather than thrown, so loading the class still succeeds,
        // and the error surfaces only when aspectOf is called.
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new FirebaseAspect();
    }

    /**
     * Throws NoAspectBoundException carrying the stored cause when the instance could not be
     * created.
     */
    public static FirebaseAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com_velvetro_aspects_services_FirebaseAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * True once the static block has created the instance.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Static accessor that reads firebaseAnalytics of the given instance from outside the class.
     */
    public static FirebaseAnalytics ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(FirebaseAspect aspect) {
        return aspect.firebaseAnalytics;
    }

    /**
     * Delegates the before advice for applicationOnCreatePointcut to beforeApplicationOnCreate.
     */
    public void ajc$before$com_velvetro_aspects_services_FirebaseAspect$1$6706f76c(JoinPoint joinPoint) {
        beforeApplicationOnCreate(joinPoint);
    }

    /**
     * Delegates to aroundStringRemoteValue; the join point must be a ProceedingJoinPoint, or the
     * cast throws ClassCastException.
     */
    public String ajc$around$com_velvetro_aspects_services_FirebaseAspect$4$99808ca2(AroundClosure aroundClosure, JoinPoint joinPoint) {
        return aroundStringRemoteValue((ProceedingJoinPoint) joinPoint);
    }
}
