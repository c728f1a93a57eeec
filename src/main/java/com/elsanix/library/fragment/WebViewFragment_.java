/*
 * Subclass that supplies the view layer: it inflates R.layout.fragment_webview when the base class
 * returns no view, binds webView by id through the view-changed notifier, and then calls
 * onInitViews. onCreate registers the fragment as a listener on its own notifier, and
 * onViewCreated fires that notifier. A small per-instance bean map and a builder that creates the
 * fragment with arguments complete the class.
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
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

@AFragmentPage(vvalue = R.string.page_web)
public final class WebViewFragment_ extends WebViewFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static WebViewFragment_.FragmentBuilder_ builder() {
        return new WebViewFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is installed only while init_ registers this fragment, and the
        // previous one is restored afterwards, so the registration lands on this fragment's own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the base class returns no view; it inflates without attaching,
            // because the container attaches the view itself.
            contentView_ = inflater.inflate(R.layout.fragment_webview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing webView makes load queue its runnable on the notifier until a new view is
        // bound.
        webView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before a view exists or after it is destroyed.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    public <T> T getBean(Class<T> beanType) {
        return (T) beans_.get(beanType);
    }

    public <T> void putBean(Class<T> beanType, T bean) {
        // One bean per class; putting a bean again for the same class replaces the earlier one.
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Must precede onInitViews, which configures this WebView; a layout without R.id.webview
        // leaves it null.
        webView = (WebView) hasViews.internalFindViewById(R.id.webview);
        onInitViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, WebViewFragment> {

        @Override
        public WebViewFragment build() {
            WebViewFragment_ fragment_ = new WebViewFragment_();
            // args comes from the FragmentBuilder base and becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
