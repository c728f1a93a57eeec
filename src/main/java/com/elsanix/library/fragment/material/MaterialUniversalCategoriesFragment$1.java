/*
 * Runnable that the universal categories fragment queues on its TwoActionsNotifier; its work is to
 * call the fragment's load(). run does not call load directly: it builds a join point and passes
 * it, with a closure over this object, to MainThreadAspect's around advice, and that advice
 * governs whether and when the closure, and so load, runs.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialUniversalCategoriesFragment$1
implements Runnable {
    final MaterialUniversalCategoriesFragment categoriesFragment;
    /**
     * Static join-point description for run, filled once during class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must fill ajc$tjp_0 before any run call, because run passes it to Factory.makeJP.
        MaterialUniversalCategoriesFragment$1.ajc$preClinit();
    }

    MaterialUniversalCategoriesFragment$1(MaterialUniversalCategoriesFragment materialUniversalCategoriesFragment) {
        this.categoriesFragment = materialUniversalCategoriesFragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialUniversalCategoriesFragment.java", MaterialUniversalCategoriesFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.elsanix.library.fragment.material.MaterialUniversalCategoriesFragment$1", "", "", "", "void"), 85);
    }

    /**
     * Body reached through the closure; the boolean that load returns is discarded.
     */
    static final void run_aroundBody0(MaterialUniversalCategoriesFragment$1 materialUniversalCategoriesFragment$1, JoinPoint joinPoint) {
        materialUniversalCategoriesFragment$1.categoriesFragment.load();
    }

    @Override
    @AMainThread(delay = 1)
    public void run() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // The closure array carries this runnable and the join point, the two arguments
        // run_aroundBody0 takes.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialUniversalCategoriesFragment$1$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }
}
