/*
 * Handles the result of the form submission started when a category is tapped, holding the
 * fragment and the chosen field. onResult hands its body to MainThreadAspect around advice. The
 * body hides the progress dialog and stops if the fragment was marked canceled meanwhile.
 * Otherwise it takes the action URL from the returned form, or from the fragment's own form when
 * there is none, copies the chosen field's price onto the result and opens the universal post
 * page.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialPostCategoriesFragment$1 implements ApiClient.ApiCallback<PostResultContainer> {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MaterialPostCategoriesFragment this$0;
    private final PostFieldData val$postFieldData;

    static {
        ajc$preClinit();
    }

    MaterialPostCategoriesFragment$1(MaterialPostCategoriesFragment fragment, PostFieldData postFieldData) {
        this.this$0 = fragment;
        this.val$postFieldData = postFieldData;
    }

    /**
     * Builds the static part for the execution of onResult once, at class load; every onResult
     * call reuses it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialPostCategoriesFragment.java", MaterialPostCategoriesFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment$1",
                "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 283);
    }

    static final void onResult_aroundBody0(MaterialPostCategoriesFragment$1 callback, PostResultContainer response,
            JoinPoint point) {
        callback.this$0.hideProgressDialog();

        if (callback.this$0.isCanceled()) {
            return;
        }

        PostFormData postFormData = response != null ? response.getModel() : null;
        // A null response or a response without a model falls back to the fragment's form, so its
        // action URL is used.
        String url = (postFormData == null ? callback.this$0.getPostFormData() : postFormData).getActionUrl();

        // A null response still goes to showUniversalPostPage; only the price copy is skipped.
        if (response != null) {
            response.setPrice(callback.val$postFieldData.getPrice());
        }

        callback.this$0.showUniversalPostPage(url, response);
    }

    @AMainThread
    @Override
    public void onResult(PostResultContainer response) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, response);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, response, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(
                new MaterialPostCategoriesFragment$1$AjcClosure1(state), point);
    }
}
