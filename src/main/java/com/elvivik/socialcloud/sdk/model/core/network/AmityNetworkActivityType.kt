/*
 * Lists network activity kinds, each with its serialized string name.
 */
package com.elvivik.socialcloud.sdk.model.core.network

enum class AmityNetworkActivityType(val serializedName: String) {
    API("api"),
    UPLOAD("upload"),
    DOWNLOAD("download"),
    MEDIA_SEGMENT("mediaSegment"),
    IMAGE("image"),
    MQTT_MESSAGE("mqttMessage"),
    MQTT_STATE("mqttState"),
    STREAM_STATE("streamState");

    /**
     * True for five kinds; AmityNetworkActivity uses it to decide in-flight status.
     */
    val isRequestBearing: Boolean
        get() = this == API || this == UPLOAD || this == DOWNLOAD || this == MEDIA_SEGMENT || this == IMAGE

    /**
     * MQTT_MESSAGE is neither request-bearing nor state-only.
     */
    val isStateOnly: Boolean
        get() = this == MQTT_STATE || this == STREAM_STATE
}
