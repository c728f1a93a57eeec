/*
 * Feeds a three-column grid of post images in which uploaded forms come first and the pending
 * upload queue from the ImageRequestSequence instance follows. Positions at or past the uploaded
 * count index into that queue, so both lists share one position space. Remove and cancel taps from
 * view holders are passed to the sequence rather than applied here; callers then call remove or
 * removeFileFromToUpload to update the grid.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.ImageRequestSequence;
import com.elsanix.library.model.ImageRequestSequence_;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.material.PostImageUploadVH;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;

public final class PostImageUploadRvAdapter  extends
        RecyclerView.Adapter<PostImageUploadVH>
        implements PostImageUploadVH.OnImageRemoveListener {
    private static final int TYPE_UPLOADED = 0;
    private static final int TYPE_TO_BE_UPLOADED = 1;

    public static final int MAX_IMAGE_COUNT = 24;
    /**
     * Used to divide the parent width into square cells.
     */
    public static final int SPAN_COUNT = 3;

    private final ArrayList<PostFormData> forms = new ArrayList<>();
    /**
     * Obtained once in the constructor and read on every count and bind; getItemCount assumes it
     * is non-null.
     */
    private ArrayList<PostFormData> imagesToUpload;
    private OnImageClickListener onImageClickListener;

    public PostImageUploadRvAdapter(Context context, PostFormData[] items) {
        update(items == null ? PostFormData.EMPTY_ARRAY : items);

        imagesToUpload = ImageRequestSequence_
                .getInstance_(context)
                .getImagesToUpload();

    }

    public void add(PostFormData data) {
        getForms().add(data);
        // The new item lands at the end of the uploaded section, just before any queued items.
        notifyItemInserted(getFormsCount() - 1);
    }

    public ArrayList<PostFormData> getForms() {
        return forms;
    }

    public int getFormsCount() {
        return getForms().size();
    }

    @Override
    public int getItemCount() {
        return getFormsCount() + imagesToUpload.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 forms and 3 queued images, positions 0 and 1 are uploaded and positions 2 to 4
        // are queued.
        return position >= getFormsCount() ?
                TYPE_TO_BE_UPLOADED :
                TYPE_UPLOADED;
    }
    public OnImageClickListener getOnImageClickListener() {
        return onImageClickListener;
    }

    @Override
    public void onBindViewHolder(PostImageUploadVH holder, int position) {
        switch (this.getItemViewType(position)) {
            case TYPE_UPLOADED:
                bindUploaded(holder, position);
                break;
            default:
                bindToBeUploaded(holder, position);
                break;
        }
    }

    @Override
    public PostImageUploadVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_post_image_uploader_item, parent, false);
        // A parent measured at 900 px gives 300 px tall cells; an unmeasured parent yields height
        // 0.
        int itemSize = parent.getMeasuredWidth() / SPAN_COUNT;
        view.getLayoutParams().height = itemSize;
        PostImageUploadVH result = new PostImageUploadVH(view);
        result.setOnImageRemoveListener(this);
        return result;
    }

    @Override
    public void onImageRemove(PostFormData form) {
        // Only the analytics report and the sequence are touched here; forms shrinks only when
        // remove is called.
        reportRemove();
        getImageRequestSequence().removeImage(form);
    }

    @Override
    public void onUploadCanceled(PostFormData form) {
        getImageRequestSequence().cancelUpload(form);
    }

    public void remove(PostFormData form) {
        if (form == null) {
            return;
        }
        // Equality is tried first; on a miss, the first form with the same non-null image source
        // is removed instead.
        int position = getForms().indexOf(form);
        if (position < 0) {
            int count = getForms().size();
            for (int i = 0; i < count; i++) {
                String imageSource = getForms().get(i).getImageSource();
                if (imageSource != null && imageSource.equals(form.getImageSource())) {
                    position = i;
                    break;
                }
            }
        }
        if (position >= 0) {
            getForms().remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeFileFromToUpload(int index) {
        // The queue index is offset by the uploaded count, so with 4 forms index 1 refreshes
        // adapter position 5.
        notifyItemRemoved(getFormsCount() + index);
        notifyItemChanged(getFormsCount() + index);
    }


    public void setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    public void update(PostFormData[] items) {
        if (items == null) {
            items = PostFormData.EMPTY_ARRAY;
        }
        getForms().clear();
        for (PostFormData item : items) {
            // Entries with a null or empty image source are dropped, so update never stores them,
            // though add does not filter.
            if (!TextUtils.isEmpty(item.getImageSource())) {
                forms.add(item);
            }
        }
        this.notifyDataSetChanged();
    }
    private void bindToBeUploaded(PostImageUploadVH holder, int position) {
        // Turns the adapter position into a queue index, for example position 3 with 2 forms
        // becomes index 1.
        position -= getFormsCount();
        if (imagesToUpload != null && position < imagesToUpload.size()) {
            PostFormData data = imagesToUpload.get(position);
            if (data == null) {
                holder.clear();
            } else {
                holder.bindByFilePath(data, position);
                // Only the head of the queue is shown in the uploading state.
                holder.setUploading(position == 0);
                // Queued items marked for deletion are announced as deleting; the rest are
                // announced as uploading.
                String title = ResourcesManager.getInstance().getString(data.isToBeDeleted() ?
                        R.string.content_description_post_images_item_deleting :
                        R.string.content_description_post_images_item_uploading);
                holder.getImageView().setContentDescription(title);
            }
        }
    }

    private void bindUploaded(PostImageUploadVH holder, int position) {
        if (position >= forms.size()) {
            return;
        }
        PostFormData data = forms.get(position);
        if (data == null) {
            holder.clear();
        } else {
            holder.bindModel(data, position, getOnImageClickListener());
            String title = ResourcesManager.getInstance()
                    .getString(R.string.content_description_details_image_counter, position + 1, getItemCount());
            holder.getImageView().setContentDescription(title);
        }
    }

    private static final String REPORT_IMAGE_REMOVAL_THROUGH = "List of photos";
    /**
     * Looked up through the application on each call instead of the constructor's context.
     */
    private ImageRequestSequence getImageRequestSequence() {
        return ImageRequestSequence_.getInstance_(CraigslistApplication_.getInstance());
    }

    private void reportRemove() {
        AllAnalyticsServices.getInstance().imageRemovalThrough(REPORT_IMAGE_REMOVAL_THROUGH);
    }

    /**
     * Passed to each uploaded holder in bindModel; it may be null if never set.
     */
    public interface OnImageClickListener {
        void onImageClick(PostFormData data);
    }
}
