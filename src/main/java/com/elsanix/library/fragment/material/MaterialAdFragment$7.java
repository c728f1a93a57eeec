/*
 * Shows the "ad favorited" toast as a Runnable whose run method is annotated AMainThread. The run
 * method does not show the toast itself. It packs itself and a method-execution join point into a
 * ShowToastClosure and passes that closure to MainThreadAspect's around-advice, so the toast
 * appears only when that advice invokes the closure. The static initializer prepares one static
 * part for the constructor and one for run. The constructor reports its execution to
 * NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.R;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaterialAdFragment$7 implements Runnable {
    private static JoinPoint.StaticPart constructorStaticPart;
    private static JoinPoint.StaticPart runStaticPart;
    final MaterialAdFragment fragment;

    static {
        initStaticParts();
    }

    MaterialAdFragment$7(MaterialAdFragment fragment) {
        this.fragment = fragment;
        // NotificationsAspect runs its after-advice once the constructor body is done
        JoinPoint point = Factory.makeJP(constructorStaticPart, this, this, fragment);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$7.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$7",
                "com.elsanix.library.fragment.material.MaterialAdFragment", "arg0", ""), 1292);
        // Static part for run's method-execution join point, created with each new call of run.
        runStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "run", "com.elsanix.library.fragment.material.MaterialAdFragment$7", "", "", "",
                "void"), 1295);
    }

    /**
     * Ignores both arguments; all it needs is the ToastManager singleton.
     */
    static final void showFavoritedToast(MaterialAdFragment$7 runnable, JoinPoint point) {
        ToastManager.getInstance().showToast(R.string.fragment_ad_favorited);
    }

    @Override
    @AMainThread
    public void run(){
        // the toast is shown through MainThreadAspect's around-advice
        JoinPoint point = Factory.makeJP(runStaticPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // Order must match ShowToastClosure.run, which casts slot 0 to the runnable and slot 1 to
        // JoinPoint.
        Object[] state = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$7$ShowToastClosure(state),
                point);
    }
}
