/*
 * Handles the response to a "load more" drafts request, which adds the next page to the list.
 * Account data clears the loading flag and bottom progress, merges into the fragment's existing
 * data (or becomes the data when there is none) and is pushed to the adapter while the activity is
 * alive. A PostResultContainer instead starts an asynchronous sign-in for the last selected
 * account.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.device.Compatibility;

class DraftsLoadMoreCallback implements ApiClient.ApiCallback<BaseEntity> {

    final MaterialManageAccountDraftsFragment outer;

    DraftsLoadMoreCallback(MaterialManageAccountDraftsFragment outer) {
        this.outer = outer;
    }

    @Override
    @AMainThread
    public void onResult(BaseEntity result) {
        if (result instanceof PostManageAccountData) {
            // The page argument is taken from the data held before the merge below, because
            // current is still the old object at this point.
            outer.setPageArg(outer.postFieldToPage(outer.selectCurrentPage()));
            outer.setLoading(false);
            outer.hideBottomProgress();
            PostManageAccountData data = (PostManageAccountData) result;
            PostManageAccountData current = outer.getPostManageAccountData();
            if (current != null) {
                // Merging keeps the fragment's existing object, so the adapter is given the same
                // instance that already carries the filters and the pages loaded so far.
                current.merge(data);
            } else {
                outer.setPostManageAccountData(data);
            }
            if (Compatibility.isActivityAlive(outer.getActivity())) {
                outer.swapAdapterData(outer.getPostManageAccountData());
            }

        } else if (result instanceof PostResultContainer) {
            outer.accountsInteractor.signInAsync(Prefs.i().p().lastSelectedMail().get(), (PostResultContainer) result);
        }

    }

}
