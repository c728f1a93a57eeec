/*
 * Adds view binding to PostWebFragment. onCreate registers the fragment on its own notifier, and
 * onCreateView uses the superclass view or inflates the web view layout. After onViewCreated,
 * onViewChanged finds the WebView and calls onInitViews. onDestroyView clears the references, and
 * the builder creates this subclass with the caller's arguments.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_post_web)
public final class PostWebFragment_ extends PostWebFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView_ = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.contentView_ == null) {
            // A fallback used when the superclass supplies no view. attachToRoot is false so the
            // framework attaches the view itself.
            this.contentView_ = layoutInflater.inflate(R.layout.fragment_webview, viewGroup, false);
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
        // Routes registration in init_ and during super.onCreate to this instance's notifier, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned before onInitViews so that method can use the web view. It is null if the
        // layout has no such id.
        this.webView = (WebView) hasViews.internalFindViewById(R.id.webview);
        onInitViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // Dropping the reference lets the WebView and its hierarchy be collected once the view is
        // destroyed.
        this.webView = null;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostWebFragment> {
        @Override
        public PostWebFragment build() {
            PostWebFragment_ postWebFragment_ = new PostWebFragment_();
            // Creates the subclass so the view binding takes effect, with the builder's args as
            // arguments.
            postWebFragment_.setArguments(this.args);
            return postWebFragment_;
        }
    }
}
