package com.elvivik.socialcloud.sdk.api.core.endpoint

/**
 * The region of the server the SDK talks to: its REST, realtime (MQTT host) and upload addresses.
 * The system properties socialcloud.endpoint.http, socialcloud.endpoint.mqtt and
 * socialcloud.endpoint.upload point every region at another server.
 */
sealed class AmityEndpoint(private val region: String) {

    object SG : AmityEndpoint("sg")

    object US : AmityEndpoint("us")

    fun getHttpEndpoint(): String =
        System.getProperty("socialcloud.endpoint.http") ?: "https://api.$region.sdkvendor.example/"

    fun getMqttEndpoint(): String =
        System.getProperty("socialcloud.endpoint.mqtt") ?: "sse.$region.sdkvendor.example"

    fun getUploadEndpoint(): String =
        System.getProperty("socialcloud.endpoint.upload") ?: "https://upload.$region.sdkvendor.example/"
}
