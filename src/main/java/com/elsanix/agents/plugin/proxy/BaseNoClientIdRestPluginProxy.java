/*
 * Acts as the InvocationHandler behind the plugin proxies and forwards calls to the wrapped
 * BaseRestPlugin. Getters, setters and main-thread calls run at once. Other calls poll once per
 * second until a client ID appears, breakCalls is invoked, or the timeout passes. A call still
 * lacking an ID is dropped and returns null.
 */
package com.elsanix.agents.plugin.proxy;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.plugin.BaseRestPlugin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BaseNoClientIdRestPluginProxy implements InvocationHandler {

    private static final String TAG = BaseNoClientIdRestPluginProxy.class.getSimpleName();

    private BaseRestPlugin plugin;

    /**
     * Volatile, so a breakCalls call on one thread is seen by other threads polling in invoke. All
     * waits on this handler share it.
     */
    private volatile boolean breakCalls;

    /**
     * Milliseconds; 0 or negative means no limit.
     */
    private long timeout;

    public BaseNoClientIdRestPluginProxy(BaseRestPlugin plugin) {
        this(plugin, 0);
    }

    public BaseNoClientIdRestPluginProxy(BaseRestPlugin plugin, long timeout) {
        this.plugin = plugin;
        this.timeout = timeout;
    }

    @Override
    public Object invoke(Object object, Method method, Object[] args) throws Throwable {
        if (method == null) {
            return null;
        }
        try {
            String name = method.getName();
            if (TextUtils.equals(name, "breakCalls")) {
                setBreakCalls(true);

                return null;
            }
            if (name.startsWith("get") || name.startsWith("set")) {
                return method.invoke(plugin, args); // getters and setters never wait
            }
            boolean onMainThread = (Looper.myLooper() == Looper.getMainLooper());
            if (hasClientId() || onMainThread) {
                return method.invoke(plugin, args); // call directly: "client_id" is known or waiting would block the main thread
            }

            // Cleared at the start of every wait, so only a breakCalls call made during a wait
            // ends it; an earlier one is forgotten.
            setBreakCalls(false);

            long startTime = System.currentTimeMillis();
            // Example: with timeout 3000 the check passes at roughly 0, 1000, 2000 and maybe 3000
            // ms, so waiting lasts about 3 to 4 seconds.
            while (!hasClientId() && !isBreakCalls() &&
                    (timeout <= 0 || System.currentTimeMillis() <= startTime + timeout)) {
                try {
                    if (isDebug()) {
                        Log.d(TAG, "Wait for client_id to call " + name);
                    }
                    Thread.sleep(1000); // wait for "client_id"
                } catch (InterruptedException e) {
                    if (isDebug()) {
                        Log.e(TAG, null, e); // Log error
                    }
                    // Restores the interrupt status so the caller can still see it.
                    Thread.currentThread().interrupt();
                    break;
                }
            }

            if (hasClientId()) {
                try {
                    return method.invoke(plugin, args);
                } catch (InvocationTargetException e) {
                    if (isDebug()) {
                        Log.e(TAG, null, e); // Log error
                    }
                    return null;
                } catch (IllegalAccessException e) {
                    if (isDebug()) {
                        Log.e(TAG, null, e); // Log error
                    }
                    return null;
                }
            }

            return null;
        } catch (InvocationTargetException e) {
            throw e.getTargetException(); // Rethrow
        }
    }

    /**
     * Logging follows the client's test mode, not its debug mode.
     */
    private boolean isDebug() {
        return plugin != null && plugin.getLLAgentsClient() != null &&
                plugin.getLLAgentsClient().isTestMode();
    }

    private boolean hasClientId() {
        return plugin != null && plugin.hasClientId();
    }

    private boolean isBreakCalls() {
        return breakCalls;
    }

    private void setBreakCalls(boolean breakCalls) {
        this.breakCalls = breakCalls;
    }
}
