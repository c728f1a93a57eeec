/*
 * Stand-in for a part of the outside display-ad SDK whose repackaged classes ui/ uses (not served anywhere). It shows no ad: the presenter shows no view and so is never showing.
 */
package views.presenter;

import android.view.View;

import ui.adview.AdContentView;

public class AdViewPresenter {
    public void showView(View view, boolean animate, Object placement, Object listener) {
    }

    public boolean isShowing() {
        return false;
    }

    public void hide(AdContentView view) {
    }
}
