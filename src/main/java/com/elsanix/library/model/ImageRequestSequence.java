/*
 * Runs image upload and delete form requests against the server one at a time, in queue order.
 * uploadImage and removeImage wrap a model in a PostFormDataRequest and queue it. execute starts
 * the chain when the queue goes from empty to one entry, and executeNext sends the head on a
 * background network thread. finishRequest then runs that request's own callback, drops it and
 * moves on through executeNextUi until the queue is empty. Listeners added with addCallback hear
 * progress through one dispatcher, while mImagesToUpload and mImagesToDelete track pending work
 * for the UI.
 */
package com.elsanix.library.model;

import android.content.Context;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import static com.velvetro.app.VelvetroApplication.DEBUG;

/**
 * Utility class to queue manage requests to server to delete or upload images.
 *
 */
public class ImageRequestSequence {
    private final String TAG = ImageRequestSequence.class.getSimpleName();

    private Context mContext;
    private ApiClient mApiClient;

    /**
     * Request whose form call is in flight; it stays at index 0 of mRequestQueue until
     * finishRequest removes it, and the cancel methods use it to keep that entry queued.
     */
    private PostFormDataRequest mCurrentRequest;
    /**
     * Image sources with a queued removal; an entry is added when removeImage queues and dropped
     * when that removal's result arrives, which backs isImageToBeDeleted.
     */
    private final ArrayList<String>                mImagesToDelete  = new ArrayList<>();
    /**
     * Models still waiting for an upload result, in the order they were queued; positions in this
     * list are the indexes reported to listeners.
     */
    private final ArrayList<PostFormData>  mImagesToUpload  = new ArrayList<>();
    /**
     * Pending requests, head first; the head is the one being sent.
     */
    private final ArrayList<PostFormDataRequest> mRequestQueue    = new ArrayList<>();

    /**
     * Listeners that the dispatcher forwards every event to, in the order they were added.
     */
    final ArrayList<Callback> mCallbacks  = new ArrayList<>();

    /**
     * True from the moment executeNext runs until executeNextUi finds the queue empty or
     * onCatchError resets it.
     */
    private boolean mIsUploadRunning;

    /**
     * Single entry point for events; every call fans out to mCallbacks.
     */
    private final Callback mCallback = new CallbackDispatcher(this);

    /**
     * Listener with empty defaults, so a subclass overrides only the events it needs.
     */
    public static abstract class Callback {

        public void onCancelAll(int canceledCount) {}
        public void onCancelUpload(int uploadIdx) {}
        public void onPrepareUploading(PostFormData model) {}
        public void onImageUploaded(int uploadedOrderIdx, PostResultContainer response) {}
        public void onPrepareRemoving(PostFormData model) {}
        public void onImageRemoved(PostFormData model,  PostResultContainer response) {}
    }

    /**
     * Forwards each event to each registered listener in turn, holding an explicit reference to
     * its sequence because it is a static nested class.
     */
    private static class CallbackDispatcher extends Callback {

        final ImageRequestSequence sequence;

        CallbackDispatcher(ImageRequestSequence sequence) {
            this.sequence = sequence;
        }

        @Override
        @AMainThread
        public void onCancelAll(int canceledCount) {
            for (Iterator<Callback> it = sequence.mCallbacks.iterator(); it.hasNext();) {
                final Callback callback = it.next();
                callback.onCancelAll(canceledCount);
            }
        }

        @Override
        @AMainThread
        public void onCancelUpload(int uploadIdx) {
            for (Iterator<Callback> it = sequence.mCallbacks.iterator(); it.hasNext();) {
                final Callback callback = it.next();
                callback.onCancelUpload(uploadIdx);
            }
        }

        @Override
        @AMainThread
        public void onPrepareUploading(PostFormData model) {
            for (Iterator<Callback> it = sequence.mCallbacks.iterator(); it.hasNext();) {
                final Callback callback = it.next();
                callback.onPrepareUploading(model);
            }
        }

        @Override
        @AMainThread
        public void onImageUploaded(int uploadedOrderIdx, PostResultContainer response) {
            for (Iterator<Callback> it = sequence.mCallbacks.iterator(); it.hasNext();) {
                final Callback callback = it.next();
                callback.onImageUploaded(uploadedOrderIdx, response);
            }
        }

        @Override
        @AMainThread
        public void onPrepareRemoving(PostFormData model) {
            for (Iterator<Callback> it = sequence.mCallbacks.iterator(); it.hasNext();) {
                final Callback callback = it.next();
                callback.onPrepareRemoving(model);
            }
        }

