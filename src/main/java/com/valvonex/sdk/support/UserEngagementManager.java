/*
 * A process-wide singleton. Once start is called, it watches every activity resume and pause in
 * the application and adds each resumed-to-paused span to a running total. getEngagementSeconds
 * adds any span still open. All three fields are guarded by the instance lock, which start, the
 * getter and both callbacks take.
 */
package com.valvonex.sdk.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Measures how long the app's activities are in the foreground, sent with ad requests when the
 * config enables it.
 */
public class UserEngagementManager {
    private static final UserEngagementManager instance = new UserEngagementManager();

    /**
     * Makes start register the callbacks at most once.
     */
    private boolean started = false;
    /**
     * A value of 0 means no activity is currently resumed.
     */
    private long resumedAt = 0;
    private long foregroundMillis = 0;

    public static UserEngagementManager getInstance() {
        return instance;
    }

    public synchronized void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                synchronized (UserEngagementManager.this) {
                    // A second resume with no pause between simply restarts the open span.
                    resumedAt = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                synchronized (UserEngagementManager.this) {
                    // Skips a pause that has no recorded resume, such as one for an activity
                    // resumed before start ran.
                    if (resumedAt > 0) {
                        foregroundMillis += System.currentTimeMillis() - resumedAt;
                        resumedAt = 0;
                    }
                }
            }
        });
    }

    /**
     * Whole seconds in the foreground since start, the current visit included.
     */
    public synchronized long getEngagementSeconds() {
        long current = resumedAt > 0 ? System.currentTimeMillis() - resumedAt : 0;
        // Integer division truncates, e.g. 2500 ms counts as 2 seconds.
        return (foregroundMillis + current) / 1000;
    }
}
