/*
 * Fills the PostFormBaseFragment hooks for one step: its page id, the LinearLayout that holds the
 * fields, and the post action id and label for the menu. onInitViews runs the shared base setup
 * first. Then, when post form data exists, it shows a header row whose title UniversalItemHelper
 * builds from that data.
 */
package com.elsanix.library.fragment;

import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.UniversalListHeaderItemView;
import com.velvetro.aspects.annotations.AFragmentPage;

/**
 * The posting step that asks who a personals ad is seeking: the site's choices as form fields under
 * the breadcrumbs, sent with the post action.
 */
@AFragmentPage(vvalue = R.string.page_post_personals_seeking_type)
public class PostPersonalsSeekingTypeFragment extends PostFormBaseFragment {

    protected UniversalListHeaderItemView breadcrumbs;

    protected LinearLayout container;

    @Override
    protected int getPageId() {
        return R.string.page_post_personals_seeking_type;
    }

    @Override
    protected LinearLayout getViewContainer() {
        return container;
    }

    @Override
    protected int menuActionId() {
        return R.string.action_post;
    }

    @Override
    protected int menuActionTextId() {
        return R.string.fragment_post_post;
    }

    protected void onInitViews() {
        onInitViewsBase();
        PostFormData data = getPostFormData();
        // When getPostFormData returns null, the header is not set and the breadcrumbs view keeps
        // whatever it showed before.
        if (data != null) {
            breadcrumbs.setData(new UniversalListItem(-1, -1, UniversalItemHelper.createTitle(data),
                    UniversalListItem.UniversalListItemType.HEADER));
        }
    }
}
