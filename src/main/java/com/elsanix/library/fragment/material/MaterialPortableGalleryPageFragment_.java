/*
 * Binds the gallery page fragment to its arguments and views through the AndroidAnnotations API.
 * builder() returns FragmentBuilder_, whose setters put url, personals and parentHashcode into a
 * Bundle that build() attaches as arguments. During onCreate, init_ reads imageHeight from
 * resources and copies the arguments into fields while this instance's notifier is the current
 * one. onViewCreated then fires onViewChanged, which looks up the image and container views and
 * calls onInitViews. onDestroyView clears the root and both views, so lookups return null until
 * the next view exists.
 */
package com.elsanix.library.fragment.material;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.view.ImageViewWithSpinner;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPortableGalleryPageFragment_
extends MaterialPortableGalleryPageFragment
implements HasViews, OnViewChangedListener
{

    /**
     * These keys must equal the string literals used in injectFragmentArguments_ and in the
     * builder setters, which spell them out instead of referring to these constants.
     */
    public static final String PARENT_HASHCODE_ARG = "parentHashcode";
    public static final String PERSONALS_ARG = "personals";
    public static final String URL_ARG = "url";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * getBean returns null for a class with nothing stored, and putBean replaces any earlier bean
     * of the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap< Class<?> , Object>();

    public static MaterialPortableGalleryPageFragment_ .FragmentBuilder_ builder() {
        return new MaterialPortableGalleryPageFragment_ .FragmentBuilder_();
    }

    /**
     * Runs before super.onCreate, so the arguments and imageHeight are in place before any base
     * lifecycle code. getActivity() must be non-null here.
     */
    private void init_(final Bundle savedInstanceState) {
        final Resources resources = this.getActivity().getResources();
        // Registers with whichever notifier is current; onCreate has just swapped in
        // onViewChangedNotifier_, so this fragment ends up listening to its own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        {
            imageHeight = resources.getDimensionPixelSize(R.dimen.toolbar_header_height);
        }
        // Only keys present in the Bundle overwrite fields, so missing keys leave the defaults
        // null, false and 0.
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        if (args!= null) {
            // Example: builder().url(u).build() sets url to u while personals stays false and
            // parentHashcode stays 0.
            if (args.containsKey("url")) {
                url = args.getString("url");
            }
            if (args.containsKey("personals")) {
                personals = args.getBoolean("personals");
            }
            if (args.containsKey("parentHashcode")) {
                parentHashcode = args.getInt("parentHashcode");
            }
        }
    }

    public <T> T getBean(Class<T> beanClass) {
        // The unchecked cast holds only because putBean's signature ties each stored bean to its
        // class key.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Null before onCreateView has stored a root or after onDestroyView has cleared it.
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced; restoring it after super.onCreate
        // keeps the swap limited to this call, while registrations made during base onCreate also
        // land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept so internalFindViewById can search it when onViewChanged runs.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing imageView turns later load and cancel signals from the receiver into no-ops.
        imageView = null;
        container = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((ImageViewWithSpinner) hasViews.internalFindViewById(R.id.image));
        container = ((RelativeLayout) hasViews.internalFindViewById(R.id.container));
        // onInitViews uses getImageView, so both lookups must be assigned before it is called.
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated is the step that leads to onViewChanged and then
        // onInitViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
    extends FragmentBuilder<MaterialPortableGalleryPageFragment_ .FragmentBuilder_ , MaterialPortableGalleryPageFragment>
    {
        @Override
        public MaterialPortableGalleryPageFragment build() {
            MaterialPortableGalleryPageFragment_ fragment = new MaterialPortableGalleryPageFragment_();
            // args is the builder's Bundle; because each setter returns the builder, calls can be
            // chained, as in builder().url(u).personals(true).parentHashcode(h).build().
            fragment.setArguments(args);
            return fragment;
        }

        public MaterialPortableGalleryPageFragment_ .FragmentBuilder_ parentHashcode(int parentHashcode) {
            args.putInt("parentHashcode", parentHashcode);
            return this;
        }

        public MaterialPortableGalleryPageFragment_ .FragmentBuilder_ personals(boolean personals) {
            args.putBoolean("personals", personals);
            return this;
        }

        public MaterialPortableGalleryPageFragment_ .FragmentBuilder_ url(String url) {
            args.putString("url", url);
            return this;
        }
    }
}
