/*
 * Carries an MQTT message's topic, text payload and QoS level.
 */
package com.elvivik.socialcloud.sdk.model.core.network

data class AmityMqttActivity(
    val topic: String,
    val payload: String,
    val qos: Int
)
