/*
 * Handles the response to a full drafts reload. Account data clears the loading flag and the
 * progress dialog, replaces the fragment's data outright and refreshes the adapter while the
 * activity is alive. A PostResultContainer response starts an asynchronous sign-in for the last
 * selected account instead.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.device.Compatibility;

class DraftsReloadCallback implements ApiClient.ApiCallback<BaseEntity> {

    final MaterialManageAccountDraftsFragment outer;

    DraftsReloadCallback(MaterialManageAccountDraftsFragment outer) {
        this.outer = outer;
    }

    @Override
    @AMainThread
    public void onResult(BaseEntity result) {
        if (result instanceof PostManageAccountData) {
            outer.setLoading(false);
            outer.hideProgressDialog();
            PostManageAccountData data = (PostManageAccountData) result;
            outer.setPostManageAccountData(data);
            // This runs after the data is replaced, so the page argument is written into the new
            // object and not into the discarded one.
            outer.setPageArg(outer.postFieldToPage(outer.selectCurrentPage()));

            if (Compatibility.isActivityAlive(outer.getActivity())) {
                outer.swapAdapterData(data);
            }

        } else if (result instanceof PostResultContainer) {
            outer.accountsInteractor.signInAsync(Prefs.i().p().lastSelectedMail().get(), (PostResultContainer) result);
        }
    }

}
