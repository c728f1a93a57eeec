package com.elsanix.library.net.image;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.ImageView;

import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.CraigslistMutableLruCache;
import com.elsanix.library.common.CraigslistMutableLruCache.ImageParams;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class wraps up the process of loading images, handling a lot of
 * background thread and finally passes the loaded bitmap to the respective
 * ImageView.
 *
 */
public abstract class ImageWorker {

    private static final String TAG = ImageWorker.class.getSimpleName();

    private static final int CPU_COUNT = Runtime.getRuntime()
            .availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final long KEEP_ALIVE_TIME = 1;
    private static final ThreadPoolExecutor BG_EXECUTOR;

    private boolean mPauseWork = false;
    private final Object mPauseWorkLock = new Object();

    private ObjectAnimator mLaunchedAnimator;

    private int mFadeInAnimationSpeed = 300;

    private final Resources mResources;

    static {
        // With an unbounded queue, work beyond the core threads waits in the queue instead of
        // starting more threads. On 4 CPUs the pool keeps 5 core threads, and MAX_POOL_SIZE would
        // be 9.
        BG_EXECUTOR = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        // allowCoreThreadTimeOut exists only from API 9. It lets idle core threads exit after
        // KEEP_ALIVE_TIME, here 1 second.
        if (Build.VERSION.SDK_INT >= 9) {
            BG_EXECUTOR.allowCoreThreadTimeOut(true);
        }
    }

    /**
     * Custom drawable that will be assigned to the ImageView
     */
    public static class AsyncDrawable extends Drawable {

        private final Drawable mOriginDrawable;
        /**
         * The ImageView's current drawable is how a view is linked to the loader that owns it. The
         * reference is weak so the drawable does not keep the loader alive.
         */
        private WeakReference<BitmapWorkerLoader> mBitmapWorkerTaskReference;
        private int mShiftX;
        private int mShiftY;

        public AsyncDrawable(Drawable originDrawable,
                             BitmapWorkerLoader bitmapWorkerTask) {
            mOriginDrawable = originDrawable;
            mBitmapWorkerTaskReference = new WeakReference<BitmapWorkerLoader>(
                    bitmapWorkerTask);
        }

        private WeakReference<BitmapWorkerLoader> getBitmapWorkerTaskReference() {
            return mBitmapWorkerTaskReference;
        }

        private Drawable getOriginDrawable() {
            return mOriginDrawable;
        }

        @Override
        public void draw(Canvas canvas) {
            if (getOriginDrawable() != null) {
                boolean bounded = false;
                WeakReference<BitmapWorkerLoader> bitmapWorkerWeakReference = getBitmapWorkerTaskReference();
                if (bitmapWorkerWeakReference != null) {
                    BitmapWorkerLoader worker = bitmapWorkerWeakReference.get();
                    if (worker != null) {
                        WeakReference<ImageView> imageViewReference = worker.getImageViewReference();
                        if (imageViewReference != null) {
                            ImageView imageView = imageViewReference.get();
                            if (imageView != null) {
                                // Bounds follow the view size, offset by the shift. For example, a
                                // 200x100 view with shift (10, 5) gives bounds (10, 5, 210, 105).
                                getOriginDrawable()
                                        .setBounds(getShiftX(), getShiftY(),
                                                imageView.getWidth() + getShiftX(),
                                                imageView.getHeight() + getShiftY());
                                bounded = true;
                            }
                        }
                    }
                }
                // Falls back to the canvas clip when the loader or its view is no longer
                // reachable.
                if (!bounded) {
                    getOriginDrawable().setBounds(canvas.getClipBounds());
                }
                getOriginDrawable().draw(canvas);
            }
        }

        /**
         * Returns null once the loader has been collected.
         */
        public com.elsanix.library.net.image.ImageWorker.BitmapWorkerLoader getBitmapWorkerTask() {
            return getBitmapWorkerTaskReference().get();
        }

        @Override
        public int getOpacity() {
            // With no placeholder, this reports 0.
            return getOriginDrawable() != null ? getOriginDrawable()
                    .getOpacity() : 0;
        }

        public int getShiftX() {
            return mShiftX;
        }

        public int getShiftY() {
            return mShiftY;
        }

