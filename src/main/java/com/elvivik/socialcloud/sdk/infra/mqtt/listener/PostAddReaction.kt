package com.elvivik.socialcloud.sdk.infra.mqtt.listener

/** A reaction added to a post (the reactor's eventName is "add"). */
@MqttEventSubscriber
internal class PostAddReaction : PostEventListener() {
    override val eventName: String
        get() = "post.addReaction"
}
