/*
 * Adds view binding to PostImageUploadFragment. onCreate registers this fragment on its own
 * OnViewChangedNotifier, and onCreateView supplies or inflates the layout. onViewCreated then
 * fires the notifier, so onViewChanged can find the image list, the empty view and the camera and
 * gallery buttons before calling onInitViews. onDestroyView drops the view references, and the
 * nested builder creates this subclass with the caller's arguments.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_post_image_upload)
public final class PostImageUploadFragment_ extends PostImageUploadFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds objects keyed by their class. Since the map is private, putBean and getBean are its
     * only readers and writers.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // If the superclass returns a view, that view is used. The layout is inflated only as a
        // fallback, with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        this.contentView_ = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.contentView_ == null) {
            this.contentView_ = layoutInflater.inflate(R.layout.fragment_post_image_upload, viewGroup, false);
        }
        return this.contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This runs after super, so the parent finishes its own setup first. The notifier then
        // calls onViewChanged with this fragment as the HasViews source.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Lookups before onCreateView or after onDestroyView return null instead of throwing. This
        // is why onViewChanged checks the buttons for null.
        View view = this.contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    public <T> T getBean(Class<T> cls) {
        // The cast is unchecked. It holds because putBean stores each value under its own class.
        // Returns null when nothing was stored for cls.
        return (T) this.beans_.get(cls);
    }

    public <T> void putBean(Class<T> cls, T t) {
        this.beans_.put(cls, t);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swaps in this instance's notifier, so the registration in init_ and any made during
        // super.onCreate go to it. The previous notifier is restored afterwards so later objects
        // do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.rvImages = (RecyclerView) hasViews.internalFindViewById(R.id.rv_images);
        this.emptyView = hasViews.internalFindViewById(R.id.empty_view);
        // The buttons are kept as locals because only their click listeners are needed, which
        // leaves nothing to clear on destroy.
        View cameraButton = hasViews.internalFindViewById(R.id.btn_camera);
        View galleryButton = hasViews.internalFindViewById(R.id.btn_gallery);
        if (cameraButton != null) {
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PostImageUploadFragment_.this.onCameraClick(view);
                }
            });
        }
        if (galleryButton != null) {
            galleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PostImageUploadFragment_.this.onGalleryClick(view);
                }
            });
        }
        // Called last, so rvImages and emptyView are already assigned, or null if the layout lacks
        // those ids.
        onInitViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack. It also makes internalFindViewById
        // return null until a new view is created.
        this.contentView_ = null;
        this.rvImages = null;
        this.emptyView = null;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostImageUploadFragment> {
        @Override
        public PostImageUploadFragment build() {
            // Creates the subclass rather than PostImageUploadFragment so the view binding above
            // takes effect. The args collected in the builder become the fragment arguments.
            PostImageUploadFragment_ postImageUploadFragment_ = new PostImageUploadFragment_();
            postImageUploadFragment_.setArguments(this.args);
            return postImageUploadFragment_;
        }
    }
}
