/*
 * Completion callback for the form submission made when leaving the upload page backward. Its body
 * ignores the response and first stops the loading indicator. If the fragments back stack is
 * empty, it opens the page that matches the stack page id the fragment was given. Otherwise it
 * shows progress and returns to the previous post page. onResult only wraps its arguments in a
 * closure for MainThreadAspect's around advice, which runs onResultBody.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PostImageUploadFragment$5 implements ApiClient.ApiCallback<PostResultContainer> {
    final PostImageUploadFragment outer;

    static {
        initJoinPoints();
    }

    PostImageUploadFragment$5(PostImageUploadFragment outer) {
        this.outer = outer;
    }

    @Override
    @AMainThread
    public void onResult(PostResultContainer response) {
        JoinPoint jp = Factory.makeJP(onResultPoint, this, this, response);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, response, jp};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostImageUploadFragment$5$AjcClosure1(args), jp);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PostImageUploadFragment.java", PostImageUploadFragment$5.class);
        onResultPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.PostImageUploadFragment$5", "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 618);
    }

    private static JoinPoint.StaticPart onResultPoint;

    static final void onResultBody(PostImageUploadFragment$5 _this, PostResultContainer response, JoinPoint joinPoint) {
        _this.outer.setLoading(false);
        // The back stack state comes from FragmentsBackStackStatesStorage through
        // isBackStackEmpty, not from this callback.
        if (_this.outer.isBackStackEmpty()) {
            switch (_this.outer.getStackPageId()) {
                case R.string.page_manage_account_drafts: {
                    _this.outer.showManageAccountDraftsPage();
                    break;
                }

                case R.string.page_manage_account_postings: {
                    _this.outer.showManageAccountPostingsPage();
                    break;
                }

                case R.string.page_material_manage_account_drafts: {
                    _this.outer.showMaterialManageAccountDraftsPage();
                    break;
                }

                case R.string.page_material_manage_account_postings: {
                    _this.outer.showMaterialManageAccountPostingsPage();
                    break;
                }

                // Any id other than the four manage-account pages leads to the categories page.
                // This includes 0, which is the stack id when none was passed.
                default: {
                    _this.outer.switchToCategoriesPage();
                    break;
                }
            }
        } else {
            _this.outer.showProgress();
            _this.outer.showPostPageBack();
        }
    }
}
