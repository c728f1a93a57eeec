/*
 * Receives the result of the ApiClient request that the fragment's load() starts and routes it
 * back into the fragment. onResult does not process the response itself. It packs {this, response,
 * point} into a closure and hands it with the join point to MainThreadAspect's around advice. When
 * that advice runs the closure, onResult_aroundBody0 passes the response to processData.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaterialUniversalPostFragment$2 implements ApiClient.ApiCallback<PostResultContainer> {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The fragment whose load() created this callback; onResult_aroundBody0 reads its canceled
     * flag and feeds it the response.
     */
    final MaterialUniversalPostFragment fragment;

    static {
        ajc$preClinit();
    }

    MaterialUniversalPostFragment$2(MaterialUniversalPostFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialUniversalPostFragment.java", MaterialUniversalPostFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment$2",
                "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 345);
    }

    static final void onResult_aroundBody0(MaterialUniversalPostFragment$2 callback, PostResultContainer response,
            JoinPoint point) {
        // A response that arrives after the fragment set canceled (go back, load canceled,
        // password dialog cancel) is dropped, so no page opens for a flow already left.
        if (!callback.fragment.isCanceled()) {
            callback.fragment.processData(response);
        }
    }

    @Override
    @AMainThread
    public void onResult(PostResultContainer response) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, response);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, response, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialUniversalPostFragment$2$AjcClosure1(state),
                point);
    }
}
