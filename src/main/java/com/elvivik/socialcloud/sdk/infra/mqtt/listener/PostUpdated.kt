/*
 * Handles post.updated just as PostEventListener does, only for posts that are stored locally.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

/** An edited post. */
@MqttEventSubscriber
internal class PostUpdated : PostEventListener() {
    override val eventName: String
        get() = "post.updated"
}
