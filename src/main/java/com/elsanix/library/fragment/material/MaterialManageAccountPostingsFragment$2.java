/*
 * Handles the response to the next-page request that loadMore() starts. onResult hands a closure
 * and a join point to MainThreadAspect's around advice, and onResult_aroundBody0 holds the
 * handling. A PostManageAccountData page is folded into the data the fragment already holds, or
 * becomes that data if none is held. The adapter is then refreshed with the fragment's copy while
 * the activity is alive. A PostResultContainer triggers the same sign-in path as the reload
 * handler.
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

class MaterialManageAccountPostingsFragment$2
        implements ApiClient.ApiCallback<BaseEntity>
{
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MaterialManageAccountPostingsFragment this$0;

    static {
        ajc$preClinit();
    }

    MaterialManageAccountPostingsFragment$2(MaterialManageAccountPostingsFragment fragment) {
        this$0 = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountPostingsFragment.java",
                MaterialManageAccountPostingsFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult",
                "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment$2",
                "com.elsanix.library.model.BaseEntity", "result", "", "void"), 435);
    }

    /**
     * Unlike the reload handler, this one reads the page argument before the response is touched.
     * selectCurrentPage therefore reads the object that loadMore just advanced and sent.
     */
    static final void onResult_aroundBody0(MaterialManageAccountPostingsFragment$2 callback, BaseEntity result,
            JoinPoint point) {
        if ((result instanceof PostManageAccountData)) {
            PostFieldData page = callback.this$0.selectCurrentPage();
            String pageArg = callback.this$0.postFieldToPage(page);
            callback.this$0.setPageArg(pageArg);
            callback.this$0.setLoading(false);
            callback.this$0.hideBottomProgress();
            PostManageAccountData manageData = (PostManageAccountData)result;
            PostManageAccountData currentData = callback.this$0.getPostManageAccountData();
            // When data is already held, that object absorbs the page through merge and remains
            // the stored instance. Only when nothing is held yet does the response itself become
            // the stored data.
            if (currentData != null) {
                currentData.merge(manageData);
            } else {
                callback.this$0.setPostManageAccountData(manageData);
            }
            // This passes the fragment's held object rather than the response, so the adapter
            // receives the merged data and not just the latest page.
            if (Compatibility.isActivityAlive(callback.this$0.getActivity())) {
                callback.this$0.swapAdapterData(
                        callback.this$0.getPostManageAccountData());
            }
        } else if ((result instanceof PostResultContainer)) {
            // In this branch the bottom progress view and the loading flag are left as they were.
            callback.this$0.accountsInteractor.signInAsync(Prefs.i().p().lastSelectedMail().get(), (PostResultContainer) result);
        }
    }

    @Override
    @AMainThread
    public void onResult(BaseEntity result) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, result);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, result, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialManageAccountPostingsFragment$2$AjcClosure1(args),
                point);
    }
}
