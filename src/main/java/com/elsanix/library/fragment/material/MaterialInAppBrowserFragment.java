/*
 * Reads the ad, the proxy flag and the origin page from the fragment arguments in onCreate, and
 * again from any Bundle passed to activate. onInitViews then sets up the toolbar and a
 * JavaScript-enabled web view and loads the ad's link. The prev, next and refresh handlers drive
 * the web view, and updateHistoryButtons enables the arrows from its history. goBack, reached from
 * the toolbar and from the go-back and home actions, steps back through the web history first,
 * then leaves for the single ad page or the ads list, each given a bundle keyed by the ad's link.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.WebViewJSIHelper;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;

/**
 * The in-app browser: an ad's original page in a web view, with back, forward and reload buttons.
 * Back leaves the web history first, then returns to the ad.
 */
@AFragmentPage(vvalue = R.string.page_material_inapp_browser)
public class MaterialInAppBrowserFragment extends BaseManageableFragment {

    protected View toolbarHolder;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected WebView webView;
    protected View previousPageView;
    protected View nextPageView;

    private Ad ad;
    /**
     * Defaults to true and stays so unless an argument bundle carries the flag; it is handed to
     * the web view client.
     */
    private boolean uberProxyAvailable = true;
    /**
     * Stays UNKNOWN unless an argument names another constant; goBack uses it to choose between
     * the single ad and the ads list.
     */
    private FromPageType fromPageType = FromPageType.UNKNOWN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @Override
    public void activate(Bundle argument, Object... objects) {
        super.activate(argument, objects);
        // Every Bundle among objects is read in order, so a later bundle's keys overwrite an
        // earlier one's; other objects are skipped.
        if (objects != null) {
            for (Object object : objects) {
                if (object instanceof Bundle) {
                    readArguments((Bundle) object);
                }
            }
        }
    }

    private void readArguments(Bundle args) {
        if (args == null) {
            return;
        }
        // The containsKey checks keep a field when its key is absent, so a partial bundle does not
        // clear the ad or the origin.
        if (args.containsKey("EXTRA_AD")) {
            ad = args.getParcelable("EXTRA_AD");
        }
        uberProxyAvailable = args.getBoolean("EXTRA_IS_UBERPROXY_AVAILABLE", uberProxyAvailable);
        if (args.containsKey("EXTRA_FROM_PAGE_TYPE")) {
            // Enum.valueOf throws IllegalArgumentException for a name that is not a FromPageType
            // constant, and NullPointerException if the stored string is null.
            fromPageType = FromPageType.valueOf(args.getString("EXTRA_FROM_PAGE_TYPE"));
        }
    }

    protected void onInitViews() {
        getToolbarNotifier().action();
        toolbar.setNavigationOnClickListener(view -> goBack());
        // With no ad the title is cleared and nothing loads, but the history buttons are still
        // updated.
        toolbarTitle.setText(ad != null ? ad.getTitle() : null);
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewJSIHelper.assignJSI(webView);
        webView.setWebViewClient(new MaterialInAppBrowserWebViewClient(this, uberProxyAvailable));
        updateHistoryButtons();
        // Progress, loading and the analytics event happen only for a non-empty link; a null or
        // empty link leaves the page blank.
        if (ad != null && !TextUtils.isEmpty(ad.getLink())) {
            showProgress();
            webView.loadUrl(ad.getLink());
            AllAnalyticsServices.getInstance().inAppBrowserOpened();
        }
    }

    @Override
    public Toolbar getToolbar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(ToolbarUpIndicatorProducer.backArrow(toolbar));
        }
        return toolbar;
    }

    protected void prev() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    protected void next() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    protected void refresh() {
        showProgress();
        webView.reload();
    }

    /** Enables back and forward as far as the web history reaches. */
    void updateHistoryButtons() {
        // Returns early when the web view is not bound yet; each arrow is updated only if its view
        // exists.
        if (webView == null) {
            return;
        }
        if (previousPageView != null) {
            previousPageView.setEnabled(webView.canGoBack());
        }
        if (nextPageView != null) {
            nextPageView.setEnabled(webView.canGoForward());
        }
    }

    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (fromPageType == FromPageType.FROM_OUTSIDE_OF_APP) {
            showMaterialAdPageBack();
        } else {
            showMaterialAdsPageBack();
        }
    }

    @Override
    public Object notify(Bundle data) {
        switch (extractAction(data)) {
            case Constants.ACTION_GO_BACK:
            // Home is treated as back here, so it also walks the web history before leaving the
            // page.
            case Constants.ACTION_HOME:
                goBack();
                return true;
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_inapp_browser;
        }
        return super.notify(data);
    }

    private Bundle buildBackBundle() {
        Bundle bundle = new Bundle();
        // Both back transitions get this key; without an ad the fragment's toString() is used
        // instead, so the key holds a string in either case.
        bundle.putString("EXTRA_PAGER_LAST_ITEM_KEY", ad != null ? ad.getLink() : toString());
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_material_ad, target = R.id.activity_frame, restoreState = true,
            animationIn = R.animator.push_show, animationOut = R.animator.push_hide, uniquePage = true)
    public Bundle showMaterialAdPageBack() {
        return buildBackBundle();
    }

    @AFragmentsTransition(page = R.string.page_material_ads, target = R.id.activity_frame, restoreState = true,
            animationIn = R.animator.push_show, animationOut = R.animator.push_hide, uniquePage = true)
    public Bundle showMaterialAdsPageBack() {
        return buildBackBundle();
    }
}
