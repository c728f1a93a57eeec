/*
 * Turns progress activator events into UI changes on a WebViewActivity. Each of the four public
 * callbacks builds a join point from its static part. It then hands the main-thread around advice
 * a closure that holds this listener and that join point, and the closure calls the matching
 * static body. The two bar bodies first check that the activity is alive. The two dialog bodies go
 * straight to DialogsManager without that check.
 */
package com.elsanix.library.activity;

import android.view.View;

import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.receivers.ProgressBarActivator;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.common.Animations;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ViewHelper;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class WebViewProgressListener implements ProgressBarActivator.OnActionistener {
    /**
     * Filled once by initJoinPoints at class load and shared by all listeners.
     */
    private static JoinPoint.StaticPart showProgressPart;
    private static JoinPoint.StaticPart hideProgressPart;
    private static JoinPoint.StaticPart showProgressDialogPart;
    private static JoinPoint.StaticPart hideProgressDialogPart;

    static {
        initJoinPoints();
    }

    /**
     * Held strongly, so the activity stays reachable for as long as anything holds this listener.
     */
    final WebViewActivity activity;

    WebViewProgressListener(WebViewActivity activity) {
        this.activity = activity;
    }

    // Builds the static join point descriptions used by the woven aspects
    private static void initJoinPoints() {
        Factory factory = new Factory("WebViewActivity.java", WebViewProgressListener.class);
        showProgressPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showProgress", "com.elsanix.library.activity.WebViewProgressListener", "", "", "",
                "void"), 95);
        hideProgressPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideProgress", "com.elsanix.library.activity.WebViewProgressListener", "", "", "",
                "void"), 113);
        showProgressDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showProgressDialog", "com.elsanix.library.activity.WebViewProgressListener", "", "",
                "", "void"), 122);
        hideProgressDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideProgressDialog", "com.elsanix.library.activity.WebViewProgressListener", "", "",
                "", "void"), 128);
    }

    @Override
    @AMainThread
    public void hideProgress() {
        // Every callback follows this pattern. The args order, the listener then the join point,
        // must match what the closure's run reads as state[0] and state[1].
        JoinPoint point = Factory.makeJP(hideProgressPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new HideProgressClosure(args), point);
    }

    /* Using package private modifier to allow access from the closure context*/
    static final void hideProgressBody(WebViewProgressListener outer, JoinPoint jp) {
        // Skips the view change once the activity is no longer alive.
        if (!Compatibility.isActivityAlive(outer.activity))
            return;

        // GONE hides the bar and also frees the layout space it took.
        ViewHelper.setViewsVisibility(View.GONE, outer.activity.getProgress());
    }

    @Override
    @AMainThread
    public void hideProgressDialog() {
        JoinPoint point = Factory.makeJP(hideProgressDialogPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new HideProgressDialogClosure(args), point);
    }

    /* Using package private modifier to allow access from the closure context*/
    static final void hideProgressDialogBody(WebViewProgressListener outer, JoinPoint jp) {
        // Dismisses through the static DialogsManager without checking the activity.
        DialogsManager.dismissProgressDialog();
    }

    @Override
    @AMainThread
    public void showProgress() {
        JoinPoint point = Factory.makeJP(showProgressPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ShowProgressClosure(args), point);
    }

    /* Using package private modifier to allow access from the closure context*/
    static final void showProgressBody(WebViewProgressListener outer, JoinPoint jp) {
        // Same liveness check as hideProgressBody, so a finished activity's view is left alone.
        if (!Compatibility.isActivityAlive(outer.activity))
            return;

        // Starts a fade-in with a duration of 150L on the progress view. The Runnable passed to
        // before sets it VISIBLE, reading getProgress again when it runs.
        if (outer.activity.getProgress() != null)
            Animations.fadeInViews(150L, outer.activity.getProgress()).start().before(new Runnable() {
                @Override
                public void run() {
                    outer.activity.getProgress().setVisibility(View.VISIBLE);
                }
            });
    }

    @Override
    @AMainThread
    public void showProgressDialog() {
        JoinPoint point = Factory.makeJP(showProgressDialogPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new ShowProgressDialogClosure(args), point);
    }

    /* Using package private modifier to allow access from the closure context*/
    static final void showProgressDialogBody(WebViewProgressListener outer, JoinPoint jp) {
        // Shown through DialogsManager whatever state the activity is in.
        DialogsManager.showProgressDialog();
    }
}
