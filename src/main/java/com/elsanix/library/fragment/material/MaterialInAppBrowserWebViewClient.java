/*
 * Web view client for the in-app browser fragment; when a page finishes loading it hides the
 * progress indicator, shows the WebView and refreshes the page-history buttons.
 */
package com.elsanix.library.fragment.material;

import android.view.View;
import android.webkit.WebView;

import com.elsanix.library.view.CraigslistWebViewClient;

class MaterialInAppBrowserWebViewClient extends CraigslistWebViewClient {

    MaterialInAppBrowserFragment browserFragment;

    MaterialInAppBrowserWebViewClient(MaterialInAppBrowserFragment browserFragment, boolean allowRedirect) {
        super(allowRedirect);
        this.browserFragment = browserFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        browserFragment.hideProgress();
        view.setVisibility(View.VISIBLE);
        // Runs after loading finishes, so the buttons reflect the new page.
        browserFragment.updateHistoryButtons();
    }

}
