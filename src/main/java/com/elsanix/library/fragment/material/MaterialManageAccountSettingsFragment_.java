/*
 * Adds view lookup, a per-class bean map and a builder on top of
 * MaterialManageAccountSettingsFragment. During onCreate it swaps in its own OnViewChangedNotifier
 * so that init_ registers this fragment as a listener, then puts the previous notifier back. Once
 * onViewCreated runs, that notifier calls onViewChanged, which runs onInitViews. contentView_
 * holds the root view from onCreateView until onDestroyView clears it, and internalFindViewById
 * searches only that root.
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

@AFragmentPage(vvalue = R.string.page_material_manage_account_settings)
public final class MaterialManageAccountSettingsFragment_ extends MaterialManageAccountSettingsFragment
        implements HasViews, OnViewChangedListener {


    /**
     * Notifier owned by this instance; notifyViewChanged reaches only the listeners registered
     * while it was the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static MaterialManageAccountSettingsFragment_.FragmentBuilder_ builder() {
        return new MaterialManageAccountSettingsFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Returns null when nothing was stored under beanClass; the cast is unchecked, so the result
     * type relies on putBean's typed signature.
     */
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no root before onCreateView or after onDestroyView, so lookups return null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The replaced notifier is kept and restored after super.onCreate, so the process-wide
        // current notifier is unchanged for anything created later.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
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
        // This runs after super, so the base class finishes its onViewCreated work before
        // onViewChanged triggers onInitViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<MaterialManageAccountSettingsFragment_.FragmentBuilder_, MaterialManageAccountSettingsFragment> {


        @Override
        public MaterialManageAccountSettingsFragment build() {
            MaterialManageAccountSettingsFragment_ fragment_ =
                    new MaterialManageAccountSettingsFragment_();
            // args is the Bundle built up by the FragmentBuilder base; it becomes the new
            // fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }


}
