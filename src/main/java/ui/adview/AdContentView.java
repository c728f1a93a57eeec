package ui.adview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that holds an ad's content while the interstitial shows it.
 */
public class AdContentView extends FrameLayout implements AdContentMarker {
    protected AdContentView(Context context) {
        super(context);
    }
}
