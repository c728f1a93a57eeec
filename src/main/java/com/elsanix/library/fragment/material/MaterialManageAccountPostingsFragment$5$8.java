/*
 * Tap listener for the items of an action bar. The tapped item's tag is read as PostFieldData,
 * which the fragment turns into a page arg; that arg becomes the active arg before the postings
 * reload.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.navigation.UserActionBarItemView;
import com.elsanix.library.view.navigation.UserActionBarPageListener;

/**
 * A tab of the active-state bar: stores its "name=value" arg and reloads the postings.
 */
class MaterialManageAccountPostingsFragment$5$8
        extends UserActionBarPageListener
{
    final MaterialManageAccountPostingsFragment$5 this$1;

    MaterialManageAccountPostingsFragment$5$8(MaterialManageAccountPostingsFragment$5 adapterListener) {
        this$1 = adapterListener;
    }

    @Override
    public void onAction(UserActionBarItemView view, int position) {
        PostFieldData data = view != null ? (PostFieldData) view.getTag() : null;
        if (data != null) {
            // Storing the arg first lets the reload read the new value; a null view or null tag
            // skips both steps.
            this$1.this$0.setActiveArg(this$1.this$0.postFieldToPage(data));
            this$1.this$0.reload();
        }
    }
}
