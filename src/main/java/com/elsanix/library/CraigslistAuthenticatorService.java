/*
 * Android service that exposes an account authenticator. Each bind builds a new
 * CraigslistAuthenticator and returns its binder. Creating the service records an app launch with
 * reason "authenticator" and the authenticator account type when
 * FieldPendingAppLaunchEvent.getThanReset() returns true.
 */
package com.elsanix.library;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elsanix.library.analytics.Influx;
import com.elsanix.library.authenticator.CraigslistAuthenticator;
import com.elsanix.library.model.FieldPendingAppLaunchEvent;

public final class CraigslistAuthenticatorService extends Service {

    /**
     * {@inheritDoc}
     */
    @Override
    public IBinder onBind(final Intent intent) {
        final CraigslistAuthenticator craigslistAuthenticator = new CraigslistAuthenticator(this);
        return craigslistAuthenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (FieldPendingAppLaunchEvent.getInstance().getThanReset()) {
            Influx.INSTANCE.appLaunch("authenticator", BuildConfig.AUTHENTICATOR_ACCOUNT_TYPE);
        }

    }
}
