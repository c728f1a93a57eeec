/*
 * Shows one image: a subclass fills imageUri and imageView, then calls afterViews, which asks the
 * application's image fetcher to load the URI into the view.
 */
package com.elsanix.library.fragment;

import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elsanix.library.CraigslistApplication;

public class PostImageUploadGalleryFragment extends Fragment {
    protected Uri imageUri;
    protected ImageView imageView;

    protected void afterViews() {
        Uri imageUri = getImageUri();
        ImageView imageView = getImageView();
        // Nothing is loaded when no URI was passed or the image view was not found.
        if (imageUri != null && imageView != null) {
            CraigslistApplication.getImageFetcher().loadImage(imageUri, imageView);
        }
    }

    public Uri getImageUri() {
        return this.imageUri;
    }

    public ImageView getImageView() {
        return this.imageView;
    }
}
