/*
 * Maps analytics source types to their API keys, and enumOf returns POST for any key other than
 * "post" or "room".
 */
package com.elvivik.socialcloud.sdk.core.engine.analytics

enum class AnalyticsEventSourceType(
    val apiKey: String,
) {
    POST("post"),
    ROOM("room");

    companion object {
        fun enumOf(apiKey: String) = enumValues<AnalyticsEventSourceType>().firstOrNull { it.apiKey == apiKey } ?: POST
    }
}
