/*
 * Backs a ViewPager that shows the images of a post form, one page per ImageViewHolder. Each
 * holder pairs a model with an ImageView that is created on first use and reused when the page is
 * built again. The constructor keeps only models with a non-empty image source, while add accepts
 * any non-null model. An image loads after its view's first layout, at the measured size, and a
 * small 300x300 source name is switched to the 600x450 variant. getItemPosition returns
 * POSITION_NONE, so every add or remove rebuilds all pages.
 */
package com.elsanix.library.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.R;
import com.elsanix.library.common.CraigslistMutableLruCache;
import com.elsanix.library.model.PostFormData;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;

public final class PostUploadImageGalleryAdapter extends PagerAdapter {

	private static final String MEDIUM_IMG_FILE_NAME_END = "600x450.jpg";
	private static final String SMALL_IMG_FILE_NAME_END = "300x300.jpg";
	private static final String LARGE_IMG_FILE_NAME_END = "1200x900.jpg";

	private final ArrayList<ImageViewHolder> pages = new ArrayList<ImageViewHolder>();

	public PostUploadImageGalleryAdapter(PostFormData[] images) {
		if (images != null) {
			for (PostFormData image : images) {
				// Models without an image source are skipped, so page positions count only images
				// that have one.
				if (!TextUtils.isEmpty(image.getImageSource())) {
					getPages().add(new ImageViewHolder(image));
				}
			}
		}
	}

	/**
	 * Swaps the small-size suffix for the medium one and leaves other sources unchanged; for
	 * example, "a_300x300.jpg" becomes "a_600x450.jpg". Returns null when there is no model at the
	 * position.
	 */
	private String getMediumImageSource(int position) {
		final PostFormData model = getModel(position);
		String imageSource = model != null ? model.getImageSource() : null;
		if (imageSource != null && imageSource.endsWith(SMALL_IMG_FILE_NAME_END)) {
			int index = imageSource.indexOf(SMALL_IMG_FILE_NAME_END);
			if (index > -1) {
				imageSource = imageSource.substring(0, index) + MEDIUM_IMG_FILE_NAME_END;
			}
		}
		return imageSource;
	}

	private ArrayList<PostUploadImageGalleryAdapter.ImageViewHolder> getPages() {
		return pages;
	}

	public void add(PostFormData model) {
        if (model != null) {
            getPages().add(new ImageViewHolder(model));
            notifyDataSetChanged();
        }
	}

	@Override
	public void destroyItem(ViewGroup container, final int position, Object object) {
		View view = ((View) object);
		container.removeView(view);
	}

	@Override
	public int getCount() {
		return getPages().size();
	}

	public PostFormData getModel(int position) {
		PostFormData model = null;
		// Returns null for a position not below the page count.
		if (position < getPages().size()) {
			model = getPages().get(position).model;
		}
		return model;
	}

	@Override
	public int getItemPosition(Object object) {
		// Always reporting POSITION_NONE makes ViewPager destroy and rebuild every page on
		// notifyDataSetChanged, so the pages keep in line with the list after an add or remove.
		return POSITION_NONE;
	}
	
	public int indexOf(PostFormData model) {
		// Looks up a probe holder, and holder equality compares image sources through
		// equalsImageSource; so a model matches by its source, not by identity, and -1 means no
		// match.
		return getPages().indexOf(new ImageViewHolder(model));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageViewHolder holder = getPages().get(position);
		final String loadUrl;
		ImageView imageView = holder.imageView;
		// The ImageView is kept in the holder and reused when the page is built again, which keeps
		// the drawable it has already loaded.
		if (imageView == null) {
			imageView = new ImageView(container.getContext());
			holder.imageView = imageView;
		}
		container.addView(imageView);
		// ViewGroup.addView gives the view default layout params when it has none, so they are set
		// here.
		final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		loadUrl = getMediumImageSource(position);
		// Loads only when the view has no drawable yet and a URL exists. It waits for a global
		// layout because the size is 0 before layout, and the listener removes itself after its
		// first call so that the load runs once.
		if (imageView.getDrawable() == null && loadUrl != null) {
			imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					int width = holder.imageView.getWidth();
					int height = holder.imageView.getHeight();
					CraigslistMutableLruCache.ImageParams params = new CraigslistMutableLruCache.ImageParams(loadUrl, width, height);
					CraigslistApplication.getImageFetcher().loadImage(params, holder.imageView);
					Compatibility.removeOnGlobalLayoutListener(holder.imageView, this);
				}
			});
		}
		// The counter is 1-based, so the third of five images passes 3 and 5.
		final String description= ResourcesManager.getInstance().getString(R.string.content_description_details_image_counter,
				position+1, getCount());
		holder.imageView.setContentDescription(description);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void remove(PostFormData model) {
		// Removes the first page whose model has the same image source as the given one, if any.
		int position = indexOf(model);
        if (position >= 0) {
            getPages().remove(position);
            notifyDataSetChanged();
        }
	}

	/**
	 * Only flags the model; its page stays in the pager.
	 */
	public void setModelToBeDeleted(int position, boolean toBeDeleted) {
		PostFormData model = getModel(position);
		if (model != null) {
			model.setToBeDeleted(toBeDeleted);
		}
	}

	/**
	 * Equality goes by image source through equalsImageSource; hashCode uses the model's own
	 * hashCode.
	 */
	private class ImageViewHolder {
		private ImageView imageView;
		private final PostFormData model;

		public ImageViewHolder(PostFormData model) {
			this.model = model;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			ImageViewHolder that = (ImageViewHolder) o;

			return model != null ? model.equalsImageSource(that.model) : that.model == null;
		}

		@Override
		public int hashCode() {
			return model != null ? model.hashCode() : 0;
		}
	}
}
