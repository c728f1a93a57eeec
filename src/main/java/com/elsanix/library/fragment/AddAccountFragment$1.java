/*
 * Callback for the login request started by AddAccountFragment, handling the PostResultContainer
 * it returns. onResult packs itself, the response and a join point into a closure and hands it to
 * MainThreadAspect's around advice; the actual handling is in the static onResult_aroundBody0.
 * That handling does nothing if the fragment was cancelled. Otherwise it hides the progress dialog
 * and then, by result type, stops, opens the posting login form page with the fragment's stored
 * link and location href, or reports the form error and shows an error toast.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddAccountFragment$1 implements ApiClient.ApiCallback<PostResultContainer> {
    /**
     * Built once in the static initializer and reused by every onResult call to create its join
     * point.
     */
    private static JoinPoint.StaticPart onResultJoinPoint;
    final AddAccountFragment fragment;

    AddAccountFragment$1(AddAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @AMainThread
    public void onResult(PostResultContainer response) {
        JoinPoint point = Factory.makeJP(onResultJoinPoint, this, this, response);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, response, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AddAccountFragment$1$AjcClosure1(args), point);
    }

    static final void onResult_aroundBody0(AddAccountFragment$1 this_, PostResultContainer response, JoinPoint onResultJoinPoint) {
        // A cancelled load drops the result entirely, so even the progress dialog is left showing.
        if (!this_.fragment.isCancelled()) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(AddAccountFragment.TAG, "" + response);
            }
            this_.fragment.hideProgressDialog();
            // A null response only hides the dialog; no navigation or toast follows.
            if (response != null) {
                switch (response.getType()) {
                    case PostLoggedIn:
                        return;
                    case PostLoginForm:
                        this_.fragment.showPostLoginFormPage(response, this_.fragment.getPostLink(), this_.fragment.getPostingLocationHref());
                        return;
                    // Every other type is treated as a failure. The error is reported to analytics
                    // only when a form model is present, but the toast is shown in either case.
                    default:
                        PostFormData currentForm = response.getModel();
                        if (currentForm != null) {
                            AllAnalyticsServices.getInstance().loginError(currentForm.getError());
                        }
                        ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
                        return;
                }
            }
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddAccountFragment.java", AddAccountFragment$1.class);
        onResultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.AddAccountFragment$1", "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 171);
    }
}
