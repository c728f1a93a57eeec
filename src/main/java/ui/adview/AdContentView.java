package ui.adview;

import android.widget.FrameLayout;

/**
 * The view that holds an ad's content while the interstitial shows it.
 */
public class AdContentView extends FrameLayout implements AdContentMarker {
    protected AdContentView() {
        super(null);
    }
}
