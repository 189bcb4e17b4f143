/*
 * Binds "channel.roleRemoved" to the shared channel-role filtering and persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

@MqttEventSubscriber
internal class ChannelRoleRemoved : ChannelRoleEventListener() {
    override val eventName: String
        get() = "channel.roleRemoved"
}
