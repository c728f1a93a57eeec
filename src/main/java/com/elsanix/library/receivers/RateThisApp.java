/*
 * Opens the app's store page from the front activity on request, either by direct call or by an
 * app-package broadcast registered at construction, which passes its Intent as the ignored sender.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

@AReceiver(vvalue = R.string.receiver_rate_this_app)
public class RateThisApp {

    private static final String TAG = RateThisApp.class.getSimpleName();
    private static final int DELAY_BEFORE_ACTION = 400;

    /**
     * Read only through getFrontActivity, which casts it, so a value that is not an Activity
     * throws ClassCastException there.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    public RateThisApp() {
        super();
        // The "Rate" button of the rate prompt (RateAppAspect) asks for the rating with this
        // broadcast.
        Context context = VelvetroApplication.getInstanceAlt();
        // Without an application instance no broadcast receiver is registered, and only direct
        // calls reach rateThisApp.
        if (context != null) {
            // The action is the package name plus a suffix, so for package com.example.app the
            // filter listens for com.example.app.ACTION_RATE_THIS_APP.
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    rateThisApp(intent);
                }
            }, new IntentFilter(context.getPackageName() + ".ACTION_RATE_THIS_APP"));
        }
    }

    public Activity getFrontActivity() {
        return (Activity) frontActivity;
    }

    @AMainThread(delay = DELAY_BEFORE_ACTION)
    public void rateThisApp(Object sender) {
        Activity frontActivity = getFrontActivity();
        if (Compatibility.isActivityAlive(frontActivity)) {
            String uri = "market://details?id="+frontActivity.getPackageName();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Rate app uri: "+uri);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            try {
                frontActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app to handle the market URI the request goes unhandled, and the error
                // is logged only in debug builds.
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }
    }
}
