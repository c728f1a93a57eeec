/*
 * Declares the event-tracking and tag calls of an analytics REST plugin. None of these names
 * starts with get or set, so BaseNoClientIdRestPluginProxy holds these calls back off the main
 * thread until a client ID exists.
 */
package com.elsanix.agents.plugin.analytics.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsanix.agents.plugin.analytics.model.LLAnalyticsEntity;
import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

import java.util.HashMap;

public interface LLAnalyticsRestPluginInterface extends CommonRestPluginInterface {

    void trackEvent(@Nullable HashMap<String, Object> event, @Nullable HashMap<String, Object> properties);

    void trackEvent(@Nullable String name, @Nullable LLAnalyticsEntity entity);

    void trackEvent(@NonNull final String name, @Nullable HashMap<String, Object> event, @Nullable HashMap<String, Object> properties);

    HashMap<String, Object> tags(@NonNull String type);
}
