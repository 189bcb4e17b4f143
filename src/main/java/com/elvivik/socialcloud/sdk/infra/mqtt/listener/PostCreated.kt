package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

/** A new post ("post.created"): every payload is stored, and open feeds of its target list it. */
@MqttEventSubscriber
internal class PostCreated : PostEventListener() {
    override val eventName: String
        get() = "post.created"

    override fun shouldProcessEvent(dto: EkoPostQueryDto): Boolean = true
}
