/*
 * Concrete gallery page that reads its url and adTitle arguments, inflates fragment_gallery_page,
 * binds the image and container views and then runs onInitViews. In onCreate it registers itself
 * on its own OnViewChangedNotifier and injects the arguments. In onViewCreated that notifier calls
 * onViewChanged, so the arguments are in place before the views are initialised. Callers create an
 * instance with those arguments through the nested builder.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.view.HeadTrackingImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GalleryPageFragment_ extends GalleryPageFragment
    implements HasViews, OnViewChangedListener
{

    public final static String URL_ARG = "url";
    public final static String AD_TITLE_ARG = "adTitle";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups outside the view's lifetime
        // return null.
        if (contentView_ == null) {
            return null;
        } else {
            return ((T) contentView_.findViewById(id));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registerOnViewChangedListener adds this
        // fragment to its own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout only when the base class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_gallery_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the destroyed views be collected. Code using imageView or
        // container afterwards must handle null.
        contentView_ = null;
        imageView = null;
        container = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((HeadTrackingImageView) hasViews.internalFindViewById(R.id.image));
        container = ((RelativeLayout) hasViews.internalFindViewById(R.id.container));
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> T getBean(Class<T> aClass) {
        return ((T) beans_.get(aClass));
    }

    public <T> void putBean(Class<T> aClass, T item) {
        beans_.put(aClass, item);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        // Missing arguments or missing keys leave the fields unchanged, so url stays null when it
        // was never given.
        if (args_!= null) {
            if (args_.containsKey(URL_ARG)) {
                url = args_.getString(URL_ARG);
            }
            if (args_.containsKey(AD_TITLE_ARG)) {
                adTitle = args_.getString(AD_TITLE_ARG);
            }
        }
    }

    public static GalleryPageFragment_.FragmentBuilder_ builder() {
        return new GalleryPageFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GalleryPageFragment_.FragmentBuilder_, GalleryPageFragment>
    {


        /**
         * Both setters write into args, which build hands to the new instance; onCreate then
         * injects them into the fields.
         */
        @Override
        public GalleryPageFragment build() {
            GalleryPageFragment_ fragment_ = new GalleryPageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public GalleryPageFragment_.FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

        public GalleryPageFragment_.FragmentBuilder_ adTitle(String adTitle) {
            args.putString(AD_TITLE_ARG, adTitle);
            return this;
        }

    }

}
