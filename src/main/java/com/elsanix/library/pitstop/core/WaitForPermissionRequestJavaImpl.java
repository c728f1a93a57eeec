/*
 * Holds a pit stop's callback until a stored preference stops asking for permissions, then runs
 * it. takeControl stores the callback. waitPermissionRequest passes its work to
 * BackgroundAspectV2's around advice, and waitPermissionRequest_aroundBody2 polls the flag every
 * 500 ms. When the flag clears, executeMethod passes its work to MainThreadAspect's around advice,
 * and executeMethod_aroundBody0 runs the callback. takeControl must be called first, or no
 * callback is stored and the wait ends with nothing to run.
 */
package com.elsanix.library.pitstop.core;

import android.content.Context;

import com.elsanix.library.common.Prefs;
import com.elsanix.library.pitstop.BasePitStop;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.classes.ObjectsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class WaitForPermissionRequestJavaImpl extends BasePitStop implements WaitForPermissionRequestImpl {
    /**
     * Static join-point parts for the two advised methods, built once by ajc$preClinit from the
     * static initializer and reused on every call.
     */
    private static JoinPoint.StaticPart executeMethodTjp;
    private static JoinPoint.StaticPart waitPermissionRequestTjp;
    private Runnable callback;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WaitForPermissionRequestJavaImpl.java", WaitForPermissionRequestJavaImpl.class);
        executeMethodTjp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "executeMethod", "com.elsanix.library.pitstop.core.WaitForPermissionRequestJavaImpl", "", "", "", "void"), 23);
        waitPermissionRequestTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "waitPermissionRequest", "com.elsanix.library.pitstop.core.WaitForPermissionRequestJavaImpl", "", "", "", "void"), 36);
    }

    @AMainThread
    private void executeMethod() {
        // Passes a closure and this join point to MainThreadAspect's around advice instead of
        // running the body in this method.
        JoinPoint proceed = Factory.makeJP(executeMethodTjp, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new WaitForPermissionRequestJavaImpl$AjcClosure1(new Object[]{this, proceed}), proceed);
    }

    static final void executeMethod_aroundBody0(WaitForPermissionRequestJavaImpl waitForPermissionRequestImpl, JoinPoint joinPoint) {
        // Skipped when the pit stop was interrupted or nothing was stored; clearing the field
        // afterwards means a repeated call runs the callback at most once.
        if (!waitForPermissionRequestImpl.isInterrupted() && waitForPermissionRequestImpl.callback != null) {
            waitForPermissionRequestImpl.callback.run();
            waitForPermissionRequestImpl.callback = null;
        }
    }

    // Polls while permissions still have to be asked; an interrupted pit stop ends without running the callback
    static final void waitPermissionRequest_aroundBody2(WaitForPermissionRequestJavaImpl waitForPermissionRequestImpl, JoinPoint joinPoint) {
        while (Prefs.i().p().requiresAskPermissions().get().booleanValue()) {
            if (waitForPermissionRequestImpl.isInterrupted()) {
                return;
            }
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                // A thread interruption during the sleep still goes through executeMethod, which
                // runs the callback unless the pit stop itself is interrupted.
                waitForPermissionRequestImpl.executeMethod();
                return;
            }
        }
        waitForPermissionRequestImpl.executeMethod();
    }

    @Override // com.elsanix.library.pitstop.BasePitStop
    public void takeControl(Integer requestCode, Context context, Object object, Runnable callback, ObjectsArray arguments) {
        super.takeControl(requestCode, context, object, callback, arguments);
        // Kept for executeMethod; until this runs the field is null, and finishing the wait does
        // nothing.
        this.callback = callback;
    }

    @Override // com.elsanix.library.pitstop.core.WaitForPermissionRequestImpl
    @ABackground(parallel = false)
    public void waitPermissionRequest() {
        JoinPoint joinPoint = Factory.makeJP(waitPermissionRequestTjp, this, this);
        // The polling loop is in waitPermissionRequest_aroundBody2; this method only hands a
        // closure and join point to BackgroundAspectV2's around advice.
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new WaitForPermissionRequestJavaImpl$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }
}
