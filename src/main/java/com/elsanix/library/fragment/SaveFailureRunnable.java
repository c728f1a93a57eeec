/*
 * Failure callback passed by the gallery page's save action; when run, it shows the not-saved
 * message as a toast.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.managers.ToastManager;

class SaveFailureRunnable implements Runnable {

    final GalleryPageFragment fragment;

    SaveFailureRunnable(GalleryPageFragment fragment) {
        this.fragment = fragment;
    }

    @AMainThread
    @Override
    public void run() {
        ToastManager.getInstance().showToast(R.string.fragment_gallery_message_not_saved);
    }

}
