/*
 * Singleton holding a context weakly to answer runtime permission checks; getInstance(Context)
 * must run first, since getInstance() returns null until then and later calls ignore their
 * argument.
 */
package com.velvetro.utils.common.managers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.velvetro.utils.common.device.Compatibility;

import java.lang.ref.WeakReference;

public class PermissionManager {
    private static PermissionManager instance;
    private WeakReference<Context> contextRef;

    private PermissionManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    private Context getContext() {
        return contextRef.get();
    }

    public static PermissionManager getInstance(Context weakContext) {
        if (instance == null) {
            instance = new PermissionManager(weakContext);
        }

        return instance;
    }

    public static PermissionManager getInstance() {
        return instance;
    }

    public boolean isPermissionGranted(String permission) {
        Context context = getContext();
        // Once the weakly held context is collected, every permission reads as not granted.
        if (context == null) {
            return false;
        }

        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // Short-circuit: the activity is asked only when Compatibility.isActivityAlive accepts it,
        // otherwise the answer is false.
        return Compatibility.isActivityAlive(activity) && activity.shouldShowRequestPermissionRationale(permission);
    }
}
