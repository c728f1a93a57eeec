/*
 * Handles the result of the form submission started in onOptionsItemSelected. On the main thread
 * it hides the progress dialog and stops if the fragment was canceled in the meantime. Otherwise
 * it opens the stack page for the action URL, taken from the response model or, when that is
 * absent, from the fragment's current form data.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.annotations.AMainThread;

/**
 * Callback for POST api call.
 */
/*package*/ class PostFormBaseFragment$1 implements ApiClient.ApiCallback<PostResultContainer> {
    @AMainThread
    @Override
    public void onResult(PostResultContainer response) {
        fragment.hideProgressDialog();

        if (fragment.isCanceled()) {
            return;
        }

        PostFormData model = (response != null) ? response.getModel() : null;

        if (model == null) {
            model = fragment.getPostFormData();
        }

        String url = model.getActionUrl();

        fragment.showUniversalPostPageStack(url);
    }

    final PostFormBaseFragment fragment;

    PostFormBaseFragment$1(PostFormBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
