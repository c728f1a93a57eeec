/*
 * Subclass of MaterialUniversalCategoriesFragment that keeps the content view, a bean map and a
 * view-change notifier, and links view creation to the loader start. During onCreate it swaps its
 * notifier in, and init_ registers this fragment as that notifier's listener. Once the view
 * exists, onViewCreated fires the notifier, which calls onViewChanged and so onInitViews, which
 * starts the category loader. If the superclass returns no view, a stub layout is inflated so the
 * chain still runs.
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

@AFragmentPage(vvalue = R.string.page_material_universal_categories)
public final class MaterialUniversalCategoriesFragment_ extends MaterialUniversalCategoriesFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    /**
     * Receives this fragment as listener in init_ and fires it in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(final Class<T> type) {
        return ((T) beans_ .get(type));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View > T internalFindViewById(final int id) {
        // Null outside the span from onCreateView to onDestroyView, so lookups then return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_ .findViewById(id));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // init_ must run while this notifier is current, otherwise its registration would go to
        // whichever notifier was installed before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);

        // Here the superclass supplies no view of its own, so fragment_stub is inflated without
        // attaching it, leaving attachment to the fragment manager.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_stub, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so internalFindViewById returns null until the next view is created.
        contentView_ = null;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // Starts the category loader once the view is ready; this is the path by which onInitViews
        // gets called.
        onInitViews();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the superclass so onViewChanged sees the stored view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(final Class<T> type, final T instance) {
        beans_ .put(type, instance);
    }

    private void init_(final Bundle savedInstanceState) {
        // Registers with the notifier installed in onCreate, which is this instance's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialUniversalCategoriesFragment> {

        @Override
        public MaterialUniversalCategoriesFragment build() {
            MaterialUniversalCategoriesFragment_ fragment_ = new MaterialUniversalCategoriesFragment_();
            // The builder's collected arguments become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
