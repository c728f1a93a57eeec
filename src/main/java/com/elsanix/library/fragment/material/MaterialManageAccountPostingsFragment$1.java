/*
 * Handles the response to the full reload that reload() starts. onResult does no work itself: it
 * packs itself, the result and a join point into a closure and passes them to MainThreadAspect's
 * around advice. onResult_aroundBody0 holds the handling. A PostManageAccountData result replaces
 * the fragment's stored data, clears the loading flag and progress dialog, records the current
 * page argument and, while the activity is alive, pushes the data into the adapter. A
 * PostResultContainer result instead starts a sign-in for the last selected mail through the
 * fragment's accounts interactor.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.device.Compatibility;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialManageAccountPostingsFragment$1
        implements ApiClient.ApiCallback<BaseEntity>
{
    /**
     * Static description of the onResult execution join point, built once by ajc$preClinit when
     * the class initialises and reused for every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MaterialManageAccountPostingsFragment this$0;

    static {
        ajc$preClinit();
    }

    MaterialManageAccountPostingsFragment$1(MaterialManageAccountPostingsFragment fragment) {
        this$0 = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountPostingsFragment.java",
                MaterialManageAccountPostingsFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult",
                "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment$1",
                "com.elsanix.library.model.BaseEntity", "result", "", "void"), 379);
    }

    /**
     * The new data is stored before selectCurrentPage and setPageArg run, because both of them
     * read the fragment's data through getPostManageAccountData.
     */
    static final void onResult_aroundBody0(MaterialManageAccountPostingsFragment$1 callback, BaseEntity result,
            JoinPoint point) {
        // A result of any other type, or null, matches neither branch, so nothing happens and the
        // loading flag set by reload stays true.
        if ((result instanceof PostManageAccountData)) {
            callback.this$0.setLoading(false);
            callback.this$0.hideProgressDialog();
            PostManageAccountData manageData = (PostManageAccountData)result;
            callback.this$0.setPostManageAccountData(manageData);
            PostFieldData page = callback.this$0.selectCurrentPage();
            String pageArg = callback.this$0.postFieldToPage(
                    page);
            callback.this$0.setPageArg(pageArg);
            // The stored data and page argument are updated even when the activity is gone; only
            // the adapter update is skipped.
            if (Compatibility.isActivityAlive(callback.this$0.getActivity())) {
                callback.this$0.swapAdapterData(manageData);
            }
        } else if ((result instanceof PostResultContainer)) {
            callback.this$0.accountsInteractor.signInAsync(Prefs.i().p().lastSelectedMail().get(), (PostResultContainer) result);
        }
    }

    @Override
    @AMainThread
    public void onResult(BaseEntity result) {
        // The join point names this object as both caller and target, with the result as its only
        // argument, and the closure state is packed as {this, result, point}.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, result);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, result, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialManageAccountPostingsFragment$1$AjcClosure1(args),
                point);
    }
}
