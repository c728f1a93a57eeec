/*
 * Connects MaterialManageAccountFragment to the AndroidAnnotations view-change mechanism and
 * offers a builder for creating it with arguments. During onCreate it swaps in its own notifier,
 * registers itself on it, and then restores the previous one. When onViewCreated fires, the
 * notifier calls onViewChanged, which runs onInitViews. The root view is held only between
 * onCreateView and onDestroyView, so lookups by id return null outside that window.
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

@AFragmentPage(vvalue = R.string.page_material_manage_account)
public final class MaterialManageAccountFragment_ extends MaterialManageAccountFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one object per class key. putBean replaces any existing entry, and getBean returns
     * null for an absent key after an unchecked cast.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_ so that the listener registration lands on this fragment's own
        // notifier, not on whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so onViewChanged and onInitViews run once the view
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Creates a builder for organizing fragment specific arguments and the way of instantiating this fragment.
     * Use {@link FragmentBuilder_#build()} to get the instance of the fragment.
     *
     * @return a builder for instantiating the fragment
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialManageAccountFragment> {

        @Override
        public MaterialManageAccountFragment build() {
            // Always builds the subclass, so the view wiring above is in place, and hands it the
            // accumulated arguments.
            MaterialManageAccountFragment_ fragment = new MaterialManageAccountFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
