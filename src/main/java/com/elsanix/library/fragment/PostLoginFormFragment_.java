/*
 * Adds view binding to PostLoginFormFragment. onCreate registers the fragment on its own notifier
 * and fetches the input method manager from the hosting activity, and onCreateView falls back to
 * the scroll layout. onViewCreated triggers onViewChanged, which finds the scroll content
 * container and calls onInitViews. onDestroyView clears the view references, and the builder
 * creates this subclass with its arguments.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_post_login_form)
public final class PostLoginFormFragment_ extends PostLoginFormFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This needs an attached activity. init_ is called from onCreate, by which point the
        // fragment is attached. "input_method" is the system service name for InputMethodManager.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView_ = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.contentView_ == null) {
            // Used only when the superclass returns no view. attachToRoot is false since the
            // framework attaches the returned view to the container.
            this.contentView_ = layoutInflater.inflate(R.layout.fragment_scroll, viewGroup, false);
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
        // The registration in init_ and any made during super.onCreate target this instance's
        // notifier. Restoring the previous notifier afterwards keeps later objects off it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.scrollViewContent = (LinearLayout) hasViews.internalFindViewById(R.id.fragment_scroll_content);
        // Runs after scrollViewContent is assigned, so onInitViews can use it. It is null if the
        // layout lacks that id.
        onInitViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // inputMethodManager is left in place because it was obtained from the activity, not from
        // the destroyed view.
        this.scrollViewContent = null;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostLoginFormFragment> {
        @Override
        public PostLoginFormFragment build() {
            PostLoginFormFragment_ postLoginFormFragment_ = new PostLoginFormFragment_();
            postLoginFormFragment_.setArguments(this.args);
            return postLoginFormFragment_;
        }
    }
}
