/*
 * Sends the support_nsagents flag, as "true" or "false", to the agents client's settings plugin.
 * It adds the stored nightPause value when one is reachable, and logs and swallows every failure.
 */
package com.elsanix.library.manager.kotlin

import android.content.Context
import com.elsanix.agents.client.LLAgentsClient
import com.elsanix.agents.plugin.settings.SettingsRestPlugin
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface
import com.elsanix.library.analytics.AmplitudeParameters
import com.elsanix.library.common.Prefs
import com.velvetro.utils.common.helpers.Logger

object SettingsRestPluginHelper {
    private const val TAG = "SettingsRestPluginHelper"

    fun sendSupportNSAgentsFlag(context: Context?, newValue: Boolean) {
        try {
            // Runs on every call, even when no settings plugin is found.
            AmplitudeParameters.update()
            val settingsRestPluginObj: Any? = LLAgentsClient.getInstance().pickPlugin(SettingsRestPlugin::class.java)
            // A missing or unrelated plugin fails this check, so nothing is sent.
            if (settingsRestPluginObj is SettingsRestPluginInterface) {
                val settingsBuilder = SettingsRestPlugin.Builder()
                    .attr("support_nsagents", newValue.toString())
                // With a null context, or a null result from ensureContext, the settings go out
                // without nightPause.
                context?.let { Prefs.ensureContext(it) }?.let {
                    settingsBuilder.nightPause(it.p().nightPause().get())
                }
                settingsRestPluginObj.settings(settingsBuilder.create())
            }
        } catch (e: Exception) {
            Logger.e(TAG, null, e)
        }
    }
}
