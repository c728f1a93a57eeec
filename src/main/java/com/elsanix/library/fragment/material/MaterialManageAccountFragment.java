/*
 * Presents the manage-account menu as a universal list backed by the ManageAccountItem content
 * URI, and routes each selected entry to the settings, postings or drafts page. Page switches are
 * declared through AFragmentsTransition annotations on otherwise empty methods, and all of them
 * target main_layout. Incoming notifications are filtered in notify before they fall back to the
 * base class, and view setup happens in onInitViews.
 */
package com.elsanix.library.fragment.material;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.BaseUniversalListFragment;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;

@AFragmentPage(vvalue = R.string.page_material_manage_account)
public class MaterialManageAccountFragment extends BaseUniversalListFragment {

	private static final String TAG = MaterialManageAccountFragment.class.getSimpleName();

    /**
     * The body is empty; the ANotify annotation names the main activity's receiver, and
     * onInitViews calls this method during view setup.
     */
    @Override
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
    }

    /**
     * Unlike the three transitions below, this one is public and sets restoreState and
     * reverseAnimation for the move back to the my-account page.
     */
    @AFragmentsTransition(page = R.string.page_material_my_account, target = R.id.main_layout, restoreState = true,
            reverseAnimation = true, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_settings, target = R.id.main_layout, uniquePage = true)
    private Bundle showManageAccountSettingsPage() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_postings, target = R.id.main_layout, uniquePage = true)
    private Bundle showManageAccountPostingsPage() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts, target = R.id.main_layout, uniquePage = true)
    private Bundle showManageAccountDraftsPage() {
        return null;
    }

	@Override
	public Uri getContentUri() {
		return Contract.ManageAccountItem.contentUri;
	}

	@Override
	public int getPageId() {
		return R.string.page_material_manage_account;
	}

	@Override
	public Object notify(Bundle dataObject) {
		// GO_BACK is consumed here and returns true without reaching super. RESTORED only resets
		// the action bar title and then still falls through to super.notify, as does any other
		// action.
		switch (extractAction(dataObject)) {
            case Constants.ACTION_GO_BACK: {
                hideProgress();
                switchToCategoriesPage();
                return true;
            }
            case Constants.ACTION_RESTORED: {
                setupActionBar(R.string.page_material_manage_account);
                break;
            }
        }
        return super.notify(dataObject);
	}

    @Override
    protected void onInitViews() {
        super.onInitViews();
        hideSearchActionBar();
        hideProgress();
        // Marks the list view itself as not important for accessibility; the flag does not apply
        // to its children.
        getListView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public void onItemSelected(UniversalListItem item) {
        // A null selection is ignored. Item ids are string resource ids, so each case compares
        // against R.string constants, and an unmatched id does nothing.
        if (item == null) {
            return;
        }

        switch (item.getId()) {
            case R.string.id_my_account_settings:
                showManageAccountSettingsPage();
                break;

            case R.string.id_my_account_postings:
                showManageAccountPostingsPage();
                break;

            case R.string.id_my_account_drafts:
                showManageAccountDraftsPage();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemRemoved(UniversalListItem item) {

    }
}
