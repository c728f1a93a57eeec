/*
 * Adds argument injection and view binding to PostImageUploadGalleryFragment. A URI given to the
 * builder's imageUri travels in the fragment arguments under IMAGE_URI_ARG and is read back into
 * imageUri during onCreate. Once the view exists, onViewChanged finds the image view and calls
 * afterViews to load the image. onDestroyView clears the view references but keeps the URI.
 */
package com.elsanix.library.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsanix.library.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostImageUploadGalleryFragment_ extends PostImageUploadGalleryFragment implements HasViews, OnViewChangedListener {
    /**
     * This key is shared: the builder writes the URI under it and injectFragmentArguments_ reads
     * it back, so both must use the same string.
     */
    public static final String IMAGE_URI_ARG = "imageUri";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs in onCreate, before any view exists, so imageUri is already set when afterViews
        // runs from onViewChanged.
        injectFragmentArguments_();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView_ = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.contentView_ == null) {
            // Used only when the superclass returns no view. attachToRoot is false because the
            // framework attaches the returned view.
            this.contentView_ = layoutInflater.inflate(R.layout.fragment_post_image_upload_gallery, viewGroup, false);
        }
        return this.contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        View view = this.contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    public <T> T getBean(Class<T> cls) {
        return (T) this.beans_.get(cls);
    }

    public <T> void putBean(Class<T> cls, T t) {
        this.beans_.put(cls, t);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The registration in init_ and any made during super.onCreate go to this instance's
        // notifier. Restoring the previous notifier keeps later objects from registering here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Yields null if the layout has no view with this id, in which case afterViews loads
        // nothing.
        this.imageView = (ImageView) hasViews.internalFindViewById(R.id.image);
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // imageUri is kept because it came from the arguments and is still valid when the view is
        // recreated.
        this.imageView = null;
    }

    private void injectFragmentArguments_() {
        Bundle arguments = getArguments();
        // With no arguments or no such key, imageUri keeps its current value, which is null for a
        // fresh fragment. If the key is present with a null value, imageUri is set to null.
        if (arguments != null && arguments.containsKey(IMAGE_URI_ARG)) {
            this.imageUri = (Uri) arguments.getParcelable(IMAGE_URI_ARG);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostImageUploadGalleryFragment> {
        public FragmentBuilder_ imageUri(Uri uri) {
            // Returns the builder for chaining. build() then passes args to the new fragment.
            this.args.putParcelable(PostImageUploadGalleryFragment_.IMAGE_URI_ARG, uri);
            return this;
        }

        @Override
        public PostImageUploadGalleryFragment build() {
            PostImageUploadGalleryFragment_ postImageUploadGalleryFragment_ = new PostImageUploadGalleryFragment_();
            postImageUploadGalleryFragment_.setArguments(this.args);
            return postImageUploadGalleryFragment_;
        }
    }
}