        @Override
        public void setAlpha(int alpha) {
            if (getOriginDrawable() != null) {
                getOriginDrawable().setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            if (getOriginDrawable() != null) {
                getOriginDrawable().setColorFilter(cf);
            }
        }

        public void setShiftX(int shiftX) {
            mShiftX = shiftX;
        }

        public void setShiftY(int shiftY) {
            mShiftY = shiftY;
        }
    }

    /**
     * An object that loads a bitmap from the disk cache or by processing it and then
     * passes the resulting bitmap to the attached ImageView.
     */
    private class BitmapWorkerLoader {
        private final WeakReference<ImageView> mImageViewReference;
        private volatile Object mData;
        private CancellationTokenSource cancellationTokenSource;
        private volatile boolean canceled;

        public BitmapWorkerLoader(ImageView imageView) {
            mImageViewReference = new WeakReference<ImageView>(imageView);
        }

        /**
         * Returns the current attached ImageView
         */
        private ImageView getAttachedImageView() {
            // Returns the view only while the view's drawable still points back to this loader. If
            // the view was reused for another load, this returns null so a stale bitmap is never
            // set on it.
            final ImageView imageView = getImageViewReference().get();
            final BitmapWorkerLoader loader = getBitmapWorkerTask(imageView);

            if (this == loader) {
                return imageView;
            }

            return null;
        }

        private Object getData() {
            return mData;
        }

        private WeakReference<ImageView> getImageViewReference() {
            return mImageViewReference;
        }

        private boolean isCancelled() {
            return canceled;
        }

        private void setData(Object data) {
            mData = data;
        }

        public void cancel() {
            // The flag is set before waking waiters. A loader blocked in the pause loop then sees
            // the cancellation and leaves the loop instead of waiting again.
            canceled = true;
            synchronized (getPauseWorkLock()) {
                getPauseWorkLock().notifyAll();
            }
            if (cancellationTokenSource != null) {
                cancellationTokenSource.cancel();
                cancellationTokenSource = null;
            }
        }

