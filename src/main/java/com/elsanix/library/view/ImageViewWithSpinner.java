/*
 * Wraps an ImageViewEx in a FrameLayout that loads images by URI through the application's image
 * fetcher, with a censored-image mode and placeholder stubs. The public load overloads lead into
 * the five-argument version. That version skips a URI equal to the last one and shows the censored
 * drawable or a placeholder when asked. Otherwise it sizes the request from explicit or laid-out
 * dimensions, waiting for a pre-draw pass while the size is still zero. The four-argument load
 * records lastParams so that cancel can abort that request. mIsLoaded is cleared when a new URI
 * starts and set by onLoaded or cancel.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.R;
import com.elsanix.library.common.CraigslistMutableLruCache;
import com.elsanix.library.net.image.ImageWorker;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class ImageViewWithSpinner extends FrameLayout {
	/**
	 * Compared at the top of the five-argument load, where a repeat of the same URI returns at
	 * once. A null URI is never skipped. cancel and clear do not reset this field, so requesting
	 * the same URI again after them is ignored.
	 */
	private String mLastUri;
	private ImageViewEx mImageView;
	private boolean mIsLoaded;
	/**
	 * Passed into each fetch request as the scale type before loading. This class never applies it
	 * to the view directly.
	 */
	private ImageView.ScaleType scaleTypeBefore;

	/**
	 * Passed into each fetch request as the scale type after loading. It is also not applied to
	 * the view here.
	 */
	private ImageView.ScaleType scaleTypeAfter;

	/**
	 * The request most recently handed to the fetcher, kept so that cancel can target it. It stays
	 * null until the first sized load.
	 */
	private CraigslistMutableLruCache.ImageParams lastParams;

	private ImageViewEx getImageView() {
		return mImageView;
	}

	public ImageViewWithSpinner(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ImageViewWithSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ImageViewWithSpinner(Context context) {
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
				// Only sets the flag that isLoaded reports. This view has no indicator to update.
				mIsLoaded = true;
			}

		};
		mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(mImageView);

	}

	public void cancel(){
		ImageViewEx imageView = getImageView();
		if (imageView != null)
			ImageWorker.cancelPotentialWork(lastParams, imageView);

		// cancelAnimation takes no view, so it acts on the fetcher as a whole rather than on this
		// view.
		CraigslistApplication.getImageFetcher().cancelAnimation();
		// After a cancel, isLoaded reads true even though no image arrived.
		mIsLoaded = true;
	}

	public void clear() {
		getImageView().setImageDrawable(null);
	}

	public ImageView.ScaleType getScaleTypeAfter() {
		return scaleTypeAfter;
	}

	public ImageView.ScaleType getScaleTypeBefore() {
		return scaleTypeBefore;
	}

	public boolean isLoaded() {
		return mIsLoaded;
	}

	public void load(String uri) {
		load(uri, false);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Places the image over the entire frame and bypasses FrameLayout's own child placement,
		// so padding and child layout params are ignored.
		getImageView().layout(0, 0, r - l, b - t);
	}

	public void setImageAlpha(int alpha) {
		mImageView.setImageAlpha(alpha);
	}

	public void setScaleType(ImageView.ScaleType type) {
		if (mImageView != null)
			mImageView.setScaleType(type);
	}

	public void setScaleTypeAfter(ImageView.ScaleType scaleTypeAfter) {
		this.scaleTypeAfter = scaleTypeAfter;
	}

	public void setScaleTypeBefore(ImageView.ScaleType scaleTypeBefore) {
		this.scaleTypeBefore = scaleTypeBefore;
	}

	public void showStub(boolean large) {
		ImageViewEx imageView = getImageView();
		if (imageView != null){
			// FIT_XY stretches the placeholder to fill the view. large picks
			// material_placeholder_72 instead of material_placeholder.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(large ?
					R.drawable.material_placeholder_72 : R.drawable.material_placeholder);
		}
	}

	public void load(final String uri, boolean showCensored) {
		load(uri, showCensored, false);
	}

	public void load(final String uri, boolean showCensored, boolean large, Integer width, Integer height){

		if (mLastUri != null && mLastUri.equals(uri))
			return;
		mLastUri = uri;
		mIsLoaded = false;

		// resId is used only in the branches where the image is replaced by a placeholder.
		int resId = large ? R.drawable.material_placeholder_72 : R.drawable.material_placeholder;
		if (showCensored) {
			// Stops any fetch in progress so it cannot replace the censored drawable or
			// placeholder set below.
			cancel();

			// With a URI, the censored drawable is centred. Without one, the placeholder is
			// stretched.
			if (uri != null) {
				getImageView().setScaleType(
						ImageView.ScaleType.FIT_CENTER);
				getImageView().setImageDrawable(getCensoredImage());
			} else {
				getImageView().setScaleType(
						ImageView.ScaleType.FIT_XY);
				getImageView().setImageResource(resId);
			}

		}else {
			final ImageViewEx imageView = getImageView();
			if (uri != null) {
				// Explicit sizes win, otherwise the view's laid-out size is used. For example,
				// width 300 with a null height on a view not yet laid out gives 300 by 0. The load
				// is then deferred, and onPreDraw uses the view's own width, dropping the 300.
				if (width == null)
					width = imageView != null ? imageView.getWidth() : 0;
				if (height == null)
					height = imageView != null ? imageView.getHeight() : 0;
				// Both dimensions must be positive for the fetch to start right away.
				if (width > 0 && height > 0) {
					load(uri, width, height, large);
					return;
				}
				if (imageView != null) {
					// Size is not known yet, wait for the first draw pass
					imageView.getViewTreeObserver()
							.addOnPreDrawListener(
									new ViewTreeObserver.OnPreDrawListener() {

										@Override
										public boolean onPreDraw() {
											// Removed first so that the listener fires only once.
											imageView
													.getViewTreeObserver()
													.removeOnPreDrawListener(
															this);

											// Skips the fetch if the view was detached, or if a
											// newer load replaced mLastUri while this one was
											// waiting.
											if (ViewCompat.isAttachedToWindow(ImageViewWithSpinner.this)
													&& uri.equals(mLastUri)) {
												int width = imageView
														.getWidth();
												int height = imageView
														.getHeight();

												load(uri, width, height, large);
											}

											// Returning true lets the current draw pass go ahead.
											return true;
										}
									});
				}
			} else {
				// With no URI, any pending fetch is stopped before the stretched placeholder is
				// shown.
				cancel();
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setImageResource(resId);
			}
		}
	}

	public void load(final String uri, boolean showCensored, boolean large) {
		load(uri, showCensored, large, null, null);
	}

	public void load(String uri, int width, int height, boolean large) {
		// Each call overwrites lastParams, so cancel only reaches the most recent request.
		lastParams = new CraigslistMutableLruCache.ImageParams(uri,
				width, height);
		lastParams.setScaleTypeBefore(getScaleTypeBefore());
		lastParams.setScaleTypeAfter(getScaleTypeAfter());
		// large chooses material_placeholder_has_72 over material_placeholder_has as the request's
		// placeholder resource.
		lastParams.setPlaceholderResourceId(large ? R.drawable.material_placeholder_has_72
				: R.drawable.material_placeholder_has);
		// Calling this overload directly skips the duplicate-URI check and leaves mLastUri and
		// mIsLoaded unchanged.
		CraigslistApplication.getImageFetcher().loadImage(lastParams, getImageView());
	}

	private Drawable getCensoredImage() {
		return ResourcesManager.getInstance().getDrawable(R.drawable.censored_image);
	}
}
