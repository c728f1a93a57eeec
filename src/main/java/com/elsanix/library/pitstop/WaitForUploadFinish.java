/*
 * Blocks on a background thread until the shared image upload sequence reports no running upload,
 * polling every half second for up to forty seconds. On timeout it asks the sequence to handle an
 * error, then runs the callback on the main thread.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.model.ImageRequestSequence;
import com.elsanix.library.model.ImageRequestSequence_;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_upload_finish)
public class WaitForUploadFinish extends BasePitStop {
    private static final int TIMEOUT = 40000;

    private ImageRequestSequence requestSequence;

    /**
     * Fetches the application-wide sequence on first use and caches it in the field.
     */
    private ImageRequestSequence getRequestSequence() {
        if (requestSequence == null) {
            CraigslistApplication application = CraigslistApplication_.getInstance();
            requestSequence = ImageRequestSequence_.getInstance_(application);
        }
        return requestSequence;
    }

    private boolean isUploadRunning() {
        return getRequestSequence().isUploadRunning();
    }

    // Dispatched to the main thread by the @AMainThread aspect
    @AMainThread
    private void runOnUiThread(Runnable runnable) {
        runnable.run();
    }

    @Override
    @ABackground
    public void takeControl(Integer id,
                            Context context,
                            Object source,
                            Runnable callback,
                            ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);

        // Poll until the upload finishes or the timeout elapses
        long startTime = System.currentTimeMillis();
        long elapsedTime = 0;
        // An upload that is already finished exits at once with elapsedTime zero and no error.
        while (isUploadRunning() && elapsedTime < TIMEOUT) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // Breaking here skips the elapsed update, so elapsedTime stays below the timeout
                // and no error is reported.
                break;
            }
            elapsedTime = System.currentTimeMillis() - startTime;
        }

        // Example: with the upload still running at 40200 ms, the loop exits and onCatchError
        // fires.
        if (elapsedTime >= TIMEOUT) {
            getRequestSequence().onCatchError();
        }

        // The callback runs whether the upload finished, timed out or was interrupted.
        runOnUiThread(callback);
    }
}
