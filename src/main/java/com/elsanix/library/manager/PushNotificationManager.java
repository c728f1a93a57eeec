/*
 * Sends this device's push registration ID to the backend once. register checks the device
 * manufacturer and a stored flag, fetches the ID from the platform messaging class through
 * reflection, and hands it to sendRegistrationIdToBackend. That method posts the ID, together with
 * the night-pause setting, through the settings plugin. Two guards share the work: the in-memory
 * tokenHasBeenReceived flag lets only one token through per instance, and the sentRegistrationId
 * preference, written only after a valid response, stops register from doing anything on later
 * calls.
 */
package com.elsanix.library.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsResponse;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Prefs;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public class PushNotificationManager {
    private final String TAG = PushNotificationManager.class.getSimpleName();

    /**
     * Set on the first non-empty token before the request is made, so later calls on this instance
     * return early whatever the response was.
     */
    private AtomicBoolean tokenHasBeenReceived = new AtomicBoolean();

    /**
     * On Amazon devices, reads the Amazon Device Messaging registration ID via reflection
     * and sends it to the backend, unless it has already been sent.
     */
    public void register(Activity activity) {
        // A null or finishing activity is never used as the Context for the messaging object.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // TextUtils.equals is case-sensitive, so only this exact manufacturer string goes on;
        // every other device returns without doing anything.
        if (TextUtils.equals(Build.MANUFACTURER, "Amazon")) {
            if (!Prefs.i().p().sentRegistrationId().get()) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Registration id was not sent before");
                }
                try {
                    // Loading the class by name means no compile-time reference to it is needed;
                    // on devices without it, ClassNotFoundException goes to
                    // amazonRegistrationError.
                    final Class<?> admClass = Class.forName("com.amazon.device.messaging.ADM");
                    final Constructor<?> admConstructor = admClass.getConstructor(Context.class);
                    final Object admObject = admConstructor.newInstance(activity);
                    final Method getRegistrationIdMethod = admClass.getDeclaredMethod("getRegistrationId");
                    final Object registrationIdObject = getRegistrationIdMethod.invoke(admObject);
                    // A null or non-String result fails instanceof, so nothing is sent and the
                    // stored flag stays false for the next call.
                    if (registrationIdObject instanceof String) {
                        final String registrationId = (String) registrationIdObject;
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Amazon registrationId: " + registrationId);
                        }
                        sendRegistrationIdToBackend(registrationId);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Registration id is empty");
                        }
                    }
                } catch (ClassNotFoundException e) {
                    amazonRegistrationError(e);
                } catch (InstantiationException e) {
                    amazonRegistrationError(e);
                } catch (IllegalAccessException e) {
                    amazonRegistrationError(e);
                } catch (NoSuchMethodException e) {
                    amazonRegistrationError(e);
                } catch (Exception e) {
                    amazonRegistrationError(e);
                }
            }
        }
    }

    /**
     * Reports the exception message to analytics as a login error, then logs the stack trace in
     * debug builds; a null throwable skips the analytics call.
     */
    private void amazonRegistrationError(Throwable e) {
        if (e != null) {
            String description = e.getMessage();
            AllAnalyticsServices.getInstance().loginError(description);
        }
        if (VelvetroApplication.DEBUG) {
            Logger.e(TAG, null, e);
        }

    }

    @ABackground(network = true)
    public void sendRegistrationIdToBackend(final String token) {
        // Null or empty tokens return before the flag is touched, so a later real token can still
        // be sent.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        if (tokenHasBeenReceived.getAndSet(true)) {
            return;
        }
        Logger.d(TAG, "A notification token is sending");
        // Blocking call that returns the parsed response; the night-pause setting from
        // AgentsHelper goes in the same request as the token.
        SettingsResponse response = ((SettingsRestPluginInterface) LLAgentsClient.getInstance()
            .pickPlugin(SettingsRestPlugin.class))
            .settings(new SettingsRestPlugin
                .Builder()
                .token(token)
                .nightPause(AgentsHelper.hasNightPause())
                .create());
        if (response != null && response.isValid()) {
            Logger.d(TAG, "A notification token was sent to the backend.");
            // Only a valid response stores the flag that register checks, so after a failed send a
            // register call on a new instance will try again.
            Prefs.i().p().sentRegistrationId().put(true);
        } else {
            Logger.d(TAG, "A notification token was't sent to the backend. " +
                "It will be sent later as soon as possible.");
        }
    }

}
