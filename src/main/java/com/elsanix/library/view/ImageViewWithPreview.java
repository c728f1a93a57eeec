/*
 * Stacks an ImageViewEx and a horizontal ProgressBar inside a FrameLayout, so an image fetched by
 * URI shows with a progress strip pinned to the bottom edge. load builds ImageParams from the
 * image view's current size and the stored scale type, shows the bar, and passes the request to
 * the application's image fetcher. The anonymous ImageViewEx subclass sets mIsLoaded and hides the
 * bar in onLoaded. When mShowProgressAlways is set, the bar stays visible even after a hide
 * request. Local files and drawables skip the fetcher and leave the loaded flag alone.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.R;
import com.elsanix.library.common.CraigslistMutableLruCache;

public class ImageViewWithPreview extends FrameLayout {

    private ImageViewEx mImageView;
    private ProgressBar mProgressBar;
    /**
     * Reset to false at the start of each load and set to true by onLoaded. loadLocalFile and
     * setDrawable never change it.
     */
    private boolean mIsLoaded;
    /**
     * When true, showProgressIndicator keeps the bar visible even for a false argument, for
     * example after onLoaded.
     */
    private boolean mShowProgressAlways;
    /**
     * Applied to the view by setScaleType and copied into both the before and after scale types of
     * every fetch request in load. It is null until setScaleType is called.
     */
    private ImageView.ScaleType mScaleType;

    private ImageViewEx getImageView() {
        return mImageView;
    }

    public ImageViewWithPreview(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ImageViewWithPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageViewWithPreview(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mImageView = new ImageViewEx(context) {

            @Override
            public void onCanceled(Object object) {
                super.onCanceled(object);
            }

            @Override
            public void onLoaded() {
                super.onLoaded();
                // Marks the current load as done. The bar then hides unless mShowProgressAlways is
                // set.
                mIsLoaded = true;
                showProgressIndicator(false);
            }

        };
        // FIT_CENTER is only set on the view. mScaleType is not assigned here, so a load before
        // any setScaleType passes null scale types into ImageParams.
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added first so that the progress bar, added after it, draws on top of the image.
        addView(mImageView);

        // Full width with bottom gravity places the horizontal bar along the lower edge of the
        // frame.
        mProgressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        LayoutParams pbLayout = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pbLayout.gravity = Gravity.BOTTOM;
        mProgressBar.setLayoutParams(pbLayout);
        addView(mProgressBar);

    }

    public void clear() {
        getImageView().setImageDrawable(null);
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    public boolean isShowProgressAlways() {
        return mShowProgressAlways;
    }

    public void load(String uri) {
        mIsLoaded = false;

        // Uses the view's laid-out size, which is 0 by 0 before the first layout pass. That size
        // is passed unchanged into ImageParams.
        int width = mImageView.getWidth();
        int height = mImageView.getHeight();
        CraigslistMutableLruCache.ImageParams params = new CraigslistMutableLruCache.ImageParams(uri,
                width, height);
        params.setScaleTypeBefore(mScaleType);
        params.setScaleTypeAfter(mScaleType);
        params.setPlaceholderResourceId(R.drawable.material_placeholder_solid);
        // Shown before the fetch starts. If completion is reported during loadImage, onLoaded's
        // hide then comes last and is not overwritten.
        showProgressIndicator(true);
        CraigslistApplication.getImageFetcher().loadImage(params, getImageView());
    }

    public void loadLocalFile(String path) {
        Drawable drawable = null;
        // A null path skips decoding. Drawable.createFromPath also returns null for a file it
        // cannot decode, and either way the image is cleared.
        if (path != null)
            drawable = Drawable.createFromPath(path);
        setDrawable(drawable);
    }

    public void setDrawable(Drawable drawable) {
        getImageView().setImageDrawable(drawable);
    }

    /**
     * Links the two cues. Not loaded shows the bar and dims the image to half alpha. Loaded hides
     * the bar, unless it is forced on, and restores full opacity.
     */
    public void setImageLoaded(boolean isImageLoaded) {
        boolean showProgressAndPreview = !isImageLoaded;
        showProgressIndicator(showProgressAndPreview);
        setPreviewStyle(showProgressAndPreview);
    }

    /**
     * Set preview style
     */
    public void setPreviewStyle(boolean setPreviewStyle) {
        getImageView().setAlpha(setPreviewStyle ? 0.5f : 1f);
    }

    /**
     * Set progress indicator indeterminate state
     */
    public void setProgressIndeterminate(boolean isProgressIndeterminate) {
        // Nothing in this class sets a progress value, so the bar only shows meaningful motion in
        // indeterminate mode.
        mProgressBar.setIndeterminate(isProgressIndeterminate);
    }

    public void setScaleType(ImageView.ScaleType type) {
        // Stored for later load calls as well as applied now, because each fetch request carries
        // its own scale types.
        mScaleType = type;
        getImageView().setScaleType(type);
    }

    public void setShowProgressAlways(boolean showProgress) {
        mShowProgressAlways = showProgress;
    }

    public void showProgressIndicator(boolean show) {
        // Covers calls made before init has created the bar.
        if (mProgressBar != null) {
            // INVISIBLE rather than GONE keeps the bar measured, so hiding it does not change the
            // frame's size.
            mProgressBar.setVisibility(show || mShowProgressAlways ? VISIBLE : INVISIBLE);
        }
    }

}
