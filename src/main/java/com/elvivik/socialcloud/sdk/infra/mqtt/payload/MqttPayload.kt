package com.elvivik.socialcloud.sdk.infra.mqtt.payload

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A realtime message: the event's name and its data.
 */
data class MqttPayload(
    @SerializedName("eventType") val eventType: String? = null,
    @SerializedName("data") val data: JsonElement? = null,
)
