/*
 * Callback for posting the stored one-time login form. A failure shows only the default
 * connectivity toast. A reply of the web view type opens a web page built from the fragment's
 * one-time form. Both callbacks pass through the main-thread aspect's around advice in closures,
 * so their bodies run when that advice invokes them. A null reply or any other reply type is
 * ignored.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PostLoginFormFragment$2 implements ApiClient.ApiCallbackWithFailure<PostResultContainer> {

    final PostLoginFormFragment owner;

    PostLoginFormFragment$2(PostLoginFormFragment owner) {
        this.owner = owner;
    }

    /**
     * One static part per callback; both are filled in the static initializer before either
     * callback can be called.
     */
    private static JoinPoint.StaticPart ajc$tjp_0, ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostLoginFormFragment.java", PostLoginFormFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.elsanix.library.fragment.PostLoginFormFragment$2", "java.lang.Exception", "e", "", "void"), 638);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.PostLoginFormFragment$2", "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 644);
    }

    @Override
    @AMainThread
    public void onError(Exception e) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, e);
        // The exception and join point are packed into a closure so the advice, not this method,
        // runs the error body.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostLoginFormFragment$2$AjcClosure1(new Object[]{this, e, joinPoint}), joinPoint);
    }

    static final void onError_aroundBody0(PostLoginFormFragment$2 owner2, Exception e, JoinPoint joinPoint) {
        // The exception itself is dropped; the user sees only the default connectivity message.
        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
    }

    @Override
    @AMainThread
    public void onResult(PostResultContainer response) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, response);
        // Same routing as onError, with the result closure and the second static part.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostLoginFormFragment$2$AjcClosure3(new Object[]{this, response, joinPoint}), joinPoint);
    }

    static final void onResult_aroundBody2(PostLoginFormFragment$2 owner2, PostResultContainer response, JoinPoint joinPoint) {
        if (response != null && response.getType() == PostResultContainer.PostResultType.PostWebView) {
            PostLoginFormFragment fragment = owner2.owner;
            // Reads the fragment's one-time form as it is when the reply arrives; a later failed
            // login may already have replaced it or set it to null.
            PostLoginFormFragment.access$14(fragment, fragment.oneTimeLoginPostFormData);
            return;
        }
    }
}
