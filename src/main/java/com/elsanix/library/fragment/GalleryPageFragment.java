/*
 * Shows one gallery image full-screen and lets the user zoom it, save it, or tap once to leave.
 * Once the views are bound, onInitViews wires up touch handling. After the container is laid out,
 * it asks the shared image fetcher to load url into an off-screen ImageViewEx sized to the
 * container. When that load finishes, its drawable is copied into the visible zoomable view. A
 * save request arriving through notify hands the same URL to the fetcher, with success and failure
 * runnables that show toasts.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.view.HeadTrackingImageView;
import com.elsanix.library.view.ImageViewEx;
import com.elsanix.library.view.TouchImageView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.CryptoManager;
import com.velvetro.utils.common.managers.ResourcesManager;

public class GalleryPageFragment extends BaseManageableFragment {
    private static final String TAG = GalleryPageFragment.class.getSimpleName();

    /**
     * Image address. onInitViews skips loading and the save action returns false when it is null
     * or empty.
     */
    protected String url;

    /**
     * When non-empty, used to build the container's accessibility content description.
     */
    protected String adTitle;

    protected HeadTrackingImageView imageView;

    protected RelativeLayout container;

    private GestureDetector gestureDetector;

    private ImageViewEx fakeImageView;

    protected RelativeLayout getContainer() {
        return container;
    }

    /**
     * Lazily creates one invisible load target per fragment. The fetcher fills it, and onLoaded
     * copies its drawable into the visible image view, skipping the copy when that view reference
     * is null because the views were torn down.
     */
    protected ImageViewEx getFakeImageView() {
        if (fakeImageView == null) {
            fakeImageView = new ImageViewEx(getActivity()) {
                @Override
                public void onCanceled(final Object tag) {
                    super.onCanceled(tag);
                }

                @Override
                public void onLoaded() {
                    super.onLoaded();
                    TouchImageView touchImageView = getImageView();
                    if (touchImageView != null) {
                        touchImageView.setImageDrawable(getDrawable());
                    }
                }
            };
        }
        return fakeImageView;
    }

    protected HeadTrackingImageView getImageView() {
        return imageView;
    }

    protected String getUrl() {
        return url;
    }

    /**
     * Width and height are the container's measured size, passed to the fetcher together with the
     * target view.
     */
    private void loadImage(final ImageViewEx imageView, final String key, int width, int height) {
        CraigslistApplication.getImageFetcher().loadImage(key, width, height, imageView);
    }

    @Override
    public Object notify(final Bundle data) {
        // Only ACTION_SAVE is handled here; every other action code falls through to the base
        // class.
        int actionCode = extractAction(data);
        switch (actionCode) {
            // save the current image
            case Constants.ACTION_SAVE:
                String url = getUrl();
                if (!TextUtils.isEmpty(url)) {
                    try {
                        // The URL is turned into a name with CryptoManager.md5. That value is
                        // passed as both name arguments, together with the fixed 600 by 450 size
                        // and the two result runnables.
                        String fileName = CryptoManager.getInstance().md5(url);
                        CraigslistApplication.getImageFetcher().saveBitmap(CraigslistApplication_.getInstance(), url, 600, 450, fileName, fileName, new SaveSuccessRunnable(this), new SaveFailureRunnable(this));
                        // True means the save was handed to the fetcher; the runnables report the
                        // outcome.
                        return true;
                    } catch (Exception e) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, null, e);
                        }
                    }
                }
                // Reached for an empty URL, or when hashing or scheduling threw, telling the
                // sender nothing was saved.
                return false;
        }
        return super.notify(data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwards the configuration change to the zoom view before the base class handles it.
        imageView.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    protected void onInitViews() {
        if (!TextUtils.isEmpty(adTitle)) {
            getContainer().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_image_for, adTitle));
        }

        // The detector sees every touch first, so a confirmed single tap can leave the page even
        // though some events are consumed below.
        gestureDetector = new GestureDetector(getActivity(), new SingleTapConfirm());
        getImageView().setOnTouchListener(new View.OnTouchListener() {

            @ANotify(vvalue = R.string.receiver_fragment_gallery)
            public void disableTouchEventsOnViewTab(boolean zoomed) {
                // The notification is sent by NotificationsAspect before this empty body runs.
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Two or more pointers mean a pinch. The event is consumed and
                // disableTouchEventsOnViewTab is sent true.
                if (event.getPointerCount() >= 2) {

                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "It's multi touch. Will make zoom.");
                    }

                    disableTouchEventsOnViewTab(true);
                    return true;
                } else {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            // With one finger only moves matter. While the image is zoomed, the
                            // drag is consumed and true is sent. At normal zoom, false is sent and
                            // the move is passed on.
                            final float scale = getImageView().getCurrentZoom();
                            boolean zoomed = isZoomed(scale);

                            if (VelvetroApplication.DEBUG) {
                                Logger.d(TAG, "Is it zoomed: " + zoomed);
                            }

                            disableTouchEventsOnViewTab(zoomed);
                            return zoomed;
                    }
                }
                // Down, up and other single-pointer actions are never consumed here, though the
                // detector has already seen them.
                return false;
            }

            // A band of 0.1 around 1 keeps small drift from counting as zoom: a scale of 1.05 is
            // not zoomed, while 1.2 or 0.85 is.
            private boolean isZoomed(float scale) {
                return scale > 1.1F || scale < 0.9F;
            }
        });

        // Configured before the load below, so the setting is already in place when onLoaded
        // assigns the drawable.
        getImageView().maintainZoomAfterSetImage(false);

        final String imageUrl = getUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            // Posting delays the size read until the container has been laid out; read directly
            // here, width and height would usually still be 0.
            getContainer().post(new Runnable() {
                @Override
                public void run() {
                    View view = getContainer();
                    // The container reference can be null if the view was destroyed before the
                    // posted runnable ran.
                    if (view != null) {
                        int width = view.getWidth();
                        int height = view.getHeight();
                        loadImage(getFakeImageView(), imageUrl, width, height);
                    }
                }
            });
        }

    }

    /**
     * Reacts only to confirmed single taps, which the detector reports after ruling out a double
     * tap. It triggers the activity's back handling unless the activity is already finishing, and
     * it always reports the tap as handled.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.onBackPressed();
            }
            return true;
        }
    }

}
