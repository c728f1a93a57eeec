package com.elsanix.library.fragment;

import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.velvetro.aspects.annotations.AFragmentPage;

/**
 * The reply templates list opened from an ad to answer it: a tapped template goes into the e-mail
 * reply (see ReplyTemplatesListFragment's reply mode), and a template made or edited from here
 * comes back to this page.
 */
@AFragmentPage(vvalue = R.string.page_reply_templates_chooser)
public class ReplyTemplateChooserFragment extends ReplyTemplatesListFragment {

    @Override
    public Object notify(Bundle data) {
        if (extractAction(data) == Constants.ACTION_PAGE_ID) {
            return R.string.page_reply_templates_chooser;
        }
        return super.notify(data);
    }

    @Override
    protected EditReplyTemplateFragment.FromPageType getPageTypeForTemplateForm() {
        return EditReplyTemplateFragment.FromPageType.FROM_REPLY_TEMPLATE_CHOOSER;
    }
}
