package com.elsanix.library.configs;

import com.elsanix.library.receivers.RateThisApp;
import com.elsanix.library.receivers.SearchFieldsStateReplacer;
import com.elsanix.library.receivers.SetupActionBar;
import com.elsanix.library.receivers.SetupGoogleSidePanel;
import com.elsanix.library.receivers.SetupLayout;
import com.elsanix.library.receivers.ShareReceiver;
import com.elsanix.library.receivers.SidePanel;
import com.elsanix.library.receivers.SwitcherStateGoogle;
import com.elsanix.library.receivers.UserAttrUpdater;
import com.velvetro.aspects.annotations.AReceiverInit;
import com.velvetro.aspects.annotations.configuration.ReceiversConfiguration;

/**
 * Configuration properties for receivers.
 */
@ReceiversConfiguration(vvalue = {
        @AReceiverInit(vvalue = SetupLayout.class),
        @AReceiverInit(vvalue = SetupActionBar.class),
        @AReceiverInit(vvalue = SwitcherStateGoogle.class),
        @AReceiverInit(vvalue = SetupGoogleSidePanel.class),
        @AReceiverInit(vvalue = SidePanel.class),
        @AReceiverInit(vvalue = SearchFieldsStateReplacer.class),
        @AReceiverInit(vvalue = RateThisApp.class),
        @AReceiverInit(vvalue = ShareReceiver.class),
        @AReceiverInit(vvalue = UserAttrUpdater.class)
})
public final class ReceiversConfig {
}
