/*
 * Binds one image cell of a post form, either from a local file path taken from the form's fields
 * or from the model's image source. Each bind loads the image and wires the delete button to the
 * registered OnImageRemoveListener: bindByFilePath reports onUploadCanceled, while bindModel first
 * marks the model for deletion and then reports onImageRemove. A null model or an empty path or
 * source only clears the image view, leaving earlier listeners in place.
 */
package com.elsanix.library.model.material;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.PostImageUploadRvAdapter;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.view.ImageViewWithPreview;
import com.velvetro.utils.common.device.Compatibility;

public final class PostImageUploadVH extends RecyclerView.ViewHolder {

    private ImageButton btnDelete;
    private ImageViewWithPreview imageView;
    private OnImageRemoveListener onImageRemoveListener;

    public PostImageUploadVH(View itemView) {
        super(itemView);

        btnDelete = (ImageButton) itemView.findViewById(R.id.btn_remove_photo);

        imageView = (ImageViewWithPreview) itemView.findViewById(R.id.image_view);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void bindByFilePath(PostFormData model, int i) {
        if (model == null) {
            clear();
            return;
        }

        PostFieldData[] fields = model.getFields();

        String imagePath = null;
        // The path is the third field, so an array with fewer than three entries counts as no
        // image.
        if (fields != null && fields.length > 2) {
            imagePath = fields[2].getValue();
        }

        if (TextUtils.isEmpty(imagePath)) {
            clear();
            return;
        }

        // Marked not loaded before loading starts, and the image click is removed, so tapping the
        // image does nothing in this mode.
        getImageView().setImageLoaded(false);

        getImageView().loadLocalFile(imagePath);

        getImageView().setOnClickListener(null);

        getDeleteButton().setVisibility(View.VISIBLE);
        getDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnImageRemoveListener onImageRemoveListener = getOnImageRemoveListener();
                if (onImageRemoveListener != null) {
                    onImageRemoveListener.onUploadCanceled(model);
                }
            }
        });
    }

    public void bindModel(PostFormData model, final int index, @Nullable final PostImageUploadRvAdapter.OnImageClickListener onImageClickListener) {
        if (model == null) {
            clear();
            return;
        }

        final String imageSource = model.getImageSource();

        if (TextUtils.isEmpty(imageSource)) {
            clear();
            return;
        }

        // Loading waits for the next global layout; the listener removes itself after the first
        // pass, so the source loads once per bind.
        getImageView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getImageView().load(imageSource);

                Compatibility.removeOnGlobalLayoutListener(getImageView(), this);
            }
        });

        getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the image has loaded are ignored.
                if (getImageView().isLoaded()) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(model);
                    }
                }
            }
        });

            // Restores the pending-deletion look for a model already marked, for example when the
            // row is bound again.
            setImagePrepareToBeDeleted(model.isToBeDeleted());
            getDeleteButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set on the model before notifying, so the listener and later
                    // binds see it as to be deleted.
                    model.setToBeDeleted(true);
                    setImagePrepareToBeDeleted(true);
                    if (getOnImageRemoveListener() != null) {
                        getOnImageRemoveListener().onImageRemove(model);
                    }
                }
            });
    }

    public void clear() {
        getImageView().clear();
    }

    protected ImageButton getDeleteButton() {
        return btnDelete;
    }

    public ImageViewWithPreview getImageView() {
        return imageView;
    }

    public OnImageRemoveListener getOnImageRemoveListener() {
        return onImageRemoveListener;
    }

    /**
     * true shows permanent indeterminate progress, hides the delete button and marks the image
     * unloaded; false reverses each of these.
     */
    public void setImagePrepareToBeDeleted(boolean delete) {
        getImageView().setShowProgressAlways(delete);
        setUploading(delete);
        getImageView().setImageLoaded(!delete);
    }

    public void setOnImageRemoveListener(OnImageRemoveListener onImageRemoveListener) {
        this.onImageRemoveListener = onImageRemoveListener;
    }

    /**
     * The delete button is GONE while uploading, so it also takes no space.
     */
    public void setUploading(boolean uploading) {
        getDeleteButton().setVisibility(uploading ? View.GONE : View.VISIBLE);
        getImageView().setProgressIndeterminate(uploading);
    }

    /**
     * onImageRemove comes from bindModel's delete button, onUploadCanceled from bindByFilePath's.
     */
    public interface OnImageRemoveListener {
        void onImageRemove(PostFormData model);

        void onUploadCanceled(PostFormData model);
    }

}
