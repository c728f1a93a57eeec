/*
 * Around advice that reads annotations from the advised method by reflection and changes views
 * before or instead of letting the method run. The visibility advice sends each requested view
 * change to receivers through ReceiversHelper on the main thread, then runs the method either
 * right away or once every change has been reported. The reveal advice takes a view id and
 * duration from the method annotation and x/y from annotated int parameters, animates that view in
 * the target's activity and proceeds when the animation ends. A single instance is built in the
 * static initializer and handed out by aspectOf.
 */
package com.velvetro.aspects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ACircularRevealAnimation;
import com.velvetro.aspects.annotations.AViewVisibility;
import com.velvetro.aspects.annotations.AViewsVisibility;
import com.velvetro.aspects.annotations.AXCoordinate;
import com.velvetro.aspects.annotations.AYCoordinate;
import com.velvetro.aspects.classes.BarrierRunnable;
import com.velvetro.aspects.classes.ReceiversHelper;
import com.velvetro.aspects.classes.ViewsVisibilityRunType;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewsAspect {

    private static final String TAG = "ViewsAspect";

    /**
     * No-op callback given to receivers in FAST mode, where the advice does not wait for them to
     * report back.
     */
    final Runnable STUB_CALLBACK = new Runnable() {
        @Override
        public void run() {
        }
    };

    // Applies the annotated view visibilities, then proceeds with the advised method.
    public Object ajc$around$com_velvetro_aspects_ViewsAspect$1$1eb91d26(final AroundClosure closure, JoinPoint joinPoint) {
        // The advised method runs inside the callback, so its timing follows the annotation's run
        // type; the advice itself always returns null.
        changeViewsVisibility(joinPoint, new Runnable() {
            @Override
            public void run() {
                AspectsUtils.proceed(closure, new Object[0]);
            }
        });
        return null;
    }

    void pointcutChangeViewsVisibilityCalls() {

    }

    // Plays a circular reveal on the annotated view and proceeds once the animation ends.
    public Object ajc$around$com_velvetro_aspects_ViewsAspect$2$52c748de(final AroundClosure closure, JoinPoint joinPoint) {
        // Circular reveal needs API 21, so older devices just run the method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return AspectsUtils.proceed(closure, new Object[0]);

        Method method = getMethod(joinPoint);
        if (method == null)
            return AspectsUtils.proceed(closure, new Object[0]);

        Annotation[] methodAnnotations = method.getAnnotations();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();

        // Zero defaults mean no reveal: the later check needs both the id and the duration to be
        // positive.
        int viewId = 0;
        long duration = 0;
        for (Annotation methodAnnotation : methodAnnotations) {
            if (methodAnnotation instanceof ACircularRevealAnimation) {
                ACircularRevealAnimation acr = (ACircularRevealAnimation) methodAnnotation;
                viewId = acr.viewId();
                duration = acr.duration();
                break;
            }
        }

        Object[] args = joinPoint.getArgs();
        int x = 0;
        int y = 0;
        // Parameter annotations and args share indexes; only Integer args are read, so an
        // annotated parameter of another type leaves the coordinate at 0. For example,
        // (@AXCoordinate 120, @AYCoordinate 300) centers the reveal at (120, 300).
        for (int p = 0; p < parameterAnnotations.length; p++) {
            Annotation[] annotations = parameterAnnotations[p];
            for (Annotation annotation : annotations) {
                if (annotation instanceof AXCoordinate) {
                    if (args[p] instanceof Integer)
                        x = (int) args[p];
                } else if (annotation instanceof AYCoordinate) {
                    if (args[p] instanceof Integer)
                        y = (int) args[p];
                }
            }
        }

        // With viewId set and duration 300, the reveal plays and the method waits for it; if
        // either is 0, the method proceeds immediately.
        if (viewId > 0 && duration > 0) {
            final Activity activity = getActivity(joinPoint);
            if (activity != null) {
                View view = activity.findViewById(viewId);
                if (view == null)
                    return AspectsUtils.proceed(closure, new Object[0]);

                // The radius grows from 0 to a fixed 1280 pixels whatever the view's size.
                Animator anim = ViewAnimationUtils.createCircularReveal(view, x, y, 0, 1280);
                anim.setDuration(duration);
                // Proceeding here defers the advised method until the animation ends, so its
                // return value never reaches the caller.
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AspectsUtils.proceed(closure, new Object[0]);
                    }
                });

                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, "Reveal " + view + " circular, radius: 1280, visibility: " + view.getVisibility());
                anim.start();
                return null;
            }
        }

        return AspectsUtils.proceed(closure, new Object[0]);
    }

    void pointcutCircularRevealAnimationCalls() {

    }


    // Replaces the advised method's result with the system status bar height.
    public int ajc$around$com_velvetro_aspects_ViewsAspect$3$a6bfdfac(AroundClosure closure) {
        // Stays 0 when there is no application instance or the platform has no such dimension,
        // since getIdentifier returns 0 when the name is not found.
        int statusBarHeight = 0;
        Application app = VelvetroApplication.getInstanceAlt();
        if (app != null) {
            int resourceId = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = app.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }


    /**
     * Looks up the AViewsVisibility annotation and dispatches each listed view change, passing
     * callback on so the advised method runs at the right moment.
     */
    public void changeViewsVisibility(JoinPoint joinPoint, Runnable callback) {
        Method method = getMethod(joinPoint);
        if (method == null)
            return;

        Annotation[] methodAnnotations = method.getAnnotations();


        AViewsVisibility avv = null;
        for (Annotation methodAnnotation : methodAnnotations) {
            if (methodAnnotation instanceof AViewsVisibility) {
                avv = (AViewsVisibility) methodAnnotation;
                break;
            }
        }


        if (avv == null)
            return;

        final AViewVisibility[] varr = avv.vvalue();
        ViewsVisibilityRunType type = avv.runType();

        // A null array means nothing to change, so the method runs at once.
        if (varr == null) {
            callback.run();
            return;
        }

        switch (type) {
            // FAST dispatches every change with the no-op callback and runs the callback without
            // waiting, so receivers may still be applying changes.
            case FAST:
                for (AViewVisibility av : varr) {
                    changeViewsVisibility(av.viewId(), av.visibility(), STUB_CALLBACK);
                }
                callback.run();
                break;
            case LAZY:
                // The callback runs once every view has reported its change.
                int count = varr == null ? 0 : varr.length;
                BarrierRunnable barrierRunnable = new BarrierRunnable(callback, count);
                for (AViewVisibility av : varr) {
                    changeViewsVisibility(av.viewId(), av.visibility(), barrierRunnable);
                }
                break;
        }
    }

    /**
     * A Fragment target yields its host activity and an Activity target yields itself; other
     * targets, or a null this as in static methods, give null.
     */
    public Activity getActivity(JoinPoint joinPoint) {
        Object target = joinPoint.getThis();
        if (target == null)
            return null;
        Activity activity = null;
        if (target instanceof Fragment) {
            activity = ((Fragment) target).getActivity();
        } else if (target instanceof Activity) {
            activity = (Activity) target;
        }
        return activity;
    }

    /**
     * The cast assumes a method join point; any other signature kind throws ClassCastException.
     */
    public Method getMethod(JoinPoint joinPoint) {
        return ((MethodSignature) joinPoint.getSignature()).getMethod();
    }

    /**
     * Sends viewId, visibility and callback to receivers registered under the view-visibility
     * receiver string, calling their onViewVisibilityChanged; the callback is handed over, not run
     * here.
     */
    public void changeViewsVisibility(final int viewId, final int visibility, final Runnable callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ReceiversHelper.getInstance().notifyReceivers(VelvetroApplication.getInstanceAlt(), R.string.receiver_view_visibility, "onViewVisibilityChanged",
                        new Object[]{viewId, visibility, callback});
            }
        };
        // Runs inline on the main thread and otherwise posts to the UI handler, so receivers
        // always handle the change on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            VelvetroApplication.UI_HANDLER.post(runnable);
        }
    }

    /**
     * Holds the exception thrown while building the singleton, so aspectOf can report it.
     */
    private static Throwable initFailureCause = null;
    public static ViewsAspect ajc$perSingletonInstance = null;

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Throws NoAspectBoundException with the stored cause if the static initializer failed to
     * create the instance.
     */
    public static ViewsAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com_velvetro_aspects_ViewsAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    static {
        try {
            // Failures are caught and kept rather than thrown, so class loading succeeds and the
            // error shows up on the first aspectOf call.
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new ViewsAspect();
    }
}
