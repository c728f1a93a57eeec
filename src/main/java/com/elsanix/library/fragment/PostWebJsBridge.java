/*
 * Exposes methods that page scripts call on a PostWebFragment, each routing into that fragment.
 * One shows a success toast and returns to the start of the flow, one only logs, and one sends the
 * fragment's go-back action and then raises a flag field.
 */
package com.elsanix.library.fragment;

import android.webkit.JavascriptInterface;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal"})
class PostWebJsBridge {

    final PostWebFragment fragment;

    // Raised by touNotFound after the back action; its value is reached through the annotation.
    @AFieldAccessor(vvalue = R.string.field_is_side_panel_opened)
    private Object sendDataFlag;

    PostWebJsBridge(PostWebFragment fragment) {
        this.fragment = fragment;
    }

    // Adds no menu item: it shows a success toast, then leaves the flow through goToTheBeginning.
    @JavascriptInterface
    @AMainThread
    public void showDoneMenuItem() {
        ToastManager.getInstance().showToast(R.string.fragment_post_posted_successfully);
        fragment.goToTheBeginning();
    }

    @JavascriptInterface
    @AMainThread
    public void touFound () {
        if (VelvetroApplication.DEBUG) Logger.d(PostWebFragment.TAG, "touFound");
    }

    @JavascriptInterface
    @AMainThread
    public void touNotFound() {
        if (VelvetroApplication.DEBUG) Logger.d(PostWebFragment.TAG, "touNotFound, let's got back");

        // Takes the same path as ACTION_GO_BACK in PostWebFragment.notify.
        fragment.notify(fragment.buildBundle(Constants.ACTION_GO_BACK));

        sendDataFlag = Boolean.TRUE;
    }

}
