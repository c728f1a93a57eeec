/*
 * Success callback passed by the gallery page's save action; when run, it shows the saved message
 * as a toast.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.managers.ToastManager;

class SaveSuccessRunnable implements Runnable {

    final GalleryPageFragment fragment;

    SaveSuccessRunnable(GalleryPageFragment fragment) {
        this.fragment = fragment;
    }

    @AMainThread
    @Override
    public void run() {
        ToastManager.getInstance().showToast(R.string.fragment_gallery_message_saved);
    }
}
