/*
 * Reads Zendesk settings from a ZendeskConfiguration annotation and uses them to set up the
 * Zendesk and Support singletons once an application has been created, then opens help-center or
 * request screens when asked. A single instance is built during class initialization; aspectOf
 * hands it out or throws with the stored failure cause. The advice methods share state through
 * instance fields. The annotation scan fills the URL, app id, client id and configWasFound, and
 * the init and help-center paths return early until that flag is true, so the scan has to run
 * before them. A callback stored by one before advice is reused by an after advice to check for
 * ticket updates again, and a ZendeskConfig stored by another is passed to the help and request
 * screens.
 */
package com.velvetro.aspects.services;

import android.app.Activity;
import android.app.Application;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.ZendeskConfiguration;
import com.velvetro.aspects.classes.ZendeskConfig;
import com.velvetro.aspects.classes.ZendeskHelper;
import com.velvetro.aspects.classes.ZendeskNavigationCallback;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

import static com.velvetro.app.VelvetroApplication.DEBUG;

public class ZendeskAspect {

    private static final String TAG = "ZendeskAspect";
    /**
     * The one shared instance; it stays null only if the constructor threw during class
     * initialization.
     */
    public static ZendeskAspect ajc$perSingletonInstance;
    /**
     * Holds that constructor failure so aspectOf can report why no instance exists.
     */
    private static Throwable ajc$initFailureCause;

    /**
     * Default settings for the help and request screens until a before advice replaces them with a
     * passed-in ZendeskConfig.
     */
    private ZendeskConfig zendeskConfig = new ZendeskConfig();
    private String appId, zendeskUrl, oauthClientId;
    private ZendeskNavigationCallback callback;
    /**
     * Gate for every Zendesk init and help-center path; it is false until the annotation scan
     * finds a ZendeskConfiguration.
     */
    private boolean configWasFound = false;

