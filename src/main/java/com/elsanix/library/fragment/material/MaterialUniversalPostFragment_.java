/*
 * Subclass of MaterialUniversalPostFragment that stores the content view, a bean map and its own
 * view-change notifier, tying view creation to the superclass's onInitViews hook. onCreate
 * installs the notifier while init_ registers this fragment as its listener, then puts the
 * previous notifier back. After the view is created, onViewCreated fires the notifier, which calls
 * onViewChanged and then onInitViews. When the superclass yields no view, a stub layout is
 * inflated so that chain still happens. FragmentBuilder_ builds instances with the collected
 * arguments.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_universal_post)
public final class MaterialUniversalPostFragment_ extends MaterialUniversalPostFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    /**
     * Own notifier, current only during onCreate and fired once per created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-to-instance map read by getBean and written by putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(final Class<T> type) {
        // Returns null when no bean of that type was put.
        return ((T) beans_ .get(type));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View > T internalFindViewById(final int id) {
        // Guards calls made before the view is created or after it is destroyed.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_ .findViewById(id));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Restoring the previous notifier afterwards keeps this fragment's registration from
        // leaking to other fragments created later.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);

        // Falls back to fragment_stub, inflated without attaching to container, when the
        // superclass view is null.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_stub, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass call so the old view is not referenced once destroyed.
        contentView_ = null;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // Forwards the view-ready signal to the superclass's onInitViews.
        onInitViews();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires listeners only after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(final Class<T> type, final T instance) {
        beans_ .put(type, instance);
    }

    private void init_(final Bundle savedInstanceState) {
        // Must run inside onCreate's notifier swap to register on this instance's notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialUniversalPostFragment> {

        @Override
        public MaterialUniversalPostFragment build() {
            MaterialUniversalPostFragment_ fragment_ = new MaterialUniversalPostFragment_();
            // Copies the builder's argument Bundle onto the new fragment before it is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
