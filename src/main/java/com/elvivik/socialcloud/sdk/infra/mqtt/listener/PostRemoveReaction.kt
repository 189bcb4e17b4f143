package com.elvivik.socialcloud.sdk.infra.mqtt.listener

/** A reaction removed from a post (the reactor's eventName is "remove"). */
@MqttEventSubscriber
internal class PostRemoveReaction : PostEventListener() {
    override val eventName: String
        get() = "post.removeReaction"
}
