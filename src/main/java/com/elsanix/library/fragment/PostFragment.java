/*
 * Shows a universal list read from the PostItem content URI and turns a tap on either known item
 * into a page transition. onItemSelected records an accounts page type in an annotated persistent
 * field, then calls annotated navigation methods whose bodies do nothing themselves. notify
 * handles animation end locally and always passes the bundle on to the superclass.
 */
package com.elsanix.library.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AFragmentsTransitionRemoveFromStack;
import com.velvetro.utils.common.helpers.Logger;

@AFragmentPage(vvalue = R.string.page_post_etc)
public class PostFragment extends BaseUniversalListFragment {
    private static final String TAG = PostFragment.class.getSimpleName();

    @Override
    protected void onInitViews() {
        // Base setup runs first so the list view exists before it is hidden from accessibility
        // services.
        super.onInitViews();
        getListView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public int getPageId() {
        return R.string.page_post_etc;
    }

    @Override
    public Object notify(Bundle data) {
        switch (extractAction(data)) {
            // animation end
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }
                hideProgress();
                break;
        }

        // Reached for every action, animation end included, so the base class still sees the event
        // after the progress indicator is hidden.
        return super.notify(data);
    }

    @Override
    public Uri getContentUri() {
        return Contract.PostItem.contentUri;
    }

    /**
     * Declared as Object; in this class it is written only by setAccountsPageType.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_accounts_page_type, weakReference = false)
    private Object accountsPageType;

    @Override
    public void onItemSelected(UniversalListItem item) {
        // Other ids are ignored. Both branches set the page type before navigating so it is in
        // place when the transition runs; only the posting branch clears the stack first, while
        // the accounts branch keeps it.
        switch (item.getId()) {
            case R.string.id_post_an_ad_item:
                setAccountsPageType(AccountsPageType.POSTING);
                removeAllItemsFromStack();
                showPostLocationsPage();
                break;
            case R.string.id_post_my_accounts:
                setAccountsPageType(AccountsPageType.MANAGE_ACCOUNT);
                showMyAccountsPage();
                break;
        }
    }

    @Override
    public void onItemRemoved(UniversalListItem item) {
    }

    // The stack clearing is performed by the navigation aspect.
    @AFragmentsTransitionRemoveFromStack
    private void removeAllItemsFromStack() {
    }

    /**
     * Returns null, so no arguments Bundle comes from this method; uniquePage is true in both
     * transitions.
     */
    @AFragmentsTransition(page = R.string.receiver_images_load_canceled, target = R.id.activityAuthenticatorPagesContainer, uniquePage = true)
    public Bundle showMyAccountsPage() {
        return null;
    }

    @AFragmentsTransition(page = R.string.receiver_edit_reply_template_page, target = R.id.activityAuthenticatorPagesContainer, uniquePage = true)
    public Bundle showPostLocationsPage() {
        return null;
    }

    public void setAccountsPageType(AccountsPageType accountsPageType) {
        this.accountsPageType = accountsPageType;
    }
}