        public void load(final Object params) {
            // A new source is created for each load. cancel() clears it, so it is used at most
            // once.
            cancellationTokenSource = new CancellationTokenSource();
            setData(params);

            Task.call(new Callable<Bitmap>() {
                @Override
                public Bitmap call() {
                    // Data is set in load() before the background call is scheduled, so
                    // cancelPotentialWork can compare it right away.
                    ImageParams data = (ImageParams) getData();
                    Bitmap bitmap = null;

                    synchronized (getPauseWorkLock()) {
                        // A while loop rechecks the condition after every wakeup. It exits on
                        // resume or on cancel.
                        while (isPauseWork() && !isCancelled()) {
                            try {
                                if (VelvetroApplication.DEBUG) {
                                    Logger.d(TAG, "wait");
                                }
                                getPauseWorkLock().wait();
                            } catch (InterruptedException e) {
                            }
                        }
                    }

                    // The disk is skipped if this load was cancelled or the view has moved on to
                    // another loader.
                    if (getImageCache() != null && !isCancelled()
                            && getAttachedImageView() != null) {
                        bitmap = getImageCache().getFromDisk(data.getData(),
                                data.getWidth(), data.getHeight());
                    }

                    // If the bitmap was not found in the cache, then load it (from the processor)
                    if (bitmap == null && !isCancelled()
                            && getAttachedImageView() != null) {
                        bitmap = processBitmap(params);
                    }

                    // If the bitmap was processed, add the processed
                    // bitmap to the cache for future use.
                    if (bitmap != null && getImageCache() != null) {
                        getImageCache().putToMem(data.getData(), bitmap);
                    }

                    return bitmap;
                }
            }, BG_EXECUTOR, cancellationTokenSource.getToken())
                    .continueWith(new Continuation<Bitmap, Object>() {
                        @Override
                        public Object then(Task<Bitmap> task) {
                            if (task.isFaulted() && VelvetroApplication.DEBUG) {
                                Logger.e(TAG, "", task.getError());
                            }
                            Bitmap bitmap = task.getResult();

                            // Cancellation is checked again here because it may happen after the
                            // background work finished.
                            if (isCancelled()) {
                                bitmap = null;
                            }

                            // Once the processed bitmap is returned set it on the ImageView.
                            ImageView imageView = getAttachedImageView();
                            if (bitmap != null && imageView != null) {
                                ImageParams data = (ImageParams) getData();
                                // Scale type and fade come from the params passed to load().
                                setImageBitmap(imageView, bitmap, data.getScaleTypeAfter(), data.isFadeInBitmap());
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
        }
    }

    protected ImageWorker(Context context) {
        mResources = context.getResources();
    }

    /**
     * Returns true if the current BitmapWorkerTask has been canceled or if there was no
     * BitmapWorkerTask running.
     */
    public static boolean cancelPotentialWork(Object data,
                                              ImageView imageView) {
        final BitmapWorkerLoader bitmapWorkerTask = getBitmapWorkerTask(imageView);

        // An equal, unfinished request is left running. The caller then changes nothing, which
        // avoids restarting identical work. This relies on ImageParams.equals.
        if (bitmapWorkerTask != null) {
            final Object bitmapData = bitmapWorkerTask.getData();
            // If bitmapData is not yet set or it differs from the new data
            if (bitmapData == null || !bitmapData.equals(data)) {
                bitmapWorkerTask.cancel();
                // The new data, not the cancelled one, is passed to onCanceled.
                if (imageView instanceof SelfLoadingImage) {
                    ((SelfLoadingImage) imageView).onCanceled(data);
                }
            } else {
                // The same work is already in progress
                return false;
            }
        }

        // No task associated with the ImageView, or an existing task was
        // cancelled
        return true;
    }

    /**
     * @param imageView Any imageView
     * @return The retrieved BitmapWorkerTask for the currently executing task.
     */
    private static BitmapWorkerLoader getBitmapWorkerTask(ImageView imageView) {
        // A null view or a view without an AsyncDrawable gives null, meaning no work is in
        // progress.
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }

        return null;
    }

    private int getFadeInAnimationSpeed() {
        return mFadeInAnimationSpeed;
    }

    private ObjectAnimator getLaunchedAnimator() {
        return mLaunchedAnimator;
    }

    private Object getPauseWorkLock() {
        return mPauseWorkLock;
    }

    private boolean isPauseWork() {
        return mPauseWork;
    }

    public static void performImageLoaded(ImageView imageView) {
        if (imageView instanceof SelfLoadingImage) {
            ((SelfLoadingImage) imageView).onLoaded();
        }
    }

    private void setImageBitmap(ImageView imageView, Bitmap bitmap, ImageView.ScaleType scaleType, boolean isFade) {
        // The scale type is set first so the new drawable is laid out with it.
        imageView.setScaleType(scaleType);
        if (isFade){
            Resources resources = getResources();
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources,
                    bitmap);
            // A fade runs from a transparent layer to the bitmap over getFadeInAnimationSpeed()
            // milliseconds, 300 by default.
            TransitionDrawable drawable = new TransitionDrawable(
                    new Drawable[]{
                            new ColorDrawable(ResourcesManager.getInstance()
                                    .getColor(android.R.color.transparent)),
                            bitmapDrawable});
            imageView.setImageDrawable(drawable);
            if (bitmap != null) {
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            // The transition starts only after the drawable is attached to the view.
            drawable.startTransition(getFadeInAnimationSpeed());
        } else {
            imageView.setImageBitmap(bitmap);
        }
        // Listeners are notified on both the fade and non-fade paths.
        performImageLoaded(imageView);
    }

    public void cancelAnimation() {
        if (getLaunchedAnimator() != null && getLaunchedAnimator().isRunning()) {
            getLaunchedAnimator().end();
        }
    }

    /**
     * This may return null, and every caller checks for that.
     */
    public CraigslistMutableLruCache getImageCache() {
        return CraigslistApplication_.getInstance()
                .getMutableLruCache();
    }

    /**
     * Subclasses should override this to define any processing work that must
     * happen to produce the final bitmap. This will be executed in a background
     * thread and be long running. For example, you could resize a large bitmap
     * here, or pull down an image from the network.
     *
     * @param data The data to identify which image to process, as provided by
     *             {@link ImageWorker#loadImage(Object, ImageView)}
     * @return The processed bitmap
     */
    public abstract Bitmap processBitmap(Object data);

    protected Resources getResources() {
        return mResources;
    }

    /**
     * Load an image specified by the data parameter into an ImageView (override
     * {@link com.elsanix.library.net.image.ImageWorker#processBitmap(Object)} to define the
     * processing logic). The memory and disk cache returned by
     * {@link com.elsanix.library.net.image.ImageWorker#getImageCache()} is used. If the
     * image is found in the memory cache, it is set immediately, otherwise a
     * background task will be created to asynchronously load the bitmap.
     *
     * @param data      The image params, or the data identifying the image to load.
     * @param imageView The ImageView to bind the downloaded image to.
     */
    @SuppressWarnings("deprecation")
    public void loadImage(Object data, ImageView imageView) {
        // Null data leaves the view unchanged and cancels nothing.
        if (data == null) {
            return;
        }

        cancelAnimation();

        final ImageParams params;

        if (data instanceof ImageParams) {
            params = (ImageParams) data;
        } else {
            // Plain data is wrapped by its string form, so its equality for cancelPotentialWork is
            // decided by ImageParams.
            params = new ImageParams(String.valueOf(data), -1);
        }

        final CraigslistMutableLruCache imageCache = getImageCache();
        Bitmap bitmap = imageCache != null ? imageCache.getFromMem(params.getData())
                : null;

        // On a memory hit the view is updated synchronously. Replacing its drawable unlinks any
        // running loader, so getAttachedImageView makes that loader discard its result.
        if (bitmap != null) {
            // Bitmap found in memory cache
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(params.getScaleTypeAfter());
            performImageLoaded(imageView);
        } else if (cancelPotentialWork(params, imageView)) {
            final BitmapWorkerLoader task = new BitmapWorkerLoader(imageView);
            Drawable placeholderDrawable = null;
            // A non-positive resource id means no placeholder. The AsyncDrawable is still
            // installed so the view stays linked to the loader.
            if (params.getPlaceholderResourceId() > 0) {
                // Any failure, including OutOfMemoryError, leaves the placeholder null, and
                // loading goes on.
                try {
                    placeholderDrawable = getResources().getDrawable(
                            params.getPlaceholderResourceId());
                } catch (OutOfMemoryError e) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, "", e);
                    }
                } catch (Exception e) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, "", e);
                    }
                }

