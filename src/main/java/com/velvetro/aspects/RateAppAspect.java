/*
 * Singleton AspectJ aspect that decides when to show a rate-the-app dialog. The first before
 * advice copies thresholds from a @RateAppConfiguration annotation into instance fields. The
 * second advice, given an Activity, updates a launch counter and a first-launch timestamp in the
 * "apprater" SharedPreferences and may call showRateDialog. Until the annotation advice has run,
 * every threshold is zero, so launchCount (at least 1) >= 0 and the dialog would show on every
 * launch. The dialog's listeners write back through the same editor that the launch advice
 * commits.
 */
package com.velvetro.aspects;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.configuration.RateAppConfiguration;
import com.velvetro.aspects.classes.RateUsDialog;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Aspect driven by the @RateAppConfiguration annotation
 * that asks the user to rate the app.
 */
public class RateAppAspect {

    private static final String TAG = "RateAppAspect";

    /**
     * Milliseconds to wait after the stored first-launch time, added to System.currentTimeMillis
     * values.
     */
    private long untilPrompt;
    private long untilRemindPrompt;
    /**
     * Launch count that triggers the prompt when no reminder is pending.
     */
    private int launchesUntilPrompt;
    /**
     * String resource id resolved with getString in showRateDialog.
     */
    private int appTitle;

    /**
     * Returns the instance built in the static initializer. If building it failed, this throws
     * NoAspectBoundException carrying the stored cause.
     */
    public static RateAppAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_RateAppAspect", ajc$initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    void ajc$pointcut$$annotatedWith$759() {
    }

    // Reads the prompt settings from the RateAppConfiguration annotation of the advised method
    public void ajc$before$com_velvetro_aspects_RateAppAspect$1$6273eeff(JoinPoint.StaticPart joinPoint) {
        Signature caller = joinPoint.getSignature();

        if (caller instanceof MethodSignature) {
            MethodSignature info = (MethodSignature) caller;
            Method method = info.getMethod();

            // Stops at the first RateAppConfiguration found. With no such annotation, or a
            // non-method signature, the fields keep their previous values.
            for (Annotation an : method.getAnnotations()) {
                if (an instanceof RateAppConfiguration) {
                    RateAppConfiguration configuration = ((RateAppConfiguration) an);
                    untilPrompt = configuration.untilPrompt();
                    untilRemindPrompt = configuration.untilRemindPrompt();
                    launchesUntilPrompt = configuration.launchesUntilPrompt();
                    appTitle = configuration.appTitle();
                    return;
                }
            }
        }
    }

    void ajc$pointcut$$methodCalls$799() {
    }

    // Counts launches and shows the rate dialog once enough launches or time have passed
    public void ajc$before$com_velvetro_aspects_RateAppAspect$2$9c261cd1(Activity activity) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG,
                    "untilPrompt: "+untilPrompt
                            +" untilRemindPrompt: "+untilRemindPrompt
                            +" launchesUntilPrompt: " +launchesUntilPrompt);
        }
        // Once dontshowagain is set, the counter stops and nothing more is written.
        SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        // Get date of first launch
        Long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no start time is stored yet. The stamp stays until a dismiss or a
        // remind-me-later click replaces it.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", dateFirstLaunch);
        }

        boolean reminder = prefs.getBoolean("reminder", false);
        long mPrompt = reminder ? untilRemindPrompt : untilPrompt;
        // With a reminder pending, the launch limit becomes Long.MAX_VALUE, so only elapsed time
        // can trigger the dialog. Example: untilRemindPrompt = 86400000 shows it on the first
        // launch at least one day after the reminder click.
        long mLaunchCount = reminder ? Long.MAX_VALUE : launchesUntilPrompt;


        // Show after enough launches or once the waiting time has passed
        if (launchCount >= mLaunchCount || System.currentTimeMillis() >= dateFirstLaunch +
                mPrompt) {
            showRateDialog(activity, editor);
        }

        // Saves the counter and timestamp. The dialog listeners commit their own later changes
        // through this same editor.
        editor.commit();
    }

    private static Throwable ajc$initFailureCause;
    public static RateAppAspect ajc$perSingletonInstance;

    static {
        // Any failure is stored instead of thrown, so the class still loads and aspectOf can
        // report the cause.
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new RateAppAspect();
    }

    public RateAppAspect() {
    }

    public void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        // For a null or non-Activity context, nothing is shown and the editor is left unchanged.
        if (context != null && context instanceof Activity) {
            RateUsDialog rateUsDialog = RateUsDialog.builder().build();
            // Closing the dialog without a button restarts the wait: the start time becomes now
            // and the count becomes 0. The reminder flag is left as it was.
            rateUsDialog.setUnhandledDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (editor != null) {
                        long dateFirstLaunch = System.currentTimeMillis();
                        editor.putLong("date_firstlaunch", dateFirstLaunch);
                        editor.putLong("launch_count", 0);
                        editor.commit();
                    }
                }
            });

            rateUsDialog.setRateUsDialogButtonsListener(new RateUsDialog.RateUsDialogButtonsListener() {
                // The stored flag makes the launch advice return early from then on.
                private void doNotShowAgain() {
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                }

                @Override
                public void onRateClicked() {
                    doNotShowAgain();
                    // The action name is built from the application's package name. The rating
                    // itself is left to whatever receives this broadcast.
                    Intent intent = new Intent(VelvetroApplication.getInstanceAlt().getPackageName() + ".ACTION_RATE_THIS_APP");
                    context.sendBroadcast(intent);
                }

                @Override
                public void onNoThanksClicked() {
                    doNotShowAgain();
                }

                @Override
                public void onRemindMeLaterClicked() {
                    // Sets a new start time and the reminder flag, so later checks use
                    // untilRemindPrompt and elapsed time only.
                    if (editor != null) {
                        long dateFirstLaunch = System.currentTimeMillis();
                        editor.putLong("date_firstlaunch", dateFirstLaunch);
                        editor.putBoolean("reminder", true);
                        editor.commit();
                    }
                }
            });

            // If string lookup fails, for example because appTitle is still 0 or is an invalid id,
            // the error is logged only in debug builds. The dialog is then shown without these
            // titles.
            try {
                android.content.res.Resources resources = null;
                if (context != null)
                    resources = context.getResources();
                String text = resources.getString(R.string.fragment_rate_us_title_text);
                String app_title = resources.getString(appTitle);
                rateUsDialog.setAppTitle(app_title);
                // The title resource is used as a format string with the app title as its
                // argument.
                rateUsDialog.setTitle(String.format(text, app_title));
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }

            // Shown through the platform FragmentManager under the tag "RateUsDialog".
            rateUsDialog.show(((Activity) context).getFragmentManager(), "RateUsDialog");
        }
    }
}
