/*
 * Completion callback for the form submission that goToConfirmation starts. When the server
 * answers, it opens the post page stack at an action URL and clears the fragment's loading state.
 * onResult does not run this logic itself. It packs itself, the response and a JoinPoint into a
 * closure and hands that closure to MainThreadAspect's around advice, which decides how
 * onResultBody is invoked.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PostImageUploadFragment$4 implements ApiClient.ApiCallback<PostResultContainer> {
    final PostImageUploadFragment outer;
    /**
     * The form that was submitted; its action URL is used when the response carries none.
     */
    private final PostFormData model;

    static {
        initJoinPoints();
    }

    PostImageUploadFragment$4(PostImageUploadFragment outer, PostFormData model) {
        this.outer = outer;
        this.model = model;
    }

    @Override
    @AMainThread
    public void onResult(PostResultContainer response) {
        JoinPoint jp = Factory.makeJP(onResultPoint, this, this, response);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, response, jp};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostImageUploadFragment$4$AjcClosure1(args), jp);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PostImageUploadFragment.java", PostImageUploadFragment$4.class);
        onResultPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.PostImageUploadFragment$4", "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 482);
    }

    /**
     * Set from the static block; the field has no initializer, so it keeps that value.
     */
    private static JoinPoint.StaticPart onResultPoint;

    static final void onResultBody(PostImageUploadFragment$4 _this, PostResultContainer response, JoinPoint joinPoint) {
        // Any null along response, model or action URL falls back to the submitted form's URL.
        // Loading is cleared on both branches.
        if (response != null && response.getModel() != null && response.getModel().getActionUrl() != null) {
            _this.outer.showUniversalPostPageStack(response.getModel().getActionUrl());
        } else {
            _this.outer.showUniversalPostPageStack(_this.model.getActionUrl());
        }
        _this.outer.setLoading(false);
    }
}
