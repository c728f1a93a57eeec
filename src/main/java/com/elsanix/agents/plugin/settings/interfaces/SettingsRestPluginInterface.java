/*
 * The settings plugin's contract on top of the common plugin calls: the settings, heartbeat and
 * timezone calls each return a SettingsResponse, and cache returns a SettingsRequest.
 */
package com.elsanix.agents.plugin.settings.interfaces;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsRequest;
import com.elsanix.agents.plugin.settings.model.SettingsResponse;

public interface SettingsRestPluginInterface extends CommonRestPluginInterface {

    SettingsRequest cache();

    SettingsResponse heartbeat();

    SettingsResponse settings();

    SettingsResponse settings(SettingsRequest newSettings);

    SettingsResponse timezone(String timezone);
}
