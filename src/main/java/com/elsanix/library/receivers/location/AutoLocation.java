/*
 * Location front end that delegates to a GoogleAutoLocation built in the constructor. Starting is
 * gated by isOn: when the enabled-services setting is "off", it clears the stored last-successful
 * location link and skips the start. On the main thread the check and start go through
 * startListenLocationIsOn, which is marked to run in the background; on other threads they run
 * directly.
 */
package com.elsanix.library.receivers.location;

import android.os.Looper;

import com.elsanix.library.R;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_autolocation)
public class AutoLocation implements IAutoLocation {

    private final IAutoLocation core;

    public AutoLocation() {
        core = new GoogleAutoLocation();
    }

    @Override
    public boolean listening() {
        return core.listening();
    }

    @Override
    public void startListenLocation(final Object sender) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startListenLocationIsOn(sender);
        } else {
            if (!isOn()) {
                return;
            }
            startListenLocationOn(sender);
        }
    }

    @Override
    public void stopListenLocation(final Object sender) {
        core.stopListenLocation(sender);
    }

    @ABackground
    private void startListenLocationIsOn(final Object sender) {
        if (!isOn()) {
            return;
        }
        startListenLocationOn(sender);
    }

    private void startListenLocationOn(final Object sender) {
        core.startListenLocation(sender);
    }

    private boolean isOn() {
        // The match ignores case, and any other value, including null, counts as on.
        if ("off".equalsIgnoreCase(LocationHelper.getLocationEnabledServices())) {
            // clear 'last successful' location url when location updates no required
            Prefs.i().p().lastSuccessKnownLocationLink().put("");
            return false;
        }
        return true;
    }
}
