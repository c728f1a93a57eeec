/*
 * Wires Helpshift setup into the app through AspectJ advice held in one shared instance.
 * Configuration reaches that instance's fields in one of two ways: from the HelpshiftConfiguration
 * annotation, read when an annotated method executes, or from a HelpShiftConfig argument passed to
 * a call of a HelpshiftInit method. Installation then runs after the application's onCreate, or
 * directly inside the HelpshiftInit advice, and it registers a metadata callback and broadcasts a
 * delegate-setup intent. Later showConversation and showFAQs calls are followed by a second call
 * that passes the activity together with a config map built from the stored tags and user
 * metadata.
 */
package com.velvetro.aspects.services;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.helpshift.Core;
import com.helpshift.exceptions.InstallException;
import com.helpshift.support.MetadataCallable;
import com.helpshift.support.Support;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.HelpshiftConfiguration;
import com.velvetro.aspects.classes.HelpShiftConfig;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Fields are instance state on the singleton, so config, tags and user metadata stored by one
 * advice are read by every later advice.
 */
@Aspect
public class HelpshiftAspect {

    private static final String           TAG              = "HelpshiftAspect";
    /**
     * Created in the static initializer and handed to woven code by aspectOf.
     */
    public static    HelpshiftAspect      perSingletonInstance;
    /**
     * Keeps whatever construction threw, so aspectOf can attach it as the cause of its exception.
     */
    private static   Throwable            initFailureCause;
    /**
     * Set by either config source. While it is false, both install paths skip installing and both
     * show advices return at once.
     */
    private          boolean              configWasFound   = false;
    /**
     * Single map reused by getConfig; it is cleared and refilled on each call.
     */
    private          HashMap              config;
    private          HashMap              customMetadata;
    /**
     * Becomes true only after Core.install returns without an InstallException.
     */
    private          boolean              isHelpshiftInstalled;
    private          String               apiKey;
    private          String               appId;
    private          String               domain;
    /**
     * Last map passed to CommonProfile.setUserMetadata; it is merged into custom metadata.
     */
    private          HashMap              userMetadata;
    private          String[]             metaTags;

    /**
     * The flag to enable/disable the in-app notification for new message from support.
     */
    private boolean enableInAppNotification;

    /**
     * Icons displayed in the Notification Bar, used only when greater than zero
     */
    private int     notificationIconLarge;
    /**
     * As with the large icon, a value of zero or below keeps the key out of the install map.
     */
    private int     notificationIconSmall;

    /**
     * Catching any Throwable lets class loading finish; a failure surfaces later when aspectOf
     * throws.
     */
    static
    {
        try {
            initSingleton();
        } catch( Throwable cause ) {
            initFailureCause = cause;
        }

    }

    private static void initSingleton() {
        perSingletonInstance = new HelpshiftAspect();
    }

    /**
     * Aspect method
     */
    public static HelpshiftAspect aspectOf(){
        if( perSingletonInstance != null ) {
            return perSingletonInstance;
        } else {
            throw new NoAspectBoundException( "com_velvetro_aspects_services_HelpshiftAspect", initFailureCause );
        }

    }

    /**
     * Aspect method
     */
    public static boolean hasAspect(){
        return perSingletonInstance != null;
    }

    /**
     * Pointcut method
     */
    @Pointcut("execution(* com.velvetro.app.VelvetroApplication+.onCreate())")
    void applicationOnCreate()
    {
    }

    /**
     * Pointcut method
     */
    @Pointcut("call(void com.helpshift.support.Support.showConversation(..)) && !within(com.velvetro.aspects.services.HelpshiftAspect)")
    void conversationCalls()
    {
    }

    /**
     * Pointcut method
     */
    @Pointcut("call(public void com.helpshift.support.Support.showFAQs(..)) && !within(com.velvetro.aspects.services.HelpshiftAspect)")
    void faqsCalls()
    {
    }

    /**
     * Pointcut method
     */
    @Pointcut("execution(@com.velvetro.aspects.annotations.services.HelpshiftConfiguration * *(..))")
    void annotatedWith()
    {
    }

    /**
     * Pointcut method
     */
    @Pointcut("call(@com.velvetro.aspects.annotations.services.HelpshiftInit * *(..))")
    void initializeHelpShift() {
    }

