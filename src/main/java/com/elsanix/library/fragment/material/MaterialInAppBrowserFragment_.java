/*
 * Adds view binding, click wiring, an options menu and a builder to MaterialInAppBrowserFragment
 * through the AndroidAnnotations notifier. onCreate installs this instance's notifier while init_
 * registers the fragment and turns on its options menu. onCreateView keeps the root view.
 * onViewCreated fires the notifier, so onViewChanged binds the toolbar, WebView and page buttons,
 * routes clicks to prev, next and refresh, and then calls onInitViews. onDestroyView clears the
 * root and the bound fields.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AReceiver(vvalue = R.string.receiver_inapp_browser_actions)
@AFragmentPage(vvalue = R.string.page_material_inapp_browser)
public final class MaterialInAppBrowserFragment_
    extends MaterialInAppBrowserFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in init_ and is fired once from each onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null outside the span from onCreateView to onDestroyView; lookups then return null.
     */
    private View contentView_;

    public static MaterialInAppBrowserFragment_.FragmentBuilder_ builder() {
        return new MaterialInAppBrowserFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ goes to the current notifier, so this swap must come
        // first; the prior notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass returns no view; attachToRoot stays false because the
            // fragment manager adds the view.
            contentView_ = inflater.inflate(R.layout.fragment_material_inapp_browser, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the superclass has run, so bound fields are null during
        // super.onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The refresh button is a local in onViewChanged, not a field, so there is nothing to
        // clear for it here.
        contentView_ = null;
        toolbarHolder = null;
        toolbar = null;
        toolbarTitle = null;
        webView = null;
        previousPageView = null;
        nextPageView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Without this, the fragment manager would never call onCreateOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when the view is gone.
        return (this.contentView_ == null)?null:(T) this.contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbarHolder = hasViews.internalFindViewById(R.id.fragment_regular_toolbar_holder);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.fragment_regular_toolbar);
        toolbarTitle = (TextView) hasViews.internalFindViewById(R.id.fragment_regular_toolbar_title);
        webView = (WebView) hasViews.internalFindViewById(R.id.webview);
        previousPageView = hasViews.internalFindViewById(R.id.browser_prev);
        nextPageView = hasViews.internalFindViewById(R.id.browser_next);
        // Kept local because it only needs a click listener and is not used elsewhere.
        View refreshButton =  hasViews.internalFindViewById(R.id.browser_refresh);

        // Each listener is attached only when its view exists in the inflated layout, so a layout
        // without a button simply lacks that action.
        if (previousPageView != null) {
            previousPageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Clicks are forwarded to the superclass's prev; next and refresh below follow
                    // the same pattern.
                    MaterialInAppBrowserFragment_.this.prev();
                }
            });
        }
        if (nextPageView != null) {
            nextPageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MaterialInAppBrowserFragment_.this.next();
                }
            });
        }
        if (refreshButton != null) {
            refreshButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MaterialInAppBrowserFragment_.this.refresh();
                }
            });
        }
        // Runs after all fields and listeners are set, so onInitViews sees a fully wired view.
        onInitViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The menu resource is inflated before super, so the superclass sees these items and can
        // adjust them.
        inflater.inflate(R.menu.fragment_material_inapp_browser, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * One entry per class key; putBean for an existing class replaces its bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static class FragmentBuilder_
        extends FragmentBuilder<MaterialInAppBrowserFragment_.FragmentBuilder_, MaterialInAppBrowserFragment> {

        @Override
        public MaterialInAppBrowserFragment build() {
            MaterialInAppBrowserFragment_ fragment_ = new MaterialInAppBrowserFragment_();
            // Builder arguments are set immediately after construction, before the fragment is
            // ever attached.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
