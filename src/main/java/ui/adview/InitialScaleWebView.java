/*
 * Stores the initial scale as a percentage and reports it as a fraction string, e.g. 150 gives
 * "1.5"; null until setInitialScale is called.
 */
package ui.adview;

import android.webkit.WebView;

public class InitialScaleWebView extends WebView {
    protected int viewportWidth;
    protected int viewportHeight;
    private Integer initialScale;

    public String getInitialScaleValue() {
        return initialScale == null ? null : String.valueOf(initialScale / 100f);
    }

    @Override
    public void setInitialScale(int initialScale) {
        this.initialScale = initialScale;
    }

    public void setDomain(String domain) {
    }

    protected InitialScaleWebView() {
        super(null);
    }
}
