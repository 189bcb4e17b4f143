/*
 * Binds "channel.roleAdded" to the shared channel-role filtering and persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

@MqttEventSubscriber
internal class ChannelRoleAdded : ChannelRoleEventListener() {
    override val eventName: String
        get() = "channel.roleAdded"
}
