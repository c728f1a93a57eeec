package com.elsanix.library.model.banner;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.BannerAdListenerBridge;
import com.elsanix.library.manager.DialogsManager;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

/**
 * Counts successful banner loads and, from the second load on, decides whether to show the limits
 * dialog.
 */
public final class OnShowBannerListener {
    private final String TAG = OnShowBannerListener.class.getSimpleName();

    /**
     * Starting at 1, the first onShown raises the count to 2 and the second one runs the checks.
     * After clearSuccessLoadCount, the count goes 0, then 1, then 2, so the checks run on the
     * third load. Once the count is 2 it stays there, and every later load repeats the checks
     * until the next reset.
     */
    private int successLoadCount = 1;
    private BannerAdListenerBridge bridge;

    public OnShowBannerListener(BannerAdListenerBridge bridge) {
        this.bridge = bridge;
    }

    public void clearSuccessLoadCount() {
        successLoadCount = 0;
    }

    public void onShown() {
        // After releaseBridge, every call ends here and the count no longer changes.
        if (bridge == null)
            return;

        // Show a dialog on second success "show" event.
        if (successLoadCount == 2) {
            // Skip if screen transition in progress now.
            if (bridge.isFragmentTransitionInProgress())
                return;

            // If Post page is currently active - cancel dialog showing and wait next "show"
            // event.
            if (bridge.getLastPageType() == PageType.post ||
                    bridge.getLastPageType() == PageType.postWithoutAccount) {
                // Get name from current fragment.

                Object o = bridge.notifyCurrentFragment(bridge.buildBundle(Constants.ACTION_PAGE_ID));
                // A non-Integer result from notifyCurrentFragment would throw ClassCastException.
                Integer currentActivePageNameResId = o != null ? (Integer) o : null;
                if (currentActivePageNameResId != null) {
                    // Returning leaves the count at 2, so the next load runs these checks again.
                    switch (currentActivePageNameResId) {
                        case R.string.page_material_universal_post:
                        case R.string.page_post_image_upload:
                        case R.string.page_post_login_form:
                        case R.string.page_post_confirm:
                        case R.string.page_material_post_form:
                        case R.string.page_post_personals_seeking_type:
                        case R.string.page_material_post_categories:
                        case R.string.page_post_web:
                            if (VelvetroApplication.DEBUG) {
                                Logger.d(TAG, "Skip in-app dialog showing. Post page is currently active.");
                            }
                            return;
                    }
                }
            }

            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Can show in-app dialog. Checking conditions...");
            }

            // Do not show the subscribe dialog if it is showed already.
            if (!Prefs.i().p().subscribeDialogShowed().get()) {

                // Check for launch count on SubscribeDialog showing.
                int launchCountBeforeSubscribe = Prefs.i().p()
                        .launchCountBeforeSubscribe().get();

                // Only a stored value of exactly 11 shows the dialog. Any other value skips it for
                // this load, and the check repeats on later loads.
                if (launchCountBeforeSubscribe == 11) {

                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Show in-app dialog...");
                    }
                    // Store the fact of showing to avoid showing in future.
                    Prefs.i().p().subscribeDialogShowed().put(true);
                    // Show the limits dialog.
                    DialogsManager.showLimitsDialog();
                } else {
                    // Do nothing. Don't show dialog in this session.
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Don't need to show in-app dialog now");
                    }
                }
            } else if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Don't need to show in-app dialog now");
            }

        } else {
            // Skip first success "show" event.
            successLoadCount++;
        }
    }

    /**
     * From now on onShown does nothing.
     */
    public void releaseBridge() {
        bridge = null;
    }
}
