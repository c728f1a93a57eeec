/*
 * Callback that the fragment's onNext passes to the API client's formAsync; it receives the form
 * submission result and decides where the user goes next. onResult does not run its body directly:
 * it builds a join point and hands a closure to MainThreadAspect's around advice. The body,
 * onResult_aroundBody0, hides the progress dialog. Unless the fragment was canceled in the
 * meantime, it may mark the post as created and then opens the universal post page stack.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialBasePostFormFragment$1 implements ApiClient.ApiCallback<PostResultContainer> {
    /**
     * Static part for the onResult execution join point, built once by ajc$preClinit when the
     * class initializes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Enclosing fragment whose dialog, flags and form data the body reads and changes.
     */
    final MaterialBasePostFormFragment this$0;

    static {
        ajc$preClinit();
    }

    MaterialBasePostFormFragment$1(MaterialBasePostFormFragment div) {
        this.this$0 = div;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialBasePostFormFragment.java", MaterialBasePostFormFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment$1",
                "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 418);
    }

    static final void onResult_aroundBody0(MaterialBasePostFormFragment$1 callback, PostResultContainer result,
            JoinPoint point) {
        callback.this$0.hideProgressDialog();
        if (!callback.this$0.isCanceled()) {
            // Any non-null result whose type is not PostForm marks the current post as created; a
            // null result leaves the flag as it was.
            if (result != null && result.getType() != PostResultContainer.PostResultType.PostForm) {
                callback.this$0.setCurrentPostCreated(true);
            }
            // The route comes from the result's model, or from the form data already shown when
            // the result or its model is null.
            PostFormData dataForRoute = result != null ? result.getModel() : null;
            if (dataForRoute == null) {
                dataForRoute = callback.this$0.getPostFormData();
            }
            callback.this$0.showUniversalPostPageStack(dataForRoute.getActionUrl());
        }
    }

    @Override
    @AMainThread
    public void onResult(PostResultContainer result) {
        // The state order {this, result, point} is the order in which the closure unpacks its
        // arguments for the body.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, result);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, result, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(
                new MaterialBasePostFormFragment$1$AjcClosure1(state), point);
    }
}