    // The singleton aspect instance is created when the class is initialized
    static {
        try {
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ZendeskAspect();
    }

    /**
     * Never returns null: when instance creation failed it throws NoAspectBoundException carrying
     * the stored cause.
     */
    public static ZendeskAspect aspectOf() {
        ZendeskAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_services_ZendeskAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    void ajc$pointcut$$checkTickets$6a9() {
    }

    /**
     * Stores the callback for the matching after advice, then checks for device updates right
     * away.
     */
    public void ajc$before$com_velvetro_aspects_services_ZendeskAspect$1$35cde4dd(ZendeskNavigationCallback callback) {
        this.callback = callback;
        ZendeskHelper.checkUpdatesForDevice(callback);
    }

    /**
     * Uses the callback stored by the before advice; if that advice has not run yet, null is
     * passed on.
     */
    public void ajc$after$com_velvetro_aspects_services_ZendeskAspect$3$696e4200() {
        ZendeskHelper.checkUpdatesForDevice(callback);
    }

    void ajc$pointcut$$helpCenterCalls$631() {
    }

    public void ajc$before$com_velvetro_aspects_services_ZendeskAspect$2$dd9e583a(ZendeskConfig zendeskConfig) {
        this.zendeskConfig = zendeskConfig;
    }

    void ajc$pointcut$$applicationOnCreate$557() {
    }

    /**
     * An identity the already-initialized SDK holds is captured before init and set again
     * afterwards; otherwise an anonymous identity is set. Any exception is only logged in debug
     * builds, so application startup goes on.
     */
    public void ajc$after$com_velvetro_aspects_services_ZendeskAspect$4$2e3c4db(final Application application) {
        if(!configWasFound) return;
        try {
            Identity identity = null;
            Zendesk zendesk = Zendesk.INSTANCE;
            if(zendesk.isInitialized()) {
                if(zendesk.getIdentity()!=null) {
                    if (DEBUG)
                        Logger.d(TAG, "Zendesk already initialized");
                    identity = zendesk.getIdentity();
                }
            }
            // Runs even when the SDK is already initialized, which is why the identity is captured
            // beforehand.
            zendesk.init(application, zendeskUrl, appId, oauthClientId);
            if (identity != null) {
                zendesk.setIdentity(identity);
            } else {
                zendesk.setIdentity(new AnonymousIdentity());
            }

            Support support = Support.INSTANCE;
            support.init(zendesk);
            if (DEBUG) Logger.d(TAG, "Zendesk initialized");
        } catch (Exception ex) {
            if (DEBUG) Logger.e(TAG, null, ex);
        }
    }

    void ajc$pointcut$$annotatedWith$518() {
    }

    public void ajc$after$com_velvetro_aspects_services_ZendeskAspect$6$6706f76c(JoinPoint jp) {
        // SDK logging is switched on in debug builds for every matched target, before the
        // signature check.
        if(DEBUG)com.zendesk.logger.Logger.setLoggable(true);
        // Targets whose string ends in "_.onCreate()" are skipped; only VelvetroApplication
        // targets are initialized, with the same steps as the other after-advice.
        if(!(jp.getSignature()+"").endsWith("_.onCreate()")) {
            Application application = (Application) jp.getTarget();
            if (application instanceof VelvetroApplication) {
                if (!configWasFound) return;
                try {
                    Identity identity = null;
                    Zendesk zendesk = Zendesk.INSTANCE;
                    if(zendesk.isInitialized()) {
                        if(zendesk.getIdentity()!=null) {
                            if (DEBUG)
                                Logger.d(TAG, "Zendesk already initialized");
                            identity = zendesk.getIdentity();
                        }
                    }
                    zendesk.init(application, zendeskUrl, appId, oauthClientId);
                    if (identity != null) {
                        zendesk.setIdentity(identity);
                    } else {
                        zendesk.setIdentity(new AnonymousIdentity());
                    }
                    Support support = Support.INSTANCE;
                    support.init(zendesk);
                    if (DEBUG) Logger.d(TAG, "Zendesk initialized");
                } catch (Exception ex) {
                    if (DEBUG) Logger.e(TAG, null, ex);
                }
            }
        }
    }

    void ajc$pointcut$$requestCalls$5b8() {
    }

    /**
     * Only a null requestId needs configWasFound; with a non-null id the screen is requested even
     * without a found configuration, using whatever zendeskConfig is held.
     */
    public void ajc$after$com_velvetro_aspects_services_ZendeskAspect$8$3f848691(Activity activity, String requestId) {
        if(requestId==null) {
            if (!configWasFound) return;
        }
        if(DEBUG)Logger.d(TAG, "showRequest");
        try {
            ZendeskHelper.showRequest(activity, requestId, zendeskConfig);
        } catch (Exception e) {
            if(DEBUG) Logger.e(TAG,null, e);
        }
    }

    void ajc$pointcut$$initZendesk$718() {
    }

    public void ajc$after$com_velvetro_aspects_services_ZendeskAspect$7$2d321ece(Activity activity) {
        if(!configWasFound) return;
        // Support is initialized with the Zendesk singleton again on every call before the help
        // screen opens.
        Support.INSTANCE.init(Zendesk.INSTANCE);
        if (DEBUG) Logger.d(TAG, "showHelpCenter");
        try {
            ZendeskHelper.showHelpActivity(activity,zendeskConfig);
        }catch (Exception e){
            if(DEBUG) Logger.e(TAG,null, e);
        }
    }

    /**
     * Takes the first ZendeskConfiguration of the initialized class and stops there. When none is found, the
     * earlier settings and flag stay as they were.
     */
    public void ajc$before$com_velvetro_aspects_services_ZendeskAspect$5$6273eeff(JoinPoint.StaticPart staticPart) {
        Signature sig = staticPart.getSignature();
        // Only code signatures are scanned, and getAnnotations also returns annotations the
        // declaring type inherits through @Inherited.
        if (sig instanceof CodeSignature) {
            for(Annotation ann : sig.getDeclaringType().getAnnotations()) {
                if (ann instanceof ZendeskConfiguration) {
                    ZendeskConfiguration config = (ZendeskConfiguration) ann;
                    zendeskUrl = config.zendeskUrl();
                    oauthClientId = config.oauthClientId();
                    appId = config.appId();
                    configWasFound = true;
                    return;
                }
            }
        }
    }
}
