/*
 * Concrete navigation drawer that inflates fragment_navigation_drawer and runs onInitViews once
 * the view exists. While init_ runs in onCreate, this fragment is registered on its own
 * OnViewChangedNotifier; onViewCreated then fires that notifier. As a result, onInitViews runs
 * after the base onViewCreated has found the drawer list. The fragment takes no arguments, and the
 * builder only creates the instance.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavigationDrawerFragment_
    extends NavigationDrawerFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the window between onCreateView and onDestroyView.
        if (contentView_ == null) {
            return null;
        } else {
            return ((T) contentView_.findViewById(id));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in just around init_ makes the registration target this fragment's
        // notifier, then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the drawer layout only if the base class returned no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields are bound here; the base class looks up its own list in onViewCreated.
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so mDrawerListView is already set when onInitViews
        // runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns null for any class never stored with putBean.
     */
    public <T> T getBean(Class<T> aClass) {
        return ((T) beans_.get(aClass));
    }

    public <T> void putBean(Class<T> aClass, T item) {
        beans_.put(aClass, item);
    }

    public static NavigationDrawerFragment_.FragmentBuilder_ builder() {
        return new NavigationDrawerFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NavigationDrawerFragment_.FragmentBuilder_, NavigationDrawerFragment>
    {


        @Override
        public NavigationDrawerFragment build() {
            NavigationDrawerFragment_ fragment_ = new NavigationDrawerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