    /**
     * After advice
     */
    @After("applicationOnCreate()")
    public void afterApplicationOnCreate(final JoinPoint joinPoint)
    {
        // skip onCreate of generated subclasses whose names end with "_"
        if ((joinPoint.getSignature() + "").endsWith("_.onCreate()")) {
        } else
        {
            // The cast relies on the pointcut matching only onCreate of VelvetroApplication
            // subclasses.
            Application application = (Application) joinPoint.getTarget();
            if (application instanceof VelvetroApplication && configWasFound) {
                // Core.init must run before Core.install.
                Core.init(Support.getInstance());
                HashMap<String, Object> helpshiftConfig = new HashMap<>();
                // The HelpShiftConfig default of -1 adds no notificationIcon key, and 0 adds none
                // either; only a positive resource id is put.
                if (notificationIconSmall > 0) {
                    helpshiftConfig.put("notificationIcon", notificationIconSmall);
                }
                if (notificationIconLarge > 0) {
                    helpshiftConfig.put("largeNotificationIcon", notificationIconLarge);
                }
                // This key is always present, so the map holds one to three entries.
                helpshiftConfig.put("enableInAppNotification", enableInAppNotification);

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, String.format("Install Helpshift (apiKey = %1$s, domain = %2$s, appId = %3$s)", apiKey, domain, appId));
                }

                try {
                    // On InstallException the method returns here, so no metadata callback is set
                    // and no broadcast is sent.
                    Core.install(application, apiKey, domain, appId, helpshiftConfig);
                    isHelpshiftInstalled = true;
                } catch (InstallException exception) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, exception);
                    }
                    return;
                }

                // Tags are only logged here; they reach Helpshift through getCustomMetaData under
                // hs-tags.
                if (metaTags != null) {
                    for (String metaTag : metaTags) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Helpshift metatag found: " + metaTag);
                        }
                    }
                }

                // The callback reads the current fields each time it runs, so tags or user
                // metadata stored after install are still included.
                Support.setMetadataCallback(new MetadataCallable() {
                    @Override
                    public HashMap call() {
                        return getCustomMetaData();
                    }
                });

                // The action is the package name plus a suffix, for example
                // com.example.app.ACTION_HELPSHIFT_SETUP_DELEGATE.
                application.sendBroadcast(new Intent(application.getPackageName() + ".ACTION_HELPSHIFT_SETUP_DELEGATE"));
            }
        }

    }

    /**
     * After advice
     */
    @After("conversationCalls()")
    public void afterShowConversation(final JoinPoint joinPoint)
    {
        // Without config, the original showConversation call stands alone and no second call is
        // made.
        if (!configWasFound) {
            return;
        }

        // A null result ends the advice without a second call.
        Activity activity = OpenActivityHelper.extractActivity(joinPoint.getArgs());
        if (activity == null)
            return;

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "showConversation");
        }

        try {
            // This runs after the intercepted call, and the !within clause in the pointcut keeps
            // it from being advised again.
            Support.showConversation(activity, getConfig());
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
    }

    /**
     * After advice
     */
    @After("faqsCalls()")
    public void afterShowFaqs(final JoinPoint joinPoint)
    {
        if (!configWasFound) {
            return;
        }

        Activity activity = OpenActivityHelper.extractActivity(joinPoint.getArgs());
        if (activity == null)
            return;

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "showFAQs");
        }

        try {
            // Follows the same pattern as showConversation, with the !within clause again
            // preventing this call from re-triggering the advice.
            Support.showFAQs(activity, getConfig());
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
    }

    /**
     * Before advice
     */
    @Before("execution(void com.velvetro.common.CommonProfile.setUserMetadata(..)) && args(metadata)")
    public void beforeSetUserMetadata(HashMap metadata)
    {
        // Keeps the caller's map reference, so later changes to that map show up in custom
        // metadata.
        userMetadata = metadata;
    }

    /**
     * Before advice
     */
    @Before("annotatedWith()")
    public void beforeReadAnnotation(final JoinPoint.StaticPart staticPart) {
        // Only the static signature is needed; join points that are not methods are ignored.
        Signature signature = staticPart.getSignature();
        if (!(signature instanceof MethodSignature)) {
            return;
        }
        MethodSignature methodSignature = (MethodSignature) signature;
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method.getAnnotations();
        // The first HelpshiftConfiguration found overwrites every config field; each later
        // execution of the method overwrites them again.
        for (Annotation annotation : annotations) {
            if (annotation instanceof HelpshiftConfiguration) {
                HelpshiftConfiguration annotationConfiguration = (HelpshiftConfiguration) annotation;
                apiKey = annotationConfiguration.apiKey();
                domain = annotationConfiguration.domain();
                appId = annotationConfiguration.appId();
                metaTags = annotationConfiguration.metaTags();
                enableInAppNotification = annotationConfiguration.enableInAppNotification();
                notificationIconSmall = annotationConfiguration.notificationIconSmall();
                notificationIconLarge = annotationConfiguration.notificationIconLarge();
                configWasFound = true;
                return;
            }
        }
    }

    /**
     * Before advice
     */
    @Before("execution(void com.helpshift.support.Support.setDelegate(..)) && args(delegate) && !cflow(within(com.velvetro.aspects.services.HelpshiftAspect))")
    public void beforeSetDelegate(Support.Delegate delegate) {
        // The !cflow clause keeps the inner Support.setDelegate call below from matching this
        // advice, which would otherwise recurse.
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Helpshift delegates instance set: " + delegate);
        }
        // This runs before the intercepted setDelegate and hands the same delegate to
        // Support.setDelegate first.
        Support.setDelegate(delegate);
    }

    /**
     * Before advice
     */
    @Before("initializeHelpShift() && args(application, config)")
    public void beforeApplyConfig(Application application, HelpShiftConfig config) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Helpshift apply config");
        }

        // A null config keeps earlier values in place, for instance those read from the
        // annotation, and install still proceeds if configWasFound was already set.
        if (config != null) {
            apiKey = config.apiKey;
            domain = config.domain;
            appId = config.appId;
            metaTags = config.metaTags;
            enableInAppNotification = config.enableInAppNotification;
            notificationIconSmall = config.notificationIconSmall;
            notificationIconLarge = config.notificationIconLarge;
            configWasFound = true;
        }

        // Repeats the onCreate install steps in the same order: init, the icon and notification
        // map, install with early return on InstallException, then the callback and broadcast.
        if (application != null && application instanceof VelvetroApplication && configWasFound) {
            Core.init(Support.getInstance());
            HashMap<String, Object> helpshiftConfig = new HashMap<>();
            if (notificationIconSmall > 0) {
                helpshiftConfig.put("notificationIcon", notificationIconSmall);
            }
            if (notificationIconLarge > 0) {
                helpshiftConfig.put("largeNotificationIcon", notificationIconLarge);
            }
            helpshiftConfig.put("enableInAppNotification", enableInAppNotification);
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, String.format("Install Helpshift (apiKey = %1$s, domain = %2$s, appId = %3$s)", apiKey, domain, appId));
            }
            try {
                Core.install(application, apiKey, domain, appId, helpshiftConfig);
                isHelpshiftInstalled = true;
            } catch(InstallException exception) {
                if (VelvetroApplication.DEBUG){
                    Logger.e(TAG, null, exception);
                }
                return;
            }

            if (metaTags != null){
                for (String metaTag : metaTags){
                    if (VelvetroApplication.DEBUG){
                        Logger.d(TAG, "Helpshift metatag found: " + metaTag);
                    }
                }
            }

            Support.setMetadataCallback(new MetadataCallable()
            {
                @Override
                public HashMap call()
                {
                    return getCustomMetaData();
                }
            });

            application.sendBroadcast(new Intent(application.getPackageName() + ".ACTION_HELPSHIFT_SETUP_DELEGATE"));
        }
    }

    /**
     * Aspect method
     */
    public HashMap getConfig(){
        // The map is created lazily, then cleared and refilled on every call, so a map returned
        // earlier changes along with it.
        if (config == null) {
            config = new HashMap();
        }
        config.clear();
        config.put("enableContactUs", true);
        // The custom metadata is nested as one value inside the outer config map.
        config.put("hs-custom-metadata", getCustomMetaData());
        return  config;
    }

    /**
     * Aspect method
     */
    public HashMap getCustomMetaData() {
        // For example, tags {"a","b"} with user metadata {name=x} give {hs-tags=[a,b], name=x}.
        // Because putAll runs last, a user key named hs-tags would replace the tags.
        if (customMetadata == null) {
            customMetadata = new HashMap();
        }
        customMetadata.clear();
        if (metaTags != null) {
            customMetadata.put("hs-tags", metaTags);
        }
        if (userMetadata != null)
            customMetadata.putAll(userMetadata);
        return  customMetadata;
    }

}