        @Override
        @AMainThread
        public void onImageRemoved(PostFormData model, PostResultContainer response) {
            for (Iterator<Callback> it = sequence.mCallbacks.iterator(); it.hasNext();) {
                final Callback callback = it.next();
                callback.onImageRemoved(model, response);
            }
        }
    }

    /**
     * Completion path for a sent request: the request's own callback runs first, so upload and
     * removal bookkeeping happens before the head is dropped and the next request starts.
     */
    private void finishRequest(PostFormDataRequest request, PostResultContainer response) {
        processResult(request, response);

        mRequestQueue.remove(request);
        mCurrentRequest = null;

        if (DEBUG) {
            Logger.d(TAG, "Left requests " + mRequestQueue.size());
        }

        // Continues the chain; with nothing left it clears the running flag.
        executeNextUi();
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * Marks all queued requests as canceled.
     */
    public void cancelAll() {
        // Stays 0 when no upload is pending.
        int uploadIdx = 0;

        synchronized (mImagesToUpload) {
            if (mImagesToUpload.size() > 0) {
                PostFormData failUploadedModel;
                // Listeners receive the pending upload count minus one; with three pending uploads
                // this is 2.
                uploadIdx = mImagesToUpload.size() - 1;
                failUploadedModel = mImagesToUpload.get(0);
                mImagesToUpload.clear();
                // Only the first model can be in flight, so it is kept when it matches the current
                // request, letting its result still remove it from the list.
                if (mCurrentRequest != null && failUploadedModel.equals(mCurrentRequest.getModel())){
                    mImagesToUpload.add(failUploadedModel);
                }
            }
        }

        // Every queued request is marked canceled, including the current one, which is then put
        // back alone so its finishRequest can still remove it and restart the chain; an upload
        // callback then skips onImageUploaded because its request is canceled.
        synchronized (mRequestQueue) {
            for (PostFormDataRequest req : mRequestQueue) {
                req.setCanceled(true);
            }
            mRequestQueue.clear();
            if (mCurrentRequest != null) {
                mRequestQueue.add(mCurrentRequest);
            }
            mImagesToDelete.clear();
        }

        mCallback.onCancelAll(uploadIdx);

        if (DEBUG) {
            Logger.d(TAG, "Cancelled all request");
        }
    }

    /**
     * Cancels the first queued request whose model equals the given one and drops the model from
     * the pending uploads; a request already in flight is only flagged, so its completion still
     * advances the queue.
     */
    public void cancelUpload(final PostFormData model) {
        if (model == null) return;

        PostFormDataRequest req = null;
        synchronized (mRequestQueue) {
            for (PostFormDataRequest request : mRequestQueue) {
                if (model.equals(request.getModel())) {
                    req = request;
                    break;
                }
            }

            if (req != null) {
                req.setCanceled(true);
                if (req != mCurrentRequest) {
                    mRequestQueue.remove(req);
                }
            }
        }

        // Index before removal, or -1 when the model was not pending; that value goes to
        // onCancelUpload either way.
        int uploadIdx = mImagesToUpload.indexOf(model);
        if (uploadIdx >= 0) {
            mImagesToUpload.remove(uploadIdx);
            if (DEBUG) {
                Logger.d(TAG, "Canceled model " + model);
            }
        } else {
            if (DEBUG) {
                Logger.d(TAG, "Can't cancel request");
            }
        }

        mCallback.onCancelUpload(uploadIdx);
    }

    /**
     * Ignores requests with no model or already canceled. Only the request that brings the queue
     * size to one starts sending; later ones wait for finishRequest to reach them.
     */
    private void execute(PostFormDataRequest req) {
        if (req.getModel() == null || req.isCanceled()) return;

        mRequestQueue.add(req);

        if (DEBUG) {
            Logger.d(TAG, "Requests amount " + mRequestQueue.size());
        }

        if (mRequestQueue.size() == 1) {
            executeNext();
        }
    }

    /**
     * Runs on a background network thread; it reads the head without removing it, so the head
     * stays queued while the form call is out.
     */
    @ABackground(network=true)
    private void executeNext() {
        mIsUploadRunning = true;
        final PostFormDataRequest req;
        synchronized (mRequestQueue) {
            req = mRequestQueue.isEmpty() ? null : mRequestQueue.get(0);
        }

        // A canceled head is removed and skipped; on an empty queue, removing null changes nothing
        // and executeNextUi then clears the running flag.
        if (req == null || req.isCanceled()) {
            if (DEBUG) {
                Logger.d(TAG, "Can't start next request");
            }
            synchronized (mRequestQueue) {
                mRequestQueue.remove(req);
            }
            executeNextUi();
            return;
        }

        mCurrentRequest = req;

        if (DEBUG) {
            Logger.d(TAG, "Start next request " + req);
        }

        final PostFormData model = req.getModel();
        if (model == null) {
            executeNextUi();
            return;
        }

        // The response callback passes this same request to finishRequest, which removes it from
        // the queue and starts the next one.
        getApiClient().form(model, response -> finishRequest(req, response), PostResultContainerResponse.class, PostResultContainer.class);
    }

    /**
     * Marked for the main thread; it either sends the next head or ends the run.
     */
    @AMainThread
    private void executeNextUi() {
        if (mRequestQueue.size() > 0) {
            executeNext();
        } else {
            mIsUploadRunning = false;
        }
    }

    @AMainThread
    private void processResult(PostFormDataRequest request, PostResultContainer response) {
        final ApiClient.ApiCallback<PostResultContainer> callback = request.getCallback();
        if (callback != null) {
            callback.onResult(response);
        }
    }

    /**
     * Queues a removal only for a model with an image source; that source is listed in
     * mImagesToDelete until the server answers, then listeners get onImageRemoved.
     */
    public void removeImage(PostFormData model) {
        if (model == null || model.getImageSource() == null) return;

        final ApiClient.ApiCallback<PostResultContainer> callback = new ApiClient.ApiCallback<PostResultContainer>() {

            @Override
            public void onResult(PostResultContainer response) {
                mImagesToDelete.remove(model.getImageSource());
                mCallback.onImageRemoved(model, response);
            }
        };

        final PostFormDataRequest request = new PostFormDataRequest(model, callback);
        mImagesToDelete.add(model.getImageSource());

        // Queue the removal right after the request at the head of the queue
        if (mRequestQueue.size() > 0) {
            // Nothing is started here; the chain already running reaches this request when the
            // head's finishRequest calls executeNextUi.
            mRequestQueue.add(1, request);
        } else {
            // With an empty queue the removal becomes the head and starts sending at once.
            execute(request);
        }
    }

    public void uploadImage(PostFormData model) {
        if (model == null) return;
        mImagesToUpload.add(model);

        // The request is built before its callback so the callback can check this request's
        // canceled flag.
        final PostFormDataRequest request = new PostFormDataRequest(model, null);
        final ApiClient.ApiCallback<PostResultContainer> callback = new ApiClient.ApiCallback<PostResultContainer>() {

            @Override
            public void onResult(PostResultContainer response) {
                // The index is taken when the result arrives, so earlier finished uploads shift
                // it; with models A and B queued, B reports 0 once A is done.
                final int uploadIdx = mImagesToUpload.indexOf(model);
                if (uploadIdx >= 0) {
                    mImagesToUpload.remove(uploadIdx);
                }
                // A canceled upload still leaves the pending list, but listeners are not told it
                // finished.
                if (!request.isCanceled()) {
                    mCallback.onImageUploaded(uploadIdx, response);
                }
            }
        };

        request.setCallback(callback);
        execute(request);
    }

    /**
     * Returns the live list, so callers see later changes.
     */
    public ArrayList<PostFormData> getImagesToUpload() {
        return mImagesToUpload;
    }

    public ArrayList<PostFormDataRequest> getRequestQueue() {
        return mRequestQueue;
    }

    /**
     * Falls back to the application instance when no context was set.
     */
    private Context getContext() {
        return mContext == null ? CraigslistApplication_.getInstance() : mContext;
    }

    /**
     * Created on first use and reused afterwards.
     */
    private ApiClient getApiClient() {
        if (mApiClient == null) {
            mApiClient = ApiClient_.getInstance_(getContext());
        }
        return mApiClient;
    }

    public boolean isImageToBeDeleted(String imageSource) {
        return mImagesToDelete.contains(imageSource);
    }

    public boolean isUploadRunning() {
        return mIsUploadRunning;
    }

    /**
     * Resets after a failure: with the upload list emptied and no current request, cancelAll keeps
     * nothing, empties the whole queue and gives listeners onCancelAll(0).
     */
    public void onCatchError() {
        if (DEBUG) {
            Logger.d(TAG, "Catch error");
        }
        mImagesToUpload.clear();
        mIsUploadRunning = false;
        mCurrentRequest = null;
        cancelAll();
    }
}
