/*
 * A plugin contract that adds one call, which acknowledges a campaign's notification and returns
 * the server's response.
 */
package com.elsanix.agents.plugin.acknowledge.interfaces;

import com.elsanix.agents.plugin.acknowledge.model.AcknowedgeResponse;
import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

public interface AcknowledgeRestPluginInterface extends CommonRestPluginInterface {

    AcknowedgeResponse ack(String campaignId, String notificationId);
}