                if (placeholderDrawable != null
                        && placeholderDrawable instanceof BitmapDrawable) {
                    // The gravity mirrors the scale type the view uses while loading. Other scale
                    // types keep the drawable's default gravity.
                    switch (params.getScaleTypeBefore()) {
                        case FIT_XY:
                            ((BitmapDrawable)placeholderDrawable).setGravity(Gravity.FILL);
                            break;
                        case FIT_CENTER:
                            ((BitmapDrawable)placeholderDrawable).setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
                            break;
                        case CENTER:
                            ((BitmapDrawable)placeholderDrawable).setGravity(Gravity.CENTER);
                            break;
                        case CENTER_CROP:
                            ((BitmapDrawable)placeholderDrawable).setGravity(Gravity.CENTER | Gravity.CLIP_VERTICAL | Gravity.CLIP_HORIZONTAL);
                            break;
                    }
                }


            }
            final AsyncDrawable asyncDrawable = new AsyncDrawable(
                    placeholderDrawable, task);
            asyncDrawable.setShiftX(params.getDrawableShiftX());
            asyncDrawable.setShiftY(params.getDrawableShiftY());
            imageView.setScaleType(params.getScaleTypeBefore());
            // The drawable must be on the view before load() runs. Otherwise getAttachedImageView
            // would find no matching loader and the work would be dropped.
            imageView.setImageDrawable(asyncDrawable);
            task.load(params);
        }
    }

    public void setFadeInAnimationSpeed(int fadeInAnimationSpeed) {
        mFadeInAnimationSpeed = fadeInAnimationSpeed;
    }

    /**
     * Pauses or resumes the background loading. When resumed, all waiting
     * loaders are woken up.
     */
    public void setPauseWork(boolean pause) {
        // Only resuming notifies waiters. Pausing affects loaders that have not yet passed the
        // wait loop; loaders already past it run to completion.
        synchronized (getPauseWorkLock()) {
            mPauseWork = pause;
            if (!isPauseWork()) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "notifyAll");
                }
                getPauseWorkLock().notifyAll();
            }
        }
    }
}
