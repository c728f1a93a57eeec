/*
 * Takes drawer switch toggles keyed by a string resource id, stores each one in Prefs, and for a
 * few switches also pushes the new value elsewhere: to the agents client settings plugin, a
 * notifications helper, the SSL pinning configuration or Influx analytics. refreshSwitcherState
 * reads the same preferences back into a Switch, so both methods must handle the same set of ids.
 * The night pause switch is stored inverted: on means nightPause is false. Ids with no matching
 * case are ignored by both methods.
 */
package com.elsanix.library.receivers;

import android.app.Application;
import android.content.ContentResolver;
import android.widget.Switch;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.kotlin.SettingsRestPluginHelper;
import com.elsanix.library.model.DrawerItem;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;

@AReceiver(vvalue = R.string.receiver_switcher_state)
public final class SwitcherStateGoogle {
    private static final String TAG = SwitcherStateGoogle.class.getSimpleName();

    public SwitcherStateGoogle() {
        super();
    }

    private ContentResolver getContentResolver() {
        Application instance = CraigslistApplication_.getInstance();
        return instance == null
                ? null
                : instance.getContentResolver();
    }

    @ANotify(vvalue = R.string.notification_save_view_pager_position)
    private void saveViewPagerPosition() {
        // do nothing
    }

    /**
     * Builds a settings payload holding only the night pause value and hands it to the settings
     * plugin taken from the LLAgentsClient singleton. The reported attribute is the opposite
     * value: nightPause true gives "false" for setting.notify_overnight.
     */
    @ABackground(network = true)
    private void updateNightPauseFlag(boolean nightPause) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "nightPause: " + nightPause);
        SettingsRestPluginInterface plugin = (SettingsRestPluginInterface) LLAgentsClient.getInstance()
                .pickPlugin(SettingsRestPlugin.class);
        SettingsRestPlugin.Builder builder = new SettingsRestPlugin.Builder();
        builder.nightPause(nightPause);
        plugin.settings(builder.create());
        // Report the overnight notifications setting as a user attribute
        updateUserAttr("setting.notify_overnight",String.valueOf(!nightPause));
    }

    /**
     * Forwards the flag to SettingsRestPluginHelper with null as its first argument.
     */
    @ABackground(network = true)
    private void updateNotificationsV2Flag(boolean notificationsV2) {
        SettingsRestPluginHelper.INSTANCE.sendSupportNSAgentsFlag(null, notificationsV2);
    }

    /**
     * The annotation names the same resource as UserAttrUpdater's receiver, whose updateUserAttr
     * takes a sender followed by this key and value pair.
     */
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String name, String value) {
        // do nothing
    }

    /**
     * Only persists the value; nothing else is notified, and refreshSwitcherState reads it back.
     */
    public void onCharlesProxyStateChanged(Boolean enabled) {
        Prefs.i().p().charlesEnabled().put(enabled);
    }

    /**
     * Not reached from onSwitcherStateChanged; it is public and annotated with its own
     * notification resource.
     */
    @ANotify(vvalue = R.string.notification_personals_state_changed)
    public void onPersonalsStateChanged(Boolean enabled) {
        Prefs.i().p().personalsEnabled().put(enabled);
    }

    /**
     * The preference is written first, and then the agents client configuration is updated and
     * applied with the same value.
     */
    public void onSslPinningChanged(Boolean enabled) {
        Prefs.i().p().sslPinningEnabled().put(enabled);
        LLAgentsClient.getInstance()
                .configure()
                .sslPinningEnabled(enabled)
                .apply();
    }

    /**
     * id is unboxed by the switch, so it must be non-null; toogle is also unboxed in the night
     * pause and eBay cases. Every id handled here has a matching case in refreshSwitcherState, so
     * a new switch needs a case in both.
     */
    public void onSwitcherStateChanged(Object fragment, Integer id, DrawerItem source, Boolean toogle) {
        switch (id) {
            case R.string.id_drawer_charles:
                onCharlesProxyStateChanged(toogle);
                break;
            case R.string.id_drawer_ssl_pinning:
                onSslPinningChanged(toogle);
                break;
            case R.string.id_drawer_strict_mode:
                Prefs.i().p().strictMode().put(toogle);
                break;
            case R.string.id_drawer_list_scroll_optimization:
                Prefs.i().p().listScrollOptimization().put(toogle);
                break;
            case R.string.id_drawer_show_recent_searches:
                Prefs.i().p().showRecentSearches().put(toogle);
                break;
            case R.string.id_drawer_check_purchases:
                Prefs.i().p().chekPurchasesOnStartup().put(toogle);
                break;
            case R.string.id_drawer_fake_loc:
                Prefs.i().p().fakeLocationEnabled().put(toogle);
                break;
            case R.string.id_drawer_view_pager_optimization:
                Prefs.i().p().viewPagerOptimization().put(toogle);
                break;
            case R.string.id_drawer_featured_items:
                Prefs.i().p().showFeaturedItems().put(toogle);
                break;
            case R.string.id_drawer_amazon_kwrds:
                Prefs.i().p().amazonKeywordsEnabled().put(toogle);
                break;
            case R.string.id_drawer_not_purchased:
                Prefs.i().p().notPurchased().put(toogle);
                break;
            // Inverted on purpose. A checked switch (toogle true) stores and sends nightPause
            // false, and refreshSwitcherState shows !nightPause, so it checks the switch again.
            case R.string.id_drawer_night_pause:
                Prefs.i().p().nightPause().put(!toogle);
                updateNightPauseFlag(!toogle);
                break;
            // Saved locally before the helper is called with the same value.
            case R.string.id_drawer_notifications_v2:
                Prefs.i().p().notificationsV2().put(toogle);
                updateNotificationsV2Flag(toogle);
                break;
            case R.string.id_drawer_personals_imgs:
                Prefs.i().p().personalsImages().put(toogle);
                break;

            // Apart from storing the value, each change is reported to Influx as a separate on or
            // off event.
            case R.string.id_drawer_ebay_ads:
                Prefs.i().p().ebayAds().put(toogle);
                if (toogle) {
                    Influx.INSTANCE.ebayTurnedOn();
                } else {
                    Influx.INSTANCE.ebayTurnedOff();
                }
                break;
        }
    }

    /**
     * A null switch is skipped entirely, and an id with no case leaves the switch as it is.
     */
    public void refreshSwitcherState(Object fragment, Integer id, Switch swtch) {
        if (swtch != null) {
            switch (id) {
                case R.string.id_drawer_charles:
                    swtch.setChecked(Prefs.i().p().charlesEnabled().get());
                    break;
                case R.string.id_drawer_ssl_pinning:
                    swtch.setChecked(Prefs.i().p().sslPinningEnabled().get());
                    break;
                case R.string.id_drawer_fake_loc:
                    swtch.setChecked(Prefs.i().p().fakeLocationEnabled().get());
                    break;
                case R.string.id_drawer_check_purchases:
                    swtch.setChecked(Prefs.i().p().chekPurchasesOnStartup().get());
                    break;
                case R.string.id_drawer_strict_mode:
                    swtch.setChecked(Prefs.i().p().strictMode().get());
                    break;
                case R.string.id_drawer_list_scroll_optimization:
                    swtch.setChecked(Prefs.i().p().listScrollOptimization().get());
                    break;
                case R.string.id_drawer_show_recent_searches:
                    swtch.setChecked(Prefs.i().p().showRecentSearches().get());
                    break;
                case R.string.id_drawer_view_pager_optimization:
                    swtch.setChecked(Prefs.i().p().viewPagerOptimization().get());
                    break;
                case R.string.id_drawer_featured_items:
                    swtch.setChecked(Prefs.i().p().showFeaturedItems().get());
                    break;
                case R.string.id_drawer_amazon_kwrds:
                    swtch.setChecked(Prefs.i().p().amazonKeywordsEnabled().get());
                    break;
                case R.string.id_drawer_not_purchased:
                    swtch.setChecked(Prefs.i().p().notPurchased().get());
                    break;
                // Reverses the inversion applied when the value was stored, so the switch shows
                // true when nightPause is false.
                case R.string.id_drawer_night_pause:
                    swtch.setChecked(!Prefs.i().p().nightPause().get());
                    break;
                case R.string.id_drawer_notifications_v2:
                    swtch.setChecked(Prefs.i().p().notificationsV2().get());
                    break;
                case R.string.id_drawer_personals_imgs:
                    swtch.setChecked(Prefs.i().p().personalsImages().get());
                    break;

                case R.string.id_drawer_ebay_ads:
                    swtch.setChecked(Prefs.i().p().ebayAds().get());
                    break;
            }
        }
    }

}
